/*
 * Shows a gateway web page in a WebView and keeps the screen in step with a WebViewModel shared
 * with the parent fragment. Setting the view model's url starts a load, and its loading, progress,
 * loadingMessage and internet fields toggle the progress bar, message text and offline banner,
 * with each update posted to the main thread. Reloads go through about:blank: retry, swipe
 * refresh, a returning network and the error dialog all set it, and onPageStarted swaps it for the
 * start URL from getUrl. A 40-second timer, a network callback and the WebView error callbacks all
 * lead to showWebViewError, which replaces the page with an error screen. Popups, file choosing,
 * data-URL downloads, renderer loss and back handling complete the flow, and callbacks added in
 * onCreate are removed in onDestroy.
 */
package `in`.torvenor.sdk.gateway.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.provider.DocumentsContract
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.beltenor.winnre.larsentoubro.R
import `in`.torvenor.sdk.gateway.binding.loadUrl
import `in`.torvenor.sdk.gateway.interfaces.GatewayEventListener
import `in`.torvenor.sdk.gateway.model.JSInterface
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import `in`.torvenor.sdk.gateway.viewmodel.WebViewModel
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.WebviewBinding

@Keep
open class WebviewFragment : BaseFragment(R.layout.webview), WebViewCallback, DownloadListener {

    /**
     * Null until onViewCreated binds the persistent view. onRenderProcessGone rebinds it after
     * swapping in a new WebView, so read the WebView through binding each time rather than keeping
     * a reference.
     */
    var binding: WebviewBinding? = null
    /**
     * Scoped to the activity. It supplies the theme config and is passed to getUrl to build the
     * start URL.
     */
    private val torvenorViewModel: TorvenorViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so its observable fields outlive this fragment; that is why
     * each callback added in onCreate is removed again in onDestroy.
     */
    open val viewModel: WebViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { WebViewModel.Factory }
    )
    /**
     * Kept so onDestroyView can cancel the error dialog before the view goes away.
     */
    private var webViewErrorDialog: AlertDialog? = null
    /**
     * Kept for the same reason, for the cancel dialog shown by the back button.
     */
    private var cancelDialog: AlertDialog? = null
    /**
     * Pending delayed error from onReceivedError. Each new error replaces it, so only the last
     * error within 2 seconds reaches the error screen.
     */
    private var pageLoadErrorJob: Job? = null

    // Timeout object to show an error when the page is not loaded on time
    var timeout: CountDownTimer? = null
    /**
     * Set in onCreate. close disables it, so later back presses pass to the next callback in the
     * activity's dispatcher.
     */
    var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Observable callbacks run on whichever thread called set, so each callback below posts its
     * view update to the main thread through lifecycleScope.
     */
    private val progressChangeObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.progressBarLayout?.visibility =
                    if (viewModel.loading.get()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Every change of viewModel.url starts a load. ObservableField notifies only when the new
     * value differs, so setting about:blank twice in a row loads only once.
     */
    private val loadUrlObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            loadWebviewWithGivenUrl()
        }
    }

    private val loadingMsgObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val message = (sender as ObservableField<*>).get() as String
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.loadingMsgTxtV?.text = message
            }
        }
    }

    /**
     * The banner is shown when internet is false and hidden when it is true.
     */
    private val internetObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.internetView?.visibility =
                    if (viewModel.internet.get()) View.GONE else View.VISIBLE
            }
        }
    }

    private val progressObservable = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val progress = (sender as ObservableInt).get()
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.progressBar?.progress = progress
            }
        }
    }

    /**
     * The base version only turns off back handling. It is called with 1003 after the update
     * dialog and with -1000 when the user confirms cancel, and the last argument receives the URL
     * from getUrl.
     */
    open fun close(responseCode: Int, message: String, txnId: Int, txnToken: String?) {
        onBackPressedCallback?.isEnabled = false
    }

    /**
     * Network callbacks run off the main thread, so each reaction is posted to lifecycleScope on
     * Main.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            lifecycleScope.launch(Dispatchers.Main) {
                // Coming back online reloads through about:blank only while the error screen is
                // up; a page already on screen is left alone.
                if (binding?.errorScreen?.root?.visibility == View.VISIBLE) {
                    viewModel.url.set("about:blank")
                    binding?.webView?.visibility = View.VISIBLE
                    binding?.errorScreen?.root?.visibility = View.GONE
                }
                viewModel.internet.set(true)
                // Refresh stays disabled while a popup webview is shown
                binding?.swipeRefreshLayout?.isEnabled =
                    binding?.webViewLayout == null || binding!!.webViewLayout.childCount == 0
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            lifecycleScope.launch(Dispatchers.Main) {
                // Waits 2 seconds and checks again, so a short drop while moving from one network
                // to another does not show the offline state.
                delay(2000)
                if (!isConnected()) {
                    viewModel.internet.set(false)
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    // The error screen replaces the page only while a load is in progress and no
                    // error is shown yet; a loaded page stays visible with the offline banner.
                    if (viewModel.loading.get() && binding?.errorScreen?.root?.visibility == View.GONE) {
                        showWebViewError(WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED")
                    }
                    binding?.swipeRefreshLayout?.isEnabled = false
                }
            }
        }
    }

    // File chooser
    private val fileChooserActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data?.data != null) {
                // Runs only when a Uri came back. A cancelled or empty pick answers with an empty
                // array instead, so the page's pending chooser still gets a reply.
                val results: Array<Uri?>? = WebChromeClient.FileChooserParams.parseResult(
                    result.resultCode,
                    result.data
                )
                viewModel.filePathCallback?.onReceiveValue(results)
            } else {
                viewModel.filePathCallback?.onReceiveValue(arrayOf())
            }
        }

    // Download Manager
    var fileSaveActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                if (viewModel.downloadedFile != null) {
                    try {
                        // The chosen document URI comes back in result.data. With no URI the
                        // stream is null and nothing is written.
                        val stream: OutputStream? = result.data?.data?.let {
                            requireContext().contentResolver.openOutputStream(it)
                        }
                        // Copies the whole cached download into the chosen document in one read,
                        // so the file is held in memory at once.
                        stream?.use { out -> FileInputStream(viewModel.downloadedFile).use { out.write(it.readBytes()) } }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }

    companion object {
        private val TAG = WebviewFragment::class.simpleName
    }

    // Create internet connectivity observer
    private fun createInternetConnectivityObserver() {
        // Matches networks that have internet capability on any of the four listed transports. The
        // callback fires separately for each matching network.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)      // Allows for any WiFi network
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)  // Allows for any Cellular data network
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)  // Allows for any Ethernet network
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .build()

        // Register the network callback with the ConnectivityManager
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    // Init Listeners
    private fun initListeners() {
        // Only the main WebView gets this listener. Popups made in onCreateWindow get none, and
        // onRenderProcessGone sets it again on a replacement view.
        binding?.webView?.setDownloadListener(this)

        // Set refresh listener
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Refresh and retry both reload through about:blank, which onPageStarted then replaces
            // with the URL from getUrl.
            viewModel.url.set("about:blank")
        }

        // Retry button click listener
        binding?.errorScreen?.reloadButton?.setOnClickListener {
            viewModel.url.set("about:blank")
        }
    }

    // Initialise Timeout Object
    private fun initialiseTimeOutObject() {
        // Any running timer is cancelled first, so when loadWebviewWithGivenUrl and onPageStarted
        // both start it, only one countdown is left running.
        timeout?.cancel()
        // Fires once after 40 seconds; the 10-second ticks do nothing. onPageFinished and
        // showWebViewError cancel it earlier.
        timeout = object : CountDownTimer(40000, 10000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding?.swipeRefreshLayout?.isEnabled = true
                binding?.webView?.stopLoading()
                showWebViewError(WebViewClient.ERROR_TIMEOUT, "net::ERR_CONNECTION_TIMED_OUT")
            }
        }.start()
    }

    /**
     * Runs when the popup page closes itself. It removes and destroys the popup and clears the
     * loading state that onCreateWindow set.
     */
    override fun onCloseWindow() {
        binding?.webViewLayout?.removeAllViews()
        webViewPopup?.destroy()
        webViewPopup = null
        viewModel.loading.set(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is set before the callbacks below are added and before any view exists.
        // onViewCreated copies the message into its text view directly.
        viewModel.loading.set(true)
        viewModel.loadingMessage.set(getString(R.string.starting_torvenor))
        // Set webviewCallback
        viewModel.webViewCallback = this

        // Add callback
        viewModel.loading.addOnPropertyChangedCallback(progressChangeObservable)
        viewModel.url.addOnPropertyChangedCallback(loadUrlObservable)
        viewModel.loadingMessage.addOnPropertyChangedCallback(loadingMsgObservable)
        viewModel.internet.addOnPropertyChangedCallback(internetObservable)
        viewModel.progress.addOnPropertyChangedCallback(progressObservable)

        // Add JS interface
        viewModel.jsInterfaces.add(
            JSInterface(
                "androidGatewayEventListener",
                GatewayEventListener(object : WebviewFragmentListener { override fun getWebviewFragment() = this@WebviewFragment })
            )
        )

        // Back order is: close an open popup, then go back in history on non-Torvenor pages, else ask
        // to cancel.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // First choice: close an open popup and force progress to 100, so the bar does not
                // stay partly filled.
                if (binding?.webViewLayout != null && binding?.webViewLayout?.childCount!! > 0) {
                    binding?.webViewLayout?.removeAllViews()
                    viewModel.loading.set(false)
                    if (100 != viewModel.progress.get()) {
                        viewModel.progress.set(100)
                    }
                    webViewPopup?.destroy()
                } else if (!isTorvenorPage() && binding?.webView?.canGoBack() == true) {
                    binding?.webView?.goBack()
                } else {
                    // Reached on gateway pages, or when the WebView has no history left.
                    showCancel()
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback!!)
        // Registered once per fragment instance. onDestroy unregisters the same callback object.
        createInternetConnectivityObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An exception here, such as a WebView that cannot be created, opens the update dialog and
        // leaves the fragment without a view.
        return try {
            getPersistentView(inflater, container, R.layout.webview)
        } catch (e: Exception) {
            openDialogForError(R.string.webview_error, R.string.webview_not_installed, true)
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getPersistentView can return a view that was already set up, so binding, start URL and
        // clients are set only the first time. Listeners and the message text are applied again on
        // every call.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            // Binding must exist before the URL is set, because that set triggers
            // loadWebviewWithGivenUrl, which loads into binding's WebView.
            binding = WebviewBinding.bind(view)

            // Set url
            viewModel.url.set(viewModel.getUrl(torvenorViewModel, requireContext()))

            // Set Clients
            binding?.webView?.webViewClient = viewModel.webViewClient.get() as WebViewClient
            binding?.webView?.webChromeClient = viewModel.webChromeClient.get() as WebChromeClient
        }
        binding?.loadingMsgTxtV?.text = viewModel.loadingMessage.get()
        initListeners()
    }

    /**
     * The WebView is stopped and destroyed before super.onDestroy. The callbacks on the
     * longer-lived view model and the network callback are then removed, so they no longer refer
     * to this fragment.
     */
    override fun onDestroy() {
        timeout?.cancel()
        binding?.webView?.stopLoading()
        binding?.webView?.destroy()
        webViewPopup?.destroy()
        webViewPopup = null
        viewModel.loading.removeOnPropertyChangedCallback(progressChangeObservable)
        viewModel.url.removeOnPropertyChangedCallback(loadUrlObservable)
        viewModel.loadingMessage.removeOnPropertyChangedCallback(loadingMsgObservable)
        viewModel.internet.removeOnPropertyChangedCallback(internetObservable)
        viewModel.progress.removeOnPropertyChangedCallback(progressObservable)

        // Unregister NetworkCallback
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Cancels the dialogs tied to this view's window so they are not left attached after the view
     * is gone.
     */
    override fun onDestroyView() {
        webViewErrorDialog?.cancel()
        cancelDialog?.cancel()
        super.onDestroyView()
    }

    /**
     * Override methods start
     */
    override fun onResume() {
        super.onResume()
        // Forwards the fragment's pause and resume to the main WebView only; the popup is not
        // paused.
        binding?.webView?.onResume()
    }

    override fun onPause() {
        binding?.webView?.onPause()
        super.onPause()
    }

    override fun onFileDownload(file: File, mimeType: String?) {
        Toast.makeText(requireContext(), getString(R.string.save_as), Toast.LENGTH_SHORT).show()
        // ACTION_CREATE_DOCUMENT asks the user where to save. The chosen URI comes back to
        // fileSaveActivityLauncher, which copies viewModel.downloadedFile into it.
        val fileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
        fileIntent.type = mimeType
        fileIntent.putExtra(Intent.EXTRA_TITLE, file.name)
        // EXTRA_INITIAL_URI is only a hint for the folder where the picker starts.
        fileIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("/Documents"))
        fileSaveActivityLauncher.launch(fileIntent)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Every geolocation request is denied. With retain set to false, the page is asked again
        // the next time.
        callback?.invoke(origin, false, false)
    }

    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // Kept in the view model so that fileChooserActivity's result handler can answer it.
        viewModel.filePathCallback = filePathCallback
        viewModel.fileChooserParams = fileChooserParams
        fileChooserActivity.launch(fileChooserParams?.createIntent())
    }

    /**
     * Override methods start for error and progress listeners
     */
    override fun onSafeBrowsingHit(
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
        println("threatType = $threatType")
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) {
        if (detail?.didCrash() == true) { // The renderer crashed
            // A crash offers the WebView update path, which also closes the fragment with code
            // 1003.
            openDialogForError(R.string.webview_error, R.string.webview_error_version, true)
        } else { // Killed by system for memory reasons
            // A WebView whose renderer is gone can't load again: a new one with the same clients
            // takes its place, so the dialog's retry loads into it.
            binding?.webView?.let { goneWebView ->
                val parent = goneWebView.parent as ViewGroup
                // The new WebView takes the old view's index and layout params, so the layout does
                // not change.
                val index = parent.indexOfChild(goneWebView)
                parent.removeView(goneWebView)
                goneWebView.destroy()
                val newWebView = WebView(requireContext())
                // The new view gets the same id before rebinding, so WebviewBinding.bind resolves
                // binding.webView to it.
                newWebView.id = R.id.webView
                parent.addView(newWebView, index, goneWebView.layoutParams)
                binding = WebviewBinding.bind(binding!!.root)
                // The new view gets the same clients and download listener; the JS interfaces go
                // along with the next loadUrl call.
                newWebView.webViewClient = viewModel.webViewClient.get() as WebViewClient
                newWebView.webChromeClient = viewModel.webChromeClient.get() as WebChromeClient
                newWebView.setDownloadListener(this)
            }
            // Retry sets about:blank, which loads into the replacement view.
            openDialogForError(R.string.webview_error, R.string.webview_error_low_memory, false)
        }
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        url?.let {
            // Only base64 data URLs for PDF or plain text are handled. Splitting on the prefix
            // gives the text before it and the payload; for example, data:text/plain;base64,XYZ
            // gives ["", "XYZ"], so split[1] is the payload.
            val split: Array<String> = when {
                url.contains("data:application/pdf;base64,") -> {
                    url.split("data:application/pdf;base64,").toTypedArray()
                }

                url.contains("data:text/plain;base64,") -> {
                    url.split("data:text/plain;base64,").toTypedArray()
                }

                else -> {
                    // Any other URL gives an empty array, so split[1] throws and the catch below
                    // ends the download without a file.
                    arrayOf<String>()
                }
            }
            try {
                val `is` = ByteArrayInputStream(Base64.decode(split[1], Base64.DEFAULT))
                // The prefix is FILE_, then the current day as dd_MM_yyyy, then an underscore.
                // createTempFile adds random digits, and the empty suffix leaves the name without
                // an extension.
                val fileName = "FILE_" + SimpleDateFormat(
                    "dd_MM_yyyy",
                    Locale.ENGLISH
                ).format(Date()) + "_"
                val location =
                    File(requireActivity().cacheDir.path + File.separator + "torvenor")

                if (!location.exists()) {
                    location.mkdir()
                }

                // Written under cacheDir/torvenor, so nothing needs a storage permission.
                val tempFile = File.createTempFile(fileName, "", location)
                FileOutputStream(tempFile.path).use { it.write(`is`.readBytes()) }
                `is`.close()
                // Kept in the view model so the save-result handler can copy it after the picker
                // returns.
                viewModel.downloadedFile = tempFile
                onFileDownload(tempFile, mimeType)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Second half of the reload path: about:blank is swapped for the start URL from getUrl,
        // which triggers a new load. Any other page start restarts the 40-second timer.
        if (url == "about:blank") {
            viewModel.url.set(viewModel.getUrl(torvenorViewModel, requireContext()))
        } else {
            initialiseTimeOutObject()
        }
    }

    /**
     * Shows error in webview
     */
    internal fun showWebViewError(
        errorCode: Int,
        description: String?
    ) {
        // The whole update runs in a main-thread coroutine, so it can happen after the caller has
        // returned.
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            binding?.webView?.visibility = View.GONE
            binding?.progressBarLayout?.visibility = View.GONE
            binding?.progressBar?.visibility = View.GONE
            binding?.errorScreen?.root?.visibility = View.VISIBLE
            // Error codes are WebViewClient ERROR_* values.
            binding?.errorScreen?.errorHeadingText?.text = viewModel.errorHeadingTextMap[errorCode]
            // For example, net::ERR_CONNECTION_TIMED_OUT is shown as ERR_CONNECTION_TIMED_OUT.
            binding?.errorScreen?.errorCodeText?.text = description?.replace("net::", "")
            // Codes missing from errorIconMap keep the current icon. A code missing from the
            // heading map gives empty heading text.
            viewModel.errorIconMap[errorCode]?.let {
                binding?.errorScreen?.errorPageIcon?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), it)
                )
            }

            // Set error description for particular error code
            when (errorCode) {
                // Codes in neither group below keep whatever description text was shown before.
                WebViewClient.ERROR_UNSAFE_RESOURCE, WebViewClient.ERROR_TOO_MANY_REQUESTS,
                WebViewClient.ERROR_FILE_NOT_FOUND, WebViewClient.ERROR_FILE, WebViewClient.ERROR_BAD_URL,
                WebViewClient.ERROR_UNSUPPORTED_SCHEME, WebViewClient.ERROR_REDIRECT_LOOP,
                WebViewClient.ERROR_PROXY_AUTHENTICATION, WebViewClient.ERROR_AUTHENTICATION,
                WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> {
                    binding?.errorScreen?.errorDescriptionText?.text =
                        "Please check your internet connection and try again"
                }

                WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, WebViewClient.ERROR_TIMEOUT, WebViewClient.ERROR_IO,
                WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_UNKNOWN -> {
                    binding?.errorScreen?.errorDescriptionText?.text =
                        "Try\n   1. Please check your internet connectivity.\n   2. Turn on/off airplane mode.\n   3. Reload the page and try again."
                }

                else -> {

                }
            }

            // Cancel timeout object
            timeout?.cancel()

            // Stop loading webview
            binding?.webView?.stopLoading()

            // Get theme colour from list
            if (torvenorViewModel.config.theme?.primaryColor != null && torvenorViewModel.config.theme?.primaryColor!! > 0) {
                // A primaryColor above 0 is treated as a color resource id.
                val themeColor = ContextCompat.getColorStateList(
                    requireContext(),
                    torvenorViewModel.config.theme?.primaryColor!!
                )

                // Set theme colour to error layout
                binding?.errorScreen?.reloadButton?.let { ViewCompat.setBackgroundTintList(it, themeColor) }
            }
            // Applied after the resource color, so a non-empty hex value wins when both are set.
            // parseColor accepts forms such as #RRGGBB.
            if (torvenorViewModel.config.theme?.primaryColorHex?.isNotEmpty() == true) {
                val color = Color.parseColor(torvenorViewModel.config.theme?.primaryColorHex)
                binding?.errorScreen?.reloadButton?.let {
                    ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(color))
                }
            }
        }
    }

    override fun onCreateWindow(uri: Uri?, resultMsg: Message?) {
        // Check if the URL can be opened with an external browser
        try {
            // Any non-null URI goes to an external app first. The popup path below runs only when
            // the URI is null or startActivity throws, for example because no app handles it.
            if (uri != null) {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW)
                browserIntent.data = uri
                startActivity(browserIntent)
                return
            }
        } catch (ex: Exception) {

        }

        // If can't be opened with external browser
        if (resultMsg != null) {
            viewModel.loadingMessage.set(
                getString(
                    when (uri.toString().contains("npci")) {
                        true -> R.string.starting_npci
                        else -> R.string.loading
                    }
                )
            )

            // Show loading
            viewModel.loading.set(true)

            // Set progress to 0 when new webview is opened
            if (viewModel.progress.get() != 0)
                viewModel.progress.set(0)

            val newWebView: WebView

            // Remove exiting views
            binding?.webViewLayout?.removeAllViews()
            // Only one popup exists at a time: the previous one is removed and destroyed first.
            webViewPopup?.destroy()

            // Create webview
            newWebView = WebView(requireContext())
            webViewPopup = newWebView

            val webSettings = newWebView.settings
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            // With multiple windows off, the popup does not ask for further windows through
            // onCreateWindow.
            webSettings.setSupportMultipleWindows(false)
            webSettings.useWideViewPort = false

            // Add listener
            newWebView.webViewClient = object : WebViewClient() {
                // The popup's own clients only clear loading and report progress. Errors, timeouts
                // and downloads in the popup do not reach this fragment's handlers.
                override fun onPageFinished(view: WebView, url: String) {
                    viewModel.loading.set(false)
                }
            }

            // Add progress listener
            newWebView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if (newProgress != viewModel.progress.get()) {
                        viewModel.progress.set(newProgress)
                    }
                }
            }
            newWebView.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Add webview
            binding?.webViewLayout?.addView(newWebView)
            // WebView handoff: the opener's message carries a WebViewTransport. Setting its
            // webView and sending the message makes the new view the target of the page's window
            // request.
            val webViewTransport = resultMsg.obj as WebView.WebViewTransport
            webViewTransport.webView = newWebView
            resultMsg.sendToTarget()
        }
    }

    override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
        // Refresh is enabled again on every reported error, including the ones ignored below.
        binding?.swipeRefreshLayout?.isEnabled = true
        // Only errors from Torvenor hosts are handled. Errors from other hosts leave the page as it
        // is.
        when {
            failingUrl?.startsWith("https://ext.torvenor.in") == true || failingUrl?.startsWith("https://app.torvenor.in") == true -> {
                // Favicon failures are ignored, so a missing icon does not hide a loaded page.
                if (failingUrl.contains("favicon")) {
                    return
                }
                // A failing login page reloads through about:blank after 2 seconds while retry is
                // at most 4. Starting from 0, that allows five reloads before errors reach the
                // screen.
                if (failingUrl.contains("gateway/login") && viewModel.retry <= 4) {
                    viewModel.retry += 1
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding?.webView?.stopLoading()
                        delay(2000)
                        viewModel.url.set("about:blank")
                    }
                    binding?.webView?.visibility = View.VISIBLE
                    return
                }
                // Cancelling the earlier job means a burst of errors within 2 seconds shows only
                // the last one.
                pageLoadErrorJob?.cancel()
                pageLoadErrorJob = lifecycleScope.launch {
                    delay(2000)
                    showWebViewError(errorCode, description)
                }
            }
        }
    }

    override fun shouldInterceptRequest(
        url: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    override fun onPageFinished(url: String?) {
        // Stops the timer started by onPageStarted or loadWebviewWithGivenUrl.
        timeout?.cancel()
    }

    /**
     * Override methods ends for error and progress listeners
     */
    fun isTorvenorPage(): Boolean {
        // Back navigation inside Torvenor pages is not allowed. Back goes to the cancel dialog
        // instead.
        return when {
            // A null URL, meaning nothing has loaded yet, counts as not a gateway page.
            binding?.webView?.url?.startsWith("https://app.torvenor.in") == true -> true
            binding?.webView?.url?.startsWith("https://ext.torvenor.in") == true -> true
            else -> false
        }
    }

    // Check internet
    internal fun isConnected(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return true  // If we can't check connectivity, assume it's true
        // No active network, or one without capabilities, counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            // Needs internet capability on one of the same four transports requested in
            // createInternetConnectivityObserver.
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) -> return true

            else -> false
        }
    }

    private fun loadWebviewWithGivenUrl() {
        // The timer starts and refresh is disabled right away; the view changes and the load
        // itself run later in a main-thread coroutine.
        initialiseTimeOutObject()
        binding?.swipeRefreshLayout?.isEnabled = false
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.timedOut = false
            binding?.errorScreen?.root?.visibility = View.GONE
            val url = viewModel.url.get()
            Log.d(TAG, "loadWebviewWithGivenUrl: $url")
            binding?.webView?.visibility = View.VISIBLE
            binding?.progressBarLayout?.visibility = View.VISIBLE
            // loadUrl gets the JS interfaces together with the URL. With no binding, nothing
            // loads.
            binding?.webView?.let { loadUrl(it, url, viewModel.jsInterfaces) }
        }
    }

    private fun openDialogForError(title: Int, message: Int, helpToUpdate: Boolean) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // The dialog cannot be dismissed, so the user must press its button. With helpToUpdate,
        // the button opens the WebView store page and closes with code 1003; otherwise it retries
        // through about:blank.
        builder.setCancelable(false)
        builder.setIcon(R.drawable.ic_page_load_error)
        val alertDialog =
            builder.setPositiveButton(if (helpToUpdate) R.string.update else R.string.retry) { dialog, which ->
                if (helpToUpdate) {
                    openPlayStore("com.google.android.webview")
                    close(
                        1003,
                        getString(message),
                        1003,
                        viewModel.getUrl(torvenorViewModel, requireContext())
                    )
                } else {
                    viewModel.url.set("about:blank")
                }
            }.create()
        alertDialog.show()
        webViewErrorDialog = alertDialog
    }

    /**
     * Opens play store
     * @param packageName Package name of the app
     */
    private fun openPlayStore(packageName: String) {
        // The market: scheme needs a store app. Without one, ActivityNotFoundException falls back
        // to the web store page.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Show cancel dialog
     */
    private fun showCancel() {
        val builder = AlertDialog.Builder(requireContext())
        // The positive button only dismisses the dialog. The negative button closes with -1000 and
        // the user_cancel message.
        val alertDialog = builder
            .setPositiveButton(R.string.do_not_cancel) { _, _ ->
                // Do nothing
            }
            .setMessage(viewModel.cancelMessage)
            .setNegativeButton(R.string.cancel) { dialog, which ->
                close(
                    -1000,
                    resources.getString(R.string.user_cancel),
                    -1000,
                    viewModel.getUrl(torvenorViewModel, requireContext())
                )
            }
            .create()
        alertDialog.show()
        cancelDialog = alertDialog
    }

    /**
     * The current popup from onCreateWindow. onCloseWindow and onDestroy destroy it and set it to
     * null.
     */
    var webViewPopup: WebView? = null
}
