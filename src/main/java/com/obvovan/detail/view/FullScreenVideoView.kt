/*
 * Extends a GSY standard player for a detail screen, adding a custom thumbnail overlay, a media
 * title and follow row, a long-press 3x speed indicator, a manual fullscreen toggle and a
 * buffering retry. The base class drives playback and calls the overridden changeUiTo hooks, which
 * first run the base behaviour and then mostly echo the state to controllerListener and show or
 * hide bottomBg. init must run before anything else, because it looks up every view and wires the
 * taps. changeUiToPlayingBufferingShow schedules a delayed restart, changeUiToPlayingShow cancels
 * it, and onTouch's progressTouched flag skips one scheduling. enablePlay gates start clicks,
 * resume and seeking; when it is false, taps go to controllerListener instead.
 */
package com.obvovan.detail.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity

import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BusinessUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.setClick
import com.obvovan.detail.R
import com.obvovan.detail.play.VideoPlayingProvider
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base class constructors call init, so the view lookups and click wiring below are in place
 * once any of the three constructors returns.
 */
class FullScreenVideoView : StandardGSYVideoPlayer {
    var selections: TextView? = null
    var mediaInfoCL: ViewGroup? = null
    var mediaTitle: TextView? = null
    var iconFollow: ImageView? = null
    private var topBg:ImageView? = null
    private var bottomBg:ImageView? = null
    var follow: TextView? = null
    var rlSpeed: RelativeLayout? = null
    var ivSpeed: ImageView? = null

    /**
     * Receives UI state echoes and user actions such as showVideoList, clickStartIcon,
     * followChange, playVideo and onConfigurationChanged; when null, these are dropped.
     */
    var controllerListener: VideoControllerListener? = null
    /**
     * Set through setMyThumbImageView, which ignores the call until init has found the layout.
     */
    var mMyThumbImageView: ImageView? = null //缩略图控件
    var mMyThumbImageViewLayout: RelativeLayout? = null //布局控件
    var animationDrawable: AnimationDrawable? = null
    var orientationUtils: OrientationUtils? = null
    /**
     * Set by a progress-bar drag in onTouch and cleared at the end of every buffering show, so one
     * drag suppresses exactly one retry.
     */
    private var progressTouched = false
    /**
     * When false, start clicks and taps on the controls go to controllerListener, onVideoResume
     * does nothing and the progress bar is disabled; change it through setScreenEnablePlay.
     */
    var enablePlay:Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun getLayoutId(): Int {
        return R.layout.layout_full_screen_video
    }

    /**
     * Fades the thumbnail layout held at the moment this property is initialised from alpha 1 to
     * 0; hideThumbWithAnimation reconfigures and restarts it, and cancelAnimation stops it.
     */
    val alphaAnimator = ObjectAnimator.ofFloat(mMyThumbImageViewLayout, "alpha", 1f, 0f)

    override fun initInflate(context: Context?) {
        super.initInflate(context)
    }
    private var bufferingJob: Job? = null // 缓冲超时后的重试任务
    /**
     * Nothing here resets it, so this view schedules at most three buffering retries in total.
     */
    private var bufferingRetryCount = 0 // 重试次数计数器
    /**
     * After the base shows the spinner, a retry is scheduled only while fewer than three have been
     * scheduled and the buffering was not caused by a drag. For example, the fourth buffering
     * event schedules nothing. The listener always receives changeUiToPreparingShow, because there
     * is no buffering-specific callback.
     */
    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (bufferingRetryCount < 3) {
            if (!progressTouched){
                bufferingJob?.cancel()
                bufferingJob = null
                // If buffering still shows after 4 s, playback restarts 1 s further on. For
                // example, a stall at 12,000 ms restarts at 13,000 ms. The earlier job is
                // cancelled first, so only one retry is pending at a time. A pause, error,
                // completion or release in the meantime leaves another state, and nothing runs.
                bufferingJob = CoroutineScope(Dispatchers.IO).launch {
                    // 4秒后执行跳转 1秒重新播放的操作
                    delay(4000)  // 使用withContext切换到主线程执行UI操作
                    withContext(Dispatchers.Main) {
                        if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                            setSeekOnStart(getCurrentPosition() + 1000)
                            startPlayLogic()
                            Log.e("GSYVideoPlayer", "BufferingShowPlay11111111111111")
                        }
                    }
                }
                // A retry counts once it is scheduled, even if it later finds the state changed
                // and does nothing.
                bufferingRetryCount++
            }
        }
        // Cleared unconditionally, so a drag suppresses only the buffering event it causes.
        progressTouched = false
        controllerListener?.changeUiToPreparingShow()
        Log.e("GSYVideoPlayer", "changeUiToPlayingBufferingShow")
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        Log.e("GSYVideoPlayer", "changeUiToCompleteClear")
    }

    override fun changeUiToError() {
        super.changeUiToError()
        Log.e("GSYVideoPlayer", "changeUiToError")
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        Log.e("GSYVideoPlayer", "changeUiToNormal")
        // Brings the custom thumbnail back for the idle state; hideThumbWithAnimation sets it to
        // GONE once playing starts.
        mMyThumbImageViewLayout?.setVisibility(View.VISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        // Keeps the base player's thumbnail layout hidden while paused.
        setViewShowState(mThumbImageViewLayout, GONE)
        Log.e("GSYVideoPlayer", "changeUiToPauseShow")
        controllerListener?.changeUiToPauseShow()
        // bottomBg is visible in the pause, playing and preparing states, and gone after
        // hideAllWidget and changeUiToClear.
        bottomBg?.visibility = VISIBLE
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        Log.e("GSYVideoPlayer", "changeUiToPlayingBufferingClear")
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        Log.e("GSYVideoPlayer", "changeUiToPlayingShow")
        controllerListener?.changeUiToPlayingShow()
        bottomBg?.visibility = VISIBLE
        // Playback is running, so the overlay fades out and any pending buffering retry is
        // dropped.
        hideThumbWithAnimation()
        bufferingJob?.cancel()
        bufferingJob = null
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // The base thumbnail layout stays visible while the source prepares.
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        controllerListener?.changeUiToPreparingShow()
        bottomBg?.visibility = VISIBLE
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        Log.e("GSYVideoPlayer", "hideAllWidget")
        controllerListener?.hideAllWidget()
        bottomBg?.visibility = GONE
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        Log.e("GSYVideoPlayer", "changeUiToClear")
        controllerListener?.changeUiToClear()
        bottomBg?.visibility = GONE
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        Log.e("GSYVideoPlayer", "changeUiToCompleteShow")
        controllerListener?.changeUiToCompleteShow()
    }

    fun setMyThumbImageView(view: ImageView?) {
        if (mMyThumbImageViewLayout == null) {
            return
        }
        mMyThumbImageView = view
        resolveMyThumbImage()
    }

    /**
     * Replaces all children of the layout with the current image, forcing match_parent and
     * CENTER_CROP regardless of fullscreen; reSetMyThumbImageScaleType puts back FIT_CENTER when
     * fullscreen.
     */
    fun resolveMyThumbImage() {
        val view = mMyThumbImageViewLayout ?: return
        view.removeAllViews()
        view.addView(mMyThumbImageView)
        val layoutParams = mMyThumbImageView?.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mMyThumbImageView?.setLayoutParams(layoutParams)
        mMyThumbImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Copies the listener onto the player instance the base class passes in, so that instance
     * reports to the same listener; only instances of this class receive it.
     */
    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        if (gsyVideoPlayer != null && gsyVideoPlayer is FullScreenVideoView) {
            gsyVideoPlayer.controllerListener = controllerListener
        }
    }

    /**
     * super.init must run first, since it inflates getLayoutId's layout and sets up the base
     * fields that are used below.
     */
    override fun init(context: Context?) {
        super.init(context)

        selections = findViewById(R.id.selections)
        mediaInfoCL = findViewById<ViewGroup>(R.id.mediaInfoCL)
        mediaTitle = findViewById(R.id.mediaTitle)
        mMyThumbImageViewLayout = findViewById<RelativeLayout>(R.id.myThumb)
        iconFollow = findViewById(R.id.iconFollow)
        follow = findViewById(R.id.follow)
        rlSpeed = findViewById(R.id.rlSpeed)
        ivSpeed = findViewById(R.id.ivSpeed)
        topBg = findViewById(R.id.topBg)
        bottomBg = findViewById(R.id.bottomBg)
        ivSpeed?.setBackgroundResource(R.drawable.animation_list)
        // The cast requires animation_list to inflate to an AnimationDrawable; touchLongPress
        // starts it and stopSpeed stops it.
        animationDrawable = ivSpeed?.background as AnimationDrawable

        selections.setClick {
            controllerListener?.showVideoList()
        }
        // All automatic rotation is off, so orientation changes only through showFull calling
        // resolveByClick.
        isOnlyRotateLand = false
        isRotateWithSystem = false
        isRotateViewAuto = false
        isAutoFullWithSize = false
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(if (context is FragmentActivity) context else null, this, orientationOption)
        orientationUtils?.setEnable(false)
        // Long videos show the fullscreen button; otherwise it is INVISIBLE, so it still takes its
        // space in the layout.
        if(VideoPlayingProvider.isLongVideo){
            fullscreenButton?.setVisibility(View.VISIBLE)
        } else {
            fullscreenButton?.setVisibility(View.INVISIBLE)
        }
        if (fullscreenButton != null) {
            fullscreenButton?.setOnClickListener { showFull() }
        }
        (mStartButton as ImageView).setImageResource(R.drawable.icon_pause_status)
        // The 45dp bottom padding matches the non-fullscreen value that showFull sets.
        mBottomContainer?.setPadding(0, 0, 0, dp2px(45))
        // A tap on either container clears the controls; while playback is disabled, the start
        // button stays visible so the tap can reach clickStartIcon and, through it, the listener.
        mBottomContainer.setClick {
            changeUiToClear()
            if(!enablePlay){
                mStartButton.setVisibility(View.VISIBLE)
            }
        }
        mTopContainer.setClick{
            changeUiToClear()
            if(!enablePlay){
                mStartButton.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 使用属性动画渐隐缩略图布局
     */
    fun hideThumbWithAnimation() {
        alphaAnimator.cancel() // 如果动画已经在运行，先取消它
        alphaAnimator.removeAllListeners()
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mMyThumbImageViewLayout?.visibility = View.GONE
                mMyThumbImageViewLayout?.alpha = 1f // 重置Alpha值以备下次使用
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        alphaAnimator.setDuration(1000) // 动画持续时间，单位毫秒
        alphaAnimator.start() // 开始隐藏动画
    }
    /**
     * If a fade is running, cancelling also delivers onAnimationEnd to the attached listener, so
     * the layout ends GONE with alpha 1 rather than stopping mid-fade.
     */
    fun cancelAnimation(){
        alphaAnimator.cancel()
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.icon_video_horizontalscreen_shrink
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.icon_video_horizontalscreen
    }

    private var isFull = false

    /**
     * Each call flips isFull, sets the base fullscreen flag, rotates via OrientationUtils and then
     * resizes the chrome. Fullscreen gives an 80dp top container, an 80dp bottomBg anchored to the
     * parent bottom and 35dp side and bottom padding. Normal gives a 130dp top container, a 350dp
     * bottomBg and 45dp bottom padding.
     */
    fun showFull() {
        isFull = !isFull
        setIfCurrentIsFullscreen(isFull)
        // 这里非全屏时 底部屏蔽物高度需要对应改变
        orientationUtils?.resolveByClick()
        val params = mTopContainer?.layoutParams as? ConstraintLayout.LayoutParams
        if (isFull){
            mBottomContainer?.setPadding(dp2px(35), 0, dp2px(35), dp2px(35))
            params?.height = dp2px(80)
            bottomBg?.layoutParams?.height = dp2px(80)
            var bottomParam = bottomBg?.layoutParams as? ConstraintLayout.LayoutParams
            bottomParam?.bottomToBottom = ConstraintSet.PARENT_ID
            mMyThumbImageView?.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            mBottomContainer?.setPadding(0, 0, 0, dp2px(45))
            params?.height = dp2px(130)
            bottomBg?.layoutParams?.height = dp2px(350)
            mMyThumbImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // topBg receives the top container's params object, so it takes the same height.
        topBg?.setLayoutParams(params)
        controllerListener?.onConfigurationChanged(isFull)
        // System bars change only when the context is an Activity: they are hidden in fullscreen,
        // and shown with dark navigation icons otherwise; init applies the settings.
        val vg = context
        if(vg is Activity){
            val immersionBar = ImmersionBar.with(vg, false)
            if(isFull){
                immersionBar.transparentBar()
                immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
            } else {
                immersionBar.transparentBar()
                immersionBar.navigationBarDarkIcon(true)
                immersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
            }
            immersionBar.init()
        }
    }

    /**
     * 处理内部点击事件
     */
    override fun onClick(v: View) {
        super.onClick(v)
    }


    /**
     * The playVideo notification runs two seconds later on an IO coroutine, so the listener is
     * called off the main thread.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Log.e("GSYVideoPlayer", "startAfterPrepared")
        changeUiToPlayingClear()
        EventPointUtil.playVideos()
        CoroutineScope(Dispatchers.IO).launch {  //延迟两秒通知播放
            delay(2000)
            controllerListener?.playVideo()
        }
    }

    /**
     * Call again after VideoPlayingProvider changes. Each call redraws the title and icon and
     * replaces the click handler on mediaInfoCL.
     */
    fun renderInfo() {
        mediaTitle?.text = VideoPlayingProvider.mediaPlayingItem?.name + " · " + VideoPlayingProvider.mediaPlaying?.name
        if(VideoPlayingProvider.isFollow){
            iconFollow?.setImageResource(R.drawable.icon_follow_y)
        } else {
            iconFollow?.setImageResource(R.drawable.icon_follow_n)
        }
        mediaInfoCL.setClick {
            // When offline, a toast is shown and the follow state is left unchanged.
            if(!NetWorkUtils.isConnected(context)){
                AppToast.show(context, context.getString(com.obvovan.base.R.string.network_error))
                return@setClick
            }
            // Flips the shared follow flag, posts the change for the playing media's id, updates
            // the icon and notifies the listener; the success toast appears only when following.
            VideoPlayingProvider.isFollow = !VideoPlayingProvider.isFollow
            BusinessUtils.postTrackChange(VideoPlayingProvider.mediaPlaying?.id.toString(), VideoPlayingProvider.isFollow)
            if(VideoPlayingProvider.isFollow){
                AppToast.show(context, context.getString(com.obvovan.base.R.string.str_track_suc))
                iconFollow?.setImageResource(R.drawable.icon_follow_y)
            } else {
                iconFollow?.setImageResource(R.drawable.icon_follow_n)
            }
            controllerListener?.followChange(VideoPlayingProvider.isFollow)
        }
    }

    override fun resolveThumbImage(thumb: View?) {
        super.resolveThumbImage(thumb)
        Log.e("GSYVideoPlayer", "resolveThumbImage")
    }

    /**
     * Re-applies the scale type for the current fullscreen mode, for example after
     * resolveMyThumbImage forced CENTER_CROP.
     */
    fun reSetMyThumbImageScaleType(){
        if(isFull){
            mMyThumbImageView?.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            mMyThumbImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    fun setScreenEnablePlay(enable:Boolean){
        enablePlay = enable
        mProgressBar.setEnabled(enable)
    }

    /**
     * 播放按钮点击事件
     */
    override fun clickStartIcon() {
        if(!enablePlay) {
            controllerListener?.clickStartIcon()
            return
        }
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog()
                return
            }
            startButtonLogic()
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic()
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                onVideoPause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setStateAndUi(CURRENT_STATE_PAUSE)
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen")
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickStop")
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen")
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickResume")
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
                }
            }
            // When the source was prepared but never played, startAfterPrepared runs first, so its
            // UI clearing and delayed notification still happen.
            if (!mHadPlay && !mStartAfterPrepared) { //需要等待
                startAfterPrepared()
            }
            try {
                Debuger.printfLog(" gsyVideoManager.start")
                gsyVideoManager.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setStateAndUi(CURRENT_STATE_PLAYING)
        }
    }

    /**
     * Lifting the finger ends any long-press speed boost.
     */
    override fun touchSurfaceUp() {
        super.touchSurfaceUp()
        stopSpeed()
    }

    /**
     * Only PLAYING shows the pause icon; every other state, including ERROR, shows the play icon.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> { (mStartButton as ImageView).setImageResource(R.drawable.icon_pause_status) }
                CURRENT_STATE_ERROR -> {  (mStartButton as ImageView).setImageResource(R.drawable.icon_play_status)  }
                else -> { (mStartButton as ImageView).setImageResource(R.drawable.icon_play_status) }
            }
        }
    }

    /**
     * A long press whose event is ACTION_DOWN switches to 3x speed and shows the animated
     * indicator until touchSurfaceUp calls stopSpeed.
     */
    override fun touchLongPress(event: MotionEvent?) {
        super.touchLongPress(event)
        event?.let {
            if(event.action == MotionEvent.ACTION_DOWN){
                setSpeed(3f)
                rlSpeed?.visibility = VISIBLE
                animationDrawable?.start()
            }
        }
    }

    /**
     * Acts only when the speed is exactly 3f, so a speed set elsewhere, such as 1.5x, is left
     * alone.
     */
    fun stopSpeed(){
        if(speed == 3f){
            setSpeed(1f)
            rlSpeed?.visibility = GONE
            animationDrawable?.stop()
        }
    }

    /**
     * 手动滑动出特殊进度
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    /**
     * 触摸点击显示 UI 后的显示操作
     */
    fun thumbImageViewChangeUiToPlayingClear() {
        if(!enablePlay) {
            controllerListener?.clickStartIcon()
            return
        }
        if (mBottomContainer != null && mBottomContainer.visibility != View.VISIBLE) {
            setViewShowState(mBottomContainer, VISIBLE)
            setViewShowState(bottomBg, VISIBLE)
            setViewShowState(mTopContainer, VISIBLE)
            setViewShowState(mStartButton, VISIBLE)
        }
    }

    /**
     * While playback is disabled, resuming is ignored and the player stays as it is.
     */
    override fun onVideoResume() {
        if(enablePlay) {
            super.onVideoResume()
        }
    }

    /**
     * Position in milliseconds from the player manager; the buffering retry adds 1000 to it.
     */
    fun getCurrentPosition(): Long {
        return gsyVideoManager.currentPosition
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        Log.e("GSYVideoPlayer", "onError11111")
    }

    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {
        // Dragging the progress bar marks the next buffering
        // as seek-caused, so it gets no retry.
        if (v?.id == R.id.progress && event?.action == MotionEvent.ACTION_MOVE) {
            Log.e("playerTounch",event.action.toString())
            progressTouched = true
        }
        return super.onTouch(v, event)
    }

}
