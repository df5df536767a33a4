/*
 * Serializable response envelope holding code, msg and data; subclasses choose responseData, and
 * isSuccess is true only when code equals "0".
 */
package com.obvovan.base.net

import java.io.Serializable

abstract class BaseResponse<T> : Serializable {

    var code: String = ""
    var msg: String? = null
    var data: T? = null

    abstract val responseData: T?

    val responseCode: String
        get() = code

    val responseMsg: String
        get() {
            return msg ?: ""
        }

    val isSuccess: Boolean
        get() = code == "0"

}
