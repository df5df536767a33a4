/*
 * Follows the album that is playing. It sends VideoPlayingProvider.playPid as a single album_id to
 * setFollow, unlike the list that cancelFollowRequest sends.
 */
package com.obvovan.detail.play

import android.app.Application

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.net.getVideoApiService

suspend fun followRequest(): NetResponse<Any> {
    val videoApiService = getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application))
    return videoApiService.setFollow(
        hashMapOf(
            "album_id" to VideoPlayingProvider.playPid
        )
    )
}
