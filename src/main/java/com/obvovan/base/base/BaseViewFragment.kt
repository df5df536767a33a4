/*
 * Subclasses supply the view and fill in the two hooks, and each fragment shares one lazily built
 * loading dialog. showLoading and dismissLoading may be called repeatedly: the dialog is created
 * when first needed and is only shown or dismissed afterwards.
 */
package com.obvovan.base.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.obvovan.base.R
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.dp2px

/**
 * The fragment counterpart of BaseActivity: the content comes from initViewBinding, then
 * initView and initData run once the view exists.
 */
abstract class BaseViewFragment : Fragment() {

    /**
     * Null until the first showLoading made with a context; after that it is reused.
     */
    var loadingDialog: MaterialDialog? = null

    abstract fun initViewBinding(container: ViewGroup?): View

    open fun initView() {
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes each fragment's simple class name to MyLogUtils.router when it is created.
        MyLogUtils.router(this.javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Whatever initViewBinding returns becomes the fragment's view; container is only passed
        // along.
        return initViewBinding(container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on the views being set up.
        initView()
        initData(savedInstanceState)
    }

    /**
     * The same 46dp transparent loading dialog as BaseActivity.showDialog; the message is not
     * shown.
     */
    fun showLoading(message: String? = "") {
        // A detached fragment has no context, so the call does nothing.
        val context = context ?: return
        if (loadingDialog == null) {
            loadingDialog = MaterialDialog.Builder(context)
                .canceledOnTouchOutside(true)
                .contentGravity(GravityEnum.CENTER)
                .backgroundColor(Color.TRANSPARENT)
                .customView(R.layout.common_loading, false)
                .build()
            loadingDialog?.window?.apply {
                // Removes the dimming, so the screen behind stays fully visible while loading.
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    width = dp2px(46)
                    height = dp2px(46)
                }
            }
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        // Does nothing if the dialog was never built.
        loadingDialog?.dismiss()
    }
}
