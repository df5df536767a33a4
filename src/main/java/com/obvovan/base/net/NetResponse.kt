/*
 * Concrete envelope whose responseData is simply data, plus a time string.
 */
package com.obvovan.base.net

class NetResponse<T> : BaseResponse<T>() {
    var time: String? = null
    override val responseData: T?
        get() = data
}
