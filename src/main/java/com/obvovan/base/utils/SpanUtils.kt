/*
 * Builds a SpannableStringBuilder step by step; start marks where the latest append began.
 */
package com.obvovan.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Each setter styles the text of the last append.
 */
class SpanUtils {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils {
        // Example: append("ab").append("cd").setForegroundColor(red) colors range 2..4, "cd";
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncolored.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Returns the live builder rather than a copy, so later calls still change it.
     */
    fun create(): SpannableStringBuilder = builder
}
