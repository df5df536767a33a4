/*
 * Hosts video playback for a routed destination: intent extras are copied into the shared
 * VideoPlayingProvider. Then either a VideoInfoController fills the info container or a
 * VideoPlayFragment is placed in the play container. Back presses are forwarded to the fragment
 * when one exists, and landscape orientation hides the banner. Each resume forces a font scale of
 * 1.0, so text ignores the system font size.
 */
package com.obvovan.detail.play

import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.config.AppConfig
import com.obvovan.detail.R
import com.obvovan.detail.databinding.ActivityVideoPlayBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evnora.module_videoinfo.VideoInfoController

@Route(path = "/detail/video_play_activity", group = "detail")
class VideoPlayActivity : BaseViewBindingActivity<ActivityVideoPlayBinding>(ActivityVideoPlayBinding::inflate) {

    var videoPlayFragment: VideoPlayFragment? = null
    var videoInfoController: VideoInfoController? = null
    var mPopFinished = false // when set, back press finishes the activity directly

    /**
     * mPopFinished is checked first. Otherwise the fragment gets the back press, and the default
     * handling runs only when no fragment exists.
     */
    override fun onBackPressed() {
        if (mPopFinished) {
            finish()
        } else {
            val fragment = videoPlayFragment
            if (fragment == null) {
                super.onBackPressed()
            } else {
                fragment.onBackPressed()
            }
        }


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape, including undefined, shows the banner again.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            hideVideoBanner(false)
        } else {
            hideVideoBanner(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false).let {
            it.transparentBar()
            it.navigationBarDarkIcon(false)
            it.hideBar(BarHide.FLAG_SHOW_BAR)
            it.init()
        }
        // Missing extras fall back to defaults: pid 0, mid -1, and both long-video flags false.
        val playPid = intent.getIntExtra("player_video_id", 0)
        intent.getStringExtra("player_video_img")
        val playMID = intent.getIntExtra("player_video_mid", -1)
        val videoLong = intent.getBooleanExtra("is_long_video", false)
        val isLongPlay = intent.getBooleanExtra("is_long_play_video", false)
        VideoPlayingProvider.playPid = playPid
        VideoPlayingProvider.playMID = playMID
        VideoPlayingProvider.isLongVideo = videoLong
        // Only a long video not marked for long play shows the info screen. For example,
        // is_long_video true with is_long_play_video false takes this branch, and any other
        // combination plays.
        if (videoLong && !isLongPlay) {
            binding.videoPlayContainer.visibility = View.GONE
            binding.videoInfoContainer.root.visibility = View.VISIBLE
            videoInfoController = VideoInfoController(binding.videoInfoContainer, this)
        } else {
            binding.videoPlayContainer.visibility = View.VISIBLE
            binding.videoInfoContainer.root.visibility = View.GONE
            // After the activity is recreated from saved state, the restored fragment is kept.
            videoPlayFragment = supportFragmentManager.findFragmentById(R.id.videoPlayContainer) as? VideoPlayFragment
            // Adding a fragment only when none was found avoids stacking a second fragment over
            // the restored one.
            if (videoPlayFragment == null) {
                videoPlayFragment = VideoPlayFragment.newInstance()
                supportFragmentManager.beginTransaction().add(R.id.videoPlayContainer, videoPlayFragment!!).commit()
            }
        }
        // -1 means the extra is absent, so nothing is reported. A value of 1 reports the deep link
        // with isHidden true, and any other value reports it with false.
        val videoFromDeep = intent.getIntExtra("video_frome_deep", -1)
        if (videoFromDeep != -1) {
            val isHidden = (videoFromDeep == 1)
            EventPointUtil.watchDeepLink(playPid.toString(),if (videoLong) AppConfig.isSoapOpera else AppConfig.shortVideo,isHidden)
        }

    }

    fun hideVideoBanner(hide: Boolean) {
        hideBanner(hide)
    }

    override fun onResume() {
        super.onResume()
        videoInfoController?.onResume()
        resetFontScale()
    }

    /**
     * Setting scaledDensity equal to density makes sp match dp. At density 3.0, 14sp renders as
     * 42px whatever the system font size.
     */
    fun resetFontScale() {
        val configuration = resources.configuration
        configuration.fontScale = 1.0f
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density

        resources.updateConfiguration(configuration, metrics)
    }

}
