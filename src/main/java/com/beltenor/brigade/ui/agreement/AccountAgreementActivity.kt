/*
 * Shows a profile document's agreement and drives its e-signing through the Torvenor SDK. The
 * document arrives as an intent extra and is then refreshed through ProfileViewModel, whose result
 * updates agreementUrl and calls loadAgreement. loadAgreement downloads PDFs into the cache for
 * the PDF viewer and sends any other URL to the WebView. Signing runs in this order: the agree
 * button asks SignDocumentViewModel for a signing document, whose success starts the SDK. The SDK
 * callbacks report the outcome through checkDocumentSigningStatus, and that result reloads the
 * document. profileDocument is lateinit, so the intent must carry it, because onCreate reads it
 * before any reload.
 */
package com.beltenor.brigade.ui.agreement

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.winnre.larsentoubro.R
import `in`.torvenor.sdk.esign.Torvenor
import `in`.torvenor.sdk.esign.TorvenorResponse
import `in`.torvenor.sdk.esign.TorvenorResponseListener
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import kotlinx.android.synthetic.main.activity_account_agreement.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import unnamed.BaseActivity
import unnamed.LoadingDialog
import unnamed.ProfileViewModel
import unnamed.SignDocumentViewModel
import unnamed.AccountOpeningPreviewDialogFragment
import unnamed.setupCustomToolbar
import unnamed.showSnackbar
import unnamed.toTypeLabel

/**
 * Shows a profile document's agreement and lets the user e-sign it through the Torvenor SDK. Signing
 * results come back to this activity through the TorvenorResponseListener callbacks.
 */
class AccountAgreementActivity : BaseActivity(), TorvenorResponseListener {
    /**
     * Set to true only in the PDF viewer's onLoad callback; the WebView path never changes it.
     */
    @JvmField var isAgreementLoaded = false
    /** Set while an OTP resend is pending; its success only confirms with a toast. */
    @JvmField var isResend = false
    /**
     * Filled from the "profileDocument" extra and replaced on each successful profileResult;
     * reading it before either happens throws UninitializedPropertyAccessException.
     */
    lateinit var profileDocument: ProfileDocument
    /**
     * Assigned in onCreate; every call goes through ?. so it is skipped while this is null.
     */
    @JvmField var viewModel: SignDocumentViewModel? = null
    lateinit var profileVM: ProfileViewModel
    /**
     * While empty, loadAgreement does nothing; profileResult success fills it from
     * profileDocument.link, turning null into "".
     */
    var agreementUrl: String = ""
    private var isViewOnly = false
    private var isFromProfile = false
    /**
     * Records the URL last handed to the WebView, or the agreement URL seen when generation
     * succeeds.
     */
    private var loadedUrl: String = ""
    /**
     * Runs the PDF downloads; onDestroy cancels it so their work stops with the activity.
     */
    private val pdfScope = MainScope()

    private var placeholderView: View? = null

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Only the "camera" folder under externalCacheDir is created, not the image file; the
     * authority "<package>.fileprovider" must match a FileProvider declared for the app, or
     * getUriForFile throws.
     */
    fun createCameraUri(fileName: String): Uri {
        val cameraDir = File(externalCacheDir, "camera")
        if (!cameraDir.exists()) cameraDir.mkdirs()
        val imageFile = File(cameraDir, fileName)
        return FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            imageFile
        )
    }

    /**
     * Hands the chosen URI and crop settings to ImagePickerActivity through imagePickerLauncher.
     */
    fun launchImagePicker(uri: Uri) {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 16)
        intent.putExtra("aspect_ratio_Y", 9)
        intent.putExtra("selected_file_uri", uri)
        imagePickerLauncher.launch(intent)
    }

    /**
     * Renames the JVM getter because the property's default getter would clash with the explicit
     * getFileHelper() function below.
     */
    @get:JvmName("getFileHelperDialog")
    val fileHelper by lazy { LoadingDialog(this) }
    /**
     * Alias for the same lazily created LoadingDialog, so both names show and hide one dialog.
     */
    val loadingDialog get() = fileHelper
    /**
     * Registered in onCreate; its callback only reports a denial.
     */
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<Array<String>>
    @JvmField val selectionList = ArrayList<Any>()
    @JvmField var isDownloading = false
    /** Permissions still to ask before a signed copy can be picked. */
    @JvmField val cachedItems = ArrayList<String>()
    /** The signing options sheet's view while it is shown. */
    lateinit var bottomSheetDialogView: View
    @JvmField var pendingTitle: String = ""

    /**
     * On RESULT_OK with a data URI, forwards it to the picker; a cancel or missing URI is ignored.
     */
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { launchImagePicker(it) }
            }
        }

    /**
     * Only a denial is reported, with a long toast; a grant triggers nothing here.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                Toast.makeText(this, "Permission denied. Please grant it to continue.", Toast.LENGTH_LONG).show()
            }
        }

    /**
     * Handled like galleryLauncher: only a successful result carrying a URI reaches
     * launchImagePicker.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { launchImagePicker(it) }
            }
        }

    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
            }
        }

    /**
     * Initialised at the end of onCreate and started from the documentState observer.
     */
    @JvmField val torvenorSdk = Torvenor()

    @JvmField var hasPendingRequest = false

    companion object {
        const val NO_RESULT = 0
    }

    /**
     * A result with request code 101 leaves the screen through onBackPressed, so the caller still
     * receives isFromProfile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            onBackPressed()
        }
    }

    /**
     * Every exit path sets RESULT_OK with isFromProfile before finishing, so the caller can tell
     * where the screen was opened from.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isFromProfile", isFromProfile)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        // Cancelling before super stops download coroutines at their next suspension point,
        // including the switch to Main that would touch the views.
        pdfScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_agreement)
        // Both ViewModels are scoped to this activity, so their LiveData survives configuration
        // changes.
        viewModel = ViewModelProvider(this)[SignDocumentViewModel::class.java]
        profileVM = ViewModelProvider(this)[ProfileViewModel::class.java]
        val toolbar: Toolbar = findViewById(R.id.toolbar_agreement)

        // Success with data replaces profileDocument and reloads the agreement; null data is
        // ignored, and loading shows no dialog.
        profileVM.profileResult.observe(this) {
            when (it.status) {
                Status.ERROR -> showSnackbar(this, "Error", it.message.toString(), R.drawable.ic_cancel, false)
                Status.SUCCESS -> {
                    profileDocument = it.data ?: return@observe
                    agreementUrl = profileDocument.link.orEmpty()
                    loadAgreement()
                }
                else -> {}
            }
        }

        // On success, Torvenor receives the temp file path and reference id. The outcome arrives
        // later in onTorvenorSuccess or onTorvenorFailure.
        viewModel?.documentState?.observe(this) {
            when (it.status) {
                // A non-cancelable dialog blocks input until SUCCESS or ERROR hides it.
                Status.LOADING -> getFileHelper().show("Please wait...", cancelable = false)
                Status.SUCCESS -> {
                    getFileHelper().hide()
                    val documentResponse = it.data ?: return@observe
                    // Passes the signing document's id, customer identifier and access token id;
                    // the outcome comes back through onTorvenorSuccess or onTorvenorFailure.
                    torvenorSdk.start(
                        documentResponse.id,
                        documentResponse.customer_identifier,
                        documentResponse.access_token.id
                    )
                }
                Status.ERROR -> {
                    getFileHelper().hide()
                    showSnackbar(this, getString(R.string.error), it.message.toString(), R.drawable.ic_cancel,
                        false)
                }
            }
        }
        // Success and error both reload the document by id, so the screen picks up the server's
        // latest status either way.
        viewModel?.signingStatusState?.observe(this) {
            when (it.status) {
                Status.LOADING -> getFileHelper().show("Please wait...", cancelable = false)
                Status.SUCCESS -> {
                    getFileHelper().hide()
                    val id = profileDocument.id ?: return@observe
                    profileVM.loadDocumentById(id)
                }
                Status.ERROR -> {
                    getFileHelper().hide()
                    showSnackbar(this, getString(R.string.error), it.message.toString(), R.drawable.ic_cancel,
                        false)
                    val id = profileDocument.id ?: return@observe
                    profileVM.loadDocumentById(id)
                }
            }
        }

        viewModel?.documentGenerateState?.observe(this) {
            when (it.status) {
                Status.LOADING -> getFileHelper().show("Please wait...", cancelable = false)
                // A new agreement is loaded only when a URL is already known.
                Status.SUCCESS -> {
                    if (agreementUrl.isNotEmpty()) {
                        loadedUrl = agreementUrl
                        getFileHelper().hide()
                        loadAgreement()
                    }
                }
                Status.ERROR -> {
                    getFileHelper().hide()
                    showSnackbar(this, getString(R.string.error), it.message.toString(), R.drawable.ic_cancel,
                        false)
                }
            }
        }

        // After the signed agreement uploads, updateDocument moves the flow on to profileUpdates.
        viewModel?.agreementUploadState?.observe(this) {
            when (it.status) {
                Status.LOADING -> getFileHelper().show("Uploading Signed Agreement...", cancelable = false)
                Status.SUCCESS -> {
                    getFileHelper().hide()
                    val id = profileDocument.id ?: return@observe
                    profileVM.updateDocument(id)
                }
                Status.ERROR -> {
                    getFileHelper().hide()
                    showSnackbar(this, getString(R.string.error), it.message.toString(), R.drawable.ic_cancel,
                        false)
                }
            }
        }

        profileVM.profileUpdates.observe(this) {
            when (it.status) {
                Status.LOADING -> getFileHelper().show("Uploading Signed Agreement...", cancelable = false)
                Status.SUCCESS -> {
                    getFileHelper().hide()
                    // Only an APPROVED response also advances to the next visible step; both
                    // branches show the same toast and leave the screen.
                    if (it.data?.status == "APPROVED") {
                        val id = profileDocument.id ?: return@observe
                        profileVM.moveToNextVisibleStep(id)
                        Toast.makeText(
                            this@AccountAgreementActivity, "Document Uploaded Success", Toast.LENGTH_SHORT
                        ).show()
                        onBackPressed()
                    } else {
                        Toast.makeText(
                            this@AccountAgreementActivity, "Document Uploaded Success", Toast.LENGTH_SHORT
                        ).show()
                        onBackPressed()
                    }
                }
                Status.ERROR -> {
                    getFileHelper().hide()
                    showSnackbar(this, getString(R.string.error), it.message.toString(), R.drawable.ic_cancel,
                        false)
                }
            }
        }

        // Success checks the signing status as PROCESSING, which reloads the document through
        // signingStatusState; without a document id it only shows a toast.
        viewModel?.aadhaarState?.observe(this) {
            when (it.status) {
                Status.LOADING -> getFileHelper().show("Please Wait...", cancelable = false)
                Status.SUCCESS -> {
                    getFileHelper().hide()
                    val id = profileDocument.id
                    if (id != null) {
                        viewModel?.checkDocumentSigningStatus(id, "PROCESSING")
                    } else {
                        Toast.makeText(
                            this@AccountAgreementActivity, "Something Went wrong", Toast.LENGTH_LONG
                        ).show()
                    }
                }
                Status.ERROR -> {
                    getFileHelper().hide()
                    showSnackbar(this, getString(R.string.error), it.message.toString(), R.drawable.ic_cancel,
                        false)
                }
            }
        }

        if (intent.extras != null) {
            intent.getBooleanExtra("isDomesticUser", true)
            intent.getStringExtra("MobileOrEmail")
            // Both flags default to false when their extras are absent.
            isViewOnly = intent.getBooleanExtra("isView", false)
            if (intent.hasExtra("profileDocument")) {
                profileDocument =
                    intent.getSerializableExtra("profileDocument") as ProfileDocument
            }
            if (intent.hasExtra("isFromProfile")) {
                isFromProfile = intent.getBooleanExtra("isFromProfile", false)
            }
        }

        // The title comes from the document type, so profileDocument must be set by this point.
        setupCustomToolbar(this, profileDocument.type.toTypeLabel(), toolbar)

        // Registering here is allowed because the Activity Result API accepts registration before
        // the activity reaches STARTED.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allGranted = permissions.values.all { it }
            if (!allGranted) {
                Toast.makeText(this, "Permission denied. Please grant it to continue.", Toast.LENGTH_LONG).show()
            }
        }

        storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allGranted = permissions.entries.all { it.value }
            if (!allGranted) {
                Toast.makeText(this, "Storage permission is required to download the file", Toast.LENGTH_SHORT).show()
            }
        }

        // Without an id, only the intent's copy of the document is shown and no refresh happens.
        val id = profileDocument.id
        if (id != null) {
            profileVM.loadDocumentById(id)
        }

        // Determine if agree button should be enabled
        val status = profileDocument.status
        // For example, a status "KYC_REJECT" enables the button because it ends with "reject",
        // while "APPROVED" hides it; view-only mode hides it for every status.
        val enableButton = !isViewOnly && (status == "PENDING_UPLOAD" ||
                status == "PENDING_APPROVAL" ||
                status == "PENDING_SIGNATURE" ||
                status.endsWith("reject", ignoreCase = true))

        if (enableButton) {
            btn_agree.visibility = View.VISIBLE
            btn_agree.isEnabled = true
        } else {
            btn_agree.isEnabled = false
            btn_agree.visibility = View.GONE
        }

        // Unless agreementUrl already holds a value, this returns at once; the profileResult
        // observer loads the agreement once the document is fetched.
        loadAgreement()

        // ==================== CLICK LISTENERS ====================
        btn_agree.setOnClickListener {
            // Without a document id, tapping does nothing.
            val documentId = profileDocument.id ?: return@setOnClickListener
            viewModel?.requestSigningDocument(documentId)
        }
        // Download button click listener
        iv_download_agreement.setOnClickListener {
            // Reads the link from the current profileDocument, which may be newer than the
            // intent's copy after a reload.
            val url = profileDocument.link

            if (url.isNullOrEmpty()) {
                Toast.makeText(this, "No agreement available to download", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The preview gets a one-item list; when the type has no label the title falls back to
            // "Document Preview".
            AccountOpeningPreviewDialogFragment.newInstance(
                imageUrls = listOf(url),
                title = profileDocument.type.toTypeLabel() ?: "Document Preview"
            ).show(supportFragmentManager, "DocumentPreviewDialog")
        }
        // ==================== END CLICK LISTENERS ====================

        val config = TorvenorConfig()
        // The logo is read from the shared preferences named by R.string.user_data and defaults to
        // "".
        config.logo = getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE)
            .getString("logo", "")
        // Requests go to Torvenor's production environment, and signing uses OTP mode.
        config.environment = TorvenorEnvironment.PRODUCTION
        config.serviceMode = TorvenorServiceMode.OTP
        // An init failure is only printed, and onCreate still finishes.
        try {
            torvenorSdk.init(this, config)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun getFileHelper(): LoadingDialog = fileHelper

    /**
     * Gateway events need no handling here.
     */
    override fun onGatewayEvent(gatewayEvent: GatewayEvent) {}
    override fun onTorvenorSuccess(torvenorResponse: TorvenorResponse) {
        // A success is reported as PROCESSING; the signingStatusState observer then reloads the
        // document to show its real status.
        profileDocument.id?.let {
            viewModel?.checkDocumentSigningStatus(
                it, "PROCESSING"
            )
        }
        Toast.makeText(this, torvenorResponse.message, Toast.LENGTH_LONG).show()
    }

    override fun onTorvenorFailure(torvenorResponse: TorvenorResponse) {
        // A failure is reported as FAILED, and the document is reloaded through the same observer.
        profileDocument.id?.let {
            viewModel?.checkDocumentSigningStatus(
                it, "FAILED"
            )
        }
        Toast.makeText(this, torvenorResponse.message, Toast.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back, so it sets the same result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The choice rests only on the URL's suffix: "agreement.PDF" goes to the PDF viewer, but
     * "agreement.pdf?v=2" goes to the WebView.
     */
    fun loadAgreement() {
        if (agreementUrl.isNotEmpty()) {
            // Check if URL is a PDF
            val isPdf = agreementUrl.endsWith(".pdf", ignoreCase = true)

            if (isPdf) {
                val url = agreementUrl
                // Shown before the download starts; hidden by onLoad, onError or the catch block.
                getFileHelper().show()
                // Download the PDF into the cache and show it in the PDF viewer
                pdfScope.launch(Dispatchers.IO) {
                    try {
                        val cacheDir = File(this@AccountAgreementActivity.cacheDir, "pdfs")
                        if (!cacheDir.exists()) cacheDir.mkdirs()
                        cacheDir.listFiles()?.forEach { it.delete() }
                        // The timestamp gives each load its own file, so one load never overwrites
                        // another. Earlier files in cache/pdfs are cleared first.
                        val pdfFile = File(cacheDir, "temp_${System.currentTimeMillis()}.pdf")

                        // URLConnection timeouts are in milliseconds, so connecting and each read
                        // may take up to 15 seconds.
                        val connection = URL(url).openConnection()
                        connection.connectTimeout = 15000
                        connection.readTimeout = 15000

                        // use closes both streams even when the copy throws, so a failed download
                        // leaves no open handles.
                        connection.getInputStream().use { input ->
                            pdfFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }

                        // The view is configured on the main thread, since Android views may only
                        // be touched there.
                        withContext(Dispatchers.Main) {
                            // Opens at page index 0 and fits each page to the view's width.
                            pdf_layout.fromFile(pdfFile)
                                .defaultPage(0)
                                .enableSwipe(true)
                                .enableDoubletap(false)
                                .spacing(10)
                                .pageSnap(true)
                                .pageFling(true)
                                .autoSpacing(true)
                                .fitEachPage(true)
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .onLoad {
                                    isAgreementLoaded = true
                                    getFileHelper().hide()
                                }
                                .onError { throwable ->
                                    getFileHelper().hide()
                                    // Shows the viewer's own error text, for example when the
                                    // downloaded file is not a valid PDF.
                                    Toast.makeText(
                                        this@AccountAgreementActivity,
                                        throwable.toString(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                .load()
                        }
                    } catch (e: Exception) {
                        // Network and file errors land here; a blank message falls back to
                        // "Something went wrong".
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                this@AccountAgreementActivity,
                                e.message.orEmpty().ifEmpty { "Something went wrong" },
                                Toast.LENGTH_SHORT
                            ).show()
                            getFileHelper().hide()
                        }
                    }
                }
                // Runs as soon as the download is launched, so the empty PDF view is shown while
                // the file downloads.
                webview_agreement.visibility = View.GONE
                pdf_layout.visibility = View.VISIBLE
            } else {
                webview_agreement.visibility = View.VISIBLE
                pdf_layout.visibility = View.GONE

                // JavaScript and DOM storage are enabled so that script-driven agreement pages can
                // render.
                webview_agreement.settings.builtInZoomControls = true
                webview_agreement.settings.loadsImagesAutomatically = true
                webview_agreement.settings.javaScriptEnabled = true
                webview_agreement.settings.domStorageEnabled = true
                webview_agreement.settings.loadWithOverviewMode = true
                webview_agreement.settings.useWideViewPort = true
                webview_agreement.settings.setSupportZoom(true)
                webview_agreement.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

                // The same URL is recorded and loaded, so loadedUrl always matches what the
                // WebView was given.
                loadedUrl = agreementUrl
                webview_agreement.loadUrl(loadedUrl)
            }
        }
    }

}
