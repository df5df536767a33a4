/*
 * Small extension helpers shared across the app: dp-to-pixel conversion via the system display
 * density, date formatting of epoch milliseconds, visibility toggles that skip redundant writes,
 * real screen size, activity liveness, joining category names, and debounced click binding through
 * ClickUtils. None of them keep state; each reads its receiver or system services on every call.
 */
package com.obvovan.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import com.obvovan.base.dto.BaseVideoInfo
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 10 dp is 27.5 + 0.5,
 * giving 28 px.
 */
fun Float.dp2px() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.dp2px() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * The JVM name keeps this function from clashing with Int.dp2px(), which compiles to the same
 * static signature.
 */
@JvmName("dp2pxOf") fun dp2px(dpValue: Int) = dpValue.dp2px()


fun Long.formatyyMMdd(): String {
    val date = Date(this)

    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    simpleDateFormat.format(date)

    return simpleDateFormat.format(date)
}

fun Long.formatyyMMddHHmm(): String {
    val date = Date(this)

    @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    simpleDateFormat.format(date)

    return simpleDateFormat.format(date)
}

fun View.gone() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View.visible() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * Returns -1 for a null context; otherwise returns the full display height including system bars,
 * not just the app window.
 */
fun Context?.screenHeight(): Int {
    if (this == null) return -1

    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val realSize = Point()
    windowManager.defaultDisplay.getRealSize(realSize)
    return realSize.y
}

fun Context?.screenWidth(): Int {
    if (this == null) return -1
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val realSize = Point()
    windowManager.defaultDisplay.getRealSize(realSize)
    return realSize.x
}

fun Activity?.isActivityAlive() = this != null && !isFinishing && !isDestroyed

fun BaseVideoInfo.getCategoryStr(): String {
    val builder = StringBuilder()
    category?.let {
        for (c in it) {
            builder.append(c.name).append("/")
        }
    }
    // Drops the trailing slash, so categories A and B give "A/B"; with no categories the result is
    // an empty string.
    if (builder.isNotBlank()) {
        builder.deleteCharAt(builder.length - 1)
    }
    return builder.toString()
}

fun View?.setClick(block: (view: View?) -> Unit, duration: Long) {
    this?.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(duration = duration) {

        override fun onDebouncingClick(v: View?) {
            block.invoke(v)
        }
    })
}

fun View?.setClick(block: (view: View?) -> Unit) {
    this?.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {

        override fun onDebouncingClick(v: View?) {
            block.invoke(v)
        }
    })
}
