/*
 * Base fragment that drives its screen from the view model's dataResponseLiveData. initData starts
 * the first load, and the observer set up in initViewObservable turns each ResultState into UI: a
 * loading dialog, a call to the subclass's handleDataSuccess, or an error view. The error view is
 * a NetErrorFragment placed into getErrorContainerId() when that is non-zero, and otherwise a
 * routed error page. A later success takes the error view away through removeError.
 */
package com.obvovan.base.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.frag.NetErrorFragment
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.router.RouterFragmentPath
import com.obvovan.base.utils.MyLogUtils
import me.goldze.mvvmhabit.base.BaseModel

abstract class BaseFragment<T, VM, M : BaseModel> :
    me.goldze.mvvmhabit.base.BaseFragment<ViewDataBinding, BaseViewModel<M>>() {
    var loadingDialog: MaterialDialog? = null
    /**
     * Passed to canceledOnTouchOutside, so set it to false before showDialog runs to stop a touch
     * outside the dialog from closing it.
     */
    var mLoadingCancel = true
    /**
     * Set by the observer: true on Loading, and false once Success or Error arrives.
     */
    var mIsLoading = true
    override fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    override fun initData() {
        super.initData()
        // Loads with isPlanB false and isLoadFirst true, so the first Success reaches
        // handleDataSuccess with isLoadFirst true, while retry's default arguments give false.
        viewModel.loadData(false, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MyLogUtils.router(javaClass.simpleName)
        super.onCreate(savedInstanceState)
    }

    abstract fun handleDataSuccess(data: M?, isLoadFirst: Boolean = true)

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.dataResponseLiveData.observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    dismissDialog()
                    handleDataSuccess(it.data, it.isLoadFirst)
                    removeError()
                    mIsLoading = false
                }
                is ResultState.Error -> {
                    dismissDialog()
                    showError()
                    mIsLoading = false
                }

                is ResultState.Loading -> {
                    mIsLoading = true
                    // Closing any open dialog first keeps repeated Loading states from stacking
                    // dialogs.
                    dismissDialog()
                    if (!viewModel.isShowLoading) {
                        return@Observer
                    }
                    showDialog("")

                }
            }
        })

    }

    var errorFragment: NetErrorFragment? = null


    fun removeError(): Boolean {

        // contains(null) is false, so before any error has been shown this returns false without
        // touching the fragment manager.
        return if (childFragmentManager.fragments.contains(errorFragment)) {
            childFragmentManager.beginTransaction()
                .remove(errorFragment!!)
                .commitAllowingStateLoss()
            true
        } else {
            false
        }


    }

    /**
     * Takes a View so it can serve as a click handler; reloading with default arguments marks the
     * resulting Success as not a first load.
     */
    open fun retry(view: View) {
        childFragmentManager.popBackStack()
        viewModel.loadData()
    }

    override fun showDialog(title: String?) {

        context?.let {
            // Each call builds a new dialog and overwrites loadingDialog, so dismissDialog reaches
            // only the latest one.
            loadingDialog = MaterialDialog.Builder(it)
                .canceledOnTouchOutside(mLoadingCancel)
                .contentGravity(GravityEnum.CENTER)
                .backgroundColor(Color.TRANSPARENT)
                .customView(R.layout.common_loading, false)
                .build()
            // A transparent window leaves only the common_loading layout visible.
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingDialog?.show()
        }

    }


    open fun showError() {
        try {
            if (getErrorContainerId() != 0) {
                errorFragment = NetErrorFragment.newInstance()?.apply {

                    // Hands the error fragment this fragment's view model; the cast is unchecked
                    // because generic types are erased.
                    viewModel = this@BaseFragment.viewModel as BaseViewModel<BaseModel>
                }
                errorFragment?.let {
                    childFragmentManager.beginTransaction()
                        .replace(getErrorContainerId(), it)
                        .commitAllowingStateLoss()
                }
            } else {
                ARouter.getInstance().build(RouterFragmentPath.Base.PAGER_ERROR).navigation(activity)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Defaults to this fragment's own root view id, or 0 before the view exists or when the root
     * has no id.
     */
    open fun getErrorContainerId() = view?.id?.takeIf { it != View.NO_ID }?:0

    /**
     * Uses the same check as removeError but does not remove anything.
     */
    fun getShowRemoveError() = childFragmentManager.fragments.contains(errorFragment)
}
