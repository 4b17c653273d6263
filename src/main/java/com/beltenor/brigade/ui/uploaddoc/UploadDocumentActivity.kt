/*
 * Lets a user attach an image or file to one profile document (RERA, cheque, or PAN/TDS/GST) and
 * submit it together with the fields that document type needs. onCreate reads the intent extras,
 * creates four view models and observes them, and shows their LOADING, SUCCESS and ERROR states
 * through one shared loading dialog and snackbars. bindDocumentDetails shows the form section that
 * matches profileDocument.type and enables or locks the inputs according to the document's status.
 * A picked image goes through a permission check, then the gallery, then a cropping activity, and
 * ends in selectedFile. The upload button checks that selectedFile and the typed fields are
 * present, then hands the file to the profile or bank view model. statesList must be filled before
 * bindDocumentDetails runs, and onCreate does this in that order.
 */
package com.beltenor.brigade.ui.uploaddoc

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.sign_up.models.Country
import com.beltenor.brigade.ui.sign_up.models.CountryModel
import com.beltenor.brigade.ui.sign_up.models.State
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.winnre.larsentoubro.R
import java.io.File
import java.io.IOException
import java.util.Locale
import unnamed.BankDetailsRequest
import unnamed.BankDetailsViewModel
import unnamed.BaseActivity
import unnamed.CommonConfirmationDialog
import unnamed.ConfigLoader
import unnamed.CpListViewModel
import unnamed.CustomerActionListener
import unnamed.FontLoader
import unnamed.LoadingDialog
import unnamed.ParcelWriter
import unnamed.ProfileViewModel
import unnamed.SMBankDetailsRequest
import unnamed.SignDocumentViewModel
import unnamed.SnackBar
import unnamed.StateSpinnerAdapter
import unnamed.TransitionUtil
import unnamed.readAssetFile
import unnamed.reformatDate
import unnamed.toDisplayName
import unnamed.toRequestDateFormat

class UploadDocumentActivity : BaseActivity() {

    /**
     * Holds each view found by id, so later lookups skip the search of the view tree. Ids that
     * were not found are not stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The `return null` inside getOrPut returns from findCachedView itself before anything is
     * stored, so a missing id is searched again on every call. The cast to T is unchecked. If a
     * caller asks for a cached id with the wrong type, nothing fails here, and the error only
     * appears where the result is used as T.
     */
    fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache.getOrPut(id) {
            findViewById<T>(id) ?: return null
        } as T
    }

    /**
     * The dialog is built the first time helper is read, once the activity exists. Every observer
     * shows and dismisses this same instance, so overlapping requests share one dialog.
     */
    private val helperLazy = lazy {
        LoadingDialog(this@UploadDocumentActivity)
    }
    val helper get() = helperLazy.value

    /**
     * Sends the uri to the cropping activity with a free aspect ratio and 16:9 as the suggested
     * ratio. The result arrives in imagePickerLauncher. The extra keys, including the capital Y,
     * must match the keys ImagePickerActivity reads.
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
     * Does not read the returned intent. On RESULT_OK it relies on selectedFile already pointing
     * at the file the camera wrote, turns that file's absolute path into a uri and sends it to
     * cropping. When selectedFile is null it does nothing.
     */
    private val cameraLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            selectedFile?.let {
                val imageUri = it.absolutePath

                launchImagePicker(imageUri.toUri())
            }
        }
    }


    /**
     * Makes sure a "camera" folder exists in the external cache and returns a content uri for
     * fileName inside it. It does not create the file. The authority packageName plus
     * ".fileprovider" must match a provider declared for the app that covers this folder.
     */
    fun createCameraImageUri(fileName: String): Uri {
        val file = File(externalCacheDir, "camera")
        if (!file.exists()) {
            file.mkdirs()
        }
        val imageFile = File(file, fileName)
        return FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            imageFile
        )
    }


    @JvmField val listItems = ArrayList<Any>()
    private val filteredItems = ArrayList<Any>()
    /**
     * Keeps the raw issue date from the API while the screen shows the reformatted one. The upload
     * button reads the text view, not this field.
     */
    var issueDate: String? = null
    var cachedText: String? = null
    /**
     * Keeps the raw expiry date from the API, in the same way as issueDate.
     */
    var expiryDate = ""
    private var documentTitle: String? = null
    @JvmField var fileName = ""
    /**
     * Stays 0 unless the intent passes cpId. A value above 0 switches the bank calls to the SM
     * variants and sends the id in the bank request.
     */
    var channelPartnerId = 0
    /**
     * When true, onCreate loads the profile instead of binding a document, a successful upload
     * finishes the screen, the inputs stay editable whatever the status, and documentDetailsData
     * does not rebind.
     */
    private var isGST = false
    /**
     * Read-only mode. It shows an existing document link through Glide, disables the inputs and
     * hides the upload button.
     */
    var isView = false

    lateinit var profileViewModel: ProfileViewModel

    /**
     * The file that will be uploaded. It is set from the intent extra, from a crop result or from
     * the legacy file picker result, and cleared by "upload another". The upload button refuses to
     * send while it is null.
     */
    var selectedFile: File? = null

    /**
     * Only assigned when the intent carries a "profileDocument" extra. The non-GST start and the
     * upload button both read it, so reading it without that extra throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileDocument: ProfileDocument

    lateinit var bankDetailsViewModel: BankDetailsViewModel

    lateinit var secondaryViewModel: SignDocumentViewModel
    lateinit var cpListViewModel: CpListViewModel
    /**
     * The states of the country picked from countries.json in onCreate. The spinner's names are
     * built from this list in the same order, so a spinner position equals an index in this list.
     */
    lateinit var statesList: List<State>
    /**
     * Updated with the spinner position each time the user picks a RERA state.
     */
    private var selectedStateIndex = 0

    /**
     * The same list object backs accTypeAdapter. It is refilled in place with clear and addAll, so
     * the adapter sees the new items after notifyDataSetChanged.
     */
    @JvmField val accountTypes = ArrayList<String>()
    lateinit var accTypeAdapter: ArrayAdapter<String>


    /**
     * onActivityResult checks results against this code and filePickerRequestCode.
     */
    private val imagePickerRequestCode = 101
    private val filePickerRequestCode = 102

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Strings shorter than two characters come back unchanged, so "a" stays "a". Longer ones
         * get an upper-case first letter and a lower-case rest, so "hELLO" becomes "Hello".
         * Locale.ROOT keeps the case mapping the same whatever the device language is.
         */
        fun String.capitalizeFirst(): String {
            return if (length < 2) {
                this
            } else {
                first().toString().uppercase(Locale.ROOT) +
                        substring(1).lowercase(Locale.ROOT)
            }
        }
    }


    /**
     * Finishes directly instead of calling super. overridePendingTransition runs right after
     * finish so that the fade and slide apply to this exit.
     */
    override fun onBackPressed() {

        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_bottom)
    }

    /**
     * Handles results that come back under request codes 101 and 102. An image result must carry a
     * "path" Uri extra, and a file result must carry data. Without them the `!!` throws
     * NullPointerException.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == imagePickerRequestCode) {
            if (resultCode == RESULT_OK) {
                val uri: Uri = data?.getParcelableExtra<Uri>("path")!!
                try {
                    // File(uri.path) only names the real file when the uri is a file-scheme uri,
                    // such as the one the cropping activity returns.
                    selectedFile = File(uri.path!!)
                    findCachedView<AppCompatImageView>(R.id.iv_document_item)?.setImageURI(uri)
                    findCachedView<AppCompatImageView>(R.id.iv_placeholder_upload)?.visibility =
                        View.GONE
                } catch (e: IOException) {
                    e.printStackTrace()
                }


            }
        } else if (requestCode == filePickerRequestCode) {
            if (resultCode == RESULT_OK) {
                val path = ParcelWriter.getFilePath(applicationContext, data?.data!!)
                Log.e("Document file Path", path)
                // Builds selectedFile from the path that ParcelWriter returns. The preview then
                // shows a generic document icon, because the picked file need not be an image.
                selectedFile = File(path)

                findCachedView<AppCompatImageView>(R.id.iv_document_item)?.setImageResource(R.drawable.ic_document)
                findCachedView<AppCompatImageView>(R.id.iv_placeholder_upload)?.visibility =
                    View.GONE
            }
        }
    }


    /**
     * Fills the form from profileDocument. It is called once from onCreate in non-GST mode and
     * again each time documentDetailsData succeeds. Each call writes the fields from
     * profileDocument again, which replaces anything the user has typed, and attaches a new
     * spinner listener.
     */
    @SuppressLint("SetTextI18n")
    fun bindDocumentDetails() {

        findCachedView<AppCompatTextView>(R.id.tv_document_type)?.text =
            profileDocument.type.toDisplayName()
        // In view mode, show the existing document image if there is a link
        if (!profileDocument.link.isNullOrEmpty() && isView) {
            Glide.with(applicationContext)
                .load(profileDocument.link)
                .placeholder(R.drawable.ic_document)
                .into(findCachedView<AppCompatImageView>(R.id.iv_document_item)!!)

            // Hides the upload placeholder so the image loaded by Glide shows through.
            findCachedView<AppCompatImageView>(R.id.iv_placeholder_upload)?.visibility = View.GONE

        }


        // A file that is already known, from the intent or an earlier pick, is shown as the
        // generic document icon.
        if (selectedFile != null) {
            findCachedView<AppCompatImageView>(R.id.iv_document_item)?.setImageResource(R.drawable.ic_document)
        }

        // Type names are compared without regard to case. Exactly one of the three sections is
        // visible after each branch.
        if (profileDocument.type.equals("rera", ignoreCase = true)) {

            findCachedView<ConstraintLayout>(R.id.cl_rera_details)!!.visibility = View.VISIBLE
            findCachedView<ConstraintLayout>(R.id.cl_pan_gst_tds)!!.visibility = View.GONE
            findCachedView<ConstraintLayout>(R.id.cl_cheque_details)!!.visibility = View.GONE

            findCachedView<AppCompatEditText>(R.id.et_rera_number_upload)?.setText(
                profileDocument.documentNumber ?: ""
            )
            profileDocument.reraState?.let { apiValue ->
                if (apiValue.isNotEmpty()) {
                    findCachedView<Spinner>(R.id.spn_rera_state)?.apply {
                        // Compares names in lower case, so an API value written in capitals
                        // matches the same state name written in title case. indexOfFirst returns
                        // -1 when no state matches.
                        val index =
                            statesList.indexOfFirst { it.stateName.lowercase() == apiValue.lowercase() }
                        setSelection(index)
                    }
                }
            }
            // The text box gets the raw API state, which is the value the upload button reads.
            findCachedView<EditText>(R.id.et_rera_state)?.setText(profileDocument.reraState ?: "")


            profileDocument.issueDate?.let { apiDate ->
                if (apiDate.isNotEmpty()) {

                    findCachedView<AppCompatTextView>(R.id.et_rera_reg_date_upload)?.text =
                        apiDate.reformatDate("dd MMM yyyy")
                    issueDate = apiDate
                }
            }

            profileDocument.expiryDate?.let { apiDate ->
                if (apiDate.isNotEmpty()) {

                    findCachedView<AppCompatTextView>(R.id.et_rera_exp_date_upload)?.text =
                        apiDate.reformatDate("dd MMM yyyy")
                    expiryDate = apiDate
                }
            }


        } else if (profileDocument.type.equals("cheque", ignoreCase = true)) {

            findCachedView<ConstraintLayout>(R.id.cl_rera_details)!!.visibility = View.GONE
            findCachedView<ConstraintLayout>(R.id.cl_pan_gst_tds)!!.visibility = View.GONE
            findCachedView<ConstraintLayout>(R.id.cl_cheque_details)!!.visibility = View.VISIBLE

            // A channel partner id above 0 loads that partner's bank details. Otherwise the user's
            // own details are loaded. The results fill the cheque fields through the
            // bankDetailsViewModel.data observer.
            if (channelPartnerId > 0) {
                bankDetailsViewModel.loadSMBankDetailsApi(channelPartnerId)

            } else {
                bankDetailsViewModel.loadBankDetailsApi()

            }
        } else {
            // PAN / GST / TDS

            findCachedView<ConstraintLayout>(R.id.cl_rera_details)!!.visibility = View.GONE
            findCachedView<ConstraintLayout>(R.id.cl_pan_gst_tds)!!.visibility = View.VISIBLE
            findCachedView<ConstraintLayout>(R.id.cl_cheque_details)!!.visibility = View.GONE

            // The hint and the label are both built from the display name of the type, so one
            // section serves PAN, TDS and GST.
            findCachedView<AppCompatEditText>(R.id.et_pan_tds_gst)?.hint =
                "Enter ${profileDocument.type.toDisplayName()} Number"
            findCachedView<AppCompatTextView>(R.id.tv_pan_tds_gst)?.text =
                profileDocument.type.toDisplayName() + " Number*"
            findCachedView<AppCompatEditText>(R.id.et_pan_tds_gst)?.setText(
                profileDocument.documentNumber
                    ?: ""
            )
        }

        val status = profileDocument.status

        // Editable only when the status is one of the four listed values or isGST is true. For
        // example, a null status with isGST false locks the fields and hides the upload button,
        // and so does any view-mode launch.
        val isGstEditable =
            status == "PENDING_UPLOAD" || status == "PENDING_APPROVAL" || status == "PENDING_SIGNATURE" || status == "REJECTED" || isGST
        // Enable/disable fields as per status
        if (isView || !isGstEditable) {
            // Disable all EditTexts, Spinners, and the dropdown button
            findCachedView<AppCompatEditText>(R.id.et_pan_tds_gst)?.isEnabled = false

            findCachedView<AppCompatEditText>(R.id.et_account_holder_name)?.isEnabled = false
            findCachedView<AppCompatEditText>(R.id.et_routing_number)?.isEnabled = false


            findCachedView<AppCompatEditText>(R.id.et_cheque_bank_name)?.isEnabled = false
            findCachedView<AppCompatEditText>(R.id.et_cheque_account_number)?.isEnabled = false
            findCachedView<AppCompatEditText>(R.id.et_routing_number)?.isEnabled = false
            findCachedView<Spinner>(R.id.spn_rera_state)?.isEnabled = false
            findCachedView<EditText>(R.id.et_rera_state)?.isEnabled = false
            findCachedView<AppCompatImageView>(R.id.iv_dropdown_rera_state)?.isEnabled = false
            findCachedView<AppCompatTextView>(R.id.et_acc_type)?.isEnabled = false
            // Hide the upload button
            findCachedView<AppCompatButton>(R.id.btn_upload_document)!!.visibility = View.GONE
        } else {
            // Show the upload button for editable statuses
            findCachedView<AppCompatButton>(R.id.btn_upload_document)!!.visibility = View.VISIBLE
        }


        // Set rera state selection change listener
        findCachedView<Spinner>(R.id.spn_rera_state)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Copies the chosen name into et_rera_state, the field that the upload reads.
                    // The cast works because the spinner adapter is built from a list of strings.
                    selectedStateIndex = position
                    findCachedView<EditText>(R.id.et_rera_state)?.setText(
                        findCachedView<Spinner>(
                            R.id.spn_rera_state
                        )?.selectedItem as String
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

    }

    /**
     * Shown after a successful non-GST upload. actionType 1 clears the image, selectedFile, the
     * RERA number, the state and the expiry date so that another document can be picked on the
     * same screen. Any other action closes the screen.
     */
    fun showUploadAnotherDialog() {
        val listener = object : CustomerActionListener {
            override fun onAction(position: Int, actionType: Int, data: Any) {
                if (actionType == 1) {
                    // Reset the form for another upload
                    findCachedView<AppCompatImageView>(R.id.iv_document_item)?.setImageDrawable(null)
                    findCachedView<AppCompatImageView>(R.id.iv_placeholder_upload)?.visibility =
                        View.VISIBLE
                    selectedFile = null
                    findCachedView<AppCompatEditText>(R.id.et_rera_number_upload)?.setText("")
                    findCachedView<EditText>(R.id.et_rera_state)?.setText("")
                    findCachedView<AppCompatTextView>(R.id.et_rera_exp_date_upload)?.text = ""

                } else {
                    finish()
                }
            }
        }

        val message = resources.getString(R.string.do_you_want_to_upload_another_rera)
        // The listener and message are set before show so that the dialog has them when it is
        // created. The tag names the fragment inside supportFragmentManager.
        val dialog = CommonConfirmationDialog().apply {
            this.listener = listener
            this.message = message
            setThemeRes(R.style.MyDialogTheme)
        }

        dialog.show(supportFragmentManager, "CommonConfirmationDialog")
    }

    /**
     * Runs its steps in order: read the extras, create the view models, attach the observers,
     * apply the config, load the states, set up the toolbar, start the first load or bind, then
     * wire the adapters and click listeners. The observers are attached before any load starts, so
     * the LOADING states reach the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_document)

        // Each extra is optional. A missing cpId, isGST or isView keeps the default of 0 or false.
        if (intent.hasExtra("profileDocument")) {
            profileDocument = intent.getSerializableExtra("profileDocument") as ProfileDocument
        }
        if (intent.hasExtra("selectedFile")) {
            selectedFile = intent.getSerializableExtra("selectedFile") as File
        }

        if (intent.hasExtra("cpId")) {
            channelPartnerId = intent.getIntExtra("cpId", 0)
        }

        if (intent.hasExtra("isGST")) {
            isGST = intent.getBooleanExtra("isGST", false)
        }

        if (intent.hasExtra("isView")) {
            isView = intent.getBooleanExtra("isView", false)
        }

        // ViewModelProvider(this) scopes the view models to this activity, so they survive
        // configuration changes. The channel partner id is copied in before any request is made.
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        profileViewModel.channelPartnerId = channelPartnerId

        bankDetailsViewModel = ViewModelProvider(this)[BankDetailsViewModel::class.java]
        secondaryViewModel = ViewModelProvider(this)[SignDocumentViewModel::class.java]
        cpListViewModel = ViewModelProvider(this)[CpListViewModel::class.java]

        // On success a GST upload closes the screen, while other types offer another upload. On
        // error the dialog is only dismissed, with no message.
        profileViewModel.uploadStatus.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> {

                    helper.show(
                        resources.getString(R.string.processing)
                    )
                }

                Status.SUCCESS -> {
                    helper.dismiss()
                    val message: String = if (isGST) {
                        "GST Uploaded Successfully"
                    } else {
                        "Document Uploaded Successfully"
                    }

                    SnackBar.showSuccess(
                        this,
                        message
                    )
                    if (isGST) {
                        finish()
                    } else {
                        showUploadAnotherDialog()

                    }
                }

                Status.ERROR -> {
                    helper.dismiss()

                }

                else -> {}
            }
        }

        // Reports only while pendingFlag is true and clears the flag first. A value that LiveData
        // replays to a new observer after the flag is cleared therefore shows nothing.
        profileViewModel.isProfileUpdated.observe(this) { isUpdated ->

            if (pendingFlag) {
                pendingFlag = false

                if (isUpdated) {
                    SnackBar.showSuccess(
                        this,
                        "Account details successfully done!",

                        )
                } else {
                    SnackBar.showError(
                        this,
                        "Oops! Something went wrong? Please try again later!"

                    )
                }
            }
        }

        profileViewModel.documentData.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> {
                    helper.show("Fetching...")
                }

                Status.SUCCESS -> {
                    helper.dismiss()
                    val profile = state.data!!

                    // Only a loaded RERA document triggers a load of the states list.
                    if (profile.type.equals("RERA", ignoreCase = true)) {
                        profileViewModel.loadStates()
                    }
                }

                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(this, state.message)
                }

                else -> {}
            }
        }

        cpListViewModel.cpData.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> {
                    helper.show("Fetching...")
                }

                Status.SUCCESS -> {
                    helper.dismiss()
                }

                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(this, state.message)
                }

                else -> {}
            }
        }

        // OTP results
        profileViewModel.otpResult.observe(this) { state ->
            when (state.status) {
                Status.LOADING ->
                    helper.show("Processing")

                Status.SUCCESS -> {
                    helper.dismiss()
                    // The text depends on which OTP channel the profile view model last used. Any
                    // type other than "EMAIL" is reported as mobile.
                    val message = if (profileViewModel.getOtpType() == "EMAIL") {
                        "Email OTP sent"
                    } else {
                        "Mobile OTP sent"
                    }
                    SnackBar.showSuccess(this, message)
                }

                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(this, state.message)
                }

                else -> {
                }
            }
        }

        cpListViewModel.cpStatesState.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> {
                    helper.show("Fetching...")
                }

                Status.SUCCESS -> {
                    helper.dismiss()
                }

                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(this, state.message)
                }

                else -> {}
            }
        }


        // Copies only the link into profileDocument and binds again, so view mode can show the
        // stored image. GST mode skips this, just as onCreate never binds in GST mode.
        profileViewModel.documentDetailsData.observe(this) { state ->
            when (state.status) {
                Status.SUCCESS -> {
                    helper.dismiss()
                    if (!isGST) {
                        profileDocument.link = state.data!!.link

                        bindDocumentDetails()
                    }
                }

                Status.ERROR -> helper.dismiss()
                Status.LOADING -> helper.show("Processing")
                else -> {}
            }
        }

        // Theme Observers
        profileViewModel.themeData.observe(this) {
        }

        cpListViewModel.cpChannelPartnerData.observe(this) { state ->
            when (state.status) {
                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(this, state.message)
                }

                Status.LOADING -> helper.show("Fetching...")

                Status.SUCCESS -> {
                    helper.dismiss()
                }

                else -> {}
            }
        }


        profileViewModel.deleteResult.observe(this) { state ->
            when (state.status) {
                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(
                        this,
                        message = "Document deletion failed: ${state.message}",

                        )
                }

                Status.LOADING -> helper.show("Processing")
                // Shows the server's text as the message and closes the screen.
                Status.SUCCESS -> {
                    helper.dismiss()
                    SnackBar.showSuccess(
                        this,
                        message = state.data
                    )
                    finish()
                }

                else -> {}
            }
        }

        cpListViewModel.cpListData.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> helper.show("Fetching...")
                Status.SUCCESS -> helper.dismiss()
                Status.ERROR -> helper.dismiss()
                else -> {}
            }
        }

        // Bank / SM Bank Details Observers
        bankDetailsViewModel.saveData.observe(this) { state ->
            when (state.status) {
                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(this, state.message)
                }

                Status.LOADING -> {
                    helper.show("Processing")
                }

                Status.SUCCESS -> {
                    helper.dismiss()
                    SnackBar.showSuccess(this, "Bank details saved successfully")

                    profileViewModel.loadStates()

                }

                else -> {}
            }
        }

        // Load bank details
        bankDetailsViewModel.data.observe(this) { state ->
            when (state.status) {
                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(this, state.message)
                }

                Status.LOADING -> helper.show("Fetching...")
                Status.SUCCESS -> {
                    helper.dismiss()
                    // Missing values become empty strings, so the bank name, account number and
                    // IFSC fields are filled on every success.
                    val branch = state.data!!
                    findCachedView<AppCompatEditText>(R.id.et_cheque_bank_name)?.setText(
                        branch.bankName ?: ""
                    )
                    findCachedView<AppCompatEditText>(R.id.et_cheque_account_number)?.setText(
                        branch.accountNumber ?: ""
                    )
                    findCachedView<AppCompatEditText>(R.id.et_routing_number)?.setText(
                        branch.ifscCode ?: ""
                    )
                }

                else -> {}
            }
        }

        bankDetailsViewModel.bankNamesData.observe(this) { state ->
            when (state.status) {
                Status.ERROR -> {
                    helper.dismiss()
                    SnackBar.showError(this, state.message)
                }

                Status.LOADING -> helper.show("Fetching...")
                Status.SUCCESS -> {
                    helper.dismiss()
                    // Fills only the bank name and IFSC and leaves the account number as it was.
                    val branch = state.data!!
                    findCachedView<AppCompatEditText>(R.id.et_cheque_bank_name)?.setText(
                        branch.bankName ?: ""
                    )
                    findCachedView<AppCompatEditText>(R.id.et_routing_number)?.setText(
                        branch.ifscCode ?: ""
                    )
                }

                else -> {}
            }
        }

        // Only SUCCESS is handled. Loading and errors give no dialog or message here.
        bankDetailsViewModel.accountTypesState.observe(this) { state ->
            when (state.status) {
                Status.SUCCESS -> {
                    accountTypes.clear()
                    accountTypes.addAll(state.data!!)
                    accTypeAdapter.notifyDataSetChanged()
                }

                else -> {}
            }
        }

        // Account type selection depends on the remote config
        val response = ConfigLoader.getConfig(this)
        val config = response?.jsonConfig

        // When account types are enabled, the spinner stays INVISIBLE rather than GONE. It keeps
        // its place in the layout while et_acc_type acts as the visible control that opens it.
        // When disabled, the whole account type row is removed.
        if (config != null && config.enableAccountTypeSelection) {
            bankDetailsViewModel.loadAccountTypes()
            findCachedView<AppCompatTextView>(R.id.tv_account_type)?.visibility = View.VISIBLE
            findCachedView<Spinner>(R.id.spinner_account_type)?.visibility = View.INVISIBLE
            findCachedView<AppCompatTextView>(R.id.et_acc_type)?.visibility = View.VISIBLE
            findCachedView<View>(R.id.registerView)!!.visibility = View.VISIBLE

        } else {
            findCachedView<AppCompatTextView>(R.id.tv_account_type)?.visibility = View.GONE
            findCachedView<Spinner>(R.id.spinner_account_type)?.visibility = View.GONE
            findCachedView<AppCompatTextView>(R.id.et_acc_type)?.visibility = View.GONE
            findCachedView<View>(R.id.registerView)!!.visibility = View.GONE
        }

        // Load the Indian states from assets for the RERA state spinner
        val gson = Gson()
        // The asset must contain a country named India, in any case. Otherwise find returns null
        // and the cast to Country throws.
        val jsonString = readAssetFile(applicationContext, "countries.json")
        val countryModel = gson.fromJson(jsonString, CountryModel::class.java)

        val country = countryModel.countries?.find { it.countryName.equals("India", true) } as Country

        statesList = country.states


        // Keeps the same order as statesList, which the index lookup in bindDocumentDetails relies
        // on.
        val stateNames = ArrayList(statesList.map { it.stateName })

        val spinnerAdapter = StateSpinnerAdapter(this, stateNames)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findCachedView<Spinner>(R.id.spn_rera_state)?.adapter = spinnerAdapter


        // Toolbar setup
        val toolbar = findCachedView<Toolbar>(R.id.toolbar)
        // The toolbar becomes the action bar so that the home arrow can call
        // onOptionsItemSelected. The visible title is written to titleTV.
        setSupportActionBar(toolbar)
        val pageTitle = "Upload Document"
        findCachedView<AppCompatTextView>(R.id.titleTV)?.text = pageTitle

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // GST mode loads the profile and never binds a document. Other modes request the document
        // by id when one exists, and bind at once from the intent data without waiting for that
        // request.
        if (isGST) {
            profileViewModel.loadProfile()
        } else {
            profileDocument.id?.toInt()?.let { profileViewModel.loadDocument(it) }
            bindDocumentDetails()
        }

        // Account type spinner setup
        accTypeAdapter = object : ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            accountTypes
        ) {
            // Styles the closed spinner row with the bold font, the primary text colour and 14sp
            // text.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.typeface = FontLoader.loadFont(context, R.font.nunito_sans_bold)
                view.setTextColor(context.resources.getColor(R.color.primary_text_color))
                view.textSize = 14f
                return view
            }

            // The second setTextColor overrides the first, so the dropdown rows end up charcoal
            // grey on the card background.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.typeface = FontLoader.loadFont(context, R.font.nunito_sans_bold)
                view.setTextColor(context.resources.getColor(R.color.primary_text_color))
                view.textSize = 14f
                view.setBackgroundResource(R.color.day_night_card_background)

                view.setTextColor(
                    context.resources.getColor(
                        R.color.day_night_charcoal_grey
                    )
                )
                return view
            }
        }
        findCachedView<Spinner>(R.id.spinner_account_type)?.adapter = accTypeAdapter

        // Account type click & selection
        findCachedView<AppCompatTextView>(R.id.et_acc_type)?.setOnClickListener {
            // Tapping the visible text opens the dropdown of the hidden spinner.
            findCachedView<Spinner>(R.id.spinner_account_type)?.performClick()
        }

        findCachedView<Spinner>(R.id.spinner_account_type)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Copies the chosen type into et_acc_type, which the cheque upload reads as
                    // the account type.
                    val selectedType =
                        findCachedView<Spinner>(R.id.spinner_account_type)?.selectedItem.toString()
                    findCachedView<AppCompatTextView>(R.id.et_acc_type)?.text = selectedType
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Storage permissions
        storagePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
        // Both launchers are registered here, during onCreate, which is before the activity
        // starts, as registerForActivityResult requires.
        fileLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

        // RERA expiry date
        findCachedView<AppCompatTextView>(R.id.et_rera_exp_date_upload)?.setOnClickListener {
            // The picked date only goes into the text view. The upload converts it with
            // toRequestDateFormat, and issueDate and expiryDate are not updated.
            TransitionUtil.openCalendarBottomSheet(this) { selected ->
                findCachedView<AppCompatTextView>(R.id.et_rera_exp_date_upload)?.text = selected
            }
        }

        // RERA registration date
        findCachedView<AppCompatTextView>(R.id.et_rera_reg_date_upload)?.setOnClickListener {
            TransitionUtil.openCalendarBottomSheet(this) { selected ->
                findCachedView<AppCompatTextView>(R.id.et_rera_reg_date_upload)?.text =
                    selected
            }
        }

        // State dropdown (RERA state selection)
        findCachedView<EditText>(R.id.et_rera_state)?.setOnClickListener {
            // The text box, the arrow and the row around them all open the same state spinner.
            findCachedView<Spinner>(R.id.spn_rera_state)?.performClick()
        }

        findCachedView<AppCompatImageView>(R.id.iv_dropdown_rera_state)?.setOnClickListener {
            findCachedView<Spinner>(R.id.spn_rera_state)?.performClick()
        }

        findCachedView<ConstraintLayout>(R.id.cl_rera_state)?.setOnClickListener {
            findCachedView<Spinner>(R.id.spn_rera_state)?.performClick()
        }

        findCachedView<ConstraintLayout>(R.id.cl_document_image)?.setOnClickListener {
            // Starts the chain of permission, then gallery, then cropping.
            checkPermission()
        }

        // Upload button
        findCachedView<AppCompatButton>(R.id.btn_upload_document)?.setOnClickListener {

            // When a view is missing, `?.text` is null and toString gives the string "null", not
            // an empty string, so the isEmpty checks below do not catch it.
            val reraNumber = findCachedView<AppCompatEditText>(R.id.et_rera_number_upload)?.text?.trim().toString()
            val documentNumber = findCachedView<AppCompatEditText>(R.id.et_pan_tds_gst)?.text?.trim().toString()
            val reraState = findCachedView<EditText>(R.id.et_rera_state)?.text?.trim().toString()
            // Both dates are converted to the request format. For RERA, an empty result stops the
            // upload with a message.
            val regDate =
                findCachedView<AppCompatTextView>(R.id.et_rera_reg_date_upload)?.text.toString()
                    .toRequestDateFormat()
            val expDate =
                findCachedView<AppCompatTextView>(R.id.et_rera_exp_date_upload)?.text.toString()
                    .toRequestDateFormat()

            // A file is required for every document type before any field is checked.
            if (selectedFile == null) {
                SnackBar.showError(this, "Please select a document to upload")
                return@setOnClickListener
            }



            when {
                // Cheque validation
                profileDocument.type.equals("CHEQUE", ignoreCase = true) -> {
                    val accountName =
                        findCachedView<AppCompatEditText>(R.id.et_account_holder_name)?.text?.trim()
                            .toString()
                    val bankName = findCachedView<AppCompatEditText>(R.id.et_cheque_bank_name)?.text?.trim().toString()
                    val accountNumber =
                        findCachedView<AppCompatEditText>(R.id.et_cheque_account_number)?.text?.trim().toString()
                    val ifscCode = findCachedView<AppCompatEditText>(R.id.et_routing_number)?.text?.trim().toString()
                    val accountType = findCachedView<AppCompatTextView>(R.id.et_acc_type)?.text.toString()

                    // Reports only the first empty field, checked in this order: holder name, bank
                    // name, account number, IFSC, account type.
                    when {
                        accountName.isEmpty() -> {
                            SnackBar.showError(this, "Please enter account holder name")

                            return@setOnClickListener
                        }

                        bankName.isEmpty() -> {
                            SnackBar.showError(this, "Please enter bank name")

                            return@setOnClickListener
                        }

                        accountNumber.isEmpty() -> {
                            SnackBar.showError(this, "Please enter account number")

                            return@setOnClickListener
                        }

                        ifscCode.isEmpty() -> {
                            SnackBar.showError(this, "Please enter routing/IFSC code")

                            return@setOnClickListener
                        }

                        accountType.isEmpty() -> {
                            SnackBar.showError(this, "Please select account type")

                            return@setOnClickListener
                        }

                        else -> {
                            // Send bank details
                            val accountDetail: BankDetailsRequest =
                                if (channelPartnerId > 0) {
                                    // The SM request also carries the channel partner id as text.
                                    // In both requests the attachment field is null, because the
                                    // file goes to saveBankDetailsApi separately.
                                    SMBankDetailsRequest(
                                        accountNumber = accountNumber,
                                        accountType = accountType,
                                        bankName = bankName,
                                        channelPartnerId = channelPartnerId.toString(),
                                        ifsc = ifscCode,
                                        trailChequeAttachment = null
                                    )
                                } else {
                                    BankDetailsRequest(
                                        accountNumber = accountNumber,
                                        accountType = accountType,
                                        bankName = bankName,
                                        ifsc = ifscCode,
                                        trailChequeAttachment = null
                                    )
                                }
                            bankDetailsViewModel.saveBankDetailsApi(accountDetail,selectedFile)
                        }
                    }
                }

                // PAN, TDS, GST validation
                profileDocument.type.equals(
                    "PAN",
                    ignoreCase = true
                ) || profileDocument.type.equals("TDS", ignoreCase = true)
                        || profileDocument.type.equals(
                    "GST",
                    ignoreCase = true
                ) -> {
                    // Only the number is required. The dates are sent empty, and a missing id is
                    // sent as 0.
                    when {
                        documentNumber.isEmpty() -> {
                            SnackBar.showError(this, "Please enter the document number")

                            return@setOnClickListener
                        }

                        else -> {
                            // Update PAN / TDS / GST
                            profileViewModel.updateDocumentApi(
                                profileDocument.id?.toInt() ?: 0,
                                documentNumber, regDate = "", expDate = "", file = selectedFile!!
                            )
                        }
                    }
                }

                // Rera validation
                profileDocument.type.equals("RERA", ignoreCase = true) -> {
                    // The checks run in this order: number, state, registration date, expiry date.
                    // A type that matches none of the branches does nothing after the file check.
                    when {
                        reraNumber.isEmpty() -> {
                            SnackBar.showError(this, "Please enter RERA number")

                            return@setOnClickListener
                        }

                        reraState.isEmpty() -> {
                            SnackBar.showError(this, "Please enter RERA State")

                            return@setOnClickListener
                        }

                        regDate.isEmpty() -> {
                            SnackBar.showError(this, "Please enter Registration Date")

                            return@setOnClickListener
                        }

                        expDate.isEmpty() -> {
                            SnackBar.showError(this, "Please enter Expiry Date")

                            return@setOnClickListener
                        }

                        else -> {
                            // Update RERA
                            profileViewModel.updateDocumentApi(
                                profileDocument.id?.toInt() ?: 0,
                                reraNumber,
                                regDate = regDate,
                                expDate = expDate,
                                file = selectedFile!!
                            )
                        }
                    }
                }
            }


        }

    }

     /**
      * Lets the isProfileUpdated observer show one message. The observer sets it back to false
      * when it reports.
      */
     @JvmField var pendingFlag: Boolean = false

     private var pendingUpdate: Boolean = false


     /**
      * Opens the gallery only when the permission is granted. A denial does nothing.
      */
     val permissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            openImagePicker()

        }
    }
     /**
      * Uses READ_MEDIA_IMAGES only when both the device and the app's target SDK are Android 13 or
      * later. For example, a device on API 34 with an app targeting API 32 asks for
      * READ_EXTERNAL_STORAGE.
      */
     fun checkPermission() {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

        when {
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Permission is already granted
                openImagePicker()
            }

            // When a rationale is due, the permission is requested again.
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permission
            ) -> {
                permissionLauncher.launch(permission)
            }

            else -> {
                permissionLauncher.launch(permission)
            }
        }
    }
     fun openImagePicker() {
        // ACTION_PICK on the external images collection limits the choice to images.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryLauncher.launch(intent)
    }

    /**
     * Declared after permissionLauncher, but every launcher here is registered in a property
     * initializer during construction, so all of them exist before the first launch. A picked uri
     * is sent to cropping first.
     */
    private val galleryLauncher = registerForActivityResult(
         StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let { uri ->
                // Crop the picked image before using it
                launchImagePicker(uri)
            }
        }
    }

    /**
     * Handles a crop result like the image branch of onActivityResult, but a missing "path" extra
     * is skipped instead of throwing. The uri must still have a path.
     */
    private val imagePickerLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<Uri>("path")?.let { uri ->
                selectedFile = File(uri.path!!)
                findCachedView<AppCompatImageView>(R.id.iv_document_item)?.setImageURI(uri)
                findCachedView<AppCompatImageView>(R.id.iv_placeholder_upload)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * The home arrow goes through onBackPressed to get the same exit animation. Returning true
     * marks every menu item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return true
    }

    /**
     * Assigned in onCreate. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var fileLauncher: ActivityResultLauncher<Array<String>>


}
