/*
 * Holds the observable state a gateway WebView screen binds to, and builds the login URL that
 * screen loads. The init block installs a WebViewClient and a WebChromeClient. They forward page,
 * error, window, geolocation, file-chooser and render-process events to the optional
 * webViewCallback, and they update the loading and progress observables. getUrl builds the URL
 * from a TorvenorViewModel: it joins a base address, path segments and query parameters, and it
 * writes the new transaction id back onto that model. Error headings and icons keyed by
 * WebViewClient error codes are filled once at construction, and page permission requests are
 * granted only to the two gateway hosts.
 */
package `in`.torvenor.sdk.gateway.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebViewClient.ERROR_AUTHENTICATION
import android.webkit.WebViewClient.ERROR_BAD_URL
import android.webkit.WebViewClient.ERROR_CONNECT
import android.webkit.WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
import android.webkit.WebViewClient.ERROR_FILE
import android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_IO
import android.webkit.WebViewClient.ERROR_PROXY_AUTHENTICATION
import android.webkit.WebViewClient.ERROR_REDIRECT_LOOP
import android.webkit.WebViewClient.ERROR_TIMEOUT
import android.webkit.WebViewClient.ERROR_TOO_MANY_REQUESTS
import android.webkit.WebViewClient.ERROR_UNKNOWN
import android.webkit.WebViewClient.ERROR_UNSAFE_RESOURCE
import android.webkit.WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME
import android.webkit.WebViewClient.ERROR_UNSUPPORTED_SCHEME
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.beltenor.winnre.larsentoubro.R
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.model.JSInterface
import `in`.torvenor.sdk.gateway.ui.WebViewCallback
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import org.json.JSONObject
import unnamed.HttpClient
import androidx.databinding.ObservableArrayList as ListValue
import androidx.databinding.ObservableBoolean as BooleanValue
import androidx.databinding.ObservableField as LiveValue
import androidx.databinding.ObservableInt as IntValue

@Keep
open class WebViewModel : ViewModel() {

    companion object {
        /**
         * Whatever modelClass is requested, a plain WebViewModel is returned; the cast is
         * unchecked, so asking for a subclass of this open class does not produce that subclass.
         */
        @JvmField
        val Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    return WebViewModel() as T
                }
            }
    }

    val url = LiveValue<String>()
    val webViewClient = LiveValue<WebViewClient>()
    val webChromeClient = LiveValue<WebChromeClient>()
    /**
     * Starts true so the loading state shows before the first page; within this class it is only
     * ever cleared, in onPageFinished.
     */
    val loading = BooleanValue(true)
    val loadingMessage = LiveValue<String>()
    val jsInterfaces = ListValue<JSInterface>()

    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Set together with geoLocationOrigin whenever the page asks for location, so the answer can
     * be given later to the same prompt.
     */
    var geoLocationPermissionCallback: GeolocationPermissions.Callback? = null
    var downloadedFile: File? = null
    var geoLocationOrigin: String? = null
    /**
     * Every client event is forwarded through this; while it is null only the framework defaults
     * and the local observables react.
     */
    var webViewCallback: WebViewCallback? = null
    var cancelMessage = R.string.cancel_message // Cancel dialogue message text
    var timedOut = false
    var internet = BooleanValue(true)
    var retry = 1
    var progress = IntValue(0)

    /**
     * Both maps are filled once by createErrorMap and keyed by WebViewClient error codes; a code
     * outside that set looks up as null.
     */
    val errorHeadingTextMap: HashMap<Int, String> = HashMap()
    val errorIconMap: HashMap<Int, Int> = HashMap()

    init {
        // Kotlin runs property initialisers and init blocks in declaration order, so the two maps
        // above already exist here; declaring them below this block would leave them null at this
        // point.
        createErrorMap()

        webViewClient.set(object : WebViewClient() {

            // When request is null, request?.url.toString() passes the text "null" rather than a
            // null URL to the callback.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                webViewCallback?.onReceivedError(error.errorCode, error.description.toString(), request?.url.toString())
            }

            @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Clears the loading observable on each finished page before the callback is told,
                // so bound views update first.
                loading.set(false)
                webViewCallback?.onPageFinished(url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webViewCallback?.onPageStarted(view, url, favicon)
            }

            @RequiresApi(Build.VERSION_CODES.O)
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                webViewCallback?.onRenderProcessGone(view, detail)
                // Returning true tells WebView the renderer loss was handled, so the app process
                // is not terminated; the affected WebView cannot be used again afterwards.
                return true
            }

            @RequiresApi(Build.VERSION_CODES.O_MR1)
            override fun onSafeBrowsingHit(view: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?) {
                super.onSafeBrowsingHit(view, request, threatType, callback)
                webViewCallback?.onSafeBrowsingHit(request, threatType, callback)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // The framework default is null, so the callback sees each request with a null
                // response and WebView loads the resource itself; this runs off the UI thread for
                // every resource.
                val response = super.shouldInterceptRequest(view, request)
                webViewCallback?.shouldInterceptRequest(request, response)
                return response
            }
        })

        webChromeClient.set(object : WebChromeClient() {
            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
                webViewCallback?.onCloseWindow()
                // The window is destroyed after the callback is notified, so the callback must not
                // keep using it.
                window?.destroy()
            }

            // The hit-test extra holds the link under the touch, and an empty extra becomes a null
            // Uri. Any exception from the hit test or the callback is swallowed so this method
            // still returns. With a resultMsg present it returns true, so the new WebView is
            // expected to be delivered through that message; without one, the framework default of
            // false applies.
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                try {
                    val hitTestResult: WebView.HitTestResult = view.hitTestResult
                    webViewCallback?.onCreateWindow(
                        if (!TextUtils.isEmpty(hitTestResult.extra)) Uri.parse(hitTestResult.extra) else null,
                        resultMsg
                    )
                } catch (e: Exception) {
                    //ignore
                }

                if (resultMsg != null) {
                    return true
                }

                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
                geoLocationPermissionCallback = callback
                geoLocationOrigin = origin
                webViewCallback?.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // A null request is neither granted nor denied.
                if (request == null) {
                    return
                }
                // All requested resources are granted at once for a gateway host; any other origin
                // is denied outright.
                if (isGatewayOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Log.d("TAG", "onProgressChanged: 256 " + newProgress)
                // Repeated values are skipped, so observers hear only real progress changes.
                if(newProgress != progress.get()){
                    progress.set(newProgress)
                    progress.notifyChange()
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(mWebView: WebView, filePath: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                // The unchecked cast only changes the declared element nullability. Returning true
                // promises a chooser, so the callback must eventually invoke filePath (with null
                // to cancel), or WebView will not offer later chooser requests.
                @Suppress("UNCHECKED_CAST")
                webViewCallback?.onShowFileChooser(filePath as ValueCallback<Array<Uri?>?>?, fileChooserParams)
                return true
            }
        })
    }

    fun getUrl(torvenorViewModel: TorvenorViewModel, context: Context): String {
        // Under the wingman.baseUrl setting the chosen environment's gateway is that server (the stand-in).
        val base = System.getProperty(HttpClient.BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() }?.trimEnd('/') ?:
            when (torvenorViewModel.config.environment) {
                // When the property is empty or unset, SANDBOX selects the sandbox host and every
                // other environment selects the production host. A property value ending in '/'
                // loses that slash so the path below does not double it.
                TorvenorEnvironment.SANDBOX -> "https://ext.torvenor.in"
                else -> "https://app.torvenor.in"
            }

        // Math.random() text is usually like "0.4271…", but values below 0.001 print in exponent
        // form, e.g. 0.0005 becomes "5.0E-4". It is stored on txnId before the URL exists so other
        // code can match the session.
        val transactionId = Math.random().toString()
        torvenorViewModel.txnId = transactionId

        // Everything after "#" is a URL fragment, so the segments and the query string appended
        // below are read by the page's client-side router and are not sent to the server in the
        // request.
        val urlBuilder = StringBuilder(base)
            .append("/#/gateway/login/")
            .append(torvenorViewModel.documentId)
            .append("/")
            .append(transactionId)
            .append("/")
            .append(torvenorViewModel.identifier)

        // A HashMap gives no fixed parameter order, and a later put overwrites an earlier key; for
        // example, additionalData "dg_logo" replaces the logo set here.
        val queryParams: MutableMap<String, String> = HashMap()

        if (!TextUtils.isEmpty(torvenorViewModel.config.logo)) {
            queryParams["logo"] = URLEncoder.encode(torvenorViewModel.config.logo!!, StandardCharsets.UTF_8.toString())
        }
        if (!TextUtils.isEmpty(torvenorViewModel.tokenId)) {
            queryParams["token_id"] = URLEncoder.encode(torvenorViewModel.tokenId!!, StandardCharsets.UTF_8.toString())
        }
        // FP and IRIS both send method=biometric, and IRIS adds bioMode=iris; other modes send
        // neither key.
        if (torvenorViewModel.config.serviceMode == TorvenorServiceMode.FP) {
            queryParams["method"] = "biometric"
        }
        // Resolve iris method
        if (torvenorViewModel.config.serviceMode == TorvenorServiceMode.IRIS) {
            queryParams["method"] = "biometric"
            queryParams["bioMode"] = "iris"
        }

        // Added as-is, like whitelabel_type below, whereas logo, token_id, theme and
        // additionalData values are URL-encoded.
        queryParams["android_sdk_version"] = torvenorViewModel.aarVersion

        if (torvenorViewModel.config.otherParams?.whitelabelType != null) {
            queryParams["whitelabel_type"] = torvenorViewModel.config.otherParams!!.whitelabelType!!
        }

        if (torvenorViewModel.config.theme != null) {
            val theme = JSONObject()
            // A colour resource id above zero wins over the hex string, and it is turned into
            // "#rrggbb" text by getColorFromHex; each colour key is omitted when neither is set.
            if (torvenorViewModel.config.theme!!.primaryColor > 0) {
                theme.put("PRIMARY_COLOR", getColorFromHex(context, torvenorViewModel.config.theme!!.primaryColor))
            } else if (!TextUtils.isEmpty(torvenorViewModel.config.theme!!.primaryColorHex)) {
                theme.put("PRIMARY_COLOR", torvenorViewModel.config.theme!!.primaryColorHex)
            }
            if (torvenorViewModel.config.theme!!.secondaryColor > 0) {
                theme.put("SECONDARY_COLOR", getColorFromHex(context, torvenorViewModel.config.theme!!.secondaryColor))
            } else if (!TextUtils.isEmpty(torvenorViewModel.config.theme!!.secondaryColorHex)) {
                theme.put("SECONDARY_COLOR", torvenorViewModel.config.theme!!.secondaryColorHex)
            }
            if (!TextUtils.isEmpty(torvenorViewModel.config.theme!!.fontFamily)) {
                theme.put("FONT_FAMILY", torvenorViewModel.config.theme!!.fontFamily)
            }
            if (!TextUtils.isEmpty(torvenorViewModel.config.theme!!.fontUrl)) {
                theme.put("FONT_URL", torvenorViewModel.config.theme!!.fontUrl)
            }
            if (!TextUtils.isEmpty(torvenorViewModel.config.theme!!.fontFormat)) {
                theme.put("FONT_FORMAT", torvenorViewModel.config.theme!!.fontFormat)
            }
            // Naming the charset as a string makes encode declare an encoding exception, which is
            // caught here. A theme with no fields set still sends the encoded "{}".
            try {
                queryParams["theme"] = URLEncoder.encode(theme.toString(), StandardCharsets.UTF_8.toString())
            } catch (e: java.lang.Exception) {
                // ignore
            }

        }

        // A key starting with "dg_" loses that prefix, e.g. "dg_lang" is sent as "lang"; other
        // keys pass unchanged, and every value is URL-encoded.
        if (torvenorViewModel.additionalData != null && torvenorViewModel.additionalData!!.size > 0) {
            for ((key1, value) in torvenorViewModel.additionalData!!) {
                if (!key1.startsWith("dg_")) {
                    queryParams[key1] = URLEncoder.encode(value, StandardCharsets.UTF_8.toString())
                } else {
                    val key = key1.substring(3)
                    queryParams[key] = URLEncoder.encode(value, StandardCharsets.UTF_8.toString())
                }
            }
        }
        // The first pair is preceded by "?" and each later one by "&", e.g. entries a=1 and b=2
        // yield "?a=1&b=2" in whatever order the map iterates.
        var prefix = "?"
        for ((key, value) in queryParams) {
            urlBuilder.append(prefix)
                .append(key)
                .append("=")
                .append(value)

            prefix = "&"
        }

        return urlBuilder.toString()
    }

    /**
     * Each code in this set gets both a heading and an icon; several codes share an icon, e.g.
     * host lookup, connect and unsupported scheme all map to ic_no_wifi.
     */
    private fun createErrorMap() {
        errorHeadingTextMap[ERROR_UNKNOWN] = "Generic error"
        errorHeadingTextMap[ERROR_HOST_LOOKUP] = "Server or proxy hostname lookup failed"
        errorHeadingTextMap[ERROR_UNSUPPORTED_AUTH_SCHEME] = "Unsupported authentication scheme (not basic or digest)"
        errorHeadingTextMap[ERROR_AUTHENTICATION] = "User authentication failed on server"
        errorHeadingTextMap[ERROR_PROXY_AUTHENTICATION] = "User authentication failed on proxy"
        errorHeadingTextMap[ERROR_CONNECT] = "Failed to connect to the server"
        errorHeadingTextMap[ERROR_IO] = "Failed to read or write to the server"
        errorHeadingTextMap[ERROR_TIMEOUT] = "Connection timed out"
        errorHeadingTextMap[ERROR_REDIRECT_LOOP] = "Too many redirects"
        errorHeadingTextMap[ERROR_UNSUPPORTED_SCHEME] = "Unsupported URI scheme"
        errorHeadingTextMap[ERROR_FAILED_SSL_HANDSHAKE] = "Failed to perform SSL handshake"
        errorHeadingTextMap[ERROR_BAD_URL] = "Malformed URL"
        errorHeadingTextMap[ERROR_FILE] = "Generic file error"
        errorHeadingTextMap[ERROR_FILE_NOT_FOUND] = "File not found"
        errorHeadingTextMap[ERROR_TOO_MANY_REQUESTS] = "Too many requests during this load"
        errorHeadingTextMap[ERROR_UNSAFE_RESOURCE] = "Resource load was canceled by Safe Browsing"
        errorIconMap[ERROR_UNKNOWN] = R.drawable.ic_page_load_error
        errorIconMap[ERROR_HOST_LOOKUP] = R.drawable.ic_no_wifi
        errorIconMap[ERROR_UNSUPPORTED_AUTH_SCHEME] = R.drawable.ic_auth_error
        errorIconMap[ERROR_AUTHENTICATION] = R.drawable.ic_auth_error
        errorIconMap[ERROR_PROXY_AUTHENTICATION] = R.drawable.ic_auth_error
        errorIconMap[ERROR_CONNECT] = R.drawable.ic_no_wifi
        errorIconMap[ERROR_IO] = R.drawable.ic_server_error
        errorIconMap[ERROR_TIMEOUT] = R.drawable.time_out_icon
        errorIconMap[ERROR_REDIRECT_LOOP] = R.drawable.ic_server_error
        errorIconMap[ERROR_UNSUPPORTED_SCHEME] = R.drawable.ic_no_wifi
        errorIconMap[ERROR_FAILED_SSL_HANDSHAKE] = R.drawable.ic_link_error
        errorIconMap[ERROR_BAD_URL] = R.drawable.ic_link_error
        errorIconMap[ERROR_FILE] = R.drawable.ic_page_load_error
        errorIconMap[ERROR_FILE_NOT_FOUND] = R.drawable.ic_page_load_error
        errorIconMap[ERROR_TOO_MANY_REQUESTS] = R.drawable.ic_server_error
        errorIconMap[ERROR_UNSAFE_RESOURCE] = R.drawable.ic_warning
    }

    /**
     * Requires the https scheme and a non-empty host, then compares hosts case-insensitively
     * against the two gateway hosts. Port and path are ignored and subdomains do not match, so an
     * http origin or a subdomain of a gateway host is rejected.
     */
    private fun isGatewayOrigin(origin: Uri?): Boolean {
        if (origin == null || origin.scheme != "https" || origin.host.isNullOrEmpty()) {
            return false
        }
        return listOf("https://ext.torvenor.in", "https://app.torvenor.in").any {
            Uri.parse(it).host.equals(origin.host, ignoreCase = true)
        }
    }

    /**
     * Resolves the colour resource, drops the alpha byte with the 0xffffff mask and prints six
     * lowercase hex digits, e.g. 0x80FF0000 gives "#ff0000". If the lookup throws, the fixed
     * fallback colour is returned instead.
     */
    private fun getColorFromHex(context: Context, intColor: Int): Any {
        val SCHEME_COLOR = "#3F51B5"
        try {
            return String.format("#%06x", ContextCompat.getColor(context, intColor) and 0xffffff)
        } catch (e: java.lang.Exception) {
            //ignore
        }
        return SCHEME_COLOR
    }
}
