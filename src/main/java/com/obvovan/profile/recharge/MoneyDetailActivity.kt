/*
 * Shows a paged history list whose title and query both depend on the "detailType" intent extra.
 * It shows the money detail title for 0 and the VIP detail title for 1. onCreate sets up the title
 * bar and requests the first page. initView wires the list to a load-more footer and observes
 * viewModel.rechargeRsLD. Each response either replaces or extends the list and sets the footer's
 * end state. onResume puts up an error view while offline, and its click reloads once the
 * connection is back.
 */
package com.obvovan.profile.recharge

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.business.subscribe
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ActivityMoneydetailBinding
import com.obvovan.profile.recharge.adapter.MoneyDetailAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/rechargeDetail")
class MoneyDetailActivity : BaseViewBindingActivity<ActivityMoneydetailBinding>(ActivityMoneydetailBinding::inflate) {

    /**
     * Created on first use and scoped to this activity, so every load and the observed result
     * share one DetailViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DetailViewModel::class.java]
    }



    private var quickAdapterHelper: QuickAdapterHelper? = null


    /**
     * Read once in onCreate and passed unchanged to every list request; values other than 1 get
     * the money detail title.
     */
    var detailType = 0


    val adapter = MoneyDetailAdapter()

    /**
     * Recomputed from each response, e.g. currentPage 2 with pageCount 3 gives true, and 3 of 3
     * gives false.
     */
    var hasNextPage = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarColor(com.obvovan.base.R.color.white)
            transparentStatusBar()
            navigationBarDarkIcon(true)
        }.init()
        // A missing extra falls back to 0, the money detail type.
        detailType = intent.getIntExtra("detailType", 0)
        binding.include.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text = when (detailType) {
            0 -> {
                getString(com.obvovan.base.R.string.title_money_detail)
            }
            1 -> {
                //vip
                getString(com.obvovan.base.R.string.title_vip_detail)
            }
            else -> getString(com.obvovan.base.R.string.title_money_detail)
        }
        binding.include.findViewById<View>(com.obvovan.base.R.id.ivBack).setOnClickListener {
            finish()
        }
        // Requests the first page; the later ones come from the footer's onLoad.
        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.rvMoneyDetail.layoutManager = LinearLayoutManager(this)
        // The helper wraps the adapter with a trailing load-state footer, and the RecyclerView
        // must be given the helper's adapter so that footer appears.
        quickAdapterHelper = QuickAdapterHelper.Builder(adapter)
                .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onLoad() {
                        viewModel.loadMoreList(detailType)
                    }

                    override fun onFailRetry() {
                        // A retry reloads from the first page, so the observer replaces the list
                        // instead of appending.
                        viewModel.loadList(detailType)
                    }

                    override fun isAllowLoading(): Boolean {
                        return true
                    }

                }).build()
        binding.rvMoneyDetail.adapter = quickAdapterHelper?.adapter
        // The empty placeholder is configured here but kept disabled, so it does not appear before
        // the first page arrives.
        adapter.setStateViewLayout(this, R.layout.empty_view)
        adapter.stateView?.findViewById<TextView>(R.id.empty_tv)?.text = getString(com.obvovan.base.R.string.str_no_detail)
        adapter.stateView?.findViewById<ImageView>(R.id.empty_iv)?.setImageResource(R.drawable.icon_menu_history_empty)
        adapter.isStateViewEnable = false
        // A failed request shows the trailing footer's retry, which reloads from page 1. The footer
        // asks for no more pages until then.
        subscribe(viewModel.rechargeRsLD, onError = { exception ->
            quickAdapterHelper?.trailingLoadState = LoadState.Error(exception)
        }) { bean ->
            val currentPage = bean?.page?.currentPage ?: 1
            // Missing page info counts as page 1 of 1: the list is replaced and the footer is
            // marked as ended.
            val pageCount = bean?.page?.pageCount ?: 1
            hasNextPage = currentPage < pageCount
            // Page 1, which includes a retry, replaces the whole list and turns on the empty
            // placeholder in case the list is empty.
            if (currentPage == 1) {
                adapter.submitList(bean?.list ?: arrayListOf())
                adapter.isStateViewEnable = true
            } else {
                adapter.addAll(bean?.list ?: arrayListOf())
            }
            // NotLoading(false) lets the footer ask for the next page, while NotLoading(true)
            // marks the end so no more requests follow.
            if (hasNextPage) {
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
            } else {
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning to the screen while offline shows the error view
        // again.
        if (!NetWorkUtils.isConnected(this)) {
            showErrorView(R.id.error) {
                // A click only reloads after the connection is back; otherwise the error view
                // stays up.
                if (NetWorkUtils.isConnected(this)) {
                    removeError()
                    loadData()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadData() {
        viewModel.loadList(detailType)
    }
}
