/*
 * Sends a play-record request that maps req.vid to album_id and req.mid to episode_id, and
 * suspends until the service returns its NetResponse.
 */
package com.obvovan.detail.play

import android.app.Application

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.base.net.req.VideoDetailReq
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.detail.net.getVideoApiService

suspend fun recordRequest(req: VideoDetailReq): NetResponse<Any> {
    // Builds a new BaseViewModel on every call. The cast requires the global context to be the
    // Application instance.
    val videoApiService = getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application))
    return videoApiService.getPlayRecord(
        hashMapOf(
            "album_id" to req.vid,
            "episode_id" to req.mid
        )
    )
}

internal fun recordSuccess(req: VideoDetailReq, index: Int): (NetResponse<Any>) -> Unit = {}

internal val recordError: (CoreApiException) -> Unit = {}

