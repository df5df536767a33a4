/*
 * Shows a browse screen: a three-column paged grid of videos under a collapsing header that holds
 * filter rows for drama type, category, year and sort, all backed by SearchViewModel. initView
 * builds the adapters, listeners and scroll effects, then asks the view model for data. initData
 * observes the video list and the filter lists. Each video result sets the grid contents, the
 * paging state and a summary title of the visible selections. EventBus is registered in initView
 * and unregistered in onDestroy. Network-change events either reload at once or set a flag that
 * onHiddenChanged consumes when the fragment is shown again.
 */
package com.obvovan.search.ui.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe
import com.obvovan.base.business.subscribe1
import com.obvovan.base.event.bean.NetChangeEvent
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.gone
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.visible
import com.obvovan.search.R
import com.obvovan.search.adapter.SearchCategoryAdaptor
import com.obvovan.search.adapter.SearchHomeAdaptor
import com.obvovan.search.databinding.FragmentSearchTabBinding
import com.obvovan.search.dto.CategoryBean
import com.obvovan.search.vm.SearchViewModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.google.android.material.appbar.AppBarLayout
import kotlin.collections.ArrayList
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter can build this fragment from its path; newInstance builds it directly with SHOW_BACK set
 * to true.
 */
@Route(path = "/search/main")
class SearchFragment :
    BaseViewBindingFragment<FragmentSearchTabBinding>(FragmentSearchTabBinding::inflate) {
    /**
     * Created lazily with ViewModelProviders.of(this), so the view model is scoped to this
     * fragment.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }
    private val homeAdaptor = SearchHomeAdaptor()
    /**
     * The four filter adaptors stay null if context is null when initView runs, so every use goes
     * through a safe call.
     */
    private var dramaAdaptor: SearchCategoryAdaptor? = null
    private var sortAdaptor: SearchCategoryAdaptor? = null
    private var yearAdaptor: SearchCategoryAdaptor? = null
    private var categoryAdaptor: SearchCategoryAdaptor? = null
    private var networkPending = false
    /**
     * Set when a network change arrives while the fragment is hidden, and cleared after the
     * deferred reload in onHiddenChanged.
     */
    private var needsRefresh = false
    private val spanCount = 3
    private var quickAdapterHelper: QuickAdapterHelper? = null
    /**
     * Recomputed from the page info of each video result, and picks the trailing load state.
     */
    private var hasNextPage = true

    /**
     * Stays 0 until the post in initView measures the title after layout; it is subtracted in the
     * collapse alpha divisor.
     */
    private var titleViewHeight = 0

    override fun initView() {

        EventBus.getDefault().register(this)
        EventPointUtil.clickReelshort()

        // The back arrow shows only when the arguments hold SHOW_BACK as true; with no arguments
        // it stays gone.
        binding.ivBack.visibility =
            if (arguments?.getBoolean(SHOW_BACK, false) == true) View.VISIBLE else View.GONE
        binding.ivBack.setClick {
            activity?.finish()
        }

        BarUtils.addMarginTopEqualStatusBarHeight(binding.lyInclude)

        binding.tvSearch.setOnClickListener {
            openSearchActivity(this, it)
        }
        homeAdaptor.setHasStableIds(true)
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        binding.searchList.layoutManager = gridLayoutManager
        // The position equal to items.size is the load-state footer added after the items, so it
        // spans all columns. With 10 items, positions 0 to 9 take one column each and position 10
        // takes all 3.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == homeAdaptor.items.size) {
                    spanCount
                } else {
                    1
                }
            }
        }

        gridLayoutManager.isItemPrefetchEnabled = true
        // The trailing listener requests the next page with getVideoList(false) both on load and
        // on retry. Because isAllowLoading always returns true, paging is controlled only by
        // trailingLoadState, which initData sets.
        quickAdapterHelper = QuickAdapterHelper.Builder(homeAdaptor)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    viewModel.getVideoList(false)
                }

                override fun onFailRetry() {
                    viewModel.getVideoList(false)
                }

                override fun isAllowLoading(): Boolean {
                    return true
                }
            }).build()

        // The list gets the helper's combined adapter rather than homeAdaptor, so that the footer
        // is part of it.
        binding.searchList.adapter = quickAdapterHelper?.adapter

        homeAdaptor.setOnItemClickListener { adapter, view, position ->
            openVideoPlayer(this, adapter, view, position)
        }

        binding.classRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dramaAdaptor = context?.let { SearchCategoryAdaptor(it, SearchCategoryAdaptor.TYPE_DRAMA) }
        // The drama click decides which filter rows show. ALL shows both year and category. LONG
        // sets viewModel.category to -1, hides the category row and moves its selection to index
        // 0. SHORT does the same for time and the year row.
        dramaAdaptor?.dramaClickInterfaceImpl = object :
            SearchCategoryAdaptor.DramaClickInterface {
            override fun dramaClick(clickType: Int) {
                when (clickType) {
                    SearchCategoryAdaptor.TYPE_CLICK_ALL -> {
                        binding.yearRecyclerView.visible()
                        binding.categoryRecyclerView.visible()
                    }

                    SearchCategoryAdaptor.TYPE_CLICK_LONG -> {
                        viewModel.category = -1
                        binding.yearRecyclerView.visible()
                        binding.categoryRecyclerView.gone()
                        resetSelection(categoryAdaptor)

                    }

                    SearchCategoryAdaptor.TYPE_CLICK_SHORT -> {
                        viewModel.time = -1
                        binding.yearRecyclerView.gone()
                        binding.categoryRecyclerView.visible()
                        resetSelection(yearAdaptor)
                    }
                }
            }
        }
        dramaAdaptor?.setHasStableIds(true)
        binding.classRecyclerView.adapter = dramaAdaptor

        // A one-row horizontal StaggeredGridLayoutManager lets chips of different widths sit side
        // by side.
        binding.categoryRecyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        categoryAdaptor = context?.let { SearchCategoryAdaptor(it, SearchCategoryAdaptor.TYPE_CATEGORY) }
        categoryAdaptor?.setHasStableIds(true)
        binding.categoryRecyclerView.adapter = categoryAdaptor

        binding.yearRecyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        yearAdaptor = context?.let { SearchCategoryAdaptor(it, SearchCategoryAdaptor.TYPE_TIME) }
        yearAdaptor?.setHasStableIds(true)
        binding.yearRecyclerView.adapter = yearAdaptor

        binding.mostTagView?.apply {
            layoutManager =
                StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
            sortAdaptor = this@SearchFragment.context?.let {
                SearchCategoryAdaptor(it, SearchCategoryAdaptor.TYPE_SORT)
            }
            sortAdaptor?.setHasStableIds(true)
            adapter = sortAdaptor
        }
        // Posting waits until after layout, so the height read is the measured one and not 0.
        binding.categoryTitleView.post {
            measureTitleHeight(this)
        }

        binding.collapseToolbar.setCollapsedTitleTextColor(
            resources.getColor(
                com.obvovan.base.R.color.white
            )
        )
        binding.collapseToolbar.setExpandedTitleColor(
            resources.getColor(
                com.obvovan.base.R.color.transparent
            )
        )
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isToolbarCollapsed = false


            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val totalScrollRange = appBarLayout.totalScrollRange
                val offsetAbs = abs(verticalOffset)

                // The title fades in across the scroll range minus its own height. For a range of
                // 600 and a title of 100, an offset of 250 gives alpha 0.5. The filter block takes
                // the complement, so one fades in while the other fades out.
                binding.categoryTitleView.alpha =
                    (offsetAbs / (totalScrollRange - titleViewHeight).toFloat())
                binding.layoutCategory.alpha = 1 - binding.categoryTitleView.alpha

                // The pinned bar appears only at full collapse and disappears only at full
                // expansion. Between the two, nothing changes. The flag means visibility is set
                // only when the state flips.
                if (offsetAbs >= totalScrollRange) {
                    if (!isToolbarCollapsed) {
                        isToolbarCollapsed = true
                        binding.searchCatePinBar.visibility = View.VISIBLE
                    }
                } else if (verticalOffset == 0) {
                    if (isToolbarCollapsed) {
                        isToolbarCollapsed = false
                        binding.searchCatePinBar.visibility = View.GONE
                    }
                }
            }
        })
        // The first load is requested after every adapter and listener is in place.
        viewModel.getVideoData()
    }

    override fun initData(savedInstanceState: Bundle?) {

        // On error, showErrorView offers a retry that calls getVideoData(true).
        subscribe1(viewModel.videoListDto, onError = {
            showErrorView {
                viewModel.getVideoData(
                    true
                )
            }
        }) { data, isRefresh ->
            if (data?.list.isNullOrEmpty() && isRefresh) {
                setNoResultVisible(true)
                hasNextPage = true
                binding.categoryTitleView.text = getSelectedSummary()
                return@subscribe1
            }
            setNoResultVisible(false)
            // When page info is missing, both values default to 1. The result is then treated as
            // page 1 (a replacement) and as the last page.
            val currentPage = data?.page?.currentPage ?: 1
            val pageCount = data?.page?.pageCount ?: 1
            hasNextPage = currentPage < pageCount
            // Page 1 replaces the grid through submitList; any later page is appended with addAll.
            if (currentPage == 1) {
                data?.list?.let {
                    homeAdaptor.submitList(it)
                }
            } else {
                data?.list?.let {
                    homeAdaptor.addAll(it)
                }
            }
            // viewModel.page goes up by one for every result that gets past the empty-refresh
            // check.
            viewModel.page += 1
            // NotLoading(false) lets the footer trigger another onLoad; NotLoading(true) marks the
            // end of the list.
            if (hasNextPage) {
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
            } else {
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(true)
            }
            binding.categoryTitleView.text = getSelectedSummary()
        }

        // Each row is rebuilt from the category data and hidden when its list is empty. The sort
        // row uses viewModel.mostTypesData and gets no All entry.
        subscribe(viewModel.categoryDto) {
            binding.layoutCategory.visibility = View.VISIBLE
            bindFilterList(binding.classRecyclerView, it?.dramaType, dramaAdaptor)
            bindFilterList(binding.categoryRecyclerView, it?.category, categoryAdaptor)
            bindFilterList(binding.yearRecyclerView, it?.year, yearAdaptor)
            bindFilterList(binding.mostTagView, viewModel.mostTypesData, sortAdaptor, false)
            binding.categoryTitleView.text = getSelectedSummary()
        }

    }

    companion object {
        const val SHOW_BACK: String = "show_back"
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle().apply {
                putBoolean(SHOW_BACK, true)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Delivered on the main thread. Only events whose change is true act: a visible fragment
     * refreshes the list now, and a hidden one defers the refresh to onHiddenChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNetStatus(netChangeEvent: NetChangeEvent) {
        if (netChangeEvent.change) {
            if (!isHidden) {
                viewModel.getVideoList(true)
            } else {
                needsRefresh = true
            }
        }
    }

    private fun openSearchActivity(fragment: SearchFragment, view: View) {
        ARouter.getInstance()
            .build("/search/MainActivity")
            .navigation(fragment.context)
    }

    private fun openVideoPlayer(
        fragment: SearchFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item is looked up by position in homeAdaptor. A missing item sends id 0 and an empty
        // cover. is_long_video is true only when albumType is the string "2".
        val data = fragment.homeAdaptor.getItem(position)
        ARouter.getInstance()
            .build("/detail/video_play_activity")
            .withInt(
                "player_video_id",
                data?.albumId ?: 0
            )
            .withString("player_video_img", data?.cover ?: "")
            .withBoolean("is_long_video", data?.albumType == "2")
            .navigation(fragment.context)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On being shown, an offline device sets networkPending. When online, a pending refresh
        // runs getVideoData and clears the flag.
        if (!hidden && viewModel != null) {
            if (!NetWorkUtils.isConnected(context)) {
                networkPending = true
            } else {
                if (needsRefresh) {
                    viewModel.getVideoData()
                    needsRefresh = false
                }
            }
        }
    }


    /**
     * 测量标题视图高度
     */
    private fun measureTitleHeight(fragment: SearchFragment) {
        fragment.titleViewHeight = fragment.binding.categoryTitleView.height
    }

    /**
     * 获取当前选中的标签
     */
    private fun getSelectedSummary(): String {
        // Only visible rows contribute, in the order drama, category, year, sort. Two visible rows
        // with texts A and B give "A · B". A null selection text from a row contributes the string
        // "null".
        val selected = mutableListOf<String>()

        if (binding.classRecyclerView.visibility == View.VISIBLE) {
            selected.add(dramaAdaptor?.getCurrentSelectText().toString())
        }
        if (binding.categoryRecyclerView.visibility == View.VISIBLE) {
            selected.add(categoryAdaptor?.getCurrentSelectText().toString())
        }
        if (binding.yearRecyclerView.visibility == View.VISIBLE) {
            selected.add(yearAdaptor?.getCurrentSelectText().toString())
        }
        if (binding.mostTagView.visibility == View.VISIBLE) {
            selected.add(sortAdaptor?.getCurrentSelectText().toString())
        }

        return selected.joinToString(" · ")
    }


    private fun resetSelection(adaptor: SearchCategoryAdaptor?) {
        adaptor?.let {
            // The adaptor is notified only when the index actually changes, which avoids a
            // needless redraw.
            if (it.currentSelectIndex != 0) {
                it.currentSelectIndex = 0
                it.notifyDataSetChanged()
            }
        }
    }


    /**
     * 统一绑定类型数据和选中状态
     */
    private fun bindFilterList(
        rv: RecyclerView,
        dataList: ArrayList<CategoryBean>?,
        adapter: SearchCategoryAdaptor?,
        needAll: Boolean = true
    ) {

        // A null or empty list hides the row and leaves its adaptor's contents untouched.
        if (dataList.isNullOrEmpty()) {
            rv.visibility = View.GONE
            return
        }
        rv.visibility = View.VISIBLE
        // This inserts an All entry with id -1 at index 0 of the supplied list itself, so the
        // caller's list is changed.
        if (needAll) {
            dataList.add(
                0,
                CategoryBean(-1, getString(com.obvovan.base.R.string.global_str_all), SearchCategoryAdaptor.TYPE_CLICK_ALL)
            )
        }
        // The adaptor gets the view model together with the list, then a full redraw is forced.
        adapter?.updateData(viewModel, dataList)
        adapter?.notifyDataSetChanged()

    }

    private fun setNoResultVisible(visible: Boolean) {
        // The no-result view is looked up by id from the root view, and it is always shown or
        // hidden opposite to the grid.
        if (visible) {
            view?.findViewById<View>(R.id.search_not_result)?.visibility = View.VISIBLE
            binding.searchList.visibility = View.GONE
        } else {
            view?.findViewById<View>(R.id.search_not_result)?.visibility = View.GONE
            binding.searchList.visibility = View.VISIBLE
        }
    }
}
