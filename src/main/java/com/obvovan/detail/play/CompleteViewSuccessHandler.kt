/*
 * A response callback that takes a nullable NetResponse and ignores it.
 */
package com.obvovan.detail.play

import com.obvovan.base.net.NetResponse

internal object CompleteViewSuccessHandler : (NetResponse<Any>?) -> Unit {
    override fun invoke(response: NetResponse<Any>?) {}
}
