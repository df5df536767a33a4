package com.obvovan.profile.profile

import android.webkit.WebViewClient

/**
 * Pages open inside the WebView rather than in a browser.
 */
class MyWebViewClient : WebViewClient() {
}
