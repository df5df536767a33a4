/*
 * Turns a follow response into a Boolean result. On failure it shows the server's msg as a short
 * toast and passes false to block; on success it passes true.
 */
package com.obvovan.detail.play

import com.obvovan.base.net.NetResponse

import me.goldze.mvvmhabit.utils.ToastUtils

internal class FollowResponseHandler(private val block: ((Boolean) -> Unit)?) :
    (NetResponse<Any>?) -> Unit {
    override fun invoke(response: NetResponse<Any>?) {
        // When the response is null nothing runs, so block is never called.
        response?.also {
            if (!it.isSuccess) {
                ToastUtils.showShort(it.msg)
                block?.invoke(false)
            } else {
                block?.invoke(true)
            }
        }
    }
}
