/*
 * Wraps a follow or unfollow change in a VideoChangeDto and hands it to
 * MonitorUtils.updateTrackChangeListeners.
 */
package com.obvovan.base.utils

import com.obvovan.base.bean.VideoChangeDto

object BusinessUtils {

    /**
     * Tells the MonitorUtils listeners that the video with this id was followed or unfollowed.
     */
    @JvmStatic
    fun postTrackChange(id: String, isTrack: Boolean) {
        MonitorUtils.updateTrackChangeListeners(VideoChangeDto().apply {
            this.id = id
            this.isTrack = isTrack
        })
    }
}
