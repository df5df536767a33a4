/*
 * Resolves color and string resource IDs against the application context, so callers need no
 * Context of their own.
 */
package com.obvovan.base.utils

import androidx.core.content.ContextCompat
import com.obvovan.base.global.ApplicationContext

class MyResUtils {
    companion object {
        fun getColor(colorId: Int): Int =
            ContextCompat.getColor(ApplicationContext.getContext(), colorId)

        fun getString(stringId: Int): String =
            ApplicationContext.getContext().getString(stringId)
    }
}
