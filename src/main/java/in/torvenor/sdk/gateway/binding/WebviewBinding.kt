/*
 * Sets up and loads a WebView for binding use. loadUrl clears stored form data, history and cache,
 * and turns on JavaScript, DOM storage, multiple windows and geolocation. It then loads the
 * address if one is given and registers each JSInterface under its name. The two setters only
 * assign the chrome and view clients.
 */
package `in`.torvenor.sdk.gateway.binding

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import `in`.torvenor.sdk.gateway.model.JSInterface

@Keep
@SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
fun loadUrl(webView: WebView, url: String?, jsInterfaces: Collection<JSInterface>?) {
    // This setting is process-wide, so it turns off content debugging for every WebView in the
    // app.
    WebView.setWebContentsDebuggingEnabled(false)
    webView.clearFormData()
    webView.clearHistory()
    webView.clearCache(true)
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    with(webView.settings) {
        setSaveFormData(false)
        javaScriptEnabled = true
        domStorageEnabled = true
        webView.requestFocus(View.FOCUS_DOWN)
        setJavaScriptCanOpenWindowsAutomatically(true)
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        setSupportMultipleWindows(true)
        setGeolocationEnabled(true)
        setGeolocationDatabasePath(webView.context.filesDir.path)
    }
    if (!url.isNullOrEmpty()) {
        Log.d("TAG", "loadUrlBinding 47: $url")
        webView.loadUrl(url)
    }

    // Objects are attached after the load has started, and a null or empty collection attaches
    // nothing.
    jsInterfaces?.forEach {
        webView.addJavascriptInterface(it.interfaceObject, it.name)
    }
}

@Keep
fun setWebChromeClient(webView: WebView, client: WebChromeClient) {
    webView.webChromeClient = client
}

@Keep
fun setWebViewClient(webView: WebView, client: WebViewClient) {
    webView.webViewClient = client
}
