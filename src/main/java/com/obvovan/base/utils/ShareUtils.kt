/*
 * Builds an ACTION_SEND text/plain intent and wraps it in a system chooser with no title.
 */
package com.obvovan.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object ShareUtils {

    /**
     * Opens the system chooser to share plain text.
     */
    @JvmStatic
    fun shareTxt(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, null)
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
