/*
 * Hosts a vertically paged list of videos, one per page, and hands playback to a VideoController.
 * The detail request goes through VideoPlayViewModel; its first success builds the controller and
 * the paging layout manager, and every success submits the list and scrolls to the current item.
 * VideoPlayingProvider is shared state: it supplies playPid and playMID and stores mediaPlaying
 * and playIndex, which later callbacks read. The back action shows a recommendation dialog once
 * its data has loaded, and otherwise closes the host activity.
 */
package com.obvovan.detail.play

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe
import com.obvovan.base.config.AppConfig
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.event.EventPost
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.setClick
import com.obvovan.detail.databinding.FragmentVideoPlayBinding
import com.obvovan.detail.view.OnViewPagerListener
import com.obvovan.detail.view.ViewPagerLayoutManager
import com.example.firebase.eventPoint.EventPointUtil
import com.taldavik.module_videodialog.RecommendVideoDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/detail/video_play_page")
class VideoPlayFragment :
    BaseViewBindingFragment<FragmentVideoPlayBinding>(FragmentVideoPlayBinding::inflate) {
    private val viewModel by lazy {
        ViewModelProvider(this)[VideoPlayViewModel::class.java]
    }
    /**
     * Created only on the first successful detail load, so it is null before that.
     */
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    private var videoList: List<BaseVideoInfo>? = null
    /**
     * Stays null until recommendation data arrives. While it is null, handleBackPressed finishes
     * the activity directly instead of showing a dialog.
     */
    var recommendDialog: RecommendVideoDialog? = null

    private var pendingScrollPosition = 0
    /**
     * Set when the user picks a recommended video. That path has already destroyed the controller,
     * so onDestroy skips doing it again.
     */
    private var isNavigatedToNext = false
    private var adapter: VideoAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance() = VideoPlayFragment()
    }

    var controller: VideoController? = null
    /**
     * Makes the controller and layout manager setup in onSuccess run only once. Later loads, from
     * a refresh or a SubjectGoodEvent, only resubmit the list and scroll.
     */
    private var isInitialized = false
    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter = VideoAdapter()
        BarUtils.addMarginTopEqualStatusBarHeight(binding.appInclude)
        binding.recyclerView.adapter = adapter
        val ivBack = binding.appInclude.findViewById<ImageView>(R.id.ivBack)
        ivBack.setImageResource(R.drawable.icon_video_back)
        ivBack.setClick {
            handleBackPressed()
        }
        binding.refreshLayout.setColorSchemeResources(R.color.app_main_color)
        // A playMID of -1 means no item is chosen, so playIndex becomes 0; any other value is
        // looked up with getIndexByMid.
        subscribe(
            viewModel.videoDetailRsLD,
            onSuccess = { entry ->
                VideoPlayingProvider.mediaPlaying = entry
                VideoPlayingProvider.playIndex = if (VideoPlayingProvider.playMID != -1) {
                    VideoPlayingProvider.getIndexByMid(VideoPlayingProvider.playMID)
                } else {
                    0
                }
                if (!isInitialized) {
                    isInitialized = true
                    // The controller must exist before setViewPagerLayoutManager runs, because
                    // that method reads controller?.getIsCrossSet().
                    initController()
                    setViewPagerLayoutManager()
                    controller?.viewPagerLayoutManager = viewPagerLayoutManager
                    initRefreshListener()
                }
                adapter?.submitList(entry?.data)
                binding.refreshLayout.isRefreshing = false
                dismissLoading()
                scrollToPlayPosition()
            },
            onError = { e: CoreApiException ->
                Log.e("Controller", e.toString())
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
                initRefreshListener()
                if (e.code == "1000") {
                    EventPointUtil.failedPlayVideos("AB面切换")
                    finishActivity()
                } else if (e.code == AppConfig.CODE_VIDEO_REMOVE) {
                    AppToast.show(context, getString(R.string.str_video_remove))
                    finishActivity()
                } else {
                    EventPointUtil.failedPlayVideos("视频接口,异常=" + e.message)
                    AppToast.show(context, getString(R.string.network_error1))
                }
            }
        )
        // The request is started after the subscription exists, so its result is observed.
        loadVideoDetail()
        subscribe(
            viewModel.eveyBodyRsLD,
            onSuccess = {
                videoList = it
                context?.let { ctx ->
                    recommendDialog = RecommendVideoDialog(ctx, it)
                }
            }
        )
        // The recommendations are requested with the same playPid as the detail load.
        viewModel.loadRecommendData(albumId = VideoPlayingProvider.playPid)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MyLogUtils.test("VideoPlayFragment执行横竖屏切换")
        adapter?.horizontal = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here pairs with unregistering in onDestroy, so subjectGoodListener receives
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isNavigatedToNext) {
            Log.e("Controller", "onDestroy")
            destroyController()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        controller?.pause()
    }

    /**
     * While the recommendation popup is showing (mIsShowPop was set in handleBackPressed), the
     * video stays paused when the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        controller?.let {
            if (!it.mIsShowPop) {
                it.resume()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(subjectGoodEvent: SubjectGoodEvent) {
        if (subjectGoodEvent.type == 1) {
            binding.recyclerView.scrollToPosition(VideoPlayingProvider.playIndex)
            loadVideoDetail()
        }
    }

    fun destroyController() {
        controller?.onDestroy()
        controller = null
    }

    fun finishActivity() {
        (activity as? VideoPlayActivity)?.mPopFinished = true
        activity?.finish()
    }

    fun handleBackPressed() {
        // Landscape delegates to fullScreenVideoView.showFull and returns without leaving. With no
        // dialog yet, the activity is finished. Otherwise playback is paused, the video UI is
        // cleared and the dialog is shown.
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            controller?.fullScreenVideoView?.showFull()
            return
        }
        if (recommendDialog == null) {
            finishActivity()
            return
        }
        controller?.mIsShowPop = true
        EventPointUtil.playBackDialog()
        controller?.pause()
        controller?.videoUiToClear()
        recommendDialog?.showPopupWindow(object : RecommendVideoDialog.OnClickListen {
            override fun onClickCancel(isTrack: Boolean) {
                // With tracking, finishing waits for the follow callback, so the result toast
                // appears first. Without tracking, the activity finishes at once.
                if (isTrack) {
                    EventPointUtil.playBackDialogTrack()
                    controller?.follow(isTrack) {
                        val msg = getString(
                            if (it) R.string.str_track_suc else R.string.str_track_fail
                        )
                        AppToast.show(context, msg)
                        finishActivity()
                    }
                } else {
                    finishActivity()
                }
            }

            override fun onClickItem(data: BaseVideoInfo) {
                // The flag is set before destroyController so onDestroy will not destroy the
                // controller a second time. The next page gets the album id, the cover, and a
                // long-video flag that is true only when albumType is "2".
                isNavigatedToNext = true
                destroyController()
                recommendDialog?.dismiss()
                EventPointUtil.playBackDialogPlay()
                ARouter.getInstance().build("/detail/video_play_activity")
                    .withInt("player_video_id", data.albumId)
                    .withString("player_video_img", data.cover)
                    .withBoolean("is_long_video", data.albumType == "2")
                    .navigation(context)
                finishActivity()

            }

        }, VideoPlayingProvider.isFollow()
        )
    }


    private fun initController() {
        // If the fragment is detached, no controller is created, and every later controller call
        // becomes a no-op through the safe call.
        activity?.let {
            controller = VideoController(it, binding.recyclerView)
            controller?.viewConfig()
            controller?.backView = binding.appInclude
            binding.appInclude.findViewById<TextView>(R.id.tvRight).setOnClickListener {
                EventPost.subjectGood(1)
            }
            controller?.appbarLayout = binding.appInclude
        }
    }

    private fun setViewPagerLayoutManager() {
        // The second argument is true only when a controller exists and getIsCrossSet() returns
        // false. A null controller gives null == false, which is false.
        viewPagerLayoutManager =
            ViewPagerLayoutManager(activity, controller?.getIsCrossSet() == false)
        binding.recyclerView.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete(position: Int) {
                Log.e(
                    "Controller",
                    "onInitComplete:" + position + "------>" + VideoPlayingProvider.playIndex
                )
                // Autoplay starts only when the first laid-out page is the stored playIndex.
                if (VideoPlayingProvider.playIndex == position) {
                    controller?.playCurVideo(VideoPlayingProvider.playIndex, autoPlay = true, true)
                }
                GSYVideoManager.instance().clearAllDefaultCache(context)
                pendingScrollPosition = 0
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                Log.e(
                    "Controller",
                    "onPageRelease:" + position + "____isNext" + isNext + "  VideoPlayingProvider.playIndex" + VideoPlayingProvider.playIndex
                )
            }

            override fun onPageScrollStateChanged(isNext: Boolean, position: Int) {
                Log.e(
                    "Controller",
                    "onPageScrollStateChanged:" + "-----isNext:" + isNext + "position:" + position
                )
                // Forward scrolls are gated. An item passes if pays is 1 or the user is VIP.
                // Otherwise a null userPayUnlock counts as paid. Example: pays 0, not VIP,
                // userPayUnlock false stops the scroll, shows the price and locks vertical
                // scrolling.
                if (isNext) {
                    val playItemByIndex = VideoPlayingProvider.getPlayItemByIndex(position)
                    val isVipFree = playItemByIndex?.pays == 1 || UserPreferences.userIsVip
                    if (!isVipFree) {
                        val playItemByIndex1 = VideoPlayingProvider.getPlayItemByIndex(position)
                        val isUserPayed = playItemByIndex1?.userPayUnlock ?: true
                        if (!isUserPayed) {
                            binding.recyclerView.stopScroll()
                            AppToast.show(context, getString(R.string.str_scoll_erro))
                            controller?.showPrice()
                            viewPagerLayoutManager?.setCanScrollVertically(false)
                        }
                    }
                }
                // Runs on every scroll state change, in either direction.
                controller?.stopSpeed()
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                Log.e("Controller", "onPageSelected:" + position)
                // 在IO线程清理缓存
                lifecycleScope.launch(Dispatchers.IO) {
                    GSYVideoManager.instance().clearAllDefaultCache(context)
                }
                // Playback starts right away and does not wait for the cache clearing launched
                // above.
                controller?.playCurVideo(position)
            }

        })
    }

    /**
     * Reads playPid at call time, so the provider must already hold the wanted id.
     */
    fun loadVideoDetail() {
        viewModel.loadVideoDetail(VideoPlayingProvider.playPid)
    }


    /**
     * Behaves the same as tapping ivBack.
     */
    fun onBackPressed() {
        handleBackPressed()
    }

    fun scrollToPlayPosition() {
        val recyclerView = binding.recyclerView
        recyclerView.post {
            // force = true is passed so the controller moves to playIndex.
            controller?.toPlayIndex(VideoPlayingProvider.playIndex, force = true)
        }
    }


    private fun initRefreshListener() {
        // The spinner is cleared right after the load starts. onSuccess and onError clear it again
        // when the result arrives.
        binding.refreshLayout.setOnRefreshListener {
            loadVideoDetail()
            binding.refreshLayout.isRefreshing = false
        }
    }


}
