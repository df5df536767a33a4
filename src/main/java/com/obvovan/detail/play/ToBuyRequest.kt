/*
 * Calls the video service's getPayVideoByGold with albumId as album_id and episodeId as
 * episode_id, suspending until its NetResponse of PaySuccessEntity returns.
 */
package com.obvovan.detail.play

import android.app.Application

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.bean.PaySuccessEntity
import com.obvovan.detail.net.getVideoApiService

suspend fun toBuyRequest(albumId: Int, episodeId: Int): NetResponse<PaySuccessEntity> {
    // A new BaseViewModel is built for every call.
    val videoApiService = getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application))
    return videoApiService.getPayVideoByGold(
        hashMapOf(
            "album_id" to albumId,
            "episode_id" to episodeId
        )
    )
}
