/*
 * Gives fragments a view from a lazily inflated view binding, built by the constructor's inflate
 * function with no parent. On resume it shows a toast when offline. showErrorView puts an error
 * fragment in the container from getErrorContainerId, or opens a separate error page when that id
 * is 0. Retry rechecks the network, runs the caller's action, then removes the fragment through
 * removeError.
 */
package com.obvovan.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.frag.NetErrorFragment
import com.obvovan.base.router.RouterFragmentPath
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.NetWorkUtils

import kotlin.LazyThreadSafetyMode

abstract class BaseViewBindingFragment<B : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B) :
    BaseViewFragment() {
    /**
     * NONE skips locking, so the first access should happen on the main thread; a null parent
     * means no container layout params are applied.
     */
    val binding: B by lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater, null, false) }
    var errorFragment: NetErrorFragment? = null


    override fun onResume() {
        super.onResume()
        val context = context
        if (context != null && !NetWorkUtils.isConnected(context)) {
            AppToast.show(context, context.getString(R.string.network_error))
        }
    }

    override fun initViewBinding(container: ViewGroup?): View {
        return binding.root
    }

    fun removeError(): Boolean {
        // contains(null) is false before any error view exists, so the non-null assertion below
        // only runs after a match.
        if (childFragmentManager.fragments.contains(errorFragment)) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(errorFragment!!).commitAllowingStateLoss()
            return true
        }
        return false
    }

    open fun showErrorView(onClickRetry: () -> Unit = {}) {
        try {
            if (getErrorContainerId() != 0) {
               // replace swaps out whatever the container held, so repeated calls keep a single
               // error view.
               errorFragment = NetErrorFragment.newInstance()
                errorFragment?.let {
                childFragmentManager.beginTransaction().replace(getErrorContainerId(), it)
                    .commitAllowingStateLoss()
            }
             errorFragment?.mOnClickRetry = object : NetErrorFragment.OnClickRetry {
                override fun retry() {
                    // While still offline nothing is retried or removed; otherwise the caller's
                    // action runs before the error fragment is taken out.
                    if (NetWorkUtils.isConnected(context)) {
                        showLoading()
                        onClickRetry.invoke()
                        removeError()
                    } else {
                        context?.let { AppToast.show(it, it.getString(R.string.network_error)) }
                    }

                }
            }
        } else{
            // No container to host the error view: open the standalone error page
            ARouter.getInstance().build(RouterFragmentPath.Base.PAGER_ERROR).navigation(activity)
        }
    } catch(ignore:Exception){
        ignore.printStackTrace()
    }
}

open fun getErrorContainerId():Int{
    // Returns 0 when no view exists or its root has no id, which routes showErrorView to the
    // standalone page.
    return view?.id?.takeIf { it != View.NO_ID }?:0
}


}
