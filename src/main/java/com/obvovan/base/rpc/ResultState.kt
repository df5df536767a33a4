/*
 * Represents a request's outcome as one of three cases: in progress with a message, finished with
 * data that may be null, or failed with a CoreApiException. Because T is covariant, the two cases
 * typed Nothing fit any ResultState<T>. The companion factories fill in defaults; isSuccess treats
 * a result as a first load unless told otherwise.
 */
package com.obvovan.base.rpc

sealed class ResultState<out T> {
    data class Loading(
        val loadingMessage: String,
        var showLoading: Boolean = false,
    ) : ResultState<Nothing>()

    /**
     * isLoadFirst lets observers tell an initial load from a later reload of the same data.
     */
    data class Success<out T>(
        val data: T?,
        var showLoading: Boolean = false,
        var isLoadFirst: Boolean,
        var msg: String? = ""
    ) : ResultState<T>()

    data class Error(
        val error: CoreApiException,
        var showLoading: Boolean = false,
    ) : ResultState<Nothing>()

    companion object {

        fun <T> isSuccess(
            data: T?,
            showLoading: Boolean = false,
            isLoadFirst: Boolean = true,
            msg: String? = ""
        ): ResultState<T> {
            return Success(data, showLoading = showLoading, isLoadFirst, msg)
        }


        fun <T> isError(
            error: CoreApiException,
            showLoading: Boolean = false,
        ): ResultState<T> {
            return Error(error, showLoading)
        }

        fun <T> isLoading(loadingMessage: String, showLoading: Boolean = false): ResultState<T> {
            return Loading(loadingMessage, showLoading)
        }
    }
}
