/*
 * Turns any Throwable from a network call into a CoreApiException that carries a code and a
 * user-facing message. handleException checks connectivity first, then tests the throwable against
 * a fixed sequence of types, and the first match wins. Messages come from string resources through
 * ApplicationContext, which must be ready before any call. needCache then classifies the resulting
 * code.
 */
package com.obvovan.base.net

import com.obvovan.base.R
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.NetWorkUtils
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object FactoryException {
    /**
     * These codes are ints, but CoreApiException holds its code as a string, so needCache compares
     * against their toString() forms.
     */
    const val LOGIN_OUT = 401
    const val HTTP_ERROR = 400
    const val UNKNOWN_ERROR = 500
    const val RUNTIME_ERROR = 501
    const val JSON_ERROR = 402
    const val UNKNOWN_HOST_ERROR = 503
    const val NETWORK_ERROR = 504
    const val TIMEOUT_ERROR = 408


    @JvmStatic
    fun handleException(e: Throwable): CoreApiException {
        // Every incoming throwable is printed, including ones that are returned unchanged.
        e.printStackTrace()
        var ex: CoreApiException

        // Connectivity is checked first, so while offline every error, even a CoreApiException, is
        // reported as NETWORK_ERROR.
        if (!NetWorkUtils.isConnected(ApplicationContext.getContext())) {
            return CoreApiException(e, NETWORK_ERROR, ApplicationContext.getContext().getString(R.string.network_error))
        }

        // An existing CoreApiException is returned as it is, keeping its own code and message.
        if (e is CoreApiException) {
            ex = e

        } else if (e is HttpException) {
            try {
                // A 401 status maps to LOGIN_OUT with an empty message, and the body is not read.
                if (e.code() == LOGIN_OUT) {
                    //您的令牌已过期，请重新登录
                    ex = CoreApiException(e, LOGIN_OUT, "")
                } else {
                    // Other HTTP errors take their code and message from the error body's status
                    // and msg keys, so a body {"status":1002,"msg":"bad"} yields
                    // CoreApiException("1002", "bad"). A missing key or a body that is not JSON
                    // throws JSONException and becomes JSON_ERROR.
                    val errorBody = e.response()?.errorBody()?.string()
                    val baseResponse = JSONObject(errorBody)
                    val code = baseResponse.getInt(KEY_STATUS)
                    val msg = baseResponse.getString(KEY_MSG)
                    ex = CoreApiException(code.toString(), msg)

                }
            } catch (eo: IOException) {
                // A failure while reading the error body becomes RUNTIME_ERROR with the generic
                // service message.
                eo.printStackTrace()
                ex = CoreApiException(e, RUNTIME_ERROR, ApplicationContext.getContext().getString(R.string.service_error))
            } catch (eo: JSONException) {
                eo.printStackTrace()
                ex = CoreApiException(e, JSON_ERROR, ApplicationContext.getContext().getString(R.string.service_error))
            }

        } else if (e is UnknownHostException) {
            ex = CoreApiException(e, UNKNOWN_HOST_ERROR, ApplicationContext.getContext().getString(R.string.service_error))
        } else if (e is SocketTimeoutException || e is TimeoutException || e is SocketException) {
            ex = CoreApiException(e, TIMEOUT_ERROR, ApplicationContext.getContext().getString(R.string.network_error))
        } else if (e is IllegalArgumentException || e is JsonParseException || e is JSONException || e is ParseException) {
            ex = CoreApiException(e, JSON_ERROR, ApplicationContext.getContext().getString(R.string.service_error))
        } else {
            ex = CoreApiException(e, UNKNOWN_ERROR, ApplicationContext.getContext().getString(R.string.service_error))
        }
        return ex
    }

    /**
     * Returns false only for UNKNOWN_HOST_ERROR, TIMEOUT_ERROR or NETWORK_ERROR; every other
     * code returns true.
     */
    fun needCache(exception: CoreApiException): Boolean {
        if (exception.code != UNKNOWN_HOST_ERROR.toString() &&
                exception.code != TIMEOUT_ERROR.toString() &&
                exception.code != TIMEOUT_ERROR.toString() &&
                exception.code != NETWORK_ERROR.toString()
        ) {
            return true
        }
        return false
    }
}
