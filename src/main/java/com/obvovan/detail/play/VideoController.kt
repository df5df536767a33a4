/*
 * Drives a paged video player that moves one shared FullScreenVideoView into the frame of
 * whichever RecyclerView page becomes current, then decides whether to start it or show a pay
 * panel. Playback state such as the current index, album id and episode list lives in
 * VideoPlayingProvider, which every method here reads and writes. A play request goes through
 * playCurVideo, which sets the index, then playCurVideoUI, which attaches the view, then
 * autoPlayVideo, which sets the URL and checks payment. Player, view, list, purchase and
 * rewarded-ad callbacks all come back into this class. Purchases by balance, by rewarded ad or
 * through the pay panels end by replaying the current index with force. viewConfig must run before
 * playback so callbacks and ads are registered, and onDestroy releases the player, ads and pending
 * request.
 */
package com.obvovan.detail.play

import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.obvovan.base.R
import com.obvovan.base.business.requestAny
import com.obvovan.base.glide.GlideImageUtils
import com.obvovan.base.net.req.VideoDetailReq
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.NumberUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.setClick
import com.obvovan.detail.listener.VideoBuyListener
import com.obvovan.detail.pay.PayBottomSheetFragment
import com.obvovan.detail.pay.PayHorizontalPop
import com.obvovan.detail.view.FullScreenVideoView
import com.obvovan.detail.view.VideoControllerListener
import com.obvovan.detail.view.ViewPagerLayoutManager
import com.example.firebase.eventPoint.EventPointUtil
import com.fs.libapplovin.ApplovinUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import kotlinx.coroutines.Job

/**
 * One object receives the player's VideoAllCallBack events, custom view control events,
 * episode-list selections, purchase results and rewarded-ad events. The context must be a
 * FragmentActivity because showPrice uses its supportFragmentManager and autoPlayVideo may finish
 * it.
 */
class VideoController(var context: FragmentActivity, var recyclerView: RecyclerView) : VideoAllCallBack,
    VideoControllerListener, VideoPlayBottomSheet.OnVideoPlayListener, VideoBuyListener,
    ApplovinUtils.OnRewardedAdListener {

    companion object {
        const val IV_COVER_KEY = 1
    }

    /**
     * The current page's frameVideo container that hosts fullScreenVideoView; playCurVideoUI
     * reassigns it every time a laid-out page is played.
     */
    var rootView: ViewGroup? = null

    var prepareVideoUtils: PrepareVideoUtils? = null

    /**
     * Its visibility is driven by the changeUiTo* callbacks and its margins by
     * onConfigurationChanged, which casts its layoutParams to ConstraintLayout.LayoutParams.
     */
    var backView: View? = null

    /**
     * When true, autoPlayVideo sets up the URL but does not start playback, and the pause UI keeps
     * backView invisible.
     */
    var mIsShowPop: Boolean = false

    var appbarLayout: View? = null

    var fullScreenVideoView: FullScreenVideoView? = null

    var videoPlayBottomSheet: VideoPlayBottomSheet? = null

    var orientationUtils: OrientationUtils? = null

    private var requestJob: Job? = null

    /**
     * Set after a rewarded ad has been watched for at least 5 s, and it keeps autoPlayVideo from
     * showing an interstitial on free episodes. It is cleared by toPlayMid, onDisplayFailed and a
     * non-forced autoplay in playCurVideo.
     */
    var isRewardedAd: Boolean = false

    /**
     * Epoch milliseconds at which the rewarded video started; onHidden measures the watch time
     * from it and resets it to 0.
     */
    private var rewardStartTime: Long = 0

    /**
     * A single thumbnail view reused for every episode; playCurVideoUI loads the current cover
     * into it.
     */
    var mThumbImageView: ImageView? = null

    /**
     * Builds the player view, the orientation helper bound to it, the preloader and the episode
     * list sheet. Nothing is attached to a parent yet; attachParentView does that later.
     */
    init {
        videoPlayBottomSheet = VideoPlayBottomSheet(context, this)
        fullScreenVideoView = FullScreenVideoView(context)
        orientationUtils = OrientationUtils(context, fullScreenVideoView, null)
        prepareVideoUtils = PrepareVideoUtils()
        mThumbImageView = ImageView(context)
    }

    /**
     * Hides the page cover once the first frame is ready and, while prepareNextEnable is set,
     * preloads the next episode. For example, while index 3 plays, index 4 is prepared. Nothing is
     * preloaded when the provider has no item at the next index.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        Log.e("Controller", "onPrepared")
        ivCover?.visibility = View.GONE
        if (prepareNextEnable) {
            val next =
                VideoPlayingProvider.getPlayItemByIndex(VideoPlayingProvider.getPlayIndex() + 1)
            if (next != null) {
                prepareVideoUtils?.prepareVideo(next.getVideoUrl() ?: "")
            }
        }
    }

    /**
     * On a natural end, the view is reported first and playback then advances; playNext does
     * nothing after the last episode.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onAutoComplete")
        completeView()
        playNext()
    }

    override fun completeView(isPlanB: Boolean) {
        super.completeView(isPlanB)
        // Read now, on the main thread: by the time the request is built the next episode may play.
        val albumId = VideoPlayingProvider.playPid
        val episodeId = VideoPlayingProvider.mediaPlayingItem?.eId ?: 0
        // The request runs asynchronously with shared handler objects, so completion does not wait
        // for the report.
        requestAny({ completeViewRequest(albumId, episodeId) },CompleteViewSuccessHandler,error = CompleteViewErrorHandler)
    }

    /**
     * Records a history entry for the album and episode that are current when playback starts.
     */
    override fun playVideo() {
        super.playVideo()
        val mediaPlayingItem = VideoPlayingProvider.getMediaPlayingItem()
        val req = VideoDetailReq()
        req.vid = VideoPlayingProvider.getPlayPid().toString()
        req.mid = mediaPlayingItem?.eId.toString()
        record(req, VideoPlayingProvider.getPlayIndex())
    }

    /**
     * The reward itself is granted later, in onHidden, once onRewardedVideoStarted has stamped the
     * start time.
     */
    override fun adRewarded() {
        EventPointUtil.clickRewardAds()
        ApplovinUtils.getInstance().showRewardedAd()
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStartThumb")
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickBlank")
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickBlankFullscreen")
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        // A restart tapped by the user after an error gets a fresh budget of three retries in
        // onPlayError.
        retryCount = 0
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStop")
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStopFullscreen")
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onEnterFullscreen")
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onEnterSmallWidget")
    }

    /**
     * Counts seek-forward retries in onPlayError; it is reset only in onClickStartError.
     */
    private var retryCount:Int = 0
    private var seekPosition:Long = 0L
    /**
     * Each failure retries at the current position plus 5000 ms, at most 3 times. Retries happen
     * only if the player reports a position and a duration above zero. Example: a failure at
     * 20000 ms restarts at 25000 ms. A seek point past the duration moves on to the next episode
     * instead.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
        EventPointUtil.failedPlayVideos("播放器异常")
        val errorPosition = fullScreenVideoView?.getCurrentPosition()?:0L
        if (errorPosition>0L&&(fullScreenVideoView?.duration?:0L)>0L&&retryCount<3){
            seekPosition=(fullScreenVideoView?.getCurrentPosition()?:0L)+5000
            // Near the end there is no room to skip: an error at 58000 ms of a 60000 ms video
            // gives 63000 ms, so playback moves to the next episode and retryCount is not
            // incremented.
            if (seekPosition>(fullScreenVideoView?.duration?:0L)){
                playNext()
            }else{
                fullScreenVideoView?.setSeekOnStart(seekPosition)
                fullScreenVideoView?.startPlayLogic()
                retryCount++
            }
        }
        Log.e("gsyplayer", "onPlayError：Any=" + objects)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onQuitFullscreen")
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onQuitSmallWidget")
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        Log.e("Controller", "onStartPrepared")
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekLight")
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekPosition")
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekVolume")
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onComplete")
    }

    /**
     * A missing URL means the purchase gave nothing playable. A gold purchase marks the episode
     * unlocked so that autoPlayVideo's pay check passes. The replay is forced because the index
     * has not changed and playCurVideo would otherwise return early.
     */
    override fun paySuccess(videoUrl: String?, isGoldBuy: Boolean) {
        if (videoUrl.isNullOrEmpty()){
            AppToast.show(
                context,
                context.getString(R.string.str_fail_buy)
            )
        }else{
            if (isGoldBuy){
                VideoPlayingProvider.getMediaPlayingItem()?.userPayUnlock = true
            }
            VideoPlayingProvider.getMediaPlayingItem()?.setVideoUrl(videoUrl)
            videoPlayBottomSheet?.notifyIndexData(VideoPlayingProvider.getMediaPlayingItem())
            playCurVideo(VideoPlayingProvider.getPlayIndex(), true, true)
        }
    }

    override fun onHidden(type: Int) {
        // The reward counts only if at least 5000 ms have passed since onRewardedVideoStarted;
        // shorter views get an error toast instead.
        if (System.currentTimeMillis()-rewardStartTime>=5 * 1000 ) {
            isRewardedAd = true
            val toCart = UserPreferences.toCart
            UserPreferences.toCart = toCart + 1
            // toCart is read before the increment, so the event fires once, on the third counted
            // reward: the counter goes 0 to 1, 1 to 2, then 2 to 3, which fires.
            if (toCart == 2) {
                EventPointUtil.addToCart()
            }
            payBottomSheetFragment?.dismiss()
            payHorizontalFragment?.dismiss()
            EventPointUtil.viewRewardAds()
            adToBuy(
                VideoPlayingProvider.getPlayPid(),
                VideoPlayingProvider.getMediaPlayingItem()?.eId ?: 0
            )
            payBottomSheetFragment?.dismiss()
        } else {
            showToast(context.getString(R.string.ad_play_error))
        }
        // Whatever the outcome, a new rewarded ad is loaded for the next request and the start
        // stamp is cleared.
        ApplovinUtils.getInstance().rewardedAdLoad()
        rewardStartTime = 0

    }

    override fun onAdLoadFailed() {
        showToast(context.getString(R.string.ad_error))
    }

    override fun onAdLoaded(type: Int) {}

    override fun onRewardedVideoStarted(type: Int) {
        rewardStartTime = System.currentTimeMillis()
    }

    override fun onRewardedVideoCompleted(type: Int) {}

    /**
     * A failed display clears the flag so that free episodes show interstitials again.
     */
    override fun onDisplayFailed() {
        isRewardedAd = false
    }

    fun autoPayFail(message: String?) {
        // An empty message is replaced by the default failure text, and a null message gives an
        // empty toast. Playback is then blocked and the pay panel opened so the user can buy by
        // hand.
        AppToast.show(context, message?.let { if (it.isEmpty()) MyResUtils.getString(R.string.str_buy_video_fail) else it } ?: "")
        fullScreenVideoView?.setScreenEnablePlay(false)
        fullScreenVideoView?.setStartAfterPrepared(false)
        showPrice()
    }

    /**
     * Set by pause only when it interrupted active playback, and consumed by resume.
     */
    var enableResume: Boolean = false

    /**
     * Remembers whether the video was actually playing, and not paused, so resume() restarts
     * only what pause() interrupted.
     */
    fun pause() {
        Log.e("Controller", "pause${fullScreenVideoView?.isInPlayingState}    ${fullScreenVideoView?.currentState}")
        if (fullScreenVideoView?.isInPlayingState == true) {
            if (fullScreenVideoView?.currentState != GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                enableResume = true
            }
        }
        fullScreenVideoView?.onVideoPause()
    }

    fun resume() {
        Log.e("Controller", "mCurrentState${fullScreenVideoView?.currentState}")
        // The flag is cleared after use, so a second resume without a pause in between does
        // nothing.
        if (enableResume) {
            fullScreenVideoView?.onVideoResume()
        }
        enableResume = false
    }

    /**
     * Ads are cancelled and provider state released before the view. Nulling fullScreenVideoView
     * turns every later ?. call on it into a no-op. GSYVideoManager is a process-wide singleton,
     * so its player and cache are released here as well.
     */
    fun onDestroy() {
        ApplovinUtils.getInstance().rewardedADCancel()
        ApplovinUtils.getInstance().interstitialADCancel()
        VideoPlayingProvider.release()
        orientationUtils?.releaseListener()
        fullScreenVideoView?.release()
        fullScreenVideoView = null
        prepareVideoUtils?.release()
        if (GSYVideoManager.instance() != null) {
            if (GSYVideoManager.instance().player != null) {
                GSYVideoManager.instance().player.release()
            }
            GSYVideoManager.instance().releaseMediaPlayer()
            GSYVideoManager.instance().clearAllDefaultCache(context);   //清除全部缓存
        }
        requestJob?.cancel()
        requestJob = null
    }

    /**
     * Must run before the first play so that player and control callbacks reach this class.
     * Rotation tracking starts disabled.
     */
    fun viewConfig() {
        initAdInterstitial()
        initRewardedAd()
        orientationUtils?.setEnable(false)
        fullScreenVideoView?.setMyThumbImageView(mThumbImageView)
        //设置控制界面自动消失的时间（毫秒）
        fullScreenVideoView?.setDismissControlTime(4000)
        //是否可以滑动界面改变进度，声音等
        fullScreenVideoView?.setIsTouchWiget(true)
        //全屏时是否可以滑动界面改变进度，声音等
        fullScreenVideoView?.setIsTouchWigetFull(true)
        fullScreenVideoView?.setOnlyRotateLand(false)
        fullScreenVideoView?.setRotateWithSystem(false)
        fullScreenVideoView?.setNeedShowWifiTip(false)
        fullScreenVideoView?.setThumbPlay(false)
        fullScreenVideoView?.setRotateViewAuto(false)
        fullScreenVideoView?.setLockLand(false)
        fullScreenVideoView?.setAutoFullWithSize(false)
        fullScreenVideoView?.setShowFullAnimation(false)
        fullScreenVideoView?.setNeedLockFull(true)
        //音频焦点冲突时是否释放
        fullScreenVideoView?.setReleaseWhenLossAudio(false)
        fullScreenVideoView?.setVideoAllCallBack(this)
        fullScreenVideoView?.controllerListener = this
        // Locking the screen turns orientation tracking off, and unlocking turns it on.
        fullScreenVideoView?.setLockClickListener { _, lock ->
            orientationUtils?.setEnable(!lock)
        }
        // Tapping the thumbnail brings back the back button and clears the thumbnail overlay.
        mThumbImageView?.setClick {
            if (backView?.visibility != View.VISIBLE) {
                backView?.visibility = View.VISIBLE
            }
            fullScreenVideoView?.thumbImageViewChangeUiToPlayingClear()
        }

    }

    /**
     * Shows a centered toast with a custom layout; the ad callbacks use it for their messages.
     */
    private fun showToast(message: String) {
        val toast = Toast(context)
        val inflate = LayoutInflater.from(context).inflate(com.obvovan.detail.R.layout.layout_toast, null)
        inflate.findViewById<TextView>(com.obvovan.detail.R.id.tv_toast_message).text = message
        toast.view = inflate
        toast.setGravity(Gravity.CENTER,0,0)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun videoUiToClear() {
        fullScreenVideoView?.changeUiToClear()
    }

    /**
     * Prepares the attached view for the current episode: it resets speed and animation, pauses
     * and releases the old render, sets the URL and then either gates playback behind payment or
     * enables it. It must run after playCurVideoUI has attached the view to the new page.
     */
    fun autoPlayVideo(auto: Boolean, isAdPlay: Boolean) {
        videoPlayBottomSheet?.dismiss()

        if (fullScreenVideoView?.speed != 1.0f) {
            stopSpeed()
        }
        fullScreenVideoView?.cancelAnimation()
        fullScreenVideoView?.reSetMyThumbImageScaleType()
        //渲染前先暂停视频
        fullScreenVideoView?.onVideoPause()
        //渲染前释放之前的渲染
        fullScreenVideoView?.release()
        var url = VideoPlayingProvider.getMediaPlayingItem()
        Log.e("Controller","autoPlayVideo" + url?.getVideoUrl())
        // A VIP user has no pay path, so an empty URL closes the screen instead of opening the pay
        // panel.
        if (url?.getVideoUrl().isNullOrEmpty() &&  UserPreferences.userIsVip){
            AppToast.show(context, context.getString(R.string.str_playurl_error))
            context.finish()
            return
        }
        //设置播放url
        fullScreenVideoView?.setUp(url?.getVideoUrl(), true, "")
        // The item is read again after setUp, and the payment decision below uses this fresh copy.
        url = VideoPlayingProvider.getMediaPlayingItem()
        // An episode is locked when pays is not 1, it has not been unlocked by a purchase, and the
        // user is not VIP. When isAdPlay is set, the pay panel is not shown for a locked episode.
        if (url?.pays != 1 && url != null && !url.userPayUnlock && !UserPreferences.userIsVip) {
            val showPriceMethod = {
                if (!isAdPlay) {
                    showPrice()
                }
            }
            // Every early return in this branch skips startPlayLogic below, so a locked episode
            // never starts.
            if (!UserPreferences.autoBuyNextEpisode) {
                //不自动购买
                showPriceMethod.invoke()
                return
            } else {
                //自动购买
                val userInfo = UserPreferences.userInfo
                // Balance and price are compared as Ints; a balance below the price opens the pay
                // panel instead of buying.
                val money = NumberUtils.multiply(userInfo?.money, "1").toInt()
                val price = NumberUtils.multiply(url.price, "1").toInt()
                if (money < price) {
                    //余额不足
                    showPriceMethod.invoke()
                    return
                }
                // Offline, playback is blocked and the function returns without opening the pay
                // panel.
                if (!NetWorkUtils.isConnected(context)) {
                    fullScreenVideoView?.setScreenEnablePlay(false)
                    AppToast.show(context, context.getString(R.string.tobuy_error))
                    return
                }
                // An earlier locked episode exists, so buying this one would skip it; the error is
                // shown and the pay panel opened.
                if (getIsCrossSet()){
                    AppToast.show(context, context.getString(R.string.str_set_error))
                    showPriceMethod.invoke()
                    return
                }
                // The purchase runs asynchronously and execution falls through to the start block
                // below. The result arrives later through paySuccess or autoPayFail.
                toBuy(
                    VideoPlayingProvider.getPlayPid(),
                    url.eId,
                    url.price
                )
            }
        } else {
            fullScreenVideoView?.setScreenEnablePlay(true)
            fullScreenVideoView?.setStartAfterPrepared(auto)
            // The episode is free when price is "0" and pays is 1. It gets an interstitial unless
            // the user is VIP or a rewarded ad was just counted.
            if (url != null && url.price == "0" && url.pays == 1 && !UserPreferences.userIsVip && !isRewardedAd) {
                //免费视频流程，展示插页广告
                Log.e("Controller", "showInterstitialAd")
                ApplovinUtils.getInstance().showInterstitialAd()
            }
        }
        // When a popup is showing, the URL stays set up but playback is not started.
        if (!mIsShowPop) {
            if (auto) {
                fullScreenVideoView?.onVideoResume()
            }
            fullScreenVideoView?.setPlayTag(VideoPlayingProvider.getMediaPlayingItem()?.name)
            fullScreenVideoView?.startPlayLogic()
        }
    }

    /**
     * Controls whether onPrepared preloads the following episode.
     */
    var prepareNextEnable = true

    /**
     * Only moves the provider index and scrolls the list, through toPlayIndex; there is no
     * playCurVideo call here.
     */
    private fun playNext() {
        val index = VideoPlayingProvider.getPlayIndex() + 1
        if (VideoPlayingProvider.getPlayItemByIndex(index) != null) {
            toPlayIndex(index)
        }
    }

    /**
     * A view can have only one parent, so the player is first removed from the previous page's
     * frame. It is added at index 0, below the frame's other children. With no rootView it is not
     * moved, but renderInfo still runs.
     */
    private fun attachParentView() {
        rootView?.let {
            if (fullScreenVideoView?.parent != null) {
                (fullScreenVideoView?.parent as ViewGroup).removeView(
                    fullScreenVideoView
                )
            }
            it.addView(fullScreenVideoView, 0)
            Log.e("Controller", "attachParentView:$rootView")
        }
        fullScreenVideoView?.renderInfo()
    }

    /**
     * Cover of the current page; onPrepared hides it, and its tag holds the page index.
     */
    var ivCover: ImageView? = null


    private fun playCurVideoUI(indexToStart: Int) {
        if (viewPagerLayoutManager != null) {
            Log.e("Controller", "playCurVideoUI:$indexToStart")
            // If the page is not laid out yet, the function returns before loading the thumbnail
            // or attaching the player.
            val view = viewPagerLayoutManager?.findViewByPosition(indexToStart) ?: return
            rootView = view.findViewById<ViewGroup>(com.obvovan.detail.R.id.frameVideo)
            ivCover = view.findViewById<ImageView>(com.obvovan.detail.R.id.ivCover)
            ivCover?.tag = indexToStart
        }
        val curVideoInfo = VideoPlayingProvider.getMediaPlayingItem()
        GlideImageUtils.load(curVideoInfo?.cover, mThumbImageView)
        attachParentView()
        Log.e("Controller", "playCurVideoUI:GlideImageUtils")
    }

    /**
     * Plays the episode at position. A position of -1 is ignored, and the current index is ignored
     * unless force is set. A non-forced autoplay counts as a new episode and clears isRewardedAd,
     * while forced replays after a purchase keep it. For example, applyPaidVideo calls it with the
     * current index, true, true and true, which replays the same episode without the pay panel.
     * The order of index, attach and render below is required.
     */
    fun playCurVideo(
        position: Int,
        autoPlay: Boolean = true,
        force: Boolean = false,
        isAdPlay: Boolean = false,
    ) {
        if (position == -1) return
        if (VideoPlayingProvider.isPlayingItemByIndex(position) && !force) return
        if (autoPlay && !force) {
            isRewardedAd = false
        }
        VideoPlayingProvider.setPlayingItemByIndex(position)
        playCurVideoUI(position)
        autoPlayVideo(autoPlay, isAdPlay) //playCurVideoUI 之后渲染视频
    }

    var viewPagerLayoutManager: ViewPagerLayoutManager? = null

    override fun toPlayIndex(index: Int, force: Boolean) {
        if (VideoPlayingProvider.isPlayingItemByIndex(index) && !force) return
        // Indexes beyond the adapter are ignored: with 10 items, index 10 does nothing.
        if ((viewPagerLayoutManager?.itemCount ?: 0) > index) {
            // The update and scroll are posted so that they run after the RecyclerView's current
            // pass.
            recyclerView.post {
                VideoPlayingProvider.setPlayingItemByIndex(index)

                viewPagerLayoutManager?.scrollToPosition(index)
                Log.e("Controller", "toPlayIndex---->:$viewPagerLayoutManager    $index     ${viewPagerLayoutManager?.itemCount}")
            }
        }
    }

    /**
     * Re-enables paging, refreshes the adapter and resolves the episode id to an index. An id of
     * -1 is ignored, and an episode that is already playing is ignored unless force is set.
     */
    override fun toPlayMid(mid: Int, force: Boolean) {
        viewPagerLayoutManager?.setScrollEnabled(true);
        viewPagerLayoutManager?.recyclerView?.getAdapter()?.notifyDataSetChanged()
        isRewardedAd = false
        if (mid != -1) {
            if (!VideoPlayingProvider.isPlayingItemByMid(mid) || force) {
                val index = VideoPlayingProvider.getIndexByMid(mid)
                VideoPlayingProvider.setPlayIndex(index)
                toPlayIndex(index,force)
            }

        }
    }

    /**
     * True when the first locked episode lies before the current one. For example, if episode 4 is
     * locked, playing index 6 gives true and playing index 4 gives false. VIP users and lists with
     * nothing locked give false.
     */
    fun getIsCrossSet(): Boolean {
        val lastIndex = getLastCanPlayIndex()
        if (lastIndex == -1) {
            return false
        }
        return lastIndex < VideoPlayingProvider.getPlayIndex()
    }

    /**
     * Scans from index 0 and returns the first episode whose pays is not 1 and that has not been
     * unlocked. It returns -1 for VIP users, for missing data and when nothing is locked.
     */
    fun getLastCanPlayIndex(): Int {
        if (UserPreferences.userIsVip){
            return -1
        }
        val data = VideoPlayingProvider.getMediaPlaying()?.data ?: return -1
        for (index in data.indices) {
            val video = data[index]
            if (video != null && video.pays != 1) {
                if (!video.userPayUnlock) {
                    return index
                }
            }
        }
        return -1
    }


    override fun onConfigurationChanged(isHorizontal: Boolean) {
        // Landscape adds a 35dp start margin, and both
        // orientations keep 31dp at the top.
        val layoutParams = backView?.layoutParams as ConstraintLayout.LayoutParams
        if (isHorizontal) {
            // 横屏
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.setMargins(35.dp2px(), 31.dp2px(), 0, 0)
            backView?.layoutParams = layoutParams
        } else {
            // 竖屏
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.setMargins(0, 31.dp2px(), 0, 0)
            backView?.layoutParams = layoutParams
        }

    }

    /**
     * Works like paySuccess, but it does not mark the episode unlocked, and it passes isAdPlay so
     * that no pay panel appears on replay.
     */
    fun applyPaidVideo(url: String?) {
        if (url.isNullOrEmpty()){
            AppToast.show(
                context,
                context.getString(R.string.str_fail_buy)
            )
        }else {
            VideoPlayingProvider.getMediaPlayingItem()?.setVideoUrl(url)
            videoPlayBottomSheet?.notifyIndexData(VideoPlayingProvider.getMediaPlayingItem())
            playCurVideo(VideoPlayingProvider.getPlayIndex(),
                true,
                true, true)
        }
    }

    /**
     * Loads one interstitial up front, and each call registers a new listener object.
     */
    private fun initAdInterstitial() {
        ApplovinUtils.getInstance()
            .initInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", context)
        ApplovinUtils.getInstance().loadInterstitialAd()
        ApplovinUtils.getInstance().setOnInterstitialAdListener(VideoInterstitialAdListener())
    }


    /**
     * Registers this class as the rewarded listener, so onRewardedVideoStarted, onHidden and
     * onDisplayFailed arrive here.
     */
    private fun initRewardedAd() {
        ApplovinUtils.getInstance().loadRewardedAd(context)
        ApplovinUtils.getInstance().setOnRewardedAdListener(this)
    }

    override fun showVideoList() {
        // In landscape, the list opens in its horizontal form and the player controls are cleared
        // so they do not overlap it.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoPlayBottomSheet?.showVideoList(true)
            fullScreenVideoView?.changeUiToClear()
        } else {
            videoPlayBottomSheet?.showVideoList()
        }

    }

    override fun clickStartIcon() {
        super.clickStartIcon()
        // Every start-icon tap reported through this callback opens the pay panel.
        showPrice()
    }

    override fun followChange(like: Boolean) {
        super.followChange(like)
        follow(like)
    }


    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        // While a popup is showing, the back button stays hidden even when the video is paused.
        if (!mIsShowPop){
            backView?.visibility = View.VISIBLE
        }else{
            backView?.visibility = View.INVISIBLE
        }
    }

    override fun changeUiToPreparingShow() {
        backView?.visibility = View.VISIBLE
    }

    override fun changeUiToPlayingShow() {
        backView?.visibility = View.VISIBLE
    }

    override fun changeUiToClear() {
        backView?.visibility = View.INVISIBLE
    }

    override fun changeUiToCompleteShow() {
        backView?.visibility =  View.VISIBLE
    }

    override fun hideAllWidget() {
        backView?.visibility = View.INVISIBLE
    }

    var payHorizontalFragment: PayHorizontalPop? = null

    var payBottomSheetFragment: PayBottomSheetFragment? = null
    /**
     * Blocks playback first, then opens one pay panel: a popup in landscape or a bottom sheet in
     * portrait. Any earlier panel is dismissed first. The landscape popup is rebuilt only when
     * there is a playing item; otherwise the old instance is shown again.
     */
    fun showPrice() {
        fullScreenVideoView?.setScreenEnablePlay(false)
        fullScreenVideoView?.setStartAfterPrepared(false)
        Log.e("Controller", "showPrice")
        videoPlayBottomSheet?.dismiss()
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            payHorizontalFragment?.dismiss()
            VideoPlayingProvider.getMediaPlayingItem()?.let {
                payHorizontalFragment =
                    PayHorizontalPop(context, it,
                        VideoPlayingProvider.getPlayPid())
            }
            payHorizontalFragment?.videoBuyListener = this
            payHorizontalFragment?.mIsCrossSet = getIsCrossSet()
            payHorizontalFragment?.showPopupWindow()
            //横屏
        } else {
            payBottomSheetFragment?.dismiss()
            payBottomSheetFragment = PayBottomSheetFragment()
            payBottomSheetFragment?.videoBuyListener = this
            payBottomSheetFragment?.mediaDetailEntry = VideoPlayingProvider.getMediaPlayingItem()
            payBottomSheetFragment?.albumId = VideoPlayingProvider.getPlayPid()
            payBottomSheetFragment?.mIsCrossSet = getIsCrossSet()
            // show() can throw IllegalStateException once the activity's state has been saved; the
            // panel is then not shown.
            try {
                payBottomSheetFragment?.show(
                    context.supportFragmentManager,
                    payBottomSheetFragment?.tag
                )
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }
    }

    fun stopSpeed() {
        fullScreenVideoView?.stopSpeed()
    }

    /**
     * Buys an episode with the account balance. A response code of "0" means success: the cached
     * balance is reduced locally as doubles, so 12.5 minus a price of 3 leaves 9.5. paySuccess
     * then replays the episode as a gold purchase, and the panels close. Any other code triggers
     * autoPayFail, and so does an error that carries a message.
     */
    private fun toBuy(albumId: Int, id: Int, pricebuy: String?, autoPlay: Boolean = false) {
        requestAny({ toBuyRequest(albumId, id) }, { response ->
            if (response?.code == "0") {
                val userInfo = UserPreferences.userInfo
                userInfo?.let {
                    it.money = ((it.money?.toDouble()
                        ?: 0.0) - (pricebuy?.toDouble() ?: 0.0)).toString()
                }//购买成功，减掉余额
                UserPreferences.updateUserInfo(userInfo)
                paySuccess(response.data?.videoUrl, true)
                payBottomSheetFragment?.dismiss()
                payHorizontalFragment?.dismiss()
                fullScreenVideoView?.onVideoResume()
                AppToast.show(
                    context,
                    context.getString(R.string.str_success_buy)
                )
            } else {
                autoPayFail(context.getString(R.string.str_scoll_erro2))
            }
        }, error = {
            it.message?.let { msg ->
                autoPayFail(msg)
            }
        })
    }

    /**
     * Each handler is built around block, so the caller learns the outcome asynchronously.
     * Exceptions raised while starting the request are caught and printed.
     */
    fun follow(isFollow: Boolean, isPlanB: Boolean = false, block: ((Boolean) -> Unit)? = {}) {
        try {
            if (isFollow) {
                requestAny({ followRequest() }, FollowSuccessHandler(block), error = FollowErrorHandler(block))
            } else {
                requestAny({ cancelFollowRequest() }, FollowResponseHandler(block), error = FollowFailureHandler(block))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The success handler receives the request and its index so the record can be matched to the
     * episode.
     */
    private fun record(req: VideoDetailReq, index: Int) {
        requestAny({ recordRequest(req) },recordSuccess(req,index),error = recordError)
    }

    /**
     * Unlocks an episode after a rewarded ad. On code "0", applyPaidVideo replays it, the panels
     * close and playback is enabled and started again. Any failure shows the ad-purchase error and
     * opens the pay panel.
     */
    private fun adToBuy(prodId: Int, unitId: Int) {
        requestAny({ adToBuyRequest(prodId,unitId) },{
            if (it?.code == "0") {
                applyPaidVideo(it.data?.videoUrl)
                payBottomSheetFragment?.dismiss()
                payHorizontalFragment?.dismiss()
                fullScreenVideoView?.setScreenEnablePlay(true)
                fullScreenVideoView?.setStartAfterPrepared(true)
                fullScreenVideoView?.startPlayLogic()
            } else {
                autoPayFail(context.getString(R.string.str_scoll_erro3))
            }
        },error =  {
            autoPayFail(context.getString(R.string.str_scoll_erro3))
        })
    }
}
