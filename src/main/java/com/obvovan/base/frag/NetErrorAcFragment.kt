/*
 * Shows an error screen whose message comes from the optional "error" argument set by newInstance,
 * falling back to the common_network_error string. A click on the retry button is forwarded to the
 * listener given through setOnRetryListener. The error and commonView views get empty click
 * handlers, which makes them clickable so they consume taps instead of passing them to views
 * underneath.
 */
package com.obvovan.base.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.listener.OnRetryListener
import com.obvovan.base.router.RouterFragmentPath
import com.obvovan.base.ui.BaseViewModel
import com.obvovan.base.utils.ClickUtils
import me.goldze.mvvmhabit.base.BaseModel

@Route(path = RouterFragmentPath.Base.PAGER_ERROR)
class NetErrorAcFragment : Fragment() {
    var viewModel: BaseViewModel<BaseModel>? = null
    /**
     * Null until setOnRetryListener is called, and a retry click does nothing while it stays null.
     */
    private var onRetryListener: OnRetryListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_net_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.common_btn_retry).setOnClickListener(object : ClickUtils.OnDebouncingClickListener(){
            override fun onDebouncingClick(v: View?) {
                onRetryListener?.onRetryClick()
            }
        })
        view.findViewById<View>(R.id.error).setOnClickListener(object : ClickUtils.OnDebouncingClickListener(){
            override fun onDebouncingClick(v: View?) {
            }
        })
        // Empty handler only makes the view clickable so it swallows taps.
        view.findViewById<View>(R.id.commonView).setOnClickListener(object : ClickUtils.OnDebouncingClickListener(){
            override fun onDebouncingClick(v: View?) {

            }
        })
        var error = ""
        // Example: newInstance() stores no "error" key, so getString returns null and the
        // common_network_error text is shown; if the fragment has no context, the text is empty.
        error = if(arguments == null  || arguments?.getString("error") == null ){
            context?.getString(R.string.common_network_error)?:""
        }else{
            arguments?.getString("error")!!
        }
        view.findViewById<TextView>(R.id.tvError).text = error

    }

    /**
     * Passing null clears the retry listener.
     */
    fun setOnRetryListener(onRetryListener: OnRetryListener?) {
        this.onRetryListener = onRetryListener
    }

    companion object {
        @JvmStatic
        fun newInstance(strError: String? = null) =
                NetErrorAcFragment().apply {
                    // The Bundle is created even when strError is null, so fragments made here
                    // always have arguments; only the "error" key is left out.
                    arguments = Bundle().apply {
                        if (strError != null) {
                            putString("error", strError)
                        }
                    }
                }
    }
}
