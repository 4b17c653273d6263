/*
 * Shows the user's profile documents in a two-column grid and uploads a chosen file, as a
 * multipart "file" part, to one of two view models depending on the selected document's type.
 * onCreate picks the new or old bottom bar from the loaded config, then wires the view models,
 * their LiveData observers, the permission launchers and the grid adapter. onResume refreshes the
 * list each time the screen returns. Picker results arrive through ActivityResult launchers
 * handled by helper callbacks, and through the legacy onActivityResult for request codes 101 and
 * 102. requestStoragePermissions either requests permissions or opens the document chooser dialog.
 */
package com.beltenor.brigade.ui.uploaddoc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.winnre.larsentoubro.R
import java.io.File
import java.io.IOException
import unnamed.BankDetailsViewModel
import unnamed.BottomBarHelper
import unnamed.CallbackAdapter
import unnamed.CallbackDispatcher
import unnamed.CallbackDispatcher2
import unnamed.CallbackDispatcher3
import unnamed.DocumentListCameraPermissionCallback
import unnamed.FileChooserListener
import unnamed.DocumentActionHandler
import unnamed.DocumentChooserDialog
import unnamed.DocumentListAdapter
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import unnamed.LoadingDialog
import okhttp3.MultipartBody as MultipartRequest
import okhttp3.MultipartBody.Part as RequestParts
import unnamed.OnboardingClickListener
import unnamed.ParcelWriter
import androidx.core.content.ContextCompat as PermissionHelper
import androidx.activity.result.ActivityResultLauncher as PermissionLauncher
import unnamed.ProfileObserver
import unnamed.ProfileDocumentsViewModel
import okhttp3.RequestBody
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import unnamed.ActivityResultDispatcher
import unnamed.SignDocumentViewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import unnamed.StateDispatcher
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver6
import unnamed.ViewStateObserver8
import unnamed.ConfigLoader
import unnamed.getThemedString
import unnamed.hideKeyboard

class DocumentListActivity : BaseActivity() {

    /**
     * Storage permissions still to request. Only requestStoragePermissions fills it, and only
     * below Android 13. Whether it is empty decides between launching the permission request and
     * showing the chooser dialog.
     */
    @JvmField val storagePermissionsNeeded: ArrayList<String> = ArrayList<String>()
    /**
     * requestStoragePermissions adds CAMERA here when it is not granted, but this list never
     * decides whether a request is launched.
     */
    val cameraPermissionsNeeded: ArrayList<String> = ArrayList<String>()

    /**
     * requestStoragePermissions sets this to true on Android 13 and later without checking. On
     * older versions it holds the current READ_EXTERNAL_STORAGE grant.
     */
    @JvmField var storagePermissionGranted = false
    var cameraPermissionGranted = false;
    /**
     * Assigned in onCreate, so launching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: PermissionLauncher<Array<String>>
    /**
     * A second multiple-permissions launcher, also registered in onCreate, whose result goes to
     * DocumentListCameraPermissionCallback.
     */
    lateinit var documentPickerLauncher: PermissionLauncher<Array<String>>

    /**
     * The same list instance is passed to DocumentListAdapter in onCreate.
     */
    @JvmField val documents = ArrayList<ProfileDocument>()
    /**
     * onActivityResult matches these codes. Code 101 expects a "path" Uri extra, and code 102
     * expects a content Uri in the Intent data.
     */
    private val pickerRequestCode = 101
    private val galleryRequestCode = 102

    /**
     * Built lazily on first access, after the activity exists, so it can take the activity as its
     * context.
     */
    val viewModel: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    lateinit var profileVM: ProfileDocumentsViewModel
    lateinit var documentListAdapter: DocumentListAdapter
    @JvmField var pendingDocument: ProfileDocument? = null
    @JvmField var agreementVM: SignDocumentViewModel? = null
    var isFromProfile = false

    @JvmField var filePath: String = ""
    /**
     * The document the next picked file belongs to. onActivityResult reads its type to route the
     * upload, so it must be set before a picker result arrives.
     */
    @JvmField var selectedDocument: ProfileDocument? = null

    /**
     * As a property initializer this launcher is registered during construction, before the
     * activity is STARTED, as the Activity Result API requires. Each result is handed to a new
     * helper built with this activity.
     */
    val cameraLauncher = registerForActivityResult(
        StartActivityContract()
    ) { CallbackDispatcher2(16, this).onActivityResult(it) }

    /**
     * GetContent delivers a content Uri, or null if the user cancels.
     */
    val galleryLauncher = registerForActivityResult(
        GetContentContract()
    ) { CallbackDispatcher3(11, this).onActivityResult(it) }
    val fileLauncher = registerForActivityResult(
        StartActivityContract()
    ) { CallbackAdapter(17, this).onActivityResult(it) }



    /**
     * launchImagePicker launches this with an ImagePickerActivity intent.
     */
    val imagePickerLauncher = registerForActivityResult(
        StartActivityContract()
    ) { ActivityResultDispatcher(9, this).onActivityResult(it) }


    /**
     * Handles the legacy startActivityForResult path. Codes other than 101 and 102 only reach
     * super, and any result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickerRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Null data, or a missing "path" extra, throws NullPointerException here. The
                    // IOException catch below does not handle that.
                    val resultUri: Uri? = data!!.getParcelableExtra("path")
                    val file = File(resultUri!!.path)
                    // The whole file becomes a body with the multipart/form-data media type.
                    val requestFile: RequestBody = RequestBody.create(
                        MultipartRequest.FORM, file
                    )

                    // The part is named "file" and uses the file's own name, so /cache/scan.jpg is
                    // sent with the filename scan.jpg.
                    val body = RequestParts.createFormData("file", file.name, requestFile)
                    var type: String = ""

                    // A null selectedDocument or a null type throws at this point, before any
                    // upload.
                    type = selectedDocument?.type!!

                    // Matching ignores case, so "Agreement" goes to agreementVM. Any other type,
                    // such as "pan", builds the part but uploads nothing.
                    if (type.equals("agreement", ignoreCase = true)) {
                        // agreementVM is nullable, so if it is unset the upload is skipped without
                        // error.
                        agreementVM?.uploadSignedAgreement2(body)
                    } else if (type.equals("address", ignoreCase = true)) {
                        profileVM.uploadAddressProof(selectedDocument!!, body)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val uri: Uri? = data!!.data
                // Resolves the content Uri to a filesystem path so File can read it. The !! throws
                // when the picker returned no Uri.
                val path = ParcelWriter.getFilePath(applicationContext, uri!!)
                val file = File(path)
                // Same part building as the 101 branch, but there is no try here, so any failure
                // propagates.
                val requestBody = RequestBody.create(MultipartRequest.FORM, file)

                val body = RequestParts.createFormData("file", file.name, requestBody)
                var type:String=""

                type = selectedDocument?.type!!

                if (type.equals("agreement", ignoreCase = true)) {
                    agreementVM?.uploadSignedAgreement2(body)
                } else if (type.equals("address", ignoreCase = true)) {
                    profileVM.uploadAddressProof(selectedDocument!!, body)
                }

            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Hides the keyboard, then finishes without calling super.
        hideKeyboard(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_list)
// Now you can check for the flag in your config
        val response = ConfigLoader.getConfig(this@DocumentListActivity)
        val enableHomeV2 = response?.jsonConfig?.enableHomeV2 ?: false

        if (enableHomeV2) {
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE

            val home_tab: ConstraintLayout = findViewById(R.id.home_tab)
            val sales_tab: ConstraintLayout = findViewById(R.id.sales_tab)
            val customers_tab: ConstraintLayout = findViewById(R.id.customers_tab)
            val earnings_tab: ConstraintLayout = findViewById(R.id.earnings_tab)
            val contact_tab: ConstraintLayout = findViewById(R.id.contact_tab)

            BottomBarHelper.setupBottomBar(
                this,
                home_tab,
                sales_tab,
                customers_tab,
                earnings_tab,
                contact_tab
            )
        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            val homeIC: ImageView = findViewById(R.id.homeIC)
            val profileIC: ImageView = findViewById(R.id.profileIC)
            val phoneFab: LinearLayout = findViewById(R.id.phoneFab)
            val edelflowerIC: ImageView = findViewById(R.id.edelflowerIC)
            val sideMenuIC: ImageView = findViewById(R.id.sideMenuIC)

            BottomBarHelper.setupOldBottomBar(this, homeIC, profileIC, phoneFab, edelflowerIC, sideMenuIC)
        }

        // Without the extra, isFromProfile stays false, which selects the onboarding layout below.
        if (intent.hasExtra("isFromProfile")) {
            isFromProfile = intent.getBooleanExtra("isFromProfile", false)
        }


        // Providers scoped to this activity return the same instances across configuration
        // changes.
        profileVM = ViewModelProvider(this)[ProfileDocumentsViewModel::class.java]
        val bankVM = ViewModelProvider(this)[BankDetailsViewModel::class.java]
        agreementVM = ViewModelProvider(this)[SignDocumentViewModel::class.java]
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<AppCompatTextView>(R.id.titleTV).text = "Documents"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // This overrides the visibility set above. Opened outside the profile, bottomBar is hidden
        // even when enableHomeV2 is true, and the skip link is shown. bottomBarOld is not touched
        // here.
        if (isFromProfile) {
            findViewById<AppCompatTextView>(R.id.tv_skip_documents).visibility = View.GONE
            findViewById<View>(R.id.bottomBar).visibility = if (enableHomeV2) View.VISIBLE else View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_skip_documents).visibility = View.VISIBLE
            findViewById<View>(R.id.bottomBar).visibility = View.GONE
        }
        findViewById<AppCompatTextView>(R.id.tv_skip_documents).setOnClickListener(
            OnboardingClickListener(
                5, this
            )
        )
        // Registering here in onCreate still happens before STARTED, so it is allowed.
        permissionLauncher = registerForActivityResult(
            RequestMultiplePermissionsContract()
        ) { CallbackDispatcher(9, this).onActivityResult(it) }
        documentPickerLauncher = registerForActivityResult(
            RequestMultiplePermissionsContract(),
            DocumentListCameraPermissionCallback(15, this)
        )
        // Color.parseColor throws IllegalArgumentException unless the themed string is a colour
        // such as "#RRGGBB".
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            Color.parseColor(
                getThemedString(
                    this@DocumentListActivity, 222
                )
            )
        )
        // These observers are tied to the activity lifecycle. They receive updates only while the
        // activity is started and are removed on destroy.
        profileVM.uploadState.observe(
            this@DocumentListActivity,
            ViewStateObserver8(this@DocumentListActivity, 9)
        )
        profileVM.profileState.observe(this@DocumentListActivity, ViewStateObserver(28, this@DocumentListActivity))
        profileVM.documentListState.observe(
            this@DocumentListActivity,
            ProfileObserver(28, this@DocumentListActivity)
        )
        agreementVM?.agreementUploadState?.observe(
            this@DocumentListActivity,
            ViewStateObserver5(this@DocumentListActivity, 29)
        )
        agreementVM?.documentGenerateState?.observe(
            this,
            StateDispatcher(25, this)
        )
        profileVM.uploadDocumentState.observe(
            this@DocumentListActivity,
            ViewStateObserver6(22, this)
        )
        // Two columns per row.
        findViewById<RecyclerView>(R.id.rv_documents).layoutManager = GridLayoutManager(this, 2)
        documentListAdapter = DocumentListAdapter(
            applicationContext,
            DocumentActionHandler(this),
            documents
        )
        findViewById<RecyclerView>(R.id.rv_documents).adapter = documentListAdapter
    }

    /**
     * Returns true for every item, so items other than home are also reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home ->{
                onBackPressed();
                return true;
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the list reloads after
        // returning from pickers or permission prompts.
        profileVM.refresh()
    }

    fun createCameraImageUri(filename: String): Uri? {
        // Creates a "camera" folder under the external cache. The image file itself is not created
        // here; whoever writes to the returned Uri creates it.
        val cameraOut = File(externalCacheDir, "camera")
        if (!cameraOut.exists()) {
            cameraOut.mkdirs()
        }
        val image = File(cameraOut, filename)
        // The authority must match a FileProvider declared as "<package>.fileprovider", and its
        // paths must cover this folder; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(this, "$packageName.fileprovider", image)
    }



    fun launchImagePicker(uri: Uri) {
        val i = Intent(this@DocumentListActivity, ImagePickerActivity::class.java)
        // Because lock_aspect_ratio is false, the 16 and 9 are passed only as values. The key
        // "aspect_ratio_Y", with a capital Y, must match exactly what the receiving activity
        // reads.
        i.putExtra("lock_aspect_ratio", false)
        i.putExtra("aspect_ratio_x", 16)
        i.putExtra("aspect_ratio_Y", 9)
        i.putExtra("selected_file_uri", uri)
        imagePickerLauncher.launch(i)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Takes the activity explicitly because the companion has no instance. It refreshes both
         * grant flags, then chooses between a permission request and the chooser dialog.
         */
        fun requestStoragePermissions(mInstance: DocumentListActivity) {
            var permissions: MutableList<String>
            // Below API 33, READ_EXTERNAL_STORAGE is checked. From API 33 on, storage counts as
            // granted and nothing is added.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                mInstance.storagePermissionGranted = PermissionHelper.checkSelfPermission(
                    mInstance,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                permissions = mInstance.storagePermissionsNeeded
                if (!mInstance.storagePermissionGranted) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            } else {
                mInstance.storagePermissionGranted = true
                permissions = mInstance.storagePermissionsNeeded
            }
            mInstance.cameraPermissionGranted = PermissionHelper.checkSelfPermission(
                mInstance, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            if (!mInstance.cameraPermissionGranted) {
                mInstance.cameraPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            // Only the storage list decides here; a missing camera grant alone does not launch a
            // request. For example, on API 30 without the read grant it launches
            // [READ_EXTERNAL_STORAGE], while on API 34 the list is empty and the dialog opens.
            if (permissions.isNotEmpty()) {
                mInstance.permissionLauncher.launch(permissions.toTypedArray())
            } else {
                val f: DialogFragment = DocumentChooserDialog()
                (f as DocumentChooserDialog).showDocumentOption = true
                f.listener = FileChooserListener(mInstance)
                f.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                // Shown through the activity's fragment manager under the tag "FileChooserDialog".
                f.show(mInstance.supportFragmentManager, "FileChooserDialog")
            }
        }
    }
}
