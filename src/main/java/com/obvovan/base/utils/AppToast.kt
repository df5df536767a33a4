/*
 * Shows a short toast built from a custom layout whose tv_toast_message TextView carries the
 * message.
 */
package com.obvovan.base.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.obvovan.base.R

object AppToast {

    /**
     * A null context shows nothing. isWhite picks the light toast used over dark sheets.
     */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, msg: String?, isWhite: Boolean = false) {
        if (context == null) return
        // makeText takes the application context, and the inflated view replaces its default view.
        val toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        // The layout is inflated from the caller's context, so that context's theme applies.
        val view = LayoutInflater.from(context)
            .inflate(if (isWhite) R.layout.layout_white_toast else R.layout.layout_toast, null)
        view.findViewById<TextView>(R.id.tv_toast_message).text = msg
        toast.view = view
        toast.show()
    }
}
