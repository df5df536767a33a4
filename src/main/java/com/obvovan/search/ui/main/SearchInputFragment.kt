/*
 * Runs the search screen: a default panel with hot titles, stored history tags and an "everyone
 * searches" grid shows while the box is empty, and a paged result list with a trailing load-more
 * footer shows once text is entered. Each text change cancels the pending search job, waits 500 ms
 * unless a history tag was tapped, resets the list on the main thread and asks the ViewModel for
 * page one. Responses observed in initData go through handleSearchResult, which switches panels,
 * applies the list only when searchKeyword matches viewModel.searchKeyWord, and advances
 * viewModel.page. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.obvovan.search.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe
import com.obvovan.base.business.subscribe1
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.event.bean.SubjectRequestEvent
import com.obvovan.base.preference.SearchPreferences
import com.obvovan.base.utils.setClick
import com.obvovan.base.widget.FlowLayout
import com.obvovan.search.adapter.SearchEveryOneAdaptor
import com.obvovan.search.adapter.SearchHotAdaptor
import com.obvovan.search.adapter.SearchResultAdaptor
import com.obvovan.search.databinding.FragmentSearchInputBinding
import com.obvovan.search.dto.VideoEntity
import com.obvovan.search.view.CustomSearchView
import com.obvovan.search.vm.SearchViewModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.LoadStateAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under an ARouter path so it can be opened by route rather than by class.
 */
@Route(path = "/search/input")
class SearchInputFragment :
    BaseViewBindingFragment<FragmentSearchInputBinding>(FragmentSearchInputBinding::inflate) {
    /**
     * Set when the search field's edit area is tapped; handleSearchResult then saves the query to
     * history once and clears it.
     */
    var editClicked = false
    /**
     * Set by tapping a history tag so the next query-change coroutine skips its 500 ms wait; the
     * coroutine clears it after requesting.
     */
    var itemClicked = false
    /**
     * These view fields are looked up by id in initView and stay null before that, so every use
     * goes through a safe call.
     */
    var noResultView: View? = null
    var defaultView: View? = null
    var everyoneSearchList: RecyclerView? = null
    var deleteHistoryView: TextView? = null
    var defaultScrollView: NestedScrollView? = null
    var hotSearchList: RecyclerView? = null
    var recentSearchLayout: RelativeLayout? = null
    var historyContainer: FlowLayout? = null
    /**
     * Created on first access and scoped to this fragment, so hot list, search results and paging
     * state share one ViewModel.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(SearchViewModel::class.java) }
    /**
     * Wraps resultAdapter with a trailing load-state footer; the code treats adapters[1] of its
     * combined adapter as that footer when resetting it.
     */
    var quickAdapterHelper: QuickAdapterHelper? = null

    var resultAdapter: SearchResultAdaptor = SearchResultAdaptor()
    var hotAdapter: SearchHotAdaptor = SearchHotAdaptor()
    var everyoneAdapter: SearchEveryOneAdaptor = SearchEveryOneAdaptor()
    /**
     * Keyword of the latest search that survived its delay, or empty when the box is cleared;
     * compared against the ViewModel's keyword to drop stale results.
     */
    var searchKeyword = ""

    companion object {
        fun newInstance(): SearchInputFragment {
            return SearchInputFragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each emission replaces the whole hot list.
        subscribe(viewModel.hotVideoDto, onSuccess = {
            hotAdapter.submitList(it)
        })
        // On failure the error view's retry action re-requests page one for the text currently in
        // the search bar.
        subscribe1(viewModel.searchResponseData, onError = { error ->
            showErrorView {
                viewModel.getVideoSearch(true, "${binding.searchBar.query}")
            }
        }, onSuccess = { response, isRefresh ->
            // 隐藏软键盘
            hideSoftKeyboard()
            handleSearchResult(response, isRefresh)
        })
    }

    override fun initView() {
        // All bar settings must be made before init() applies them.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true) // 状态栏字体是深色，不写默认状态栏字体是白色
        immersionBar.statusBarColor(me.goldze.mvvmhabit.R.color.white)
        immersionBar.navigationBarColor(com.obvovan.base.R.color.white)
        immersionBar.fitsSystemWindows(true)
        immersionBar.hideBar(BarHide.FLAG_SHOW_BAR) // 隐藏状态栏或导航栏或两者，不写默认不隐藏
        immersionBar.init() // 必须调用方可应用以上所配置的参数
        // Paired with unregister in onDestroy so events stop reaching a destroyed fragment.
        EventBus.getDefault().register(this)

        EventPointUtil.clickSearch()
        noResultView = binding.root.findViewById(com.obvovan.search.R.id.search_not_result)
        defaultView = binding.root.findViewById(com.obvovan.search.R.id.search_defult)
        hotSearchList = binding.root.findViewById(com.obvovan.search.R.id.rvHotSearch)
        // Uses the same id as defaultView, so both fields hold one view, this one typed for scroll
        // callbacks.
        defaultScrollView = binding.root.findViewById(com.obvovan.search.R.id.search_defult)
        deleteHistoryView = binding.root.findViewById(com.obvovan.search.R.id.tvDeleteSearch)
        recentSearchLayout = binding.root.findViewById(com.obvovan.search.R.id.rlSearchHistory)
        historyContainer = binding.root.findViewById(com.obvovan.search.R.id.flTab)
        everyoneSearchList = binding.root.findViewById(com.obvovan.search.R.id.rvEveyOneSearch)

        binding.searchList.layoutManager = LinearLayoutManager(context)
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            onResultItemClick(adapter, view, position)
        }

        setupHotSearchViews()

        binding.searchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard closes when the user starts dragging the list.
                val isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                if (isDragging) {
                    hideSoftKeyboard()
                }
            }
        })

        // Footer loads call getVideoSearch with isRefresh false for the current text;
        // isAllowLoading is always true, so only the footer's end state stops further loads.
        quickAdapterHelper = QuickAdapterHelper.Builder(resultAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    viewModel.getVideoSearch(false, "${binding.searchBar.query}")
                }

                override fun onFailRetry() {}
                override fun isAllowLoading(): Boolean {
                    return true
                }
            })
            .build()
        // The list gets the helper's combined adapter, not resultAdapter, so the footer follows
        // the items.
        binding.searchList.adapter = quickAdapterHelper?.adapter
        binding.searchBar.initViews()
        binding.searchBar.showFocus()

        binding.searchBar.setOnEditClickListener(object : CustomSearchView.OnEditClickListener {
            override fun onEditClick() {
                editClicked = true
            }
        })

        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Shared by every callback of this listener, so each text change can cancel the search
            // still waiting from the previous one.
            var searchJob: Job? = null

            // Submitting only hides the keyboard; searches are started from onQueryTextChange, and
            // returning true consumes the submit.
            override fun onQueryTextSubmit(query: String?): Boolean {

                hideSoftKeyboard()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Empty text clears results, resets the footer to None and brings back the default
                // panel.
                if (TextUtils.isEmpty(newText)) {
                    searchKeyword = ""
                    // 取消上次输入时留下的没有执行完的协程
                    searchJob?.cancel()
                    noResultView?.visibility = View.GONE
                    resultAdapter.submitList(null)
                    quickAdapterHelper?.let {
                        (it.adapter.adapters[1] as LoadStateAdapter<*>).loadState = LoadState.None
                    }
                    defaultView?.visibility = View.VISIBLE
                    binding.searchList.visibility = View.GONE
                } else {
                    // 取消上次输入时留下的没有执行完的协程
                    searchJob?.cancel()
                    // Paging and list are reset before any search starts, so a new keyword never
                    // appends to old results.
                    viewModel.page = 0
                    resultAdapter.submitList(null)
                    quickAdapterHelper?.let {
                        (it.adapter.adapters[1] as LoadStateAdapter<*>).loadState = LoadState.None
                    }
                    // Whitespace-only text such as "  " trims to empty, so no search is launched
                    // and the no-result view is shown.
                    if (TextUtils.isEmpty(newText?.trim()?.toString())) {
                        searchKeyword = ""
                        noResultView?.visibility = View.VISIBLE
                        return true
                    }

                    // 在IO作用域开启协程，延迟500ms后搜索
                    searchJob = CoroutineScope(Dispatchers.IO).launch {
                        // 如果刚点击进来就不延迟搜索
                        if (!itemClicked) {
                            // 此时协程处于延迟状态
                            delay(500)
                        }

                        // 在主线程重置结果列表
                        CoroutineScope(Dispatchers.Main).launch {
                            // The keyword is set only after the delay, so typing "a" then "ab"
                            // within 500 ms cancels the "a" job and "a" never becomes
                            // searchKeyword.
                            searchKeyword = "$newText"
                            viewModel.page = 0
                            resultAdapter.submitList(null)
                            quickAdapterHelper?.let {
                                (it.adapter.adapters[1] as LoadStateAdapter<*>).loadState = LoadState.None
                            }
                        }
                        // Requests page one from the IO coroutine, after the main-thread reset has
                        // been launched.
                        viewModel.getVideoSearch(true, "$newText")
                        // 搜索完把item点击改为false
                        itemClicked = false
                    }
                }
                // Returning true marks every text change as handled here.
                return true
            }
        })

        binding.searchCancel.setOnClickListener(this::onCancelClick)
    }

    /**
     * Pops one back-stack entry when any exist; with a count of 0 the host activity is finished
     * instead.
     */
    fun goBack() {
        val supportFragmentManager = requireActivity().supportFragmentManager
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Resets to the default panel, wires the grid, hot list and their click and scroll handlers,
     * loads history tags and requests the hot list, whose result arrives through hotVideoDto.
     */
    fun setupHotSearchViews() {
        defaultView?.visibility = View.VISIBLE
        binding.searchList.visibility = View.GONE
        // 大家都在搜
        everyoneSearchList?.let {
            // Two-column grid for the popular-search items.
            it.layoutManager = GridLayoutManager(context, 2)
            it.adapter = everyoneAdapter
        }

        // 历史记录
        loadSearchHistory()
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            onHotItemClick(adapter, view, position)
        }
        everyoneAdapter.setOnItemClickListener { adapter, view, position ->
            onEveryoneItemClick(adapter, view, position)
        }
        // 热门搜索
        hotSearchList?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = hotAdapter
        }
        viewModel.getSearchHot()
        // Any scroll of the default panel hides the keyboard.
        defaultScrollView?.setOnScrollChangeListener { _, _, _, _, _ ->
            hideSoftKeyboard()
        }
        everyoneSearchList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                if (isDragging) {
                    hideSoftKeyboard()
                }
            }
        })

        // Delete works in two taps: with an empty label the first tap only shows the delete-all
        // text; a tap while text is showing blanks the label, wipes stored history and reloads,
        // which hides the history section.
        deleteHistoryView?.run {
            setClick {
                if ("${deleteHistoryView?.text}".isEmpty()) {
                    deleteHistoryView?.text = getString(com.obvovan.base.R.string.str_delete_all)
                } else {
                    deleteHistoryView?.text = ""
                    SearchPreferences.searchHistoryJson = ""
                    loadSearchHistory()
                }
            }
        }
    }

    /**
     * Reads stored history synchronously, then updates views on the main thread within the view
     * lifecycle; an empty list hides the recent-search section.
     */
    fun loadSearchHistory() {
        val searchHistoryList = SearchPreferences.searchList

        lifecycleScope.launch(Dispatchers.Main) {
            if (searchHistoryList.isNotEmpty()) {
                recentSearchLayout?.visibility = View.VISIBLE

                showHistoryTags(searchHistoryList)
            } else {
                recentSearchLayout?.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Always hides the default panel; a null entity or empty list shows the no-result view and
     * fills the grid with popularSearch, otherwise the result list is shown.
     */
    fun showSearchResult(entity: VideoEntity?) {
        val list = entity?.list
        //先隐藏默认页面
        defaultView?.visibility = View.GONE
        //显示列表布局
        binding.searchList.visibility = if ((list?.size ?: 0) == 0) View.GONE else View.VISIBLE
        if (list.isNullOrEmpty()) {
            //显示无搜索到任何内容布局
            noResultView?.visibility = View.VISIBLE
            //隐藏列表布局
            binding.searchList.visibility = View.GONE
            //设置大家都在搜数据
            everyoneAdapter.submitList(entity?.popularSearch)
        } else {
            //隐藏无搜索到任何内容布局
            noResultView?.visibility = View.GONE
            //显示列表布局
            binding.searchList.visibility = View.VISIBLE
        }
    }

    /**
     * Delivered on the main thread; only type 0 hides the keyboard, other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectRequestEvent(subjectRequestEvent: SubjectRequestEvent) {
        if (subjectRequestEvent.type == 0) {
            //隐藏软键盘
            hideSoftKeyboard()
        }
    }

    fun handleSearchResult(entity: VideoEntity?, isRefresh: Boolean) {
        val list = entity?.list
        val page = entity?.page
        // Panels are switched before the keyword check, so even a dropped stale response changes
        // which panel is visible.
        showSearchResult(entity)
        //仅处理当前关键词的结果
        if (searchKeyword == viewModel.searchKeyWord) {
            if (isRefresh) {
                // A refresh replaces the list with the response items.
                resultAdapter.submitList(entity?.list)
            } else {
                // Appends only when the incoming page does not contain every current item;
                // incoming [A,B] over current [A,B] is skipped, [C,D] is appended, and an empty
                // current list makes containsAll true so nothing is appended.
                if (list != null && !list.containsAll(resultAdapter.items)) {
                    resultAdapter.addAll(list)
                }
            }
            // Missing page info counts as page 1 of 1; currentPage 2 of 5 leaves the footer able
            // to load, while 5 of 5 marks the end.
            val thisPage = page?.currentPage ?: 1
            val allPage = page?.pageCount ?: 1
            val isMore = thisPage < allPage
            // Incremented on every accepted response, including refreshes, so after the reset to 0
            // the first page leaves it at 1.
            viewModel.page++
            if (isMore) {
                quickAdapterHelper?.trailingLoadState =
                    LoadState.NotLoading(false)
            } else {
                quickAdapterHelper?.trailingLoadState =
                    LoadState.NotLoading(true)
            }
        }

        // 记录搜索历史
        if (editClicked) {
            // History is written from the search bar text only after an edit-area tap, then tags
            // are rebuilt and the flag cleared so one search saves once.
            SearchPreferences.insertSearchHistory("${binding.searchBar?.query}")
            loadSearchHistory()
            editClicked = false
        }
    }

    /**
     * Click handler for history tags: itemClicked is set before the query is replaced, so a
     * resulting text change searches without the 500 ms wait.
     */
    inner class ItemClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            itemClicked = true
            // Tags are created as TextViews in showHistoryTags, which this cast relies on.
            val textView = v as TextView
            binding.searchBar?.let {
                it.setQuery(textView.getText().toString())
            }
        }
    }

    /**
     * Rebuilds the container from scratch: one single-line, end-ellipsized 15dp TextView per tag,
     * all sharing one layout params with 6 px top and 24 px right margins.
     */
    fun showHistoryTags(historyTags: List<String>) {
        historyContainer?.removeAllViews()
        val p = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        p.setMargins(0, 6, 24, 0)
        for (tag in historyTags) {
            val tagText = TextView(context)
            tagText.setTextColor(resources.getColor(com.obvovan.base.R.color.main_text_color))
            tagText.maxLines = 1
            tagText.ellipsize = TextUtils.TruncateAt.END

            tagText.text = tag
            tagText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            tagText.setPadding(0, 6, 6, 6)

            tagText.setOnClickListener(ItemClickListener())
            historyContainer?.addView(tagText, p)
        }
    }

    /**
     * Signature matches View.OnClickListener so it can be passed as a method reference.
     */
    private fun onCancelClick(view: View) {
        goBack()
    }

    /**
     * Opens the play route with the item's id and cover; is_long_video is true only when albumType
     * is "2", and a missing item sends id 0 and an empty cover.
     */
    private fun onHotItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        hideSoftKeyboard()
        val item: BaseVideoInfo? = hotAdapter.getItem(position)
        EventPointUtil.paySearchjump(item?.albumName ?: "")
        ARouter.getInstance()
            .build("/detail/video_play_activity")
            .withInt("player_video_id", item?.albumId ?: 0)
            .withString("player_video_img", item?.cover ?: "")
            .withBoolean("is_long_video", item?.albumType == "2")
            .navigation(context)
    }

    /**
     * Same navigation as the hot list, for the popular-search grid.
     */
    private fun onEveryoneItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        hideSoftKeyboard()
        val item: BaseVideoInfo? = everyoneAdapter.getItem(position)
        EventPointUtil.paySearchjump(item?.albumName ?: "")
        ARouter.getInstance()
            .build("/detail/video_play_activity")
            .withInt("player_video_id", item?.albumId ?: 0)
            .withString("player_video_img", item?.cover ?: "")
            .withBoolean("is_long_video", item?.albumType == "2")
            .navigation(context)
    }

    /**
     * 搜索目标列表点击
     */
    private fun onResultItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        hideSoftKeyboard()
        val item: BaseVideoInfo? = resultAdapter.getItem(position)
        ARouter.getInstance()
            .build("/detail/video_play_activity")
            .withInt("player_video_id", item?.albumId ?: 0)
            .withString("player_video_img", item?.cover ?: "")
            .withBoolean("is_long_video", item?.albumType == "2")
            .navigation(context)
        // The click is logged after navigating, then the current query is saved and the history
        // tags rebuilt.
        EventPointUtil.paySearchjump(item?.albumName ?: "")
        //插入搜索历史
        SearchPreferences.insertSearchHistory("${binding.searchBar?.query}")
        //重新加载
        loadSearchHistory()
    }

    /**
     * Every keyboard-hiding path in this fragment goes through the search bar's IME visibility.
     */
    fun hideSoftKeyboard() {
        binding.searchBar?.setImeVisibility(false)
    }
}
