/*
 * Generic base that takes its view from a ViewBinding inflate function given to the constructor,
 * and can swap a network-error fragment with a retry callback into a chosen container.
 */
package com.obvovan.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.obvovan.base.frag.NetErrorAcFragment
import com.obvovan.base.listener.OnRetryListener
import kotlin.LazyThreadSafetyMode

abstract class BaseViewBindingActivity<B : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B) :
    BaseActivity() {
    open fun addTitleBar(root: View): View? {
        return null
    }

    /**
     * A non-null view from addTitleBar, such as the root wrapped in a title bar, replaces the bare
     * binding root.
     */
    override fun initViewBinding(): View {
        val root = binding.root
        return addTitleBar(root) ?: binding.root
    }

    /**
     * Inflated without a parent because BaseActivity attaches it; NONE skips locking, so use it
     * only from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater, null, false) }

    var errorFragment: NetErrorAcFragment? = null

    /**
     * Removes the error fragment only while the manager still holds it, so calling this with none
     * shown does nothing.
     */
    fun removeError() {
        if (supportFragmentManager.fragments.contains(errorFragment)) {
            supportFragmentManager.beginTransaction().remove(errorFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * Replaces whatever containerId holds; state-loss commits let this run even after
     * onSaveInstanceState.
     */
    fun showErrorView(containerId: Int, strError: String?=null, onRetryListener: OnRetryListener) {
        try {
            errorFragment = NetErrorAcFragment.newInstance(strError)
            errorFragment?.let {
                it.setOnRetryListener(onRetryListener)
                supportFragmentManager.beginTransaction().replace(containerId, it).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
