/*
 * Carries an API failure as a throwable with a string code and a message meant for display.
 */
package com.obvovan.base.rpc

class CoreApiException: Throwable {
    var code: String = ""
    var displayMessage: String? = null

    constructor(cause: Throwable?, code: Int, showMsg: String?) : super(showMsg, cause) {
        this.code = code.toString()
        displayMessage = showMsg
    }

    /**
     * Leaves code empty and displayMessage null, and keeps only the cause.
     */
    constructor(e: Throwable?) : super(e) {
    }

    constructor(code: String, showMsg: String?) : super() {
        this.code = code
        displayMessage = showMsg
    }

    fun toast() {
    }
}
