/*
 * UI-state callbacks for a video controller; members with empty default bodies need overriding
 * only when used, and the rest must be implemented.
 */
package com.obvovan.detail.view

interface VideoControllerListener {
    fun changeUiToClear()
    fun changeUiToPlayingShow()
    fun changeUiToPreparingShow()
    fun changeUiToCompleteShow()
    fun hideAllWidget()
    fun clickStartIcon(){

    }
    fun changeUiToPauseShow() {

    }

    fun completeView(isPlanB: Boolean = false) {

    }

    fun followChange(like: Boolean) {

    }

    fun showVideoList() {

    }

    fun onConfigurationChanged(isHorizontal: Boolean)

    fun playVideo() {

    }

}
