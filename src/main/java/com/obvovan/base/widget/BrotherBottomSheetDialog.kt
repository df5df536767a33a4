/*
 * A BottomSheetDialog subclass that passes each constructor straight to the parent; its onStart
 * override only calls super, so it behaves like the parent.
 */
package com.obvovan.base.widget

import android.content.Context
import android.content.DialogInterface

import com.google.android.material.bottomsheet.BottomSheetDialog

class BrotherBottomSheetDialog : BottomSheetDialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)
    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)
    override fun onStart() {
        super.onStart()
    }

}
