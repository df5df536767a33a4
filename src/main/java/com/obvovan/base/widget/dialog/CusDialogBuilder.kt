/*
 * Collects a layout source, a theme and a cancelable flag through chained setters, then builds a
 * CusDialog from them in create and keeps it in customDialog. The setters only affect dialogs
 * created after they are called. show, dismiss and the listener setters act on the dialog that is
 * already built, so they do nothing before create. A view given to setLayoutView takes precedence
 * over the layout id.
 */
package com.obvovan.base.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View

import com.obvovan.base.R

class CusDialogBuilder(context: Context?) {
    var context : Context? = null
    private var layoutId : Int = 0
    private var layoutView : View? = null
    var customDialog : CusDialog? = null
    private var theme = R.style.sdk_common_dialog
    private var isCancelable = true

    init {
        this.context = context
    }

    /**
     * With a null context nothing is built, and whatever customDialog already holds is returned.
     * That is null unless an earlier create succeeded.
     */
    fun create() : CusDialog? {
        val context = context
        return if (context != null) {
            customDialog = CusDialog(context, theme)
            if (layoutView != null) {
                customDialog?.initView(layoutView)
            }else {
                // Inflated without a parent view, because the inflated view becomes the dialog's
                // content view.
                val view = LayoutInflater.from(context).inflate(layoutId, null)
                customDialog?.initView(view)
            }
            customDialog?.setCancelable(isCancelable)
            customDialog
        } else {
            customDialog
        }
    }

    fun create(wScale: Float, hScale: Float) : CusDialog? {
        val context = context
        return if (context != null) {
            customDialog = CusDialog(context, theme)
            // The scales are stored before the dialog is shown, so CusDialog's onCreate reads them
            // when it sizes the window.
            customDialog?.setSize(wScale, hScale)
            if (layoutView != null) {
                customDialog?.initView(layoutView)
            }else {
                val view = LayoutInflater.from(context).inflate(layoutId, null)
                customDialog?.initView(view)
            }
            customDialog?.setCancelable(isCancelable)
            customDialog
        } else {
            customDialog
        }
    }

    fun show() {
        // The existing dialog is dismissed before it is shown. Before create, both calls do
        // nothing.
        dismiss()
        customDialog?.show()
    }

    fun dismiss() {
        customDialog?.dismiss()
    }

    fun setCancelable(cancelable: Boolean) : CusDialogBuilder {
        isCancelable = cancelable
        return this
    }

    fun setLayoutId(id: Int) : CusDialogBuilder {
        this.layoutId = id
        return this
    }

    fun setLayoutView(layoutView: View) : CusDialogBuilder {
        this.layoutView = layoutView
        return this
    }

    fun setDialogTheme(theme: Int) : CusDialogBuilder {
        this.theme = theme
        return this
    }

    /**
     * Binds only to the dialog built by the latest create, so call this after create.
     */
    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        customDialog?.setOnDismissListener(dismissListener)
    }

    fun setOnShowListener(dismissListener: DialogInterface.OnShowListener) {
        customDialog?.setOnShowListener(dismissListener)
    }
}
