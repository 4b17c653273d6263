/*
 * Declares the events a host receives from the embedded WebView: page start and finish, file
 * chooser and geolocation prompts, window open and close, file downloads, load errors, Safe
 * Browsing hits, renderer crashes and intercepted requests. Implementers only react to these
 * calls; the code that fires them decides when they arrive.
 */
package `in`.torvenor.sdk.gateway.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.Keep
import java.io.File

@Keep
interface WebViewCallback {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onPageFinished(url: String?)
    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    )

    fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    )

    fun onCreateWindow(uri: Uri?, message: Message?)
    fun onFileDownload(file: File, fileName: String?)
    fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?)
    fun onCloseWindow()
    fun onSafeBrowsingHit(
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    )

    fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?)
    fun shouldInterceptRequest(
        request: WebResourceRequest?,
        response: WebResourceResponse?
    )
}
