package com.dorvotia.main.ui

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class CheckAdUnitStatusCallback(
    private val callback: (Boolean) -> Unit
) : Callback {

    /**
     * Any network failure reports false.
     */
    override fun onFailure(call: Call, e: IOException) {
        callback(false)
    }

    override fun onResponse(call: Call, response: Response) {
        val responseBody = response.body?.string().toString()
        // The callback receives only the boolean "isValid" field from the JSON body; a body that
        // is not JSON or lacks the field reports false.
        val status = runCatching { JSONObject(responseBody).getBoolean("isValid") }.getOrDefault(false)
        callback(status)
    }
}
