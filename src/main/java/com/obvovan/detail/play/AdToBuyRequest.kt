/*
 * Requests access to an episode through the ad path by sending the album and episode ids, a
 * seconds timestamp and an MD5 signature to getPayVideoByAd. It returns the server's NetResponse
 * unchanged.
 */
package com.obvovan.detail.play

import android.app.Application

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.NetResponse
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.MD5Util
import com.obvovan.detail.bean.PaySuccessEntity
import com.obvovan.detail.net.getVideoApiService

suspend fun adToBuyRequest(albumId: Int, episodeId: Int): NetResponse<PaySuccessEntity> {
    // Whole seconds, e.g. 12345678 ms becomes 12345. The same ts goes into both the timestamp
    // field and the signed string, so the two always match.
    val ts = System.currentTimeMillis() / 1000
    val videoApiService = getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application))
    return videoApiService.getPayVideoByAd(
        hashMapOf(
            "album_id" to albumId,
            "episode_id" to episodeId,
            "timestamp" to ts,
            "sign" to MD5Util.encode("YOUR_SIGN_SALT_${UserPreferences.userInfo?.id}_${ts}_${albumId}_${episodeId}")
        )
    )
}
