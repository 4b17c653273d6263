/*
 * Lets the user page through purchase orders passed in the "List" extra, attach a signed image or
 * file, and submit an invoice through BrokerageDetailViewModel. Page callbacks drive the flow.
 * onInvoiceConfirmed stores the invoice fields and submits at once. onConfirm later resubmits from
 * those stored fields once documents are reported uploaded. File choices arrive through
 * activity-result launchers or onActivityResult, each ending with selectedFile set and the image
 * shown on the pager adapter. Result launchers are registered during construction and permission
 * launchers in onCreate, so the permission getters may only be read after onCreate.
 */
package com.beltenor.brigade.ui.happinest_bank.generate_invoice

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.edit_invoice_viewpager.*

import java.io.File

import unnamed.ActionClickListener5
import unnamed.WebEngageTracker as Analytics2
import unnamed.BrokerageDetailViewModel
import unnamed.CallbackAdapter
import unnamed.CallbackDispatcher
import unnamed.ConfigLoader
import unnamed.ActivityResultDispatcher
import unnamed.BtmDocUploadFragment
import unnamed.DownloadHelper
import unnamed.GenerateInvoiceDialogListener
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import unnamed.ImageImportResultHandler
import unnamed.InvoicePagerAdapter
import unnamed.DialogHelper as NetworkPrompt
import androidx.activity.result.ActivityResultLauncher as PermissionRequestLauncher
import unnamed.PermissionResultHandler
import unnamed.ProfileObserver
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import unnamed.StoragePermissionHandler
import unnamed.ViewStateObserver
import unnamed.downloadFile
import unnamed.getRealPathFromUri
import unnamed.isDisallowedExtension
import unnamed.isNetworkAvailable
import unnamed.setupToolbar
import unnamed.showShortToast
import unnamed.showToast

class GenerateInvoiceActivity : BaseActivity(), InvoicePagerAdapter.InvoiceListener, BtmDocUploadFragment.Listener {

    /**
     * Set in onCreate; both submit paths dereference it with !!.
     */
    private var viewModel: BrokerageDetailViewModel? = null
    /**
     * invoiceId and invoiceNumber are stored by onInvoiceConfirmed; onConfirm submits only when
     * both are non-null.
     */
    var invoiceId: Int? = null
    var invoiceNumber: String? = null
    private var invoiceComment: String? = null
    private var isGstApplicable: Boolean? = null
    private var isRegistered: Boolean? = null
    private var remarks: String? = null
    private var cameraPermissionLauncher: PermissionRequestLauncher<Array<String>>? = null
    private var isCameraPending = false
    /** Camera permissions not granted yet; the picker requests them before a capture. */
    val recentFiles: List<String>
        get() = listOf(android.Manifest.permission.CAMERA).filter {
            // Keeps only permissions not yet granted, so an empty list means the camera can be
            // used without asking.
            checkSelfPermission(it) != android.content.pm.PackageManager.PERMISSION_GRANTED
        }
    /**
     * Throws until onCreate has registered cameraPermissionLauncher.
     */
    val permissionLauncherCamera get() = cameraPermissionLauncher!!
    /** Set by an upload tap on a page: whether storage (isUploading) and the camera (isDownloading) may be used. */
    var isUploading: Boolean? = null
    var isDownloading: Boolean? = null
    /** Storage permissions an upload tap still has to ask for, through permissionLauncher. */
    val pendingFiles = ArrayList<String>()
    /**
     * Throws until onCreate has registered STORAGE_PERMISSION.
     */
    val permissionLauncher get() = STORAGE_PERMISSION!!
    /** File name of the photo being taken. */
    var lastFileName: String? = null
    fun createCameraUri(fileName: String) = getCameraFileUri(fileName)
    private var STORAGE_PERMISSION: PermissionRequestLauncher<Array<String>>? = null

    private val adapterPool by lazy { DownloadHelper(this) }
    private val noInternetLayout by lazy { NetworkPrompt(this) }
    @JvmField var poList: ArrayList<POList> = ArrayList()
    /**
     * Built on the initial empty list; onCreate replaces both the list and this adapter before the
     * pager is given an adapter.
     */
    private var invoiceAdapter: InvoicePagerAdapter = InvoicePagerAdapter(poList, this, this)
    private var selectedFile: File? = null

    /**
     * Registered as field initializers, which runs before onCreate, as the Activity Result API
     * allows.
     */
    private val startActivityLauncher =
        registerForActivityResult(StartActivityContract(), CallbackAdapter(10, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    private val getContentLauncher =
        registerForActivityResult(GetContentContract(), ActivityResultDispatcher(7, this) as androidx.activity.result.ActivityResultCallback<Uri?>)
    val imageImportLauncher =
        registerForActivityResult(StartActivityContract(), ImageImportResultHandler(3, this))
    private val cropImageLauncher =
        registerForActivityResult(StartActivityContract(), CallbackDispatcher(6, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    val documentPickerLauncher get() = startActivityLauncher
    /**
     * Exposes the GetContent launcher, whose result goes to ActivityResultDispatcher.
     */
    val cameraCaptureLauncher get() = getContentLauncher

    /**
     * The GST branch starts UploadDocumentActivity with request code 123, which matches no branch
     * in onActivityResult, so that result reaches super.
     */
    override fun onDocumentOptionSelected(isGst: Boolean) {
        if (isGst){
            val intent = Intent(this, UploadDocumentActivity::class.java)
            intent.putExtra("isGST", true)
            startActivityForResult(intent, 123)
            overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
        }else{
            val intent = Intent(this, DocListingActivity::class.java)
            intent.putExtra("isFromProfile", true)
            startActivity(intent)
            overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
        }
    }

    /**
     * Resubmits with the fields saved by onInvoiceConfirmed. If documents are not uploaded, it
     * shows the alert layout and wires its close button instead.
     */
    override fun onConfirm(isDocsUploaded : Boolean) {
        if (isDocsUploaded) {
            invoiceId?.let { invId ->
                invoiceNumber?.let { invNumb ->
                    if (isDisallowedExtension(this,selectedFile?.name))
                        showShortToast(this, "Please check the file name")
                    else
                        viewModel!!.submitInvoice(
                            invId,
                            invNumb,
                            invoiceComment,
                            selectedFile,
                            isGstApplicable,
                            isRegistered,
                            remarks
                        )
                }
            }
        }else{
            docAlertLy.visibility = View.VISIBLE
            closeDocAlert.setOnClickListener(ActionClickListener5(8, this))
        }
    }

    // Builds a FileProvider URI for a file in the "camera" folder of the external cache.
    fun getCameraFileUri(fileName: String): Uri {
        // mkdirs creates the folder on first use. The authority must match a FileProvider declared
        // in the manifest, or getUriForFile throws.
        val cameraDir = File(externalCacheDir, "camera")
        if (!cameraDir.exists()) {
            cameraDir.mkdirs()
        }
        val file = File(cameraDir, fileName)
        return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    }

    fun getDownloadHelper(): DownloadHelper {
        return adapterPool
    }

    /**
     * Opens the picker with the aspect ratio unlocked, sending 16 and 9 as the ratio values. The
     * result goes to CallbackDispatcher through cropImageLauncher.
     */
    fun launchImageCrop(uri: Uri) {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 16)
        intent.putExtra("aspect_ratio_Y", 9)
        intent.putExtra("selected_file_uri", uri)
        cropImageLauncher.launch(intent)
    }

    fun setSelectedFile(path: String?) {
        // path must be non-null: File(null) throws, and the next line also asserts it with !!.
        selectedFile = File(path)
        invoiceAdapter.showSignedImage(File(path!!), path)
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. Continue hands the invoice details to
     * GenerateInvoiceDialogListener, and Cancel only dismisses.
     */
    override fun onInvoiceSubmitted(invoiceNumber: String, invoiceType: String, description: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(ConfigLoader.getConfig(this)?.jsonConfig?.invoice?.upload?.invoicingLimitReach?.message)
            .setPositiveButton(
                "Continue",
                GenerateInvoiceDialogListener(this, invoiceNumber, invoiceType, description)
            )
            .setNegativeButton("Cancel", null)
            .setCancelable(false)
            .show()
            .apply {
                // getButton returns the buttons only after show() has created the dialog, which is
                // why the colours are set inside apply on the shown dialog.
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.grey))
            }
    }

    /**
     * Sorts results by request code: 122 and 133 read a Uri from the "path" extra, 125 reads
     * FINAL_IMAGE_PATH, and 102 resolves a content Uri to a file path. Each ends with selectedFile
     * set and the image shown.
     */
    override fun onActivityResult(request: Int, result: Int, data: Intent?) {

        if (request == cameraRequest && result == RESULT_OK) {
            val uri = data?.getParcelableExtra<Uri>("path")
            // With code 122 and RESULT_OK, a missing "path" extra throws here.
            setSelectedFile(uri!!.path)
        } else if (request == importRequest && result == RESULT_OK) {
            if (data != null) {
                val outputUri = data.getParcelableExtra<Uri?>("path")
                setSelectedFile(outputUri!!.path)
            } else showToast(this, "Unable to import image")
        } else if (request == CROP_REQUEST_CODE && result == RESULT_OK) {
            data?.getStringExtra("FINAL_IMAGE_PATH")?.let { croppedPath ->
                // Set the cropped image
                selectedFile = File(croppedPath)
                invoiceAdapter.showSignedImage(File(croppedPath), croppedPath)
            }
        } else if (request == IMPORT_REQUEST) {
            if (result == RESULT_OK) {
                val filePath =
                    getRealPathFromUri(applicationContext, data?.data!!)
                selectedFile =  File(filePath)
                invoiceAdapter.showSignedImage(File(filePath), filePath)
            }
        }else super.onActivityResult(request, result, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_invoice_viewpager)
        viewModel = ViewModelProvider(this).get(BrokerageDetailViewModel::class.java)
        poList.clear()
        // The extra must be present and be an ArrayList<POList>; a missing extra makes the cast
        // throw. The clear() above empties only the list being replaced.
        poList = intent.getSerializableExtra("List") as ArrayList<POList>
        // Rebuilt so the pager shows the new list rather than the one captured at field
        // initialization.
        invoiceAdapter = InvoicePagerAdapter(poList, this, this)
        editInvoiceVp.adapter = invoiceAdapter
        invoiceAdapter.notifyDataSetChanged()
        editInvoiceVp.clipToPadding = false
        // With clipToPadding off, neighbouring pages can be seen in the pager's padding, 23 px
        // apart.
        editInvoiceVp.pageMargin = 23
        setupToolbar(this, "Generate Invoice")
        editInvoiceVp.setCurrentItem(0)
        viewModel?.submitState?.observe(this, ViewStateObserver(7, this))
        viewModel?.fileState?.observe(this, ProfileObserver(10, this))

        // Registered in onCreate, which is still before the STARTED state that
        // registerForActivityResult requires.
        cameraPermissionLauncher = registerForActivityResult(
            RequestMultiplePermissionsContract(), PermissionResultHandler(7, this)
        )
        STORAGE_PERMISSION = registerForActivityResult(
            RequestMultiplePermissionsContract(), StoragePermissionHandler(8, this)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.webview_download_menu, menu)
        // The download item appears only when the config's poRequired is true; a null config hides
        // it.
        menu?.findItem(R.id.download)?.isVisible = ConfigLoader.getConfig(this)?.jsonConfig?.poRequired == true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            ConfigLoader.clearState(this)
            onBackPressed()
            return true
        }else if (item.itemId==R.id.download){
            // Downloads the first PO's document, so poList must be non-empty when the item is
            // tapped.
            if (poList[0].docLink.isNullOrEmpty()){
                showToast(this, "Document not available")
            }else {
                downloadFile(
                    this, poList[0].docLink, "Download Invoice"
                )
            }
        }
        // After a download tap, control falls through to super instead of returning true.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Logs an InvoiceGenerated event with the PO id, then stores the fields so onConfirm can
     * resubmit. It submits only when online and the PO has an id; offline, the stored fields
     * remain and the network prompt is shown.
     */
    override fun onInvoiceConfirmed(invNum: POList?, invoiceNumber: String, comment: String, isGstApplicable: Boolean?, isRegistered: Boolean?, remarks: String?) {
        val attributes =  HashMap<String, Any?>()
        attributes.put("InvoiceID", invNum?.id)
        Analytics2.trackEventWithData("InvoiceGenerated", attributes)
        invoiceId = invNum?.id
        this.invoiceNumber = invoiceNumber
        invoiceComment = comment
        this.isGstApplicable = isGstApplicable
        this.isRegistered = isRegistered
        this.remarks = remarks
        if (isNetworkAvailable(this)) {
            invoiceId?.let { invId ->
                if (isDisallowedExtension(this,selectedFile?.name))
                    showShortToast(this, "Please check the file name")
                else
                    viewModel!!.submitInvoice(
                        invId,
                        invoiceNumber,
                        comment,
                        selectedFile,
                        isGstApplicable,
                        isRegistered,
                        remarks
                    )
            }
        } else noInternetLayout.show()
    }

    /**
     * Request codes checked in onActivityResult. Camera 122, crop 125, file import 102 and image
     * import 133 are each handled by their own branch.
     */
    companion object {
        const val DEFAULT_FLAG = 0
        private const val cameraRequest = 122
        private const val CROP_REQUEST_CODE = 125
        private const val IMPORT_REQUEST = 102
        private const val importRequest = 133
    }
}
