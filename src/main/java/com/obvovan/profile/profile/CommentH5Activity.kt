/*
 * Shows a web page under a title bar. The title and address come from intent extras. initView
 * wires the back and retry buttons, then either shows the network-error panel when offline or
 * calls initWebView to load the page. onCreate separately styles the status and navigation bars.
 */
package com.obvovan.profile.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.profile.databinding.ActivityCommenth5Binding
import com.gyf.immersionbar.ImmersionBar

/**
 * Opened through ARouter by this path; callers pass "title" and "url" extras.
 */
@Route(path = "/user/commentWebView")
class CommentH5Activity : BaseViewBindingActivity<ActivityCommenth5Binding>(ActivityCommenth5Binding::inflate) {
    var mUrl: String = ""
    var mTitle: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing extra falls back to an empty string rather than null.
        mTitle = intent?.getStringExtra("title") ?: ""
        mUrl = intent?.getStringExtra("url") ?: ""
        binding.include4.findViewById<View>(com.obvovan.base.R.id.ivBack).setClick { finish() }
        binding.include4.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text = mTitle
        // Retry does nothing while still offline. Once connected, it hides the panel and runs
        // initWebView again, which reinstalls the clients and settings before loading.
        binding.includeNetError.findViewById<View>(com.obvovan.base.R.id.common_btn_retry).setClick {
            if (NetWorkUtils.isConnected(this)) {
                binding.includeNetError.visibility = View.GONE
                initWebView()
            }
        }
        if (!NetWorkUtils.isConnected(this)) {
            binding.includeNetError.visibility = View.VISIBLE

        } else {
            initWebView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBar = ImmersionBar.with(this, false)
        mBar.statusBarDarkFont(true)
        mBar.navigationBarColor(com.obvovan.base.R.color.white)
        mBar.transparentStatusBar()
        mBar.navigationBarDarkIcon(true)
        mBar.init()
    }

    fun initWebView() {
        binding.webView.webChromeClient = MyWebChromeClient()
        binding.webView.webViewClient = MyWebViewClient()

        val webSetting = binding.webView.settings

        webSetting.javaScriptEnabled = true//启用js特性
        webSetting.setSupportZoom(true) //支持缩放
        webSetting.builtInZoomControls = true //内置缩放工具
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
//        使用 localStorage
        webSetting.domStorageEnabled = true
        /**
         * 缩放控制
         */
        webSetting.setSupportZoom(false)
        webSetting.builtInZoomControls = false

        binding.webView.loadUrl(mUrl)
    }
}
