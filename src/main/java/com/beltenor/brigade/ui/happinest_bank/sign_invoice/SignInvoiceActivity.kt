/*
 * onCreate reads docUrl, id and Nav from the intent and wires each view model's LiveData state to
 * its observer. It sets up the Torvenor SDK for production OTP signing. It then renders docUrl,
 * either through SignInvoicePdfRetriever when the URL ends in .pdf or in a WebView. Results from
 * imagePickerLauncher, galleryLauncher and documentLauncher, and request codes 122 and 133 in
 * onActivityResult, feed uploadInvoiceFile. That method checks the network and the file name, then
 * sends a multipart part for invoiceId to invoiceViewModel.uploadInvoice. The SDK's success and
 * failure callbacks report the signing outcome by setting the invoice status to PROCESSING or
 * FAILED.
 */
package com.beltenor.brigade.ui.happinest_bank.sign_invoice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.beltenor.brigade.data.models.UploadInvoiceIdRequest
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.winnre.larsentoubro.R

import `in`.torvenor.sdk.esign.Torvenor
import `in`.torvenor.sdk.esign.TorvenorResponse
import `in`.torvenor.sdk.esign.TorvenorResponseListener
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import `in`.torvenor.sdk.gateway.model.TorvenorConfig

import java.io.File
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_sign_invoice.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.AccountSummaryViewModel
import unnamed.ActionClickListener9
import unnamed.ClickRouter
import unnamed.DialogHelper
import unnamed.DownloadPermissionHandler
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import unnamed.LoadingDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import unnamed.MultiPermissionResultHandler
import okhttp3.MultipartBody
import androidx.activity.result.ActivityResultLauncher as PermissionLauncher
import unnamed.PermissionResultHandler
import unnamed.ProfileObserver
import okhttp3.RequestBody
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import unnamed.SignDocumentViewModel
import unnamed.SignInvoicePdfRetriever
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import unnamed.StateDispatcher
import unnamed.StateObserver
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver6
import unnamed.WebEngageTracker
import unnamed.clearState
import unnamed.filePath
import unnamed.isDisallowedExtension
import unnamed.isNetworkAvailable
import unnamed.setupCustomToolbar
import unnamed.showShortToast
import unnamed.showToast

/**
 * Shows an invoice as a PDF or web page, uploads invoice files and starts e-signing through the
 * Torvenor SDK, whose callbacks update the invoice status.
 */
class SignInvoiceActivity : BaseActivity(), TorvenorResponseListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * A LoadingDialog, shown just before the PDF retriever coroutine starts. It is lazy, so it is
     * only built once the activity exists as a Context.
     */
    val fileHelper by lazy { LoadingDialog(this) }
    /**
     * Shown by uploadInvoiceFile when there is no network.
     */
    private val errorDialog by lazy { DialogHelper(this) }

    private var selectedView: View? = null
    private var tempImagePath= ""
    private val filesArray = ArrayList<File>()
   private val CROP_CODE = 125

    /**
     * Registered as a property initializer, which runs during construction and so meets the rule
     * that launchers be registered before the activity is started. The "path" Uri goes through
     * filePath before upload, unlike galleryLauncher, which uses Uri.path directly.
     */
    private val imagePickerLauncher = registerForActivityResult(StartActivityContract()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<Uri>("path")?.let {
                val croppedFilePath = filePath(it)
                uploadInvoiceFile(croppedFilePath)
            }

        }

    }

    /**
     * Opens ImagePickerActivity with aspect locking off and the source uri. Its result comes back
     * to imagePickerLauncher, which uploads the returned file.
     */
    fun launchImageCropper(uri: Uri) {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.apply {
            putExtra("lock_aspect_ratio", false)
            putExtra("aspect_ratio_x", 16)
            putExtra("aspect_ratio_Y", 9)
            putExtra("selected_file_uri", uri)
        }
        imagePickerLauncher.launch(intent)
    }
    /**
     * A RESULT_OK with no data intent only shows a toast. A returned Uri whose path is null throws
     * at the !! below.
     */
    val galleryLauncher = registerForActivityResult(StartActivityContract()) { result ->
        if (result.resultCode == RESULT_OK) {
            if (result.data == null) {
                showToast(this, "Unable to import image")
                return@registerForActivityResult
            }
            result.data?.getParcelableExtra<Uri>("path")?.let {
                uploadInvoiceFile(it.path!!)

            }
        }
    }

    /**
     * Only the "camera" folder under externalCacheDir is created here; the file itself is not. The
     * authority "$packageName.fileprovider" must match a FileProvider declared for this package,
     * or getUriForFile throws.
     */
    fun createCameraFileUri(tempName: String): Uri {
        val folder = File(externalCacheDir, "camera")
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val tempFile = File(folder, tempName)

        return FileProvider.getUriForFile(this, "$packageName.fileprovider", tempFile)
    }

    fun uploadInvoiceFile(path: String) {

        val tempFile = File(path)
        // invoiceId is read once here, so the request uses the id loaded from the intent in
        // onCreate. If no "id" extra was given, it is 0.
        val id = invoiceId

        if (isNetworkAvailable(this)) {
            if (isDisallowedExtension(this,tempFile.getName()))
                showShortToast(this,"Please check the file name")
            else {

                // invoiceViewModel is assigned in onCreate, and the !! relies on that.
                invoiceViewModel!!.uploadInvoice(
                    id,
                    MultipartBody.Part.createFormData(
                        "file", tempFile.name, RequestBody.create(
                            "image/*".toMediaTypeOrNull(),
                            tempFile
                        )
                    ).apply {

                        RequestBody.create(
                            "multipart/form-data".toMediaTypeOrNull(),
                            Gson().toJson(
                                UploadInvoiceIdRequest(
                                    id
                                )
                            )
                        )
                    }

                )
            }
        }
        else
        {
            errorDialog.show()
        }
    }




    /**
     * Codes 122 and 133 with RESULT_OK upload the returned "path" Uri's path. For 133, a null data
     * intent is caught first with a toast, while for 122 a missing extra throws at !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 122 && resultCode == RESULT_OK) {
            val fileUri: Uri? = data?.getParcelableExtra("path")
            uploadInvoiceFile(fileUri!!.path!!)
        } else if (requestCode == 133 && resultCode == RESULT_OK) {
            if (data == null) {
                showToast(this, "Unable to import image")
                return
            }
            val fileUri: Uri? = data?.getParcelableExtra("path")

            uploadInvoiceFile(fileUri!!.path!!)

        }
        else if (requestCode == CROP_CODE && resultCode == RESULT_OK) {

            val file = data?.getStringExtra("FINAL_IMAGE_PATH")?.let { File(it) }
        }

        else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {

                val filePath: String = applicationContext.filePath(data?.getData()!!)
                val file = File(filePath)
            }
        }
        else {
            // Reached only when no branch above matched. For example, code 122 with
            // RESULT_CANCELED fails the first test and ends here, but code 102 never does,
            // whatever its result code.
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * invoiceViewModel and signViewModel are both null until onCreate assigns them.
     */
    var invoiceViewModel:AccountSummaryViewModel? = null
    var signViewModel: SignDocumentViewModel? = null
    /**
     * Stays 0 when the intent has no "id" extra. An empty docUrl means no document is rendered and
     * no download permission launcher is registered.
     */
    var invoiceId = 0
    var docUrl = ""
    var navFlow = ""
    /** The signing choice sheet's view while it is shown. */
    lateinit var bottomSheetDialogView: View


    lateinit var permissionLauncher: PermissionLauncher<Array<String>>

    private lateinit var multiPermissionLauncher: PermissionLauncher<Array<String>>

    /**
     * Created with the activity but only usable after torvenorSdk.init in onCreate.
     */
    val torvenorSdk = Torvenor()

    var isPdf = false
    var isSigning = false
    var isPendingUpload = false
    /** Camera grant from the last permission result. */
    @JvmField var cameraGranted = false
    /** Storage permissions an upload tap still has to ask for; the chooser opens once none are left. */
    val selectedFiles = ArrayList<String>()
    /** Camera permissions still missing; requested before a capture. */
    val pendingFiles = ArrayList<String>()
    /** File name of the photo being taken. */
    var pendingPath: String? = null
    /**
     * Returns whatever permissionLauncher holds at call time. After onCreate with a non-empty
     * docUrl, that is the launcher tied to DownloadPermissionHandler, not PermissionResultHandler.
     */
    val permissionLauncherCamera get() = permissionLauncher



    /**
     * Same flow as imagePickerLauncher: the returned "path" Uri is converted with filePath and
     * uploaded.
     */
    val documentLauncher = registerForActivityResult(StartActivityContract()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<Uri>("path")?.let {
                val processedPath = filePath(it)
                uploadInvoiceFile(processedPath)
            }
        }
    }

    val fileLauncher =
        registerForActivityResult(GetContentContract()) { uri ->
            if (uri != null) {

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_invoice)
        signViewModel = ViewModelProvider(this)[SignDocumentViewModel::class.java]
        invoiceViewModel = ViewModelProvider(this)[AccountSummaryViewModel::class.java]
        // Permission launchers are registered in onCreate, before the activity is started, as
        // registerForActivityResult requires.
        permissionLauncher =
            registerForActivityResult(RequestMultiplePermissionsContract(),
                PermissionResultHandler(11, this))
        multiPermissionLauncher =
            registerForActivityResult(RequestMultiplePermissionsContract(),
                MultiPermissionResultHandler(8, this))

        setupCustomToolbar(this,"Invoice", findViewById<View>(R.id.toolbar_sign) as Toolbar)
        signViewModel?.resendOtpState?.observe(this, StateObserver(15,this))

        invoiceViewModel?.statusState?.observe(this, ViewStateObserver(9,this) )

        invoiceViewModel?.profileState?.observe(this, ProfileObserver(12,this))
        invoiceViewModel?.docState?.observe(this, ViewStateObserver5(this, 12))
        invoiceViewModel?.pdfState?.observe(this, StateDispatcher(11,this))
        signViewModel?.aadhaarState?.observe(this, ViewStateObserver6(8,this))



        // Once any extras exist, both "docUrl" and "Nav" are unwrapped with !!, so a caller that
        // sends extras must send both strings. "id" falls back to 0.
        if (intent.extras != null) {
            docUrl = intent.getStringExtra("docUrl")!!
            invoiceId = intent.getIntExtra("id", 0)
            navFlow = intent.getStringExtra("Nav")!!


        }

        // The logo comes from the user_data preferences, with "" if it is not stored. Environment
        // and mode are fixed to PRODUCTION and OTP.
        val config = TorvenorConfig()

        val preferenceManager = getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE)

        config.logo = preferenceManager.getString("logo", "")
        config.environment = TorvenorEnvironment.PRODUCTION
        config.serviceMode = TorvenorServiceMode.OTP

        // A failed init is only printed. The activity goes on, and signing calls then depend on an
        // SDK that did not initialize.
        try {
            torvenorSdk.init(this, config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (docUrl.length > 0) {
            // The check ignores case, so ".../INV.PDF" takes the PDF branch, while
            // ".../inv.pdf?x=1" does not end in .pdf and opens in the WebView.
            if (docUrl?.endsWith(".pdf", true) == true) {


                var pdfUrl =  docUrl

                fileHelper?.show()

                GlobalScope.launch(Dispatchers.Main) {
                    SignInvoicePdfRetriever(this@SignInvoiceActivity, pdfUrl)
                }

                webview_sign!!.visibility = View.GONE

                pdf_layout!!.visibility = View.VISIBLE


            } else {
                // JavaScript and DOM storage are enabled for the page. Overview mode with a wide
                // viewport fits the page to the screen width, and the zoom settings let the user
                // scale it.
                webview_sign!!.visibility = View.VISIBLE

                pdf_layout!!.visibility = View.GONE

                webview_sign!!.getSettings().setBuiltInZoomControls(true)
                webview_sign!!.getSettings().setLoadsImagesAutomatically(true)
                webview_sign!!.getSettings().setJavaScriptEnabled(true)
                webview_sign!!.getSettings().setDomStorageEnabled(true)
                webview_sign!!.getSettings().setLoadWithOverviewMode(true)
                webview_sign!!.getSettings().setUseWideViewPort(true)
                webview_sign!!.getSettings().setSupportZoom(true)
                webview_sign!!.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
                webview_sign!!.loadUrl(docUrl!!)
            }
            // This replaces the launcher registered with PermissionResultHandler. From here on,
            // permission requests through permissionLauncher or permissionLauncherCamera report to
            // DownloadPermissionHandler.
            permissionLauncher =
                registerForActivityResult(RequestMultiplePermissionsContract(),
                    DownloadPermissionHandler(13, this))
        }


        btn_sign?.setOnClickListener(
            ClickRouter(12,this))

        iv_download_invoice?.setOnClickListener(
            ActionClickListener9(this,16)

        )

    }

    /**
     * As in the list screen, the home arrow runs clearState before onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            clearState(this)
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Gateway events from the SDK are received and ignored.
     */
    override fun onGatewayEvent(gatewayEvent: GatewayEvent) {}

    /**
     * On success, an "InvoiceSigned" event with InvoiceID is tracked, the invoice is marked
     * PROCESSING, and the SDK's message is shown as a long toast.
     */
    override fun onTorvenorSuccess(torvenorResponse: TorvenorResponse) {

        val params = HashMap<String?, Any?>()

        params["InvoiceID"] = invoiceId

        WebEngageTracker.trackEventWithData("InvoiceSigned", params)

            invoiceViewModel?.invoiceUpdateStatus(invoiceId, "PROCESSING")


        Toast.makeText(this, torvenorResponse.message, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * On failure, the invoice is marked FAILED and the SDK's message is shown. No tracking event
     * is sent.
     */
    override fun onTorvenorFailure(torvenorResponse: TorvenorResponse) {

         invoiceViewModel?.invoiceUpdateStatus(invoiceId, "FAILED")

         Toast.makeText(this, torvenorResponse.message, Toast.LENGTH_LONG)
            .show()

    }

}
