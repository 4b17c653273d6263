/*
 * Hosts the invoice upload pager and sends the finished invoice to the view model.
 * InvoiceUploadFragment is the pager adapter. It calls back into onSubmit, and later into
 * onConfirm, which send the stored values through submitInvoice. File picking starts in
 * checkPermissionsAndPick, which sets isReplaceMode. The chosen file then returns through one of
 * several result launchers or the request-code handler. All of these end in
 * pagerAdapter.replaceFile or attachFile. The view model's status drives a loading dialog, and a
 * successful result closes the screen.
 */
package com.beltenor.brigade.ui.happinest_bank.invoice_upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.brigade.utils.NonSwipeableViewPager
import com.beltenor.winnre.larsentoubro.R
import unnamed.AccountSummaryViewModel
import unnamed.BtmDocUploadFragment
import unnamed.DialogHelper
import unnamed.DocumentChooserDialog
import unnamed.FileChooserListener
import unnamed.InvoiceUploadFragment
import unnamed.LoadingDialog
import unnamed.ParcelWriter
import unnamed.UserPrefs
import unnamed.downloadFile
import unnamed.hideKeyboard
import unnamed.isDisallowedExtension
import unnamed.isNetworkAvailable
import unnamed.setupToolbar
import unnamed.showShortToast
import unnamed.showToast
import unnamed.stateObserver
import unnamed.ViewStateObserver7
import java.io.File

class EditInvoice : BaseActivity(), InvoiceUploadFragment.InvoiceSubmitter,
    BtmDocUploadFragment.Listener {
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var filePickerLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set by checkPermissionsAndPick before any picker opens. It is read when the result returns,
     * to choose between replacing the current file and attaching a new one.
     */
    private var isReplaceMode = false

    private var isFromGenerateInvoice = false
    var comment = ""
    var invoiceNumber:String = ""
    private var invoiceNumberExtra = ""
    private var typeOfInvoice =""
    private var narration =""
    private var poList = ArrayList<POList>()
    /**
     * Built here with the empty defaults. onCreate replaces it once the intent extras are read, so
     * this instance is never shown.
     */
    private var pagerAdapter = InvoiceUploadFragment(poList ,isFromGenerateInvoice,this, invoiceNumberExtra,  typeOfInvoice, narration, this)
    private var serviceProviderOrgCode = ""

    /**
     * Shown while invoiceStatus reports LOADING and dismissed on any other status.
     */
    val invoiceHelper by UserPrefs.createDefaultLazy { LoadingDialog(this) }
    var invoiceType: Int = 0
    var totalAmount = 0.0
    var taxAmount = 0.0
    var primaryFile: File? = null
    var secondaryFile: File? = null

    var isGstIncluded: Boolean? = null
    var isTdsApplicable: Boolean? = null
    var remarks: String? = null

    var invoiceViewModel: AccountSummaryViewModel? = null
    private var hasStoragePermission=false
    private var storagePermissions= arrayListOf<String>()
    var cameraPermissions= arrayListOf<String>()
    var hasCameraPermission=false

    /**
     * Reads the picked file as a Uri in the "path" extra and uses its filesystem path. Results
     * without data, or not RESULT_OK, are ignored.
     */
    private val uploadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result->
        result.data?.let { data->
            if(result.resultCode == RESULT_OK) {
                val path = data.getParcelableExtra<Uri>("path")
                path?.path?.let { validPath ->
                    handleSelectedFile(validPath)
                }
            }
        }
    }
    /**
     * pdfPickerLauncher is declared below, but it is only read inside this callback, which runs
     * after construction, so it is initialized by then.
     */
    private val singlePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()){ result ->
        if(result){
            pdfPickerLauncher.launch(Intent(this, PdfPickerActivity::class.java))
        }
    }
    /**
     * Accepts two result shapes. PdfPickerActivity returns a "path" Uri extra.
     * ACTION_OPEN_DOCUMENT returns a content Uri in data.data, which ParcelWriter.getFilePath
     * turns into a filesystem path. The elvis branch runs only when the "path" extra is absent.
     */
    private val pdfPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        if(result.resultCode==RESULT_OK){
            result.data?.let {data->
                val fileUri = data.getParcelableExtra<Uri>("path")
                fileUri?.let { fileObject->
                    val f = File(fileObject.path)
                    handleSelectedFile(f.path)
                } ?: data.data?.let { uri ->
                    ParcelWriter.getFilePath(applicationContext, uri)?.let { handleSelectedFile(it) }
                }
            }
        }
    }
    private val imagePickerLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        result?.let { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val finalFilePath = result.data?.getStringExtra("FINAL_IMAGE_PATH")
                    // FINAL_IMAGE_PATH is the image file ImagePickerActivity produced. It goes
                    // straight to the adapter rather than through handleSelectedFile.
                    finalFilePath?.let {
                        val file = File(it)
                        if (isReplaceMode) {
                            pagerAdapter.replaceFile(file, it)
                        } else {
                            pagerAdapter.attachFile(file, it)
                        }
                    }

                }
            }
        }
    }
    /**
     * Matches the legacy request code checked in onActivityResult.
     */
    private val imagePickerRequestCode = 125

    private val networkErrorHandler by UserPrefs.createDefaultLazy {
        DialogHelper(this)
    }

    /**
     * A true value opens UploadDocumentActivity flagged with isGST. A false value opens
     * DocListingActivity flagged with isFromProfile. Both use the same transition.
     */
    override fun onDocumentOptionSelected(isGstAvailable: Boolean) {
        if(isGstAvailable){
            val intent=Intent(this,UploadDocumentActivity::class.java)
            intent.putExtra("isGST",true)
            startActivity(intent)
            overridePendingTransition(R.anim.enter_final,R.anim.exit_final)
        }else{
            val intent=Intent(this,DocListingActivity::class.java)
            intent.putExtra("isFromProfile",true)
            startActivity(intent)
            overridePendingTransition(R.anim.enter_final,R.anim.exit_final)
        }
    }

    /**
     * Resends the values cached by the last onSubmit, so it must follow a submit; otherwise the
     * amounts are 0.0 and the files null. Unlike onSubmit, it skips the network check and takes
     * the signing flag from the remote config instead of the caller.
     */
    override fun onConfirm(confirm: Boolean) {
        if(confirm){
            when{
                isDisallowedExtension(this, primaryFile?.name) || isDisallowedExtension(
                    this, secondaryFile?.name
                )->{
                    showShortToast(this,"Please check the file name")
                }
                else->{
                    invoiceViewModel!!.submitInvoice(
                        totalAmount,
                        taxAmount,
                        invoiceType,
                        primaryFile,
                        secondaryFile,
                        UserPrefs.getConfig(this)?.jsonConfig?.aadhaarSigningAgreement,
                        isGstIncluded, isTdsApplicable, invoiceNumber, comment, remarks
                    )
                }
            }
        }
    }

  /**
   * Only builds a content Uri for a file in externalCacheDir/camera; the image file itself is not
   * created. FileProvider.getUriForFile throws if the authority or directory is not declared in
   * the provider configuration.
   */
  fun createCameraImageUri(fileName :String): Uri? {
        val cameraDir = File(externalCacheDir, "camera")
        if (!cameraDir.exists()) {
            cameraDir.mkdirs()
        }

        val imageFile = File(cameraDir, fileName)
        return FileProvider.getUriForFile(
            this,
            "${packageName}.fileprovider",
            imageFile
        )
    }

    /**
     * Every argument is copied into fields first, so that a later onConfirm can resubmit the same
     * invoice. Submission happens only when the network is available and neither file name is
     * rejected by isDisallowedExtension. A missing file passes a null name to that check.
     */
    override fun onSubmit(
        totalAmount: Double,
        taxAmount: Double,
        invoiceType: Int,
        primaryFile: File?,
        secondaryFile: File?,
        aadhaarAndSigning: Boolean?,
        isGstIncluded: Boolean?,
        isTdsApplicable: Boolean?,
        invoiceNumber: String,
        invoiceComment:String,
        remarks: String?
    ) {
        this.invoiceType = invoiceType
        this.invoiceNumber = invoiceNumber
        this.totalAmount=totalAmount
        this.taxAmount=taxAmount
        this.comment=invoiceComment
        this.primaryFile=primaryFile
        this.secondaryFile=secondaryFile
        this.isGstIncluded=isGstIncluded
        this.isTdsApplicable=isTdsApplicable
        this.remarks=remarks

        if(this.isNetworkAvailable()){
            when{
                isDisallowedExtension(this, primaryFile?.name) || isDisallowedExtension(this, secondaryFile?.name)->{
                    showShortToast(this,"Please check the file name")
                }
                else->{
                    invoiceViewModel!!.submitInvoice(totalAmount,
                        taxAmount,
                        invoiceType,
                        primaryFile,
                        secondaryFile,
                        aadhaarAndSigning,
                        isGstIncluded,
                        isTdsApplicable,
                        invoiceNumber,
                        invoiceComment, remarks)
                }
            }
        }else{
            // Without a network, the values stay cached but nothing is sent.
            networkErrorHandler.show()
        }
    }

    override fun onClose() {
        this@EditInvoice.finish()
    }

    /**
     * No "path" extra comes back from this intent, so pdfPickerLauncher takes its data.data
     * branch.
     */
    fun launchPdfPicker() {
        val mimeTypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            flags = flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        pdfPickerLauncher.launch(intent)
    }

    /**
     * Handles results started with startActivityForResult. 102 comes from filePickerLauncher. 125
     * is imagePickerRequestCode. 122 and 133 carry a "path" Uri extra like the launchers do. Any
     * other code goes to the superclass.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when {
            requestCode == 122 && resultCode == Activity.RESULT_OK -> {
                val uri = data?.getParcelableExtra<Uri>("path")
                // The non-null assertion means a RESULT_OK result for 122 must include a "path"
                // extra.
                handleSelectedFile(selectedDocPath = uri!!.path)
            }

            requestCode == 133 && resultCode == Activity.RESULT_OK -> {

                data?.let { intentData ->
                    handleSelectedFile(intentData.getParcelableExtra<Uri>("path")!!.path)
                } ?: run {
                    showToast(this,"Unable to import image")
                }
            }
            requestCode == imagePickerRequestCode && resultCode == Activity.RESULT_OK -> {

                data?.getStringExtra("FINAL_IMAGE_PATH")?.let { path ->
                    val file = File(path)
                    if (isReplaceMode) {
                        pagerAdapter.replaceFile(file, path)
                    } else {
                        pagerAdapter.attachFile(file, path)
                    }
                }
            }
            requestCode == 102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    // A content Uri that cannot be resolved becomes an empty path, so the adapter
                    // receives File("").
                    val path = ParcelWriter.getFilePath(applicationContext, uri!!).orEmpty()
                    val file = File(path)
                    if (isReplaceMode) {
                        pagerAdapter.replaceFile(file, path)
                    } else {
                        pagerAdapter.attachFile(file, path)
                    }
                }
            }
            else->{
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
    override fun onBackPressed() {
        // Hides the keyboard before finishing so it does not stay over the exit animation.
        hideKeyboard(this)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_bottom)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_invoice_viewpager)
        invoiceViewModel=ViewModelProvider(this)[AccountSummaryViewModel::class.java]

        // Clears the list held by the placeholder adapter, then points poList at the list passed
        // in the "List" extra.
        poList.clear()
        poList = intent.getSerializableExtra("List") as ArrayList<POList>

        // The extras are read only when the key is present. A missing string extra turns into the
        // text "null" through the string template.
        if(intent.hasExtra("isFromGenerateInvoice")){
            isFromGenerateInvoice = true
            invoiceNumberExtra = "${intent.getStringExtra("invoiceNumber")}"
            typeOfInvoice = "${intent.getStringExtra("typeOfInvoice")}"
            narration = "${intent.getStringExtra("narration")}"
        }
        // Rebuilt with the real list and extras; setupPages runs only after the adapter is
        // attached to the pager.
        pagerAdapter = InvoiceUploadFragment(poList,isFromGenerateInvoice,this, invoiceNumberExtra, typeOfInvoice, narration, this)
        findViewById<NonSwipeableViewPager>(R.id.editInvoiceVp).adapter = pagerAdapter
        pagerAdapter.setupPages()

        findViewById<NonSwipeableViewPager>(R.id.editInvoiceVp).clipToPadding = false
        // ViewPager pageMargin is in pixels, so this gap does not scale with screen density.
        findViewById<NonSwipeableViewPager>(R.id.editInvoiceVp).pageMargin = 23
        setupToolbar(this,"Upload Invoice")
        findViewById<NonSwipeableViewPager>(R.id.editInvoiceVp).currentItem = 0

        // On success the screen closes.
        invoiceViewModel?.invoiceResult?.observe(this,ViewStateObserver7(
            onSuccess = {
                finish()
            }
        )
        )
        invoiceViewModel?.invoiceStatus?.observe(this,stateObserver {
                if(it.status == com.beltenor.brigade.data.models.Status.LOADING){
                    invoiceHelper.show()
                 }else{
                    invoiceHelper.dismiss()
                }
            }
        )

        // Registered in onCreate, as registerForActivityResult must be before the activity starts.
        // Only the first denial found gets a toast, and the camera branch fires only if CAMERA was
        // part of the request. A grant does not open a picker, so the user has to start picking
        // again.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            when {
                result[Manifest.permission.READ_EXTERNAL_STORAGE] == false -> {
                    showToast(this,"Read storage permission required.")
                }
                result[Manifest.permission.CAMERA] == false -> {
                    showToast(this,"Camera permission required.")
                }
            }
        }

        // Opens a PDF document picker only when every requested permission is granted; all returns
        // true for an empty map. The result comes back to onActivityResult under request code 102.
        filePickerLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permitted ->
            if (permitted.all { it.value }) {
                val requestCode = 102
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/pdf"
                }
                startActivityForResult(intent, requestCode)
            }
            else {
                UserPrefs.setStoragePermissionDenied(this)
                val message = "Allow storage permission to access image"
                showShortToast(this, message)
            }
        }
    }

    fun checkPermissionsAndPick(aadhaarAndSigning: Boolean?, isReplace: Boolean) {
        isReplaceMode = isReplace
        storagePermissions.clear()

        // From Android 13 (TIRAMISU) READ_EXTERNAL_STORAGE is not requested and storage counts as
        // granted.
        hasStoragePermission =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        if (!hasStoragePermission) {
            // storagePermissions is cleared on each call, so it holds only the permission that
            // is still missing.
            storagePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        hasCameraPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        // The camera check is recorded but does not decide what happens next; only missing storage
        // permission triggers a request.
        if (!hasCameraPermission) {
            cameraPermissions.add(Manifest.permission.CAMERA)
        }

        if (storagePermissions.isNotEmpty()) {
            permissionLauncher.launch(storagePermissions.toTypedArray())
        } else {
            // With aadhaarAndSigning true and enableDigitalInvoiceSignOnly true, the PDF picker
            // opens directly. With aadhaarAndSigning true and the flag false or the config
            // missing, the document chooser dialog is shown. With aadhaarAndSigning false or null,
            // the PDF picker opens.
            if (aadhaarAndSigning == true) {
                if (UserPrefs.getConfig(this)?.jsonConfig?.enableDigitalInvoiceSignOnly == true) {
                    launchPdfPicker()
                } else {
                    val downloadCallBack = FileChooserListener(this)
                    val dialog = DocumentChooserDialog()
                    dialog.showDocumentOption = true
                    dialog.listener = downloadCallBack
                    dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                    dialog.show(supportFragmentManager, "FileChooserDialog")
                }
            } else {
                launchPdfPicker()
            }
        }
    }
    /**
     * Opens ImagePickerActivity on the given Uri with the aspect ratio unlocked and 16:9 passed as
     * the ratio. Its FINAL_IMAGE_PATH result is handled by imagePickerLauncher.
     */
    fun launchImagePicker(uri: Uri) {

        val fileData = uri
        val i = Intent(this, ImagePickerActivity::class.java)
        i.putExtra("lock_aspect_ratio", false)
        i.putExtra("aspect_ratio_x", 16)
        i.putExtra("aspect_ratio_Y", 9)
        i.putExtra("selected_file_uri", fileData)
        imagePickerLauncher.launch(i)
    }

    /**
     * The shared endpoint for path-based picks. It expects a non-null path, and isReplaceMode
     * decides whether the adapter replaces or attaches.
     */
    fun handleSelectedFile(selectedDocPath: String?) {
        val selectedFile = File(selectedDocPath!!)

        if (isReplaceMode) {
            pagerAdapter.replaceFile(selectedFile, selectedDocPath)
        } else {
            pagerAdapter.attachFile(selectedFile, selectedDocPath)
        }
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers, without a getter or
         * setter.
         */
        @JvmField
        var isInvoiceUpdated: Boolean = false
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.webview_download_menu, menu)
        val menuItem = menu?.findItem(R.id.download)
        if (menuItem != null) {
            // The download item is shown only when the config sets poRequired to true; a missing
            // config hides it.
            if( UserPrefs.getConfig(this)?.jsonConfig?.poRequired ?: false) {
                menuItem.isVisible = true
            }else{
                menuItem.isVisible = false
            }
        }

        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }


        if (item.itemId == R.id.download) {
            // Reads the first purchase order, so the list passed in "List" must not be empty. A
            // null or empty docLink only shows a toast.
            if (!poList[0].docLink.isNullOrEmpty()) {
                downloadFile(this, poList[0].docLink, "Download Invoice")
            }
            else{
                showToast(this, "Document not available")
            }
        }

        // After a download request, the event still continues to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
