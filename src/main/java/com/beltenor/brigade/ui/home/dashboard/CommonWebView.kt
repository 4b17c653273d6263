/*
 * One WebView is the whole screen and loads the "url" extra with JavaScript and DOM storage turned
 * on.
 */
package com.beltenor.brigade.ui.home.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import unnamed.BaseActivity2

/** A banner's web link ("url"), opened inside the app. */
class CommonWebView : BaseActivity2() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        setContentView(web)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // With a WebViewClient set, followed links load in this view rather than in an external
        // browser.
        web.webViewClient = WebViewClient()
        web.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
