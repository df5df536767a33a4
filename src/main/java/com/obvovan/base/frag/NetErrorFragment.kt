/*
 * Shows the same error layout and message fallback as NetErrorAcFragment, but makes itself the
 * touch listener of its root view so touches on the blank area are consumed. A retry click runs
 * retry. That posts SubjectRequestEvent(0) on the EventBus, pops this fragment's child back stack,
 * turns on loading in the attached viewModel and asks it to load, and then calls the OnClickRetry
 * callback. The callback is dropped in onDestroyView, so it must be set again for a recreated
 * view.
 */
package com.obvovan.base.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.event.EventPost
import com.obvovan.base.router.RouterFragmentPath
import com.obvovan.base.ui.BaseViewModel
import com.obvovan.base.utils.ClickUtils
import com.obvovan.base.utils.loge
import me.goldze.mvvmhabit.base.BaseModel

@Route(path = RouterFragmentPath.Base.PAGER_ERROR)
class NetErrorFragment : Fragment() , View.OnTouchListener{
    var viewModel: BaseViewModel<BaseModel>? = null

    var mOnClickRetry: OnClickRetry? = null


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

    override fun onDestroyView() {
        super.onDestroyView()
        mOnClickRetry=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Together with onTouch returning true, every touch on the root counts as handled.
        view.setOnTouchListener(this)
        view.findViewById<View>(R.id.error).setOnClickListener(object : ClickUtils.OnDebouncingClickListener(){
            override fun onDebouncingClick(v: View?) {
            }
        })

        view.findViewById<TextView>(R.id.common_btn_retry).setOnClickListener(object : ClickUtils.OnDebouncingClickListener(){
            override fun onDebouncingClick(v: View?) {
               retry()
            }
        })

        var error = ""
        // Without a non-null "error" string, falls back to common_network_error, or to an empty
        // string when the fragment is not attached to a context.
        error = if(arguments == null  || arguments?.getString("error") == null ){
            context?.getString(R.string.common_network_error)?:""
        }else{
            arguments?.getString("error")!!
        }
        view.findViewById<TextView>(R.id.tvError).text = error

    }

    private fun retry(){
        loge("ErrorFragment","retry")
        EventPost.subjectRequest(0)
        // popBackStack only queues the pop on this fragment's own child manager and removes
        // nothing when that stack is empty.
        val fragmentManager: FragmentManager = this.childFragmentManager
        fragmentManager.popBackStack()
        // Both viewModel steps are skipped when viewModel was never assigned.
        viewModel?.isShowLoading = true
        viewModel?.loadData()
        mOnClickRetry?.retry()
    }

    fun setClickRetry(onClickRetry: OnClickRetry) {
        this.mOnClickRetry = onClickRetry
    }

    /**
     * retry has an empty default body, so an implementation need not override it.
     */
    interface OnClickRetry {
        fun retry() {}
    }

    /**
     * Returning true consumes the event, so it does not reach views behind this fragment.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(strError: String? = null) =
                NetErrorFragment().apply {
                    arguments = Bundle().apply {
                        if (strError != null) putString("error", strError)
                    }
                }
    }
}
