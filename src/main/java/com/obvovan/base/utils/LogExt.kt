/*
 * Lets any String log itself through LogUtils at a chosen severity, tagged with TAG unless a tag
 * is passed.
 */
package com.obvovan.base.utils

/**
 * 输出控制
 */
var jetpackMvvmLog: Boolean = true

const val TAG: String = "shortPlayer"

fun String.logv(tag: String = TAG) {
    LogUtils.v(tag, this)
}

fun String.logd(tag: String = TAG) {
    LogUtils.d(tag, this)
}

fun String.logi(tag: String = TAG) {
    LogUtils.i(tag, this)
}

fun String.logw(tag: String = TAG) {
    LogUtils.w(tag, this)
}


fun String.loge(tag: String = TAG) {
    LogUtils.e(tag, this)
}

/**
 * The JVM name avoids a signature clash with String.loge(tag), which also compiles to (String,
 * String).
 */
@JvmName("logeOf") fun loge(msg: String, tag: String = TAG) = msg.loge(tag)
