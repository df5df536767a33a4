/*
 * Base activity that builds each screen from a view supplied by the subclass, optionally nesting
 * it in a shared wrapper layout that also holds a banner slot and a divider. onCreate inflates the
 * subclass view, picks the wrapper or the bare view, then calls initIntent and initView in that
 * order. onResume and returns to portrait refill the banner from ApplovinUtils unless hideBanner
 * has frozen it. It also owns a lazily built transparent loading dialog and a dp-to-pixel helper.
 */
package com.obvovan.base.base

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.obvovan.base.R
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.dp2px
import com.fs.libapplovin.ApplovinUtils

abstract class BaseActivity : AppCompatActivity() {
    init {
        // Turns on AppCompat's support for vector drawables referenced from resources; done in
        // init so it is set before onCreate inflates any layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    lateinit var root: View
    var register: Boolean = false
    /**
     * Built from BaseActivity's own class, so it reads "BaseActivity" in every subclass unless
     * reassigned.
     */
    var TAG: String = BaseActivity::class.java.simpleName
    /**
     * These wrapper views stay null when isShowBannerAd is false, which is why every banner call
     * goes through safe calls.
     */
    var mRootLayout: ViewGroup? = null
    var mParentView: View? = null
    var flBanner: FrameLayout? = null
    var bannerLine: View? = null

    var layoutParams: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    /**
     * While true, initBanner leaves the banner alone; set by hideBanner and cleared in onDestroy.
     */
    var mManualChangeBanner: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyLogUtils.router(this.javaClass.simpleName)
        setLocale()
        // The subclass view must exist before the branch below, because it is either nested into
        // sdk_ll_content or becomes the whole content view.
        root = initViewBinding()
        // isShowBannerAd is read once here; if it returns false the wrapper is never inflated, and
        // later banner calls find null views.
        if (isShowBannerAd()) {
            mParentView = layoutInflater.inflate(getRootViewId(), null)
            mRootLayout = mParentView?.findViewById(R.id.sdk_ll_content);
            flBanner = mParentView?.findViewById(R.id.flBanner);
            bannerLine = mParentView?.findViewById(R.id.bannerLine);
            // The subclass view fills its container through the shared MATCH_PARENT params.
            mRootLayout?.addView(root, layoutParams)
            setContentView(mParentView)
        } else {
            setContentView(root)
        }
        // initIntent runs before initView, so values read from the intent are ready when the views
        // are set up.
        initIntent()
        initView(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only reached if the activity declares it handles configuration changes itself; the
        // banner is refilled on returning to portrait, not on turning to landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initBanner()
        }
    }

    fun getRootViewId(): Int {
        return R.layout.activity_base
    }

    override fun onResume() {
        super.onResume()
        initBanner()
    }


    /**
     * Shows the ad view ApplovinUtils returns for the user's VIP state, or hides banner and
     * divider when ads are off for this screen or no view comes back; skipped entirely while
     * hideBanner has set mManualChangeBanner.
     */
    private fun initBanner() {
        if (!mManualChangeBanner) {
            if (isShowBannerAd()) {
                bannerLine?.visibility = View.VISIBLE
                flBanner?.visibility = View.VISIBLE
                val bannerAd = ApplovinUtils.getInstance().getBannerAd(UserPreferences.userIsVip)
                if (bannerAd != null) {
                    // WRAP_CONTENT lets the container take the ad's height, and clearing it first
                    // means repeated onResume calls leave a single ad view in it.
                    flBanner?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    flBanner?.removeAllViews()
                    flBanner?.addView(bannerAd) ?: let {
                        flBanner?.visibility = View.GONE
                        bannerLine?.visibility = View.GONE
                    }
                } else {
                    flBanner?.visibility = View.GONE
                    bannerLine?.visibility = View.GONE
                }
            } else {
                flBanner?.visibility = View.GONE
                bannerLine?.visibility = View.GONE
            }
        }
    }

    /**
     * Subclasses return false to use their view as the whole content, with no banner wrapper.
     */
    open fun isShowBannerAd(): Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    var viewNotHideKeyboard: View? = null


    /**
     * Called once from onCreate; the returned view becomes the content, directly or inside the
     * banner wrapper.
     */
    abstract fun initViewBinding(): View

    /**
     * Also called from onNewIntent; getIntent there still returns the earlier intent unless
     * setIntent is called.
     */
    open fun initIntent() {
    }

    open fun initView(savedInstanceState: Bundle?) {

    }

    open fun getThis(): BaseActivity {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        mManualChangeBanner = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initIntent()
    }


    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

    }

    private fun setLocale() {

    }

    /**
     * hide=true hides banner and divider and freezes initBanner; hide=false shows them only for
     * non-VIP users once ApplovinUtils reports a banner height above zero, and lets initBanner run
     * again. The flag is updated even when flBanner is null.
     */
    fun hideBanner(hide: Boolean) {
        flBanner?.let {
            if (hide) {
                flBanner?.visibility = View.GONE
                bannerLine?.visibility = View.GONE
            } else {
                if (!UserPreferences.userIsVip && ApplovinUtils.getInstance().mBannerHeight > 0) {
                    flBanner?.visibility = View.VISIBLE
                    bannerLine?.visibility = View.VISIBLE
                } else {
                    flBanner?.visibility = View.GONE
                    bannerLine?.visibility = View.GONE
                }
            }
        }
        mManualChangeBanner = hide
    }


    /**
     * Created on the first showDialog and reused afterwards; dismissDialog does nothing before
     * that.
     */
    var loadingDialog: MaterialDialog? = null

    fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Builds the dialog on first use, then shows that same instance each time.
     */
    fun showDialog(title: String? = "") {
        if (loadingDialog == null) {
            initDialog()
        }
        loadingDialog?.show()
    }

    /**
     * Transparent, undimmed dialog showing common_loading, cancelable by a tap outside, with its
     * window sized to 46 by 46 dp.
     */
    fun initDialog() {
        loadingDialog = MaterialDialog.Builder(this)
            .canceledOnTouchOutside(true)
            .contentGravity(GravityEnum.CENTER)
            .backgroundColor(Color.TRANSPARENT)
            .customView(R.layout.common_loading, false)
            .build()
        loadingDialog?.getWindow()?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
            ?.attributes?.apply {
                width = dp2px(46)
                height = dp2px(46)
            }?.let {
                loadingDialog?.getWindow()?.attributes = it
            }

    }

    /**
     * dp to px
     * 参数中的数值为dp
     */
    fun dp2px(dpValue: Float): Int {
        // Example: dpValue 10 at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28; the added
        // 0.5 rounds to the nearest pixel.
        val scale = resources?.displayMetrics?.density ?: 1.0f
        return (dpValue * scale + 0.5f).toInt()
    }
}
