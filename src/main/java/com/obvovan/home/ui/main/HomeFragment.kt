/*
 * Builds a home screen with a top area of banners and content plates, and a paged feed inside a
 * swipe layout, all filled from HomeViewModel. initData subscribes to the view model's LiveData.
 * initView wires the refresh, load-more, header buttons, scroll tint and feed adapter, then starts
 * the first loads. A network-change event reloads at once when the fragment is visible; when it is
 * hidden, it sets pendingReload, which onHiddenChanged acts on later. Each plate gets its own
 * inflated view and HomeCompVideoAdaptor, whose change button fetches the plate's next page
 * through the view model.
 */
package com.obvovan.home.ui.main

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridSpaceItemDecoration
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe
import com.obvovan.base.commonNet.CheckCloudflareUtils
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.dto.BannerInfo
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.dto.HomeConfigEntity
import com.obvovan.base.event.EventPost
import com.obvovan.base.event.bean.NetChangeEvent
import com.obvovan.base.global.Globals
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.utils.BlurBitmapUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.setClick
import com.obvovan.home.R
import com.obvovan.base.R as BaseR
import com.obvovan.home.databinding.FragmentHomeBinding
import com.obvovan.home.ui.main.comp.HomeCompVideoAdaptor
import com.obvovan.home.ui.main.comp.HomeFeedAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter resolves this fragment from the path string, so the path must match what callers build.
 */
@Route(path = "/home/main")
class HomeFragment : BaseViewBindingFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Created on first access and scoped to this fragment, so every call here uses the same view
     * model instance.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }
    /**
     * Stays null until initView runs; every use goes through ?., so feed results that arrive
     * before then change nothing.
     */
    private var feedAdapter: HomeFeedAdapter? = null
    /**
     * Set when the network comes back while the fragment is hidden; onHiddenChanged reloads once
     * and clears it.
     */
    private var pendingReload = false

    /**
     * Delivered on the main thread, so the handler can start loads that update views; it acts only
     * when event.change is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNetStatus(event: NetChangeEvent) {
        if (event.change) {
            if (!isHidden) reLoadData()
            else pendingReload = true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The list and top-config errors both set mStatus to 2 only for code "7001". Any success
        // sets it to 1. A failed later page is asked for again by the next load-more.
        subscribe(viewModel.homeListLD, onError = {
            if (it.code == "7001") CommentRequestUtils.mStatus = 2
            if (viewModel.homeCurrentPage > 1) viewModel.homeCurrentPage -= 1
            binding.homeSwipeView.finishRefresh()
            binding.homeSwipeView.finishLoadMore(false)
        }) { data ->
            CommentRequestUtils.mStatus = 1
            // A null payload skips all of this and only reaches the finishRefresh below, which
            // leaves the load-more state unchanged.
            if (data != null) {
                val list = data.list
                // A null list is treated the same as an empty one: both count as the end of the
                // feed.
                if (list.isNullOrEmpty()) {
                    // Only clear the heading and the feed on an empty first page;
                    // otherwise just stop loading more.
                    if (viewModel.homeCurrentPage == 1) {
                        binding.tvFeedTitle.visibility = View.GONE
                        feedAdapter?.submitList(ArrayList())
                    }
                    // Load-more turns off on any empty page, not just the first, so the footer
                    // stops asking for pages.
                    binding.homeSwipeView.setEnableLoadMore(false)
                    binding.homeSwipeView.finishLoadMore()
                } else {
                    // For example, with pageSize 20, a page of 20 items keeps load-more on, while
                    // 15 items mark the last page and turn it off.
                    if (list.size >= viewModel.pageSize) binding.homeSwipeView.setEnableLoadMore(true)
                    else binding.homeSwipeView.setEnableLoadMore(false)
                    // This branch uses the server's page number, while the empty branch uses
                    // viewModel.homeCurrentPage.
                    if (data.page.currentPage == 1) {
                        binding.tvFeedTitle.visibility = View.VISIBLE
                        binding.tvFeedTitle.text = data.name
                        feedAdapter?.submitList(data.list)
                    } else {
                        // Later pages are appended, so the feed grows by one page per load-more.
                        data.list?.let { feedAdapter?.addAll(it) }
                        binding.homeSwipeView.finishLoadMore()
                    }
                    binding.homeSwipeView.finishRefresh()
                }
            }
            // Runs on every success, including null data, so the refresh spinner always stops.
            binding.homeSwipeView.finishRefresh()
        }
        // On error this calls the base showErrorView directly, so this class's override and its
        // connectivity check are skipped; retry reloads both requests.
        subscribe(viewModel.homeTopConfigLD, onError = {
            if (it.code == "7001") CommentRequestUtils.mStatus = 2
            super.showErrorView { reLoadData() }
        }) { data ->
            data?.let { renderHomeConfig(it) }
        }
    }

    /**
     * Set to true only when the fragment is shown while offline.
     */
    private var networkErrorShown = false

    override fun initView() {
        binding.materialHeader.setColorSchemeColors(resources.getColor(BaseR.color.app_main_color))
        // Paired with the unregister in onDestroy; without it changeNetStatus would never be
        // called.
        EventBus.getDefault().register(this)
        binding.homeSwipeView.setOnRefreshListener {
            reLoadData()
        }

        // Each load-more asks for the next page; a failed page is stepped back in the homeListLD
        // error handler.
        binding.homeSwipeView.setOnLoadMoreListener {
            viewModel.loadMoreHomeList()
        }

        binding.ivMyLove.setClick { Router.toFollow() }

        binding.ivMyLook.setClick { Router.toHistory() }

        binding.ivMenuMore?.setOnClickListener {
            ARouter.getInstance()
                .build("/search/SearchMainActivity")
                .navigation(context)
        }

        binding.searchBarMain?.setOnClickListener {
            ARouter.getInstance()
                .build("/search/MainActivity")
                .navigation(context)
        }

        binding.ivProfile.setClick {
            EventPointUtil.clickProfile()
            EventPost.openNavigation()
        }

        // 头部控件 tint 随滚动位置切换深/浅色
        binding.nscHome?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            applyHeaderTint(scrollY.toFloat() / 700 > 0.3f)
        }

        // The adapter must be attached before reLoadData so that first-page results have a target.
        feedAdapter = HomeFeedAdapter()
        binding.rvHomeFeed.layoutManager = LinearLayoutManager(binding.rvHomeFeed.context)
        binding.rvHomeFeed.adapter = feedAdapter

        // Loads the top config and the first feed page together; neither waits for the other.
        reLoadData()
        loadAppConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only becoming visible matters: offline shows the error view, online runs any deferred reload
     * once and logs the page entry.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!NetWorkUtils.isConnected(context)) {
                showErrorView()
                networkErrorShown = true
            } else {
                if (pendingReload) {
                    reLoadData()
                    pendingReload = false
                }
                EventPointUtil.enterMainPage()
            }

        }
    }

    // 分屏模式下 banner 高度设为宽度的一半
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        if (isInMultiWindowMode) {
            binding.bannerContainer.layoutParams?.apply {
                height = width / 2
                binding.bannerContainer.layoutParams = this
            }
        }
    }

    /**
     * Checked on every resume: offline shows a retryable error view, online runs the Cloudflare
     * check instead.
     */
    override fun onResume() {
        super.onResume()
        if (!NetWorkUtils.isConnected(context)) {
            showErrorView { reLoadData() }
        } else {
            CheckCloudflareUtils.checkCloudflare()
        }
    }

    fun reLoadData() {
        viewModel.getHomeTopData()
        viewModel.loadHomeList()
    }

    /**
     * Shows the error view only when there is no connection; when connected, a failure is logged
     * as an event and no view appears.
     */
    override fun showErrorView(onClickRetry: () -> Unit) {
        if (!NetWorkUtils.isConnected(context)) {
            super.showErrorView(onClickRetry)
        } else {
            EventPointUtil.homePageFailed()
        }
    }

    /**
     * Tells the base class which container holds the error view.
     */
    override fun getErrorContainerId(): Int = R.id.home_error_container

    /**
     * 划到 banner 之下时显示深色控件，在 banner 之上时显示白色控件
     */
    private fun applyHeaderTint(pastBanner: Boolean) {
        // Returns early when the fragment is detached, because the colors need a Context.
        val ctx = context ?: return
        val tintState: ColorStateList
        val searchTint: ColorStateList
        // The scroll listener passes scrollY / 700 > 0.3, which means past 210 px; for example,
        // scrollY 300 gives about 0.43, so the dark tint is used.
        if (pastBanner) {
            tintState = ColorStateList.valueOf(ctx.getColor(BaseR.color.color_161823))
            searchTint = ColorStateList.valueOf(ctx.getColor(BaseR.color.color_A8A7A9))
            binding.tvSearch.setTextColor(ctx.getColor(BaseR.color.color_A8A7A9))
            binding.searchBarMain.setBackgroundResource(R.drawable.search_bar_edit_trans_dark_bg)
        } else {
            tintState = ColorStateList.valueOf(ctx.getColor(BaseR.color.white))
            searchTint = ColorStateList.valueOf(ctx.getColor(BaseR.color.color_66FFFFFF))
            binding.tvSearch.setTextColor(ctx.getColor(BaseR.color.color_66FFFFFF))
            binding.searchBarMain.setBackgroundResource(R.drawable.search_bar_edit_trans_bg)
        }
        binding.ivMenuMore.imageTintList = tintState
        binding.ivProfile.imageTintList = tintState
        binding.ivMyLove.imageTintList = tintState
        binding.ivMyLook.imageTintList = tintState
        binding.ivSearch.imageTintList = searchTint
        // 顶栏背景在透明与白色之间切换
        val t = if (pastBanner) 1f else 0f
        val start = Color.argb(0, 0xFF, 0xFF, 0xFF)
        val end = Color.argb(0xFF, 0xFF, 0xFF, 0xFF)
        binding.lyInclude.setBackgroundColor(start)
        // Because t is only 0 or 1, blendARGB gives either fully transparent or opaque white, with
        // no fade in between.
        binding.lyInclude.setBackgroundColor(ColorUtils.blendARGB(start, end, t))
    }

    /**
     * A null banners or plates field leaves that part of the screen as it was.
     */
    private fun renderHomeConfig(homeConfig: HomeConfigEntity) {
        homeConfig.banners?.let { banners -> renderBanners(banners) }
        homeConfig.plates?.let { plates ->
            binding.homeComp.removeAllViews()
            // Plates with null items are skipped; showMore is true only when total exceeds 6, for
            // example 7 shows the button and 6 hides it.
            plates.forEach { plate ->
                plate.items?.let { items ->
                    addPlateComponent(
                        plate.plateId,
                        plate.name,
                        items,
                        plate.style,
                        plate.total > 6
                    )
                }
            }
        }
    }

    private fun addPlateComponent(
        plateId: Int,
        name: String,
        items: List<BaseVideoInfo>,
        style: String,
        showMore: Boolean
    ) {
        // Inflated without a parent and then added to homeComp, which takes over the layout.
        val homeComp =
            LayoutInflater.from(context).inflate(R.layout.home_add_component, null);

        binding.homeComp.addView(homeComp)

        var homeCompTitle = homeComp.findViewById<TextView>(R.id.home_comp_title)
        var homeCompBtnUpdate = homeComp.findViewById<View>(R.id.home_cmp_btn_update)
        var ivUpdate = homeComp.findViewById<View>(R.id.ivUpdate)

        homeCompTitle.text = name
        homeCompBtnUpdate.visibility = if (showMore) View.VISIBLE else View.GONE
        ivUpdate.visibility = if (showMore) View.VISIBLE else View.GONE

        var homeCompList = homeComp.findViewById<RecyclerView>(R.id.home_comp_list)
        // Turned off so the outer scroll view handles scrolling and the inner list does not scroll
        // on its own.
        homeCompList.isNestedScrollingEnabled = false

        var homeCmpLyUpdate = homeComp.findViewById<View>(R.id.home_cmp_ly_update)
        // The update row is always visible; showMore hides only its button and icon.
        homeCmpLyUpdate.visibility = View.VISIBLE
        homeCmpLyUpdate.setOnClickListener {
            // The adapter is read at click time, and its page goes up before the request is made.
            // For example, page 1 requests page 2; on success, page is taken from the server's
            // currentPage, while a null result leaves it increased.
            val adapter = homeCompList.adapter as HomeCompVideoAdaptor
            // 请求该板块的下一页
            val plateId = adapter.plateId
            adapter.page++
            viewModel.doChangeHome(plateId, adapter.page) { entity ->
                entity?.let {
                    it.list?.let { list ->
                        (homeCompList.adapter as HomeCompVideoAdaptor).submitList(list)
                        (homeCompList.adapter as HomeCompVideoAdaptor).page = it.page.currentPage
                        (homeCompList.adapter as HomeCompVideoAdaptor).totalPage =
                            it.page.pageCount
                    }
                }
            }
        }

        // 按板块样式选择列表布局
        val lp:LinearLayoutManager

        // homeStyle1 gives a 3-column grid with 10dp horizontal spacing, homeStyle2 a 2-column
        // grid with 12dp, and homeStyle3 a vertical list.
        if(style == AppConfig.homeStyle1){
            lp= GridLayoutManager(context, 3)
            homeCompList.layoutManager = lp
            homeCompList.addItemDecoration(
                RecyclerViewGridSpaceItemDecoration.Builder(context)
                    .marginVertical(dp2px(20))
                    .marginHorizontal(dp2px(10))
                    .create()
            )
            lp.isItemPrefetchEnabled = false


        }else if(style == AppConfig.homeStyle2){
            lp= GridLayoutManager(context, 2)
            homeCompList.layoutManager = lp
            homeCompList.addItemDecoration(
                RecyclerViewGridSpaceItemDecoration.Builder(context)
                    .marginVertical(dp2px(20))
                    .marginHorizontal(dp2px(12))
                    .create()
            )
            lp.isItemPrefetchEnabled = false

        }else if(style == AppConfig.homeStyle3){
            lp= LinearLayoutManager(this@HomeFragment.context)
            homeCompList.layoutManager = lp

            lp.isItemPrefetchEnabled = false
        }

        // The adapter gets its plate id and items before it is attached; without a Context the
        // list gets no adapter at all.
        context?.let {
            val homeCompVideoAdaptor = HomeCompVideoAdaptor(it,style)
            homeCompVideoAdaptor.plateId = plateId
            homeCompVideoAdaptor.submitList(items);
            homeCompList.adapter = homeCompVideoAdaptor
            homeCompVideoAdaptor.notifyDataSetChanged()

        }


    }

    /**
     * The first banner's image is blurred into the top backdrop; an empty list skips this, but the
     * banner view is still set up.
     */
    private fun renderBanners(banners: ArrayList<BannerInfo>) {
        if (banners.isNotEmpty()) {
            binding.ivHomeTop?.let {
                BlurBitmapUtils.loadBitmapAsync(context, banners[0].image, it)
            }
        }

        binding.banner?.apply {
            // Ties the banner to this fragment's lifecycle.
            addBannerLifecycleObserver(this@HomeFragment)
            // Indicator margins of 8dp are turned into pixels with Globals.Screen.getDP() and cut
            // to Int.
            setAdapter(HomeBannerAdapter(banners)).setIndicator(CircleIndicator(this@HomeFragment.context))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(IndicatorConfig.Margins(0, 0, (8f * Globals.Screen.getDP()).toInt(), (8f * Globals.Screen.getDP()).toInt()))
                .addOnPageChangeListener(object : OnPageChangeListener {
                    // Each selected page reloads the blurred backdrop from that banner's image, so
                    // the backdrop follows the carousel.
                    override fun onPageSelected(position: Int) {
                        binding.ivHomeTop?.let {
                            BlurBitmapUtils.loadBitmapAsync(this@HomeFragment.context, banners[position].image, it)
                        }
                    }
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }
                })
        }
    }

    /**
     * The callback stores the audit, rewarded-ad and startup-ad flags globally; a null result
     * changes nothing.
     */
    private fun loadAppConfig() {
        CommentRequestUtils.getAppConfig {
            it?.let {
                AppConfig.mIsAudit = it.isAudit
                AppConfig.isOpenRewarded = it.open_rewarded_ad
                UserPreferences.isOpenAD = it.open_startup_ad
                it.poster?.let {
                    // isOpenTarget is cleared before the poster dialog is shown, so the poster
                    // appears at most once while the flag stays false.
                    if (AppConfig.isOpenTarget) {
                        AppConfig.isOpenTarget = false
                        // requireActivity throws if the fragment is no longer attached when the
                        // callback arrives.
                        PosterDialog(requireActivity()).apply {
                            setData(it)
                            show()
                        }
                    }
                }
            }
        }
    }
}
