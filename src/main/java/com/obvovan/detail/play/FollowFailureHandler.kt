/*
 * An error callback that passes false to the optional block. It does nothing when block is null.
 */
package com.obvovan.detail.play

import com.obvovan.base.rpc.CoreApiException

internal class FollowFailureHandler(private val block: ((Boolean) -> Unit)?) :
    (CoreApiException) -> Unit {
    override fun invoke(it: CoreApiException) {
        block?.invoke(false)
    }
}
