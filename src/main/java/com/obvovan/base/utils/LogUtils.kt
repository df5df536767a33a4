/*
 * Each public method picks a priority and a tag and forwards its varargs to Log.println.
 */
package com.obvovan.base.utils

import android.util.Log

/**
 * The plain forms log under TAG; the *Tag forms take the tag first. Contents are joined with
 * spaces.
 */
object LogUtils {

    @JvmStatic
    fun v(vararg contents: Any?) = log(Log.VERBOSE, TAG, contents)

    @JvmStatic
    fun d(vararg contents: Any?) = log(Log.DEBUG, TAG, contents)

    @JvmStatic
    fun i(vararg contents: Any?) = log(Log.INFO, TAG, contents)

    @JvmStatic
    fun w(vararg contents: Any?) = log(Log.WARN, TAG, contents)

    @JvmStatic
    fun e(vararg contents: Any?) = log(Log.ERROR, TAG, contents)

    @JvmStatic
    fun dTag(tag: String, vararg contents: Any?) = log(Log.DEBUG, tag, contents)

    @JvmStatic
    fun eTag(tag: String, vararg contents: Any?) = log(Log.ERROR, tag, contents)

    private fun log(priority: Int, tag: String, contents: Array<out Any?>) {
        // joinToString writes null as "null": d("a", 1, null) logs "a 1 null".
        Log.println(priority, tag, contents.joinToString(" "))
    }
}
