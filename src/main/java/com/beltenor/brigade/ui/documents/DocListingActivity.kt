/*
 * Lists the user's profile documents in sections and turns each row action into an upload, delete,
 * view, sign or template request. onCreate picks the bottom bar and skip link from the remote
 * config and the isFromProfile extra, registers the permission launchers, attaches observers to
 * the ViewModels' LiveData and only then asks profileVM to fetch the documents. The adapter
 * reports taps through onItemAction, which first stores the tapped document and its section title
 * in selectedDocument and selectedTitle, state the screen's other callbacks share. Uploads go
 * through checkPermissionsAndPickFile, which either requests storage permission or shows the
 * chooser dialog; a chosen image is handed to launchImageCrop.
 */
package com.beltenor.brigade.ui.documents

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.DocumentsData
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import java.io.File
import java.util.ArrayList

import androidx.activity.OnBackPressedCallback as BackPressedCallback
import unnamed.BankDetailsViewModel
import unnamed.CallbackDispatcher
import unnamed.ClickDispatcher3
import unnamed.ConfigLoader
import unnamed.ActivityResultDispatcher
import unnamed.DocumentGroupAdapter
import unnamed.DocListingResultCallback
import unnamed.DocumentChooserDialog
import unnamed.DocumentTemplateCallback
import unnamed.DocumentTypeFragment
import unnamed.FileChooserListener
import unnamed.GstCertificatePromptListener
import unnamed.GstDeclarationDialog
import unnamed.ImageCaptureCallback
import unnamed.DocumentGroupAdapter.ItemActionListener
import unnamed.LoadingDialog
import unnamed.LocalizationUtils
import unnamed.NonGstDeclarationPromptListener
import unnamed.CustomerActionListener
import androidx.activity.result.ActivityResultLauncher as PermissionLauncher
import unnamed.ProfileObserver
import unnamed.ProfileDocumentsViewModel
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import unnamed.SignDocumentViewModel
import unnamed.CallbackAdapter
import unnamed.SinglePermissionCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import unnamed.StateDispatcher
import unnamed.StateObserver
import unnamed.ThemeColors
import unnamed.CallbackDispatcher3
import unnamed.WebEngageTracker
import unnamed.ActionClickListener
import unnamed.ActionClickListener7
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver6
import unnamed.ViewStateObserver7
import unnamed.containsText
import unnamed.equalsText
import unnamed.showShortToast
import unnamed.openUrl
import unnamed.BottomBarHelper.setupImageClickListeners
import unnamed.BottomBarHelper.setupLayoutClickListeners
import unnamed.setupToolbarWithHomeButton

/**
 * Implements ItemActionListener so that DocumentGroupAdapter, which is given this activity in
 * onCreate, can report row taps to onItemAction.
 */
class DocListingActivity : BaseActivity(), ItemActionListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate from ViewModelProvider, so it is scoped to this activity and kept
     * across configuration changes; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileVM: ProfileDocumentsViewModel
    /**
     * Nullable although onCreate always assigns it, so every use goes through a safe call.
     */
    var documentVM: SignDocumentViewModel? = null
    lateinit var rootView: View
    /**
     * Registered in onCreate, not at construction, so checkPermissionsAndPickFile must not run
     * before onCreate.
     */
    lateinit var permissionLauncher: PermissionLauncher<Array<String>>
    /**
     * Recomputed on every checkPermissionsAndPickFile call; on Android 13 and later it is set to
     * true without any check.
     */
    var storagePermitted = false
    lateinit var pickFileLauncher: PermissionLauncher<Array<String>>
    var cameraPermitted = false
    var isFromProfile = false
    lateinit var documentListAdapter: DocumentGroupAdapter
    /**
     * Shares the adapter's list object, so filling it changes what the RecyclerView shows.
     */
    @JvmField val documentList: ArrayList<Any> = ArrayList()
    val adapterItems: ArrayList<Any> = ArrayList()
    /** The sections the list shows: the adapter's own list, refilled in place. */
    @JvmField val documentGroups = adapterItems
    /** Set when the screen was opened from the profile, where skipping the documents is not offered. */
    @JvmField var isSkipHidden = false
    /**
     * checkPermissionsAndPickFile appends here each time storage access is missing and requests
     * the whole list whenever it is non-empty; that method never clears it. After two calls while
     * denied it holds the same permission twice.
     */
    val storagePermissionsNeeded = ArrayList<String>()
    /**
     * Filled when the camera is not granted, but checkPermissionsAndPickFile does not launch a
     * request for it or wait on it before showing the chooser.
     */
    val cameraPermissionsNeeded = ArrayList<String>()
    /**
     * Both selection fields are overwritten at the start of every onItemAction call, before any
     * branch reads them.
     */
    var selectedDocument: ProfileDocument? = null
    var selectedTitle: String? = null
    /**
     * The LoadingDialog is built on first access, and the three getters below all return this one
     * instance.
     */
    val lazyViewModel: Lazy<LoadingDialog> = lazy { LoadingDialog(this@DocListingActivity) }
    var uploadCallback: DocumentTypeFragment? = null
    /** The congratulations sheet's view, shown when the documents step is done. */
    lateinit var bottomSheetDialogView: View
    var currentKey: String = ""

    /**
     * Result launchers declared as property initializers are registered while the activity is
     * being constructed, which meets the Activity Result API's rule that registration happen
     * before the activity is started.
     */
    val imageCaptureLauncher =
        registerForActivityResult(StartActivityForResultContract(), ImageCaptureCallback(9, this))

    val singlePermissionLauncher =
        registerForActivityResult(RequestPermissionContract(), SinglePermissionCallback(8, this))

    /**
     * Launched by action 3 for the known document types that open in UploadDocumentActivity.
     */
    val uploadLauncher =
        registerForActivityResult(StartActivityForResultContract()) { CallbackDispatcher3(5, this).onActivityResult(it) }

    val signLauncher =
        registerForActivityResult(StartActivityForResultContract()) { CallbackAdapter(8, this).onActivityResult(it) }

    /**
     * Launched only from launchImageCrop.
     */
    val cropLauncher =
        registerForActivityResult(StartActivityForResultContract()) { ActivityResultDispatcher(6, this).onActivityResult(it) }

    /**
     * Launched by action 3 for documents that require a signature.
     */
    val agreementLauncher =
        registerForActivityResult(StartActivityForResultContract(), DocListingResultCallback(this, 1))

    /**
     * Builds a content URI for a file in the camera folder under the external cache directory, for
     * example camera/photo.jpg for "photo.jpg". Only the folder is created here, not the file
     * itself. The authority is the package name plus ".fileprovider", which must match a
     * FileProvider declared in the manifest, otherwise getUriForFile throws.
     */
    fun createCameraFileUri(fileName: String): Uri
    {
        val cameraDir = File(
            this@DocListingActivity.externalCacheDir,
            "camera"
        )
        if (!cameraDir.exists()) {
            // mkdirs also creates any missing parent folders; its result is not checked.
            cameraDir.mkdirs()
        }
        val imageFile = File(cameraDir, fileName)
        return FileProvider.getUriForFile(
            this@DocListingActivity,
            this@DocListingActivity.packageName + ".fileprovider",
            imageFile
        )
    }

    /** The camera's output file name while a document photo is being taken. */
    @JvmField var photoPath: String = ""

    /**
     * Same result as createCameraFileUri.
     */
    fun getFileUri(fileName: String): Uri = createCameraFileUri(fileName)

    /** A picked or captured image goes on to the crop screen. */
    fun onFileSelected(uri: Uri) = launchImageCrop(uri)

    fun getProgressDialog(): LoadingDialog = lazyViewModel.value

    fun getViewModel(): LoadingDialog = lazyViewModel.value

    fun getLazyViewModel(): LoadingDialog {
        return lazyViewModel.value
    }

    /**
     * The extras are read by ImagePickerActivity by exact key, including the capital Y in the
     * ratio key; the cropped result comes back through cropLauncher.
     */
    fun launchImageCrop(uri: Uri) {
        val intent = Intent(this@DocListingActivity, ImagePickerActivity::class.java)

        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 16)
        intent.putExtra("aspect_ratio_Y", 9)
        intent.putExtra("selected_file_uri", uri)
        cropLauncher.launch(intent)
    }

    /**
     * Example on Android 11 with storage denied and camera granted: the storage list gets
     * READ_EXTERNAL_STORAGE, the request is launched and the method returns without a dialog. On
     * Android 13 with the camera denied, the camera list gets CAMERA, the storage list stays empty
     * and the chooser is shown.
     */
    fun checkPermissionsAndPickFile() {
        // From Android 13 (TIRAMISU) on, READ_EXTERNAL_STORAGE no longer grants media access, so
        // the check is skipped and storage counts as permitted.
        storagePermitted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ThemeColors.checkSelfPermission(
                this@DocListingActivity,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
        if (!this@DocListingActivity.storagePermitted) {
            storagePermissionsNeeded
                .add("android.permission.READ_EXTERNAL_STORAGE")
        }
        cameraPermitted = ThemeColors.checkSelfPermission(
                this@DocListingActivity,
                "android.permission.CAMERA"
            ) == PackageManager.PERMISSION_GRANTED

        if (!this@DocListingActivity.cameraPermitted) {
            cameraPermissionsNeeded
                .add("android.permission.CAMERA")
        }
        if (storagePermissionsNeeded
                .isNotEmpty()
        ) {
            // Only the storage request blocks the chooser; the return means the dialog is not
            // shown on this call, and the user has to tap again after granting.
            permissionLauncher.launch(storagePermissionsNeeded.toTypedArray())
            return
        }
        val chooserListener = FileChooserListener(this@DocListingActivity)
        // The chooser reports the user's choice to FileChooserListener, which is given this
        // activity.
        val docChooserDialog = DocumentChooserDialog().apply { showDocumentOption = true }
        docChooserDialog.listener = chooserListener
        // setStyle is applied before show because DialogFragment reads its style when it creates
        // the dialog.
        docChooserDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
        docChooserDialog.show(
            this@DocListingActivity.supportFragmentManager,
            "FileChooserDialog"
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The layout must be set first, since every findViewById below reads from it.
        setContentView(R.layout.activity_doc_listing)

        // A missing config or a missing flag counts as false and takes the old bottom bar path.
        if (ConfigLoader.getConfig(this)?.jsonConfig?.enableHomeV2 == true) {
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            val homeTab = findViewById<ConstraintLayout>(R.id.home_tab)
            val salesTab = findViewById<ConstraintLayout>(R.id.sales_tab)
            val customerTab = findViewById<ConstraintLayout>(R.id.customers_tab)
            val earningsTab = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val contactTab = findViewById<ConstraintLayout>(R.id.contact_tab)

            setupLayoutClickListeners(this, homeTab, salesTab, customerTab, earningsTab, contactTab)
        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE

            val homeIC = findViewById<ImageView>(R.id.homeIC)
            val profileIC = findViewById<ImageView>(R.id.profileIC)
            val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
            val edelFlowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val sideMenuIC = findViewById<ImageView>(R.id.sideMenuIC)

            setupImageClickListeners(
                this,
                homeIC,
                profileIC,
                phoneFab,
                edelFlowerIC,
                sideMenuIC
            )
        }

        // Without the extra, isFromProfile keeps its default of false and the skip link stays
        // available.
        if (intent.hasExtra("isFromProfile")) {
            isFromProfile = intent.getBooleanExtra("isFromProfile", false)
            isSkipHidden = isFromProfile

        }
        if (isFromProfile) {
            WebEngageTracker.trackEvent("DocumentsViewed")
        }

        profileVM = ViewModelProvider(this).get(ProfileDocumentsViewModel::class.java)
        // Fetching it creates, or reuses, the BankDetailsViewModel scoped to this activity.
        val bankDetailsVM =
            ViewModelProvider(this).get(BankDetailsViewModel::class.java)
        documentVM = ViewModelProvider(this).get(SignDocumentViewModel::class.java)
        // Sets the toolbar title to "Documents" and enables the home button that
        // onOptionsItemSelected handles.
        setupToolbarWithHomeButton(this,"Documents", true)

        // This block overrides the bar visibility set above. Example: not from profile with
        // enableHomeV2 true, bottomBar is made visible by the first block and hidden again here,
        // so only the skip link is shown; from profile, the same bar setup as above runs a second
        // time.
        if (isFromProfile) {
            findViewById<AppCompatTextView>(R.id.skipTV).visibility = View.GONE
            if (ConfigLoader.getConfig(this)?.jsonConfig?.enableHomeV2 == true) {
                findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
                val homeTab = findViewById<ConstraintLayout>(R.id.home_tab)
                val salesTab = findViewById<ConstraintLayout>(R.id.sales_tab)
                val customerTab = findViewById<ConstraintLayout>(R.id.customers_tab)
                val earningsTab = findViewById<ConstraintLayout>(R.id.earnings_tab)
                val contactTab = findViewById<ConstraintLayout>(R.id.contact_tab)

                setupLayoutClickListeners(this, homeTab, salesTab, customerTab, earningsTab, contactTab)
            } else {
                findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE


                val homeIC = findViewById<ImageView>(R.id.homeIC)
                val profileIC = findViewById<ImageView>(R.id.profileIC)
                val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
                val edelFlowerIC = findViewById<ImageView>(R.id.edelflowerIC)
                val sideMenuIC = findViewById<ImageView>(R.id.sideMenuIC)

                setupImageClickListeners(
                    this,
                    homeIC,
                    profileIC,
                    phoneFab,
                    edelFlowerIC,
                    sideMenuIC
                )
            }
        } else {
            findViewById<AppCompatTextView>(R.id.skipTV).visibility = View.VISIBLE
            findViewById<View>(R.id.bottomBar).visibility = View.GONE
            findViewById<View>(R.id.bottomBarOld).visibility = View.GONE
        }

        findViewById<AppCompatTextView>(R.id.skipTV)
            .setOnClickListener(ActionClickListener(9, this))
        findViewById<TextView>(R.id.nextBtn)
            .setOnClickListener(ClickDispatcher3(5, this))
        findViewById<TextView>(R.id.addBtn)
            .setOnClickListener(ActionClickListener7(this, 7))
        // A missing config or a missing flag hides the add button.
        findViewById<TextView>(R.id.addBtn).visibility =
            when (ConfigLoader.getConfig(this)?.jsonConfig?.enableAddDocumentButton == true) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        findViewById<RecyclerView>(R.id.docsRV).layoutManager =
            LinearLayoutManager(this)
        // The adapter gets adapterItems by reference and this activity both as context and as its
        // ItemActionListener.
        documentListAdapter = DocumentGroupAdapter(this, this, adapterItems)
        findViewById<RecyclerView>(R.id.docsRV).adapter =
            documentListAdapter
        // Registering in onCreate is still before the activity is started, which the Activity
        // Result API requires.
        permissionLauncher = registerForActivityResult(
            RequestMultiplePermissionsContract(),
            DocListingResultCallback(this, 0)
        )
        pickFileLauncher = registerForActivityResult(
            RequestMultiplePermissionsContract()
        ) { CallbackDispatcher(4, this).onActivityResult(it) }
        // Each LiveData is observed with this activity as lifecycle owner, so updates arrive only
        // while it is at least started and the observers are dropped when it is destroyed.
        profileVM.documentsState.observe(
            this,
            ViewStateObserver4(4, this)
        )
        profileVM.deleteState.observe(
            this,
            ViewStateObserver3(6, this)
        )
        profileVM.documentDetailsState.observe(
            this,
            StateObserver(9, this)
        )
        profileVM.profileState.observe(
            this,
            ViewStateObserver(5, this)
        )
        profileVM.documentStatusState.observe(
            this,
            ProfileObserver(5, this)
        )
        // documentVM was just assigned from ViewModelProvider, so these safe calls do attach their
        // observers.
        documentVM?.agreementUploadState?.observe(this,
            ViewStateObserver5(this, 7)
        )
        documentVM?.documentGenerateState?.observe(this,
            StateDispatcher(6, this)
        )
        profileVM.agreementState.observe(
            this,
            ViewStateObserver6(5, this)
        )
        profileVM.signatureState.observe(
            this,
            ViewStateObserver7(7, this)
        )
        profileVM.messageState.observe(
            this,
            ViewStateObserver2(3, this)
        )
        // Runs after every observer is attached, so the result of the fetch reaches them.
        profileVM.fetchDocuments()

        // Registered with this activity as lifecycle owner and enabled from the start, so back
        // always finishes the screen instead of running default back handling.
        onBackPressedDispatcher
            .addCallback(
                this,
                object : BackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finish()
                    }
                })
    }

    /**
     * The row's viewType is used as an index into documentGroups and cast to DocumentsData. It
     * throws if the index is out of range or the entry is another type. The selection is stored
     * before any branch runs, so the launched screens and callbacks can read it.
     */
    override fun onItemAction(data: Any, viewType: Int, itemAction: Int) {
        // A non-null data of another type throws ClassCastException; a null data is accepted and
        // leaves every branch below working on null.
        this.selectedDocument =
            data as ProfileDocument?
        this.selectedTitle =
            LocalizationUtils
                .localize(
                    (this.documentGroups.get(viewType) as DocumentsData).title
                )
        // Action 1: a document that needs a signature is generated through documentVM by its id as
        // an Int, and a null id does nothing; any other document starts the file picking flow.
        if (itemAction == 1) {
            if (selectedDocument?.requireSignature == true) {
                selectedDocument?.id?.toInt()?.let {
                    documentVM?.generateDocument(
                        it
                    )
                }
            } else {
                checkPermissionsAndPickFile()
            }
        } else if (itemAction == 2) {
            // Runs before the type checks, so a document with neither id is never handled by the
            // GST or RERA branches.
            if (selectedDocument?.id == null && selectedDocument?.reraId == null) {
                applicationContext.showShortToast("Invalid Document Id")
                return
            }
            // Exact, case-sensitive comparison: "gst" in lower case does not match here and falls
            // through to deletion by id. A GST document is not deleted; the dialog hands the
            // Non-GST declaration prompt to NonGstDeclarationPromptListener.
            if (selectedDocument?.type == "GST") {
                val dialog = GstDeclarationDialog.Factory.create(
                    "Note",
                    "Please upload/sign Non-GST declaration document",
                    "Ok", true, NonGstDeclarationPromptListener(this@DocListingActivity)
                )
                dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                dialog.show(supportFragmentManager, "GstDeclarationDialog")
                return
            }
            // Likewise not deleted; the prompt about the GST certificate goes to
            // GstCertificatePromptListener.
            if (selectedDocument?.type == "GST_DECLARATION") {
                val dialog = GstDeclarationDialog.Factory.create(
                    "Note",
                    "Please upload GST certificate",
                    "Ok", true, GstCertificatePromptListener(this@DocListingActivity)
                )
                dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                dialog.show(supportFragmentManager, "GstDeclarationDialog")
                return
            }
            // RERA matching is a case-insensitive substring check, and deletion uses reraId. A
            // null type throws here; a null reraId shows the invalid-id message instead.
            if (selectedDocument?.type!!.containsText("RERA", true)) {
                val reraId = selectedDocument?.reraId
                if (reraId == null) {
                    applicationContext.showShortToast("Invalid Document Id")
                } else {
                    profileVM.deleteDocument(reraId)
                }
                return
            }
            // Every other type is deleted by its plain id. A null id, with only reraId set, shows
            // the invalid-id message instead.
            val documentId = selectedDocument?.id
            if (documentId == null) {
                applicationContext.showShortToast("Invalid Document Id")
                return
            }
            profileVM.deleteDocument(documentId)
        } else if (itemAction == 3) {

            // Known document types open in the upload screen; others are agreements or plain links
            when (true) {
                // when(true) picks the first condition that evaluates to true. Types are compared
                // whole but case-insensitively, except cheque, which matches as a substring:
                // "CANCELLED_CHEQUE" opens the upload screen, while "RERA_MH" is not "rera" and
                // falls to the signature or link branch. A null type throws at the first !!.
                selectedDocument
                    ?.type!!
                    .equalsText(
                        "pan",
                        true
                    ),
                selectedDocument
                    ?.type!!
                    .equalsText(
                        "AADHAAR",
                        true
                    ),
                selectedDocument
                    ?.type!!
                    .equalsText(
                        "gst",
                        true
                    ),
                selectedDocument
                    ?.type!!
                    .equalsText(
                        "incorporation",
                        true
                    ),
                selectedDocument
                    ?.type!!
                    .equalsText(
                        "tds",
                        true
                    ),
                selectedDocument
                    ?.type!!
                    .equalsText(
                        "MSME",
                        true
                    ),
                selectedDocument
                    ?.type!!
                    .equalsText(
                        "rera",
                        true
                    ),
                selectedDocument
                    ?.type!!
                    .containsText(
                        "cheque",
                        true
                    ) -> {
                    // For a RERA document the localized section title is written into reraState
                    // before the document is put into the intent, so the upload screen receives
                    // it.
                    if (selectedDocument
                            ?.type!!
                            .equalsText(
                                "rera",
                                true
                            )
                    ) {
                        selectedDocument
                            ?.reraState = selectedTitle
                    }
                    val intent =
                        Intent(
                            this@DocListingActivity,
                            UploadDocumentActivity::class.java
                        )
                    intent.putExtra(
                        "profileDocument",
                        selectedDocument
                    )
                    // isView set to true opens UploadDocumentActivity in view mode for this
                    // document; its result comes back through uploadLauncher.
                    intent.putExtra(
                        "isView",
                        true
                    )
                    uploadLauncher.launch(
                        intent
                    )
                }


                else -> if (selectedDocument
                        ?.requireSignature == true
                ) {
                    // Documents outside the known types that need a signature open in
                    // AccountAgreementActivity with their link passed as pdfLink and the
                    // isFromProfile flag passed on.
                    val intent =
                        Intent(
                            this@DocListingActivity,
                            AccountAgreementActivity::class.java
                        )
                    intent.putExtra(
                        "profileDocument",
                        selectedDocument
                    )
                    intent.putExtra(
                        "pdfLink",
                        selectedDocument
                            ?.link
                    )
                    intent.putExtra(
                        "isView",
                        true
                    )
                    intent.putExtra(
                        "isFromProfile",
                        this.isFromProfile
                    )
                    agreementLauncher.launch(
                        intent
                    )
                } else {
                    val str =
                        selectedDocument?.link
                    // A document with no link and no signature requirement does nothing when
                    // tapped.
                    if (str != null) {
                        this@DocListingActivity.openUrl(str)
                    }
                }
            }
        } else if (itemAction == 4) {
            // Action 4: the status is compared as an exact string, so only "PROCESSING" shows the
            // notice; its listener ignores the button press.
            if (selectedDocument
                    ?.signingStatus == "PROCESSING"
            ) {
                GstDeclarationDialog.Factory.create(
                    "Document",
                    "Your document is already signed. The document status will be updated as soon as the signature is verified. Please check again in an hour.",
                    "Ok",
                    false, CustomerActionListener { _, _, _ -> }
                ).run {
                    this.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                    this.show(
                        supportFragmentManager,
                        "DocumentDialog"
                    )
                }
            } else {
                // Otherwise the document is generated for signing, as in action 1; a null id does
                // nothing.
                selectedDocument?.id?.toInt()?.let {
                    documentVM?.generateDocument(
                        it
                    )
                }
            }
        } else if (itemAction == 5) {
            // Action 5 goes straight to file picking, without action 1's signature check.
            checkPermissionsAndPickFile()
        } else if (itemAction == 6) {
            // Request the document template and publish the loading state first
            selectedDocument
                ?.id
                ?.toInt()
                ?.let {
                    val repository = profileVM.repository
                    // setValue delivers the loading state synchronously and must run on the main
                    // thread, where the adapter's tap callbacks arrive; the request is enqueued
                    // only afterwards, so observers see loading before any result.
                    repository.documentTemplateState.setValue(ViewState.loading())
                    // The response is handled by DocumentTemplateCallback, which is given the same
                    // repository. Any itemAction other than 1 to 6 only updates the selection
                    // fields.
                    WingmanApp.getApi().getDocumentTemplate(it)
                        .enqueue(DocumentTemplateCallback(repository))
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button. Routing it through the back
        // dispatcher reaches the callback that finishes the screen. The superclass result is still
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        // The superclass result is returned even after the up button was handled above.
        return super.onOptionsItemSelected(item)
    }
}
