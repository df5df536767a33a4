/*
 * Reports that an episode was viewed by sending its album and episode ids to doCompleteView, and
 * returns the raw response.
 */
package com.obvovan.detail.play

import android.app.Application

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.net.getVideoApiService

suspend fun completeViewRequest(albumId: Int, episodeId: Int): NetResponse<Any> {
    val videoApiService = getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application))
    // No duration is passed in, so view_duration is always sent as 10.
    return videoApiService.doCompleteView(
        hashMapOf(
            "album_id" to albumId,
            "episode_id" to episodeId,
            "view_duration" to 10
        )
    )
}
