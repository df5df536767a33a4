/*
 * Passes true to block only when the response is non-null and isSuccess is true. A null response
 * yields false.
 */
package com.obvovan.detail.play

import com.obvovan.base.net.NetResponse

internal class FollowSuccessHandler(private val block: ((Boolean) -> Unit)?) :
    (NetResponse<Any>?) -> Unit {
    override fun invoke(it: NetResponse<Any>?) {
        block?.invoke(it?.isSuccess == true)
    }
}
