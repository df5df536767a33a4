/*
 * An action that calls controller.showPrice only when isAdPlay is false. The flag is fixed when
 * the instance is built.
 */
package com.obvovan.detail.play

/**
 * 展示价格的操作
 */
class ShowPriceMethod(
    private val isAdPlay: Boolean,
    private val controller: VideoController
) : () -> Unit {
    override fun invoke() {
        if (!isAdPlay) {
            controller.showPrice()
        }
    }
}
