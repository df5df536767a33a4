/*
 * Unlocks an episode with coins by posting the album and episode ids, then reports success or
 * failure through one callback.
 */
package com.obvovan.detail.pay

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.requestAny
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.bean.PaySuccessEntity
import com.obvovan.detail.net.videoApiService

class PayViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 金币解锁
     * @param albumId Int
     * @param episodeId Int
     * @param isPlanB Boolean
     * @param block 【Function1<NetResponse<PaySuccessEntity>, Unit>?】
     */
    fun toBuy(
        albumId: Int,
        episodeId: Int,
        isPlanB: Boolean = false,
        block: ((NetResponse<PaySuccessEntity>) -> Unit)? = {},
    ) {
        requestAny({
            videoApiService.getPayVideoByGold(
                hashMapOf(
                    "album_id" to albumId,
                    "episode_id" to episodeId
                )
            )
        }, {
            // block is nullable, so passing null silences both the success and the error outcome.
            block?.invoke(it)
        }, {}, {
            // On the error path a fresh NetResponse carries only the error's message, so callers
            // read msg to learn why it failed.
            block?.invoke(NetResponse<PaySuccessEntity>().apply {
                msg = it.message
            })
        })
    }
}
