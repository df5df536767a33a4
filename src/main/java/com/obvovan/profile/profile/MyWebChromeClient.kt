/*
 * Hooks a WebView's progress and title callbacks, but both overrides only pass through to the
 * default WebChromeClient behaviour.
 */
package com.obvovan.profile.profile

import android.webkit.WebChromeClient
import android.webkit.WebView

class MyWebChromeClient:WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
