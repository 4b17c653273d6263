/*
 * Shows and edits the signed-in user's profile: it fills the screen from stored preferences, shows
 * or hides sections and edit controls by user role, and sends field edits and a new profile photo
 * to the header service. Field edits go through a shared bottom sheet: showEditBottomSheet
 * configures it per field and then calls updateProfileData2, which sets the repository's update
 * state to loading before it enqueues the network call. The photo path runs from a content pick or
 * the camera, through ImagePickerActivity for cropping, into uploadProfileImage. The camera output
 * file lives in cameraImageFile and is saved and restored across instance-state loss. Observers
 * created in onCreate receive the view model's states and call back into this activity.
 */
package com.beltenor.brigade.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beltenor.brigade.data.models.ConfigData
import com.beltenor.brigade.data.models.ConfigResponse
import com.beltenor.brigade.data.models.PendingProfileUpdateResp
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProfileUpdateData
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.documents
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity
import com.beltenor.brigade.ui.team_members.TeamMembersActivity
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import com.beltenor.winnre.larsentoubro.R
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.BottomBarHelper
import unnamed.DialogHelper
import unnamed.HelpViewModel
import unnamed.LoadingDialog
import unnamed.MapPoint
import unnamed.ProfileImageCallback
import unnamed.ProfileObserver
import unnamed.ProfileStateObserver
import unnamed.ProfileDetailsObserver
import unnamed.ProfileUpdateCallback
import unnamed.ProfileViewModel
import unnamed.StateObserver
import unnamed.TeamMemberTutorialListener
import unnamed.UserPrefs
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver7
import unnamed.WebEngageTracker
import unnamed.disableTextSelection
import unnamed.setLowercaseFilter
import unnamed.loadImageResource
import unnamed.loadImageWithPlaceholder
import unnamed.isNetworkAvailable
import unnamed.isChannelPartner
import unnamed.isFinanceRole
import unnamed.isSalesManagerOrEmployee
import unnamed.isSalesRole
import unnamed.isDisallowedExtension
import unnamed.showShortToast
import unnamed.hideKeyboard

/**
 * Activity for the profile screen. Its result launchers are registered either during construction
 * or in onCreate, before the activity starts, as the Activity Result API requires.
 */
class ProfileActivity : BaseActivity() {


    /**
     * Runs after the camera app returns. Only RESULT_OK continues, and the photo at
     * cameraImageFile is then passed to the cropper.
     */
    private val cameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {

                // cameraImageFile is set in cameraPermissionLauncher just before the camera is
                // launched, and onCreate restores it after recreation, so it is expected to be
                // non-null here. If it were null, the !! would throw.
                openImagePicker(Uri.fromFile(cameraImageFile!!))

            }
        }
    /**
     * Asks for several permissions at once. If any of them is refused, it shows the
     * essential-permissions toast and nothing else.
     */
    lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>
    /**
     * When every requested permission is granted, it creates the camera output file and launches
     * the camera. Otherwise it shows the same toast as permissionsLauncher.
     */
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Holds the image file that the next upload sends. The camera flow sets it, the cropper result
     * overwrites it, and it is carried through onSaveInstanceState.
     */
    var cameraImageFile: File? = null
    lateinit var profVm: ProfileViewModel
    private lateinit var helpVM: HelpViewModel
    @JvmField var contentView: View? = null
    var profileData: ProfileDataResponse? = null
    val pendingFields = ArrayList<String>()
    val changeRequests = ArrayList<String>()
    @JvmField var pendingFieldName: String = ""
    lateinit var bottomSheetDialogView: View
    var isDataLoaded = false
    var isImageUploading = false
    /**
     * The pending change requests read when an edit sheet opens. While it is null or empty, no
     * pending request panel is shown.
     */
    @JvmField var pendingUpdates: PendingProfileUpdateResp? = null


    /**
     * Builds a content URI that the camera app can write to. The file sits in the external cache
     * under "camera", and the folder is created first if it is missing. The file itself is not
     * created here.
     */
    fun createCameraImageUri(fileName: String): Uri {

        val cameraDir = File(externalCacheDir, "camera")
        if (!cameraDir.exists())
            cameraDir.mkdirs()

        val file = File(cameraDir, fileName)

        // The authority must match a FileProvider declared for this package, and the camera folder
        // must be one of its configured paths. Otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            file
        )
    }

    private val documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // A cancelled pick returns null and is ignored. Only images are offered here;
                // the file name is checked only in uploadProfileImage.
                openImagePicker(it)
            }
        }
    /**
     * Receives the cropper's result. Only RESULT_OK with a non-null "path" extra goes on to show
     * the image and upload it.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                // The cropped image's URI, under the key ImagePickerActivity returns it. A missing
                // result or extra ends here without uploading.
                val selectedUri = data.getParcelableExtra<Uri>("path") ?: return@registerForActivityResult

                // The cropped image is shown at once, before the upload has finished.
                findViewById<RoundedImageView>(R.id.happinestProfileIV)
                    .setImageURI(selectedUri)

                // The upload reads cameraImageFile, so it is pointed at the cropped file built
                // from the URI's path. A URI with no path leaves it null.
                cameraImageFile = selectedUri.path?.let { File(it) }
                uploadProfileImage()
            }
        }
    val editTextList = ArrayList<AppCompatEditText>()
    val textViewList = ArrayList<AppCompatTextView>()
    var currentEditField = ""
    /**
     * The loading dialog is built on first use, after the activity exists, because its constructor
     * takes this activity.
     */
    private val loadingDialog3 = lazy { LoadingDialog(this) }
    /**
     * Satisfies BaseActivity's loadingDialog with the lazily created instance. Each access returns
     * the same dialog.
     */
    override val loadingDialog: LoadingDialog
        get() {
            return loadingDialog3.value
        }

    /**
     * The dialog that uploadProfileImage shows when there is no network. It is built only the
     * first time it is needed.
     */
    private val photoOptionsHandler = lazy { DialogHelper(this) }




    /**
     * Builds a new bottom sheet for one profile field: header, labels, hint, input style and
     * submit action per field, plus a panel with that field's pending change request when one
     * exists. fieldName must be one of the FIELD_ constants. Any other value leaves the layout's
     * default texts and attaches no submit listener. value prefills the text box when it is
     * non-null.
     */
    fun showEditBottomSheet(fieldName: String, value: String?) {
        // This event is tracked when the sheet opens, before any edit is submitted.
        WebEngageTracker.trackEvent("ProfileUpdated")
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        // A new view is inflated on every call. bottomSheetDialogView therefore always refers to
        // the most recently opened sheet, and the click listeners below read through it.
        bottomSheetDialogView = layoutInflater.inflate(R.layout.bottom_sheet_edit_name, null)
        val editText = bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText)
        editText.disableTextSelection()
        // A reference to pendingUpdates taken when the sheet opens. The pending panel reflects
        // requests present at that moment.
        val requestList = pendingUpdates
        if (fieldName == FIELD_NAME){
            bottomSheetDialogView.findViewById<TextView>(R.id.header).text = "Edit Name"
            bottomSheetDialogView.findViewById<TextView>(R.id.labelTV).text = "Name"
            bottomSheetDialogView.findViewById<TextView>(R.id.update).text = "Update Name"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).hint = "Enter Name"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME

            // The text is read when the button is pressed, not when the sheet opens. The sheet
            // closes at once, without waiting for the request to finish.
            bottomSheetDialogView.findViewById<TextView>(R.id.update).setOnClickListener {

                // The field key sent to the server is lowercase "name". The uppercase FIELD_NAME
                // is used only for matching pending requests.
                updateProfileData2("name",bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).text.toString())

                dialog.dismiss()
            }
            if (requestList != null){
                if (requestList.isNotEmpty()) {

                    // Show the pending change request for this field, if any
                    for (i in requestList.indices) {
                        // Only a PENDING entry for this field shows the panel, and the break keeps
                        // it visible. Example: with [PHONE/PENDING, NAME/PENDING], the first pass
                        // hides the panel and the second shows "requestedData" and stops. With no
                        // match, the last pass leaves it hidden.
                        if (requestList[i].field == FIELD_NAME){
                            if (requestList[i].status == "PENDING") {
                                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.VISIBLE
                                bottomSheetDialogView.findViewById<TextView>(R.id.reqText).text = requestList[i].requestedData
                                break
                            }
                        }
                        // Reached for every entry that is not a pending request for this field.
                        // This makes hidden the default result when no entry matches.
                        bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE

                    }
                    // These labels are set whenever the list is non-empty, even if no entry
                    // matched. They are visible only if the panel is shown.
                    bottomSheetDialogView.findViewById<TextView>(R.id.reqLabelTV).text = "Requested Name"
                    bottomSheetDialogView.findViewById<TextView>(R.id.pendingTV).text = "Request for updating your name is still in progress. But still you can update the request."

                }
                else{
                    bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
                }
            }
            else{
                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
            }
        }
        else if (fieldName == FIELD_PHONE){
            // The contact number branch follows the same pattern as the name branch, with numeric
            // input and the key "phone".
            bottomSheetDialogView.findViewById<TextView>(R.id.header).text = "Edit Contact Number"
            bottomSheetDialogView.findViewById<TextView>(R.id.labelTV).text = "Contact Number"
            bottomSheetDialogView.findViewById<TextView>(R.id.update).text = "Update Contact Number"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).hint = "Enter Contact Number"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).inputType = InputType.TYPE_CLASS_NUMBER

            bottomSheetDialogView.findViewById<TextView>(R.id.update).setOnClickListener {
                updateProfileData2("phone",bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).text.toString())
                dialog.dismiss()
            }

            if (requestList != null){
                if (requestList.isNotEmpty()) {
                    for (i in requestList.indices) {
                        if (requestList[i].field == FIELD_PHONE){
                            if (requestList[i].status == "PENDING") {
                                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.VISIBLE
                                bottomSheetDialogView.findViewById<TextView>(R.id.reqText).text = requestList[i].requestedData
                                break
                            }
                        }
                        bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE

                    }
                    bottomSheetDialogView.findViewById<TextView>(R.id.reqLabelTV).text = "Requested Contact Number"
                    bottomSheetDialogView.findViewById<TextView>(R.id.pendingTV).text = "Request for updating your contact number is still in progress. But still you can update the request."

                }
                else{
                    bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
                }
            }
            else{
                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
            }
        }
        else if (fieldName == FIELD_EMAIL){
            bottomSheetDialogView.findViewById<TextView>(R.id.header).text = "Edit Email"
            bottomSheetDialogView.findViewById<TextView>(R.id.labelTV).text = "Email"
            bottomSheetDialogView.findViewById<TextView>(R.id.update).text = "Update Email"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).hint = "Enter Email"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).inputType = 48

            // Email text is forced to lowercase as it is typed. The key sent is "email".
            setLowercaseFilter(bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText))

            bottomSheetDialogView.findViewById<TextView>(R.id.update).setOnClickListener {

                updateProfileData2("email",bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).text.toString())
                dialog.dismiss()

            }
            if (requestList != null){
                if (requestList.isNotEmpty()) {
                    for (i in requestList.indices) {
                        if (requestList[i].field == FIELD_EMAIL){
                            if (requestList[i].status == "PENDING") {
                                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.VISIBLE
                                bottomSheetDialogView.findViewById<TextView>(R.id.reqText).text = requestList[i].requestedData
                                break
                            }
                        }
                        bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE

                    }
                    bottomSheetDialogView.findViewById<TextView>(R.id.reqLabelTV).text = "Requested Email"
                    bottomSheetDialogView.findViewById<TextView>(R.id.pendingTV).text = "Request for updating your email is still in progress. But still you can update the request."

                }
                else{
                    bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
                }
            }
            else{
                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
            }
        }
        else if (fieldName == FIELD_ADDRESS)  {
            bottomSheetDialogView.findViewById<TextView>(R.id.header).text = "Edit Address"
            bottomSheetDialogView.findViewById<TextView>(R.id.labelTV).text = "Address"
            bottomSheetDialogView.findViewById<TextView>(R.id.update).text = "Update Address"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).hint = "Enter Address"
            // The address branch sets no input type. It gives the box a minimum height and
            // day/night colours instead, and sends the key "address".
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).minHeight = 100
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).background = getDrawable(R.drawable.bg_grey_with_bordergrey)
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).setTextColor(getColor(R.color.day_nigh_text_color))
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).setHintTextColor(getColor(R.color.day_night_hint_color))

            bottomSheetDialogView.findViewById<TextView>(R.id.update).setOnClickListener {

                updateProfileData2("address",bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).text.toString())
                dialog.dismiss()
            }

            if (requestList != null){
                if (requestList.isNotEmpty()) {
                    for (i in requestList.indices) {
                        if (requestList[i].field == FIELD_ADDRESS){
                            if (requestList[i].status == "PENDING") {
                                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.VISIBLE
                                bottomSheetDialogView.findViewById<TextView>(R.id.reqText).text = requestList[i].requestedData
                                break
                            }
                        }
                        bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE

                    }
                    bottomSheetDialogView.findViewById<TextView>(R.id.reqLabelTV).text = "Requested Address"
                    bottomSheetDialogView.findViewById<TextView>(R.id.pendingTV).text = "Request for updating your address is still in progress. But still you can update the request."

                }
                else{
                    bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
                }
            }
            else{
                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
            }
        }
        else if (fieldName == FIELD_COMPANY_NAME) {
            bottomSheetDialogView.findViewById<TextView>(R.id.header).text = "Edit Company Name"
            bottomSheetDialogView.findViewById<TextView>(R.id.labelTV).text = "Company Name"
            bottomSheetDialogView.findViewById<TextView>(R.id.update).text = "Update Company Name"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).hint = "Enter Company Name"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).inputType = 48
            // Sends the key "companyName". The pending lookup below matches on FIELD_COMPANY_NAME.
            bottomSheetDialogView.findViewById<TextView>(R.id.update).setOnClickListener {

                updateProfileData2("companyName",bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).text.toString())
                dialog.dismiss()

            }

            if (requestList != null){
                if (requestList.isNotEmpty()) {
                    for (i in requestList.indices) {
                        if (requestList[i].field == FIELD_COMPANY_NAME){
                            if (requestList[i].status == "PENDING") {
                                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.VISIBLE
                                bottomSheetDialogView.findViewById<TextView>(R.id.reqText).text = requestList[i].requestedData
                                break
                            }
                        }
                        bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE

                    }
                    bottomSheetDialogView.findViewById<TextView>(R.id.reqLabelTV).text = "Requested Company Name"
                    bottomSheetDialogView.findViewById<TextView>(R.id.pendingTV).text = "Request for updating your company name is still in progress. But still you can update the request."

                }
                else{
                    bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
                }
            }
            else{
                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE
            }
        }
        else if (fieldName == FIELD_MICRO_MARKET){
            // FIELD_MICRO_MARKET edits the company website: the labels say "Company Website", and
            // the prefilled value comes from companyWebTV.
            bottomSheetDialogView.findViewById<TextView>(R.id.header).text = "Edit Company Website"
            bottomSheetDialogView.findViewById<TextView>(R.id.labelTV).text = "Company Website"
            bottomSheetDialogView.findViewById<TextView>(R.id.update).text = "Update Company Website"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).hint = "Enter Company Website"
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).inputType = 48
            bottomSheetDialogView.findViewById<TextView>(R.id.update).setOnClickListener {

                // The key sent for the website is "microMarket".
                updateProfileData2("microMarket",bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).text.toString())
                dialog.dismiss()
            }

                // This branch never looks at pending requests, so its panel is always hidden.
                bottomSheetDialogView.findViewById<LinearLayout>(R.id.reqLY).visibility = View.GONE

        }

        // The prefill runs after the branch has set the input type and filters, so the lowercase
        // filter for email also applies to the initial text.
        if (value != null) {
            bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).setText(value)
        }

        // The sheet can be dismissed by tapping outside it or pressing back. In that case nothing
        // is sent.
        dialog.setCancelable(true)

        dialog.setContentView(bottomSheetDialogView)
        dialog.show()
    }



    /**
     * Starts ImagePickerActivity on the chosen image. Its result arrives in imagePickerLauncher,
     * which uploads the crop.
     */
    fun openImagePicker(imageUri: Uri) {
        val intent = Intent(this, ImagePickerActivity::class.java)
        // The aspect ratio is not locked. 9 and 9 are passed as the ratio values, under the keys
        // the cropper reads, including the capital Y.
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 9)
        intent.putExtra("aspect_ratio_Y", 9)
        intent.putExtra("selected_file_uri", imageUri)

        imagePickerLauncher.launch(intent)
    }

    /**
     * Fills the profile views from stored data. Name, email, phone and image come from UserPrefs.
     * Address, website and company name come from the user_data preferences. The three document
     * numbers are parsed from JSON stored there. It also sets document and team section visibility
     * by role.
     */
    fun populateProfileFields() {

        findViewById<TextView>(R.id.tv_user_name_profile).text =
            UserPrefs.getCpFirstName(this) ?: ""

        findViewById<TextView>(R.id.profileEmailTV).text =
            UserPrefs.getEmail(this) ?: ""

        // A missing key gives an empty string, so the field is cleared instead of keeping layout
        // text.
        findViewById<TextView>(R.id.et_billing_address).text =
            getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
                .getString("address", "") ?: ""

        findViewById<TextView>(R.id.companyWebTV).text =
            getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
                .getString("website", "") ?: ""

        findViewById<TextView>(R.id.contactNoTV).text =
            UserPrefs.getCpPhone(this) ?: ""

        findViewById<TextView>(R.id.et_company_name_profile).text =
            getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
                .getString("company_name", "") ?: ""
        // A null or empty image URL shows the bundled logo. Otherwise the URL loads with the logo
        // as placeholder.
        val profileImageUrl = UserPrefs.getCpImage(this)

        if (profileImageUrl.isNullOrEmpty()) {
            loadImageResource(findViewById<RoundedImageView>(R.id.happinestProfileIV), R.drawable.ic_happinest_logo)
        } else {
            loadImageWithPlaceholder(
                findViewById<RoundedImageView>(R.id.happinestProfileIV),
                    profileImageUrl,
                    R.drawable.ic_happinest_logo
                )
        }
        // Each document is stored as JSON under its own key. A null model, as with nothing stored,
        // leaves the field empty through the ?: fallback.
        val gson1 = Gson()
        val type1 = object : TypeToken<documents>() {}.type
        val json1 = getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
            .getString("panFile", "")
        val myModel2: documents? = gson1.fromJson(json1 ?: "", type1)


        findViewById<EditText>(R.id.pancardTV).setText(myModel2?.documentNumber ?: "")
        val gson2 = Gson()
        val type2 = object : TypeToken<documents>() {}.type
        val json2 = getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
            .getString("gstFile", "")
        val myModel22: documents? = gson2.fromJson(json2 ?: "", type2)
        // The document stored under "gstFile" fills the cinET field.
        findViewById<EditText>(R.id.cinET).setText(myModel22?.documentNumber ?: "")
        val gson3 = Gson()
        val type3 = object : TypeToken<documents>() {}.type
        val json3 = getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
            .getString("aadhaarFile", "")
        val myModel23: documents? = gson3.fromJson(json3 ?: "", type3)

        findViewById<EditText>(R.id.aadharTV).setText(myModel23?.documentNumber ?: "")
        // The RERA number from UserPrefs goes into companyNameTV.
        findViewById<EditText>(R.id.companyNameTV).setText(UserPrefs.getReraNumber(this))

        // The first matching role wins, in this order. A user who matches no role keeps the
        // layout's default visibility. These settings run after onCreate's own role block, so they
        // override it for the same sections.
        if (isSalesManagerOrEmployee(this)) {
            findViewById<ConstraintLayout>(R.id.cl_document_profile).isVisible = false

        } else if (isFinanceRole(this)) {
            findViewById<ConstraintLayout>(R.id.cl_document_profile).isVisible = false
            findViewById<ConstraintLayout>(R.id.cl_team_member).isVisible = false

        } else if (isChannelPartner(this)) {
            findViewById<ConstraintLayout>(R.id.cl_document_profile).isVisible = true
            findViewById<ConstraintLayout>(R.id.cl_team_member).isVisible = true

        } else if (isSalesRole(this)) {
            findViewById<ConstraintLayout>(R.id.cl_document_profile).isVisible = false

            findViewById<ConstraintLayout>(R.id.cl_team_member).isVisible = false
        }
    }



    /**
     * Returns the field named by activeEditKey to read-only: not focusable, disabled, with its
     * status label back to the "edit" text. The keyboard is hidden on every call, whatever the
     * key.
     */
    fun resetFieldStates() {
        // Keys are matched exactly and are case-sensitive. A key matching no branch changes no
        // field.
        when (activeEditKey) {
            "address" -> {
                findViewById<TextView>(R.id.et_billing_address).isFocusable = false
                findViewById<TextView>(R.id.et_billing_address).isEnabled = false
                findViewById<TextView>(R.id.tv_address_status).text = getString(R.string.profile_edit)
            }

            "AADHAAR" -> {
                findViewById<EditText>(R.id.aadharTV).isFocusable = false
                findViewById<EditText>(R.id.aadharTV).isEnabled = false
                findViewById<TextView>(R.id.alternatePhoneEditTV).text = getString(R.string.profile_edit)
            }

            "CIN" -> {
                findViewById<EditText>(R.id.cinET).isFocusable = false
                findViewById<EditText>(R.id.cinET).isEnabled = false
                findViewById<TextView>(R.id.CinStatusTV).text = getString(R.string.profile_edit)
            }

            "PAN" -> {
                findViewById<EditText>(R.id.pancardTV).isFocusable = false
                findViewById<EditText>(R.id.pancardTV).isEnabled = false
                findViewById<TextView>(R.id.pancardStatusTV).text = getString(R.string.profile_edit)
            }

            "RERA" -> {
                findViewById<TextView>(R.id.companyStatusTV).text = getString(R.string.profile_edit)
                findViewById<EditText>(R.id.companyNameTV).isFocusable = false
                findViewById<EditText>(R.id.companyNameTV).isEnabled = false
            }

            "website" -> {
                findViewById<TextView>(R.id.companyWebTV).isFocusable = false
                findViewById<TextView>(R.id.companyWebTV).isEnabled = false
                findViewById<TextView>(R.id.companyWebStatusTV).text = getString(R.string.profile_edit)
            }
        }
        hideKeyboard(this)
    }



    /**
     * Sends a single field change for the profile. field is the lowercase server key from
     * showEditBottomSheet and data is the raw text, with no checks here. ProfileUpdateCallback
     * receives the repository so it can report the outcome.
     */
    fun updateProfileData2(field: String, data: String) {
        val viewModel = profVm
        // Only the field name and the new value are filled. The second and fourth arguments are
        // null.
        val request = ProfileUpdateData(
            field,
            null,
            data,
            null
        )

        val repository = viewModel.repository
        // Loading is published before the call is queued, so observers see loading first.
        repository.profileUpdateState.value = ViewState.loading()
        // enqueue sends the request asynchronously through Retrofit and returns at once. The
        // result is handled in ProfileUpdateCallback.
        WingmanApp.ServiceLocator.headerService().updateProfileData(request).enqueue(ProfileUpdateCallback(repository))
    }




    /**
     * Uploads cameraImageFile as the new profile photo. With no network, it shows the DialogHelper
     * dialog instead. A disallowed file name shows a toast and sends nothing.
     */
    private fun uploadProfileImage() {
        if (isNetworkAvailable(this)){


            // The name may be null when no file is set. The check receives it as it is.
            if (isDisallowedExtension(this, cameraImageFile?.name)) {
                showShortToast(this, "Please check the file name")
            }
            else{

                val viewModel = profVm
                val cpId = UserPrefs.getCpId(this).toString()
                val file = cameraImageFile
                var filePart: MultipartBody.Part? = null
                if (file != null) {
                    // When cameraImageFile is null, filePart stays null and the request is still
                    // sent. The multipart field is "file", with the file's own name and a wildcard
                    // media type.
                    val fileBody = RequestBody.create("*/*".toMediaTypeOrNull(), file)
                    filePart = MultipartBody.Part.createFormData("file", file.name, fileBody)
                }
                // Built but not sent with the upload request
                val userIdBody = RequestBody.create(MultipartBody.FORM, cpId)
                val repository = viewModel.repository
                // The image state goes to loading before the request is queued.
                // ProfileImageCallback handles the result.
                repository.profileImageState.value = ViewState.loading()
                WingmanApp.ServiceLocator.headerService().updateProfileImage(filePart).enqueue(ProfileImageCallback(repository))

            }
        }else{
            photoOptionsHandler.value.show()
        }

    }

    /**
     * The dialog is hidden before the activity pauses. Reading loadingDialog here creates it if it
     * was never shown.
     */
    override fun onPause() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.profile_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Always returns true, so the menu is shown, without calling the superclass.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Every item counts as handled. Only the toolbar home item acts, and it goes through the same
     * path as the back button.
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
     * Hides the keyboard before finishing, so it does not stay open over the previous screen.
     */
    override fun onBackPressed() {
        hideKeyboard(this)
        finish()
        // The transition must be set right after finish() so that it applies to this exit.
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_bottom)
    }

    /**
     * The key that resetFieldStates switches on. It is a val fixed at its initial value.
     */
    val activeEditKey = ""
    /**
     * Field identifiers for showEditBottomSheet. They are compared with the pending requests'
     * field values, so they must match the server's field names exactly, including case.
     */
    @JvmField val FIELD_NAME = "NAME"
    @JvmField val FIELD_ADDRESS = "ADDRESS"
    val FIELD_PHONE = "PHONE"
    val FIELD_EMAIL = "EMAIL"
    val FIELD_COMPANY_NAME = "COMPANY_NAME"
    @JvmField val FIELD_COMPANY = "COMPANY"
    @JvmField val FIELD_MICRO_MARKET = "MICRO_MARKET"

    /**
     * Saves the camera file path. The camera app may run while this activity is destroyed, and
     * cameraResultLauncher needs the path when it returns.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraImageFile?.let { outState.putString("camera_image_path", it.path) }
    }

    /**
     * Sets up the screen in a fixed order: restore state, inflate the layout, choose the bottom
     * bar, show the team-member tutorial, register permission launchers, attach observers, start
     * loading, then apply role-based visibility and click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else, so a camera result delivered after recreation finds its
        // file.
        savedInstanceState?.getString("camera_image_path")?.let { cameraImageFile = File(it) }
        WebEngageTracker.trackScreen("my-profile")
        setContentView(R.layout.activity_happinest_profile)
        // With no stored config or no jsonConfig, homeV2 is false and the old bottom bar is used.
        val config2: ConfigResponse? = UserPrefs.getConfig(this)
        val jsonConfig: ConfigData? = config2?.jsonConfig
        val homeV2 = jsonConfig?.enableHomeV2 == true

        // Only the chosen bottom bar is made visible. Its tab views are wired through
        // BottomBarHelper.
        if (homeV2) {
            findViewById<View>(R.id.bottomBar).isVisible = true

            BottomBarHelper.setupLayoutClickListeners(
                this,
                findViewById<ConstraintLayout>(R.id.home_tab),
                findViewById<ConstraintLayout>(R.id.sales_tab),
                findViewById<ConstraintLayout>(R.id.customers_tab),
                findViewById<ConstraintLayout>(R.id.earnings_tab),
                findViewById<ConstraintLayout>(R.id.contact_tab),
            )
        } else {
            findViewById<View>(R.id.bottomBarOld).isVisible = true

            BottomBarHelper.setupImageClickListeners(
                this,
                findViewById<ImageView>(R.id.homeIC),
                findViewById<ImageView>(R.id.profileIC),
                findViewById<LinearLayout>(R.id.phoneFab),
                findViewById<ImageView>(R.id.edelflowerIC),
                findViewById<ImageView>(R.id.sideMenuIC),
            )
        }

        // Create and configure the tutorial builder
        val tutorialBuilder = MapPoint.TutorialBuilder(this).apply {
            setTarget(findViewById<ImageView>(R.id.teamMemberIV)) // Target the button
            tutorialPosition = 1
            dismissible = true
        }

        // Title, subtitle and colours are set on the builder's config before build(). The id, skip
        // option, background and listener are added after it.
        val config = tutorialBuilder.config

        // Set tutorial content
        MapPoint.setTitle(config, "Add Team Member") // Main title
        MapPoint.setSubtitle(config, "Give access to your team instantly") // Subtitle
        MapPoint.setTitleColor(config, getColor(R.color.on_boarding_tutorial_title)) // Title color
        MapPoint.setSubtitleColor(config, getColor(R.color.on_boarding_tutorial_content)) // Subtitle color



        tutorialBuilder.build()
        tutorialBuilder.setTutorialId("PROFILE_TEAM_MEMBER")
        MapPoint.enableSkip(config)
        MapPoint.setBackgroundColor(config,getColor(R.color.day_night_app_tutorial_background))
        // listeners is nullable. When it is null, the listener is not added and the tutorial still
        // shows.
        config.listeners?.add(TeamMemberTutorialListener(this))

        // Show tutorial
        tutorialBuilder.show()

        WebEngageTracker.trackEvent("ProfileViewed")

        // These launchers are registered in onCreate, before the activity starts, as
        // registerForActivityResult requires.
        permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (!permissions.values.all { it }) {
                Toast.makeText(this, getString(R.string.essentialPermissionsRequired), Toast.LENGTH_SHORT).show()
            }
        }

        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                // A timestamped name gives each capture its own file, so an earlier photo is not
                // overwritten.
                val fileName = "profile_${System.currentTimeMillis()}.jpg"
                val cameraUri: Uri = createCameraImageUri(fileName)
                // Rebuilds the same path that createCameraImageUri used, so the upload reads the
                // file the camera wrote.
                cameraImageFile = File(File(externalCacheDir, "camera"), fileName)

                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    // Lets the camera app write to the FileProvider URI passed as EXTRA_OUTPUT.
                    flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                }

                cameraResultLauncher.launch(cameraIntent)
            } else {
                Toast.makeText(this, getString(R.string.essentialPermissionsRequired), Toast.LENGTH_SHORT).show()
            }
        }
        // View models come from ViewModelProvider, so the same instances survive configuration
        // changes.
        helpVM = ViewModelProvider(this).get(HelpViewModel::class.java)
        profVm = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // Observers are attached before any load starts, so they receive the first states. Each is
        // tied to this activity's lifecycle.
        helpVM.liveData?.observe(this, ProfileStateObserver(this, 0))
        profVm.projectListState.observe(this, ViewStateObserver2(17, this))
        profVm.schemesState.observe(this, ViewStateObserver4(19, this))
        profVm.meetingCpListState.observe(this, ViewStateObserver3(20, this))
        profVm.cpListState.observe(this, StateObserver(22, this))
        profVm.loginState.observe(this, ViewStateObserver(18, this))
        profVm.profileState.observe(this, ProfileObserver(20, this))
        profVm.cpDetailsState.observe(this, ViewStateObserver5(this, 22))
        profVm.profileDataState.observe(this, ProfileStateObserver(this,1))
        profVm.profileUpdateState.observe(this, ProfileDetailsObserver(this,1))
        profVm.profileDocState.observe(this, ProfileDetailsObserver(this, 0))
        profVm.walkInState.observe(this, ViewStateObserver7(23, this))
        // Channel partners load the CP list. Everyone else loads the CP profile.
        if (isChannelPartner(this)) {
            profVm.loadCpList()
        } else {
            profVm.loadCpProfile()
        }
        // Hides collateral, edit controls, company rows and account deletion depending on role.
        // The first matching role wins, as in populateProfileFields.
        if (isSalesManagerOrEmployee(this)) {
            findViewById<ConstraintLayout>(R.id.cl_collateral).isVisible = false

            findViewById<TextView>(R.id.btn_contact_num_edit).isVisible = false
            findViewById<TextView>(R.id.tv_email_status).isVisible = false
            findViewById<TextView>(R.id.tv_address_status).isVisible = false
            findViewById<ConstraintLayout>(R.id.companyLY).isVisible = false
            findViewById<ConstraintLayout>(R.id.companyWebLY).isVisible = false


            findViewById<TextView>(R.id.tv_name_status).isVisible = false
            findViewById<LinearLayout>(R.id.lyDelete).isVisible = false
        } else if (isFinanceRole(this)) {
            findViewById<ConstraintLayout>(R.id.cl_collateral).isVisible = true

            findViewById<ConstraintLayout>(R.id.cl_team_member).isVisible = false

            findViewById<TextView>(R.id.btn_contact_num_edit).isVisible = false
            findViewById<TextView>(R.id.tv_email_status).isVisible = false
            findViewById<TextView>(R.id.tv_address_status).isVisible = false
            findViewById<TextView>(R.id.tv_edit_company_name).isVisible = false
            findViewById<TextView>(R.id.companyWebStatusTV).isVisible = false


            findViewById<TextView>(R.id.tv_name_status).isVisible = false
            findViewById<LinearLayout>(R.id.lyDelete).isVisible = false
        } else if (isChannelPartner(this)) {
            findViewById<ConstraintLayout>(R.id.cl_collateral).isVisible = true

            // A registered channel partner, or any channel partner without the sales role, loads
            // the full profile.
            if (UserPrefs.getUserStatus(this) == "REGISTERED") {
                profVm.loadProfile()
            } else if (!isSalesRole(this)) {
                profVm.loadProfile()
            }
        } else if (isSalesRole(this)) {
            findViewById<ConstraintLayout>(R.id.cl_collateral).isVisible = true

            findViewById<ConstraintLayout>(R.id.cl_team_member).isVisible = false

            findViewById<TextView>(R.id.btn_contact_num_edit).isVisible = false
            findViewById<TextView>(R.id.tv_email_status).isVisible = false
            findViewById<TextView>(R.id.tv_address_status).isVisible = false
            findViewById<TextView>(R.id.tv_edit_company_name).isVisible = false
            findViewById<TextView>(R.id.companyWebStatusTV).isVisible = false


            findViewById<TextView>(R.id.tv_name_status).isVisible = false
            findViewById<LinearLayout>(R.id.lyDelete).isVisible = false
        }
        // This check runs after the role block, whatever branch it took. It loads the profile for
        // a registered channel partner.
        if (UserPrefs.getUserStatus(this) == "REGISTERED" && isChannelPartner(this)) {
            profVm.loadProfile()
        }



        // Opens the account deletion reason screen with a slide transition.
        findViewById<LinearLayout>(R.id.lyDelete).setOnClickListener {
            val intent = Intent(this, DeleteAccountReason::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }



        findViewById<TextView>(R.id.teamMemberTV).setOnClickListener { startActivity(
            Intent(this, TeamMembersActivity::class.java)
        )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        // Sales-role users open collateral creation with no extras. Others also pass "screen" set
        // to "profile".
        findViewById<TextView>(R.id.createCollateralTV).setOnClickListener {
            val isSalesRole = isSalesRole(this)
            if (isSalesRole) {
                startActivity(Intent(this, CollateralLogoAct::class.java))
            } else {
                startActivity(Intent(this, CollateralLogoAct::class.java).apply {
                    putExtra("screen", "profile")
                })
            }
        }
        // Tapping the documents section opens the upload screen. The section is visible only for
        // roles that populateProfileFields leaves it showing.
        findViewById<ConstraintLayout>(R.id.cl_document_profile).setOnClickListener {
            startActivity(Intent(this, UploadDocActivity::class.java))

            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        }





        findViewById<RoundedImageView>(R.id.happinestProfileIV).setOnClickListener {
            // Tapping the photo opens a content picker for images. The result goes through the
            // cropper before upload.
            documentPickerLauncher.launch("image/*")
        }

        // Runs after the role block, so its own role-based visibility for the document and team
        // sections takes effect last.
        populateProfileFields()
        // Each edit button opens the sheet for its field, prefilled with the text currently on
        // screen.
        findViewById<TextView>(R.id.tv_name_status).setOnClickListener {
            showEditBottomSheet(FIELD_NAME,findViewById<TextView>(R.id.tv_user_name_profile).text.toString())
        }
        findViewById<TextView>(R.id.btn_contact_num_edit).setOnClickListener {

            showEditBottomSheet(FIELD_PHONE,findViewById<TextView>(R.id.contactNoTV).text.toString())

        }
        findViewById<TextView>(R.id.tv_address_status).setOnClickListener {

            showEditBottomSheet(FIELD_ADDRESS,findViewById<TextView>(R.id.et_billing_address).text.toString())

        }
        findViewById<TextView>(R.id.tv_email_status).setOnClickListener {

            showEditBottomSheet(FIELD_EMAIL,findViewById<TextView>(R.id.profileEmailTV).text.toString())

        }
        findViewById<TextView>(R.id.tv_edit_company_name).setOnClickListener {

            showEditBottomSheet(FIELD_COMPANY_NAME,findViewById<TextView>(R.id.et_company_name_profile).text.toString())
        }
        findViewById<TextView>(R.id.companyWebStatusTV).setOnClickListener {

            showEditBottomSheet(FIELD_MICRO_MARKET,findViewById<TextView>(R.id.companyWebTV).text.toString())
        }



        // Runs last and hides every edit button for sales-role users, even if an earlier role
        // branch matched first.
        if (isSalesRole(this)) {
            findViewById<TextView>(R.id.tv_name_status).isVisible = false
            findViewById<TextView>(R.id.btn_contact_num_edit).isVisible = false
            findViewById<TextView>(R.id.tv_address_status).isVisible = false
            findViewById<TextView>(R.id.tv_email_status).isVisible = false

            findViewById<TextView>(R.id.tv_edit_company_name).isVisible = false
            findViewById<TextView>(R.id.companyWebStatusTV).isVisible = false



        }


    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
