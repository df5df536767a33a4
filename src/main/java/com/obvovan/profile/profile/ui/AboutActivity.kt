/*
 * Shows the about screen: the app version, a toolbar with title and back button, and two links
 * that open the user agreement and privacy policy in the in-app web view through Router. onCreate
 * styles the system bars and fills the included toolbar. initView shows the version and sets up
 * the click handlers.
 */
package com.obvovan.profile.profile.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.BuildConfig
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.router.Router
import com.obvovan.base.utils.AppUtils
import com.obvovan.base.utils.MultiClickUtils
import com.obvovan.base.utils.setClick
import com.obvovan.profile.databinding.ActivityAboutBinding
import com.fs.libapplovin.ApplovinUtils
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/about")
class AboutActivity : BaseViewBindingActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.tvVersionName.text = AppUtils.getAppVersionName()

        binding.textView3.setOnClickListener {
            openUserAgreement(it)
        }
        binding.tvPrivacy.setOnClickListener {
            openPrivacyPolicy(it)
        }

        // Only builds with BuildConfig.logEnable set give the logo a MultiClickUtils listener,
        // which opens the Applovin ad test screen; in other builds the logo gets no handler here.
        if (BuildConfig.logEnable) {
            MultiClickUtils.setOnMultiClickListener(binding.logo) {
                ApplovinUtils.getInstance().goToAdTest(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chained settings give a transparent status bar with dark text and a white navigation
        // bar with dark icons; init() applies them after the apply block has set them.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            transparentStatusBar()
            navigationBarDarkIcon(true)
        }.init()

        // include3 is the included toolbar layout, so its title and back views are found by id
        // inside it, not through generated binding fields.
        binding.include3.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.str_about)
        binding.include3.findViewById<View>(R.id.ivBack).setClick { finish() }
    }

    fun openPrivacyPolicy(view: View) {
        // The page title comes from a string resource, so it follows the device language; the URL
        // is fixed.
        Router.toWebView(
            getString(R.string.str_privacy_policy),
            "https://sites.example/view/privacy/"
        )
    }

    fun openUserAgreement(view: View) {
        Router.toWebView(
            getString(R.string.str_user_agreement),
            "https://sites.example/view/agreement/"
        )
    }

}
