/*
 * Lets the user edit collateral contact details and a logo, saving the text fields to shared
 * preferences and uploading a newly cropped logo. onCreate themes the screen, pre-fills the fields
 * from ConfigLoader, registers the permission launchers and observes the view model state. Tapping
 * the logo or the upload area runs requestImagePermissions, which either asks for storage
 * permission or opens the chooser dialog. Camera and gallery results pass through startImageCrop,
 * and cropLauncher records the cropped file and sets hasNewLogoFile. Saving stores the fields,
 * then either finishes at once or uploads the file and finishes only when the observed state
 * reaches SUCCESS.
 */
package com.beltenor.brigade.ui.collateral_logo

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
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.ImagePickerActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.BuildConfig
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_collateral_logo.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.CollateralLogoChooserListener
import unnamed.CollateralViewModel
import unnamed.ConfigLoader
import unnamed.DialogHelper
import unnamed.DocumentChooserDialog
import unnamed.openSettingDialog
import androidx.fragment.app.DialogFragment
import unnamed.LoadingDialog
import unnamed.TutorialView
import unnamed.UploadLogoCallback
import unnamed.WebEngageTracker
import unnamed.disableTextSelection
import unnamed.getThemedString
import unnamed.getTrimmedText
import unnamed.isDisallowedExtension
import unnamed.isNetworkAvailable
import unnamed.loadImageResource
import unnamed.loadImageWithPlaceholder
import unnamed.setLowercaseFilter
import unnamed.setupCustomToolbar
import unnamed.showShortToast
import unnamed.showToast
import java.io.File
import java.util.ArrayList

class CollateralLogoAct : BaseActivity() {

    /**
     * Assigned in onCreate before any click listener can reach saveCollateralDetails, which reads
     * its repository.
     */
    lateinit var collateralVm: CollateralViewModel
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Rebuilt on every requestImagePermissions call: cleared first, then refilled, so denials from
     * an earlier tap never pile up.
     */
    val missingPermissions = ArrayList<String>()
    /**
     * Filled alongside missingPermissions, but only missingPermissions decides whether the
     * permission launcher runs or the chooser opens.
     */
    val missingCameraPermissions = ArrayList<String>()
    var storagePermissionGranted: Boolean = false
    var cameraPermissionGranted: Boolean = false
    /**
     * Despite its name, this is the loading dialog that the state observer shows on LOADING and
     * dismisses on ERROR or SUCCESS; lazy, so it is built on first use, once the activity exists.
     */
    val tutorialHelper: LoadingDialog by lazy {
        LoadingDialog(
            this
        )
    }
    /**
     * Shown by saveCollateralDetails when there is no network, after the fields have already been
     * written to preferences.
     */
    val formValidator: DialogHelper by lazy {
        DialogHelper(
            this
        )
    }
    lateinit var pickImageLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Must hold the same name that was handed to the camera, because the camera result rebuilds
     * the URI from this field rather than from the result intent.
     */
    var cameraFileName = ""
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera result carries no URI, so the file is found again by name under the cache
            // camera folder, then sent on for cropping.
            startImageCrop(createCameraUri(cameraFileName))
        }
    }
    val galleryLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> if (uri != null) startImageCrop(uri) }
    val galleryPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) requestImagePermissions()
    }
    val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val path = result.data?.getParcelableExtra<Uri>("path")?.path
        if (result.resultCode == Activity.RESULT_OK && path != null) {
            logoFile = File(path)
            // This flag, not logoFile, decides whether saving uploads; a logo restored from
            // ConfigLoader in onCreate sets logoFile but leaves this false, so it is not sent
            // again.
            hasNewLogoFile = true
            loadImageWithPlaceholder(collateralLogo, path, R.drawable.default_img)
        }
    }
    var logoFile: File? = null
    var hasNewLogoFile = false
    var isFromOnBoarding = false
    var isTeamMember = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_logo)

        // Both flags keep their false defaults when the intent has no extras or lacks the key.
        intent.extras?.let {
            if (intent.hasExtra("isFromOnBoarding")) // this is for onBoarding or not
                isFromOnBoarding =
                    intent.getBooleanExtra("isFromOnBoarding", false)
            if (intent.hasExtra("TEAM_MEMBER_IN"))
                isTeamMember = intent.getBooleanExtra("TEAM_MEMBER_IN", false)
        }
        val toolbar: Toolbar = findViewById(R.id.toolbar_collateral)
        // Toolbar and button colours come from themed strings; Color.parseColor throws
        // IllegalArgumentException if the returned string is not a valid colour.
        toolbar.setBackgroundColor(
            Color.parseColor(
                getThemedString(
                    this,
                    222
                )
            )
        )
        DrawableCompat.setTint(
            findViewById<AppCompatButton>(R.id.saveBtn).background,
            Color.parseColor(
                getThemedString(
                    this,
                    111
                )
            )
        )
        DrawableCompat.setTint(
            findViewById<LinearLayout>(R.id.ll_collateral_upload_bg).background,
            Color.parseColor(
                getThemedString(
                    this,
                    111
                )
            )
        )
        val numEditText: EditText =
            findViewById(R.id.numberET)
        numEditText.disableTextSelection()

        val etWhatsApp: EditText =
            findViewById(R.id.et_whatsapp)
        etWhatsApp.disableTextSelection()

        val emailEditText: EditText =
            findViewById(R.id.emailET)
        emailEditText.disableTextSelection()

        val webEditText: EditText =
            findViewById(R.id.et__company_web)
        webEditText.disableTextSelection()

        // Outside onboarding the add-logo tutorial is shown and the skip link hidden; during
        // onboarding the skip link lets the user leave without saving.
        if (!isFromOnBoarding) {
            // Tutorial pointing at the logo, shown only outside onboarding
            val tutorialBuilder = TutorialView.Builder(this)
            tutorialBuilder.setTarget(collateralLogo)
            tutorialBuilder.shape = 1
            tutorialBuilder.fullWidth = false
            val tutorialView = tutorialBuilder.tutorialView
            TutorialView.setTitleText(tutorialView, "Add Logo")
            TutorialView.setContentText(tutorialView, "Your logo, now on every project collateral")
            TutorialView.setTitleTextColor(tutorialView, getColor(R.color.on_boarding_tutorial_title))
            TutorialView.setContentTextColor(tutorialView, getColor(R.color.on_boarding_tutorial_content))
            tutorialBuilder.setDefaults()
            tutorialBuilder.setTutorialId("COLLATERAL_ADD_LOGO")
            TutorialView.applyStyle(tutorialView)
            TutorialView.setBackgroundOverlayColor(
                tutorialView,
                Color.parseColor(resources.getString(R.color.day_night_app_tutorial_background))
            )
            tutorialBuilder.show()
            findViewById<AppCompatTextView>(R.id.tv_skip_collateral).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_skip_collateral).visibility = View.VISIBLE

        }


        // Registered in onCreate because activity result launchers must be registered before the
        // activity reaches STARTED.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // Handle permission results here
            for (permission in permissions) {
                // On the first denied permission, the settings dialog opens and the loop stops; if
                // all are granted, nothing more happens, and the user taps the logo again to open
                // the chooser.
                if (permission.value)
                    continue
                else
                    openSettingDialog(
                        this@CollateralLogoAct,
                        "Storage Permission Denied",
                        "This app need the permission to manage the storage to function properly. Without it the app can not access and store necessary files and data.",
                        BuildConfig.APPLICATION_ID
                    )
                break
            }
        }


        // Re-runs the check only when every requested permission was granted; an empty result map
        // also counts as all granted.
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.values.all { it }) requestImagePermissions()
        }

        val toolbar1 = findViewById<Toolbar>(R.id.toolbar_collateral)
        setupCustomToolbar(this, "Collateral Contact Information", toolbar1)
        setLowercaseFilter(emailEditText)
        // Each field is filled only when its stored value is non-empty, so the layout's own text
        // stays otherwise.
        if (!ConfigLoader.getCollateralEmail(this).isNullOrEmpty()) emailET.setText(
            ConfigLoader.getCollateralEmail(this)
        )
        if (!ConfigLoader.getCollateralNum(this).isNullOrEmpty()) {
            numberET.setText(ConfigLoader.getCollateralNum(this))
        }
        if (!ConfigLoader.getCollateralWhatsappNum(this).isNullOrEmpty()) {
            et_whatsapp.setText(ConfigLoader.getCollateralWhatsappNum(this))
        }
        if (!ConfigLoader.getCollateralWeb(this).isNullOrEmpty()) et__company_web.setText(
            ConfigLoader.getCollateralWeb(this)
        )
        // With no stored logo, the default image is shown and logoFile stays null; otherwise the
        // stored path becomes logoFile and is shown with the default image as placeholder.
        if (ConfigLoader.getCollateralLogo(this).isNullOrEmpty()) loadImageResource(collateralLogo, R.drawable.default_img) else {
            logoFile = File(ConfigLoader.getCollateralLogo(this) ?: "")
            loadImageWithPlaceholder(
                collateralLogo, ConfigLoader.getCollateralLogo(this) ?: "",
                R.drawable.default_img
            )
        }
        collateralVm = ViewModelProvider(this).get(CollateralViewModel::class.java)

        collateralLogo.setOnClickListener {
            requestImagePermissions()
        }

        findViewById<LinearLayout>(R.id.upload_Iv).setOnClickListener {
            requestImagePermissions()
        }
        findViewById<AppCompatButton>(R.id.saveBtn).setOnClickListener {
            saveCollateralDetails()
        }
        // Skipping reports RESULT_OK without saving any field or uploading.
        findViewById<AppCompatTextView>(R.id.tv_skip_collateral).setOnClickListener {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Drives the upload flow: the loading dialog is shown on LOADING and dismissed on ERROR,
        // so an error just leaves the user on the screen to try again.
        collateralVm.state.observe(this) { state ->
            when (state.status) {
                null -> {}
                Status.ERROR -> tutorialHelper.dismiss()

                Status.LOADING -> tutorialHelper.show()

                // Success shows the confirmation, returns RESULT_OK and closes the screen.
                Status.SUCCESS -> {
                    tutorialHelper.dismiss()
                    showToast("Collateral information updated successfully")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

    }

    /** The save action as the shared click handlers name it: stores the details and uploads the logo. */
    fun loadLogo() = saveCollateralDetails()
    fun uploadLogo() = saveCollateralDetails()

    /** Whether the user works in the sales role (the tutorial is then shown for that role). */
    val isSalesRole: Boolean get() = unnamed.isSalesRole(this)

    /**
     * Each trimmed field is written under its own key in the preferences file named by
     * R.string.user_data, one edit per field.
     */
    fun saveCollateralDetails() {

        numberET.getTrimmedText()
            .let { number ->
                getSharedPreferences(
                    getString(R.string.user_data),
                    MODE_PRIVATE
                ).edit {
                    this.putString("collateral_num", number)
                }
            }

        et_whatsapp.getTrimmedText()
            .let { number ->
                getSharedPreferences(
                    getString(R.string.user_data),
                    MODE_PRIVATE
                ).edit {
                    this.putString("collateral_whatsapp_num", number)
                }
            }

        emailET.getTrimmedText()
            .let { email ->
                getSharedPreferences(
                    getString(R.string.user_data),
                    MODE_PRIVATE
                ).edit {
                    this.putString("collateral_email", email)
                }
            }
        et__company_web.getTrimmedText()
            .let { web ->
                getSharedPreferences(
                    getString(R.string.user_data),
                    MODE_PRIVATE
                ).edit {
                    this.putString("collateral_web", web)
                }
            }

        // The fields are already saved, so offline input is kept locally; the user only sees the
        // dialog and stays here. For example, offline with no new logo, the four values are stored
        // and the screen does not close.
        if (!isNetworkAvailable(this)) {
            formValidator.show()
            return
        }

        WebEngageTracker.trackEvent("CollateralCreatorDetailsFilled")

        // Only a logo picked and cropped in this session is uploaded; otherwise saving finishes at
        // once with RESULT_OK.
        if (hasNewLogoFile) {
            // A set flag with a null file ends the save silently, with no toast or result.
            val file = logoFile ?: return
            // Files whose names fail isDisallowedExtension are rejected before any request is
            // built.
            if (isDisallowedExtension(this, file.name)) {
                showShortToast(this, "Please check the file name")
                return
            }
            val partFile = MultipartBody.Part.createFormData(
                "file",
                file.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
            )
            val repository = collateralVm.repository
            // Loading is posted before the request is queued, and UploadLogoCallback receives the
            // repository to report the outcome.
            repository.state.postValue(ViewState.loading())
            WingmanApp.ServiceLocator.headerService().uploadCollateralLogo(partFile)
                .enqueue(UploadLogoCallback(repository))
        } else {
            this@CollateralLogoAct.showToast("Collateral information updated successfully")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Storage permission is checked only below Android 13 (TIRAMISU); from 13 on it counts as
     * granted, so the chooser opens straight away.
     */
    fun requestImagePermissions() {
        missingPermissions.clear()
        missingCameraPermissions.clear()
        storagePermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (storagePermissionGranted.not()) missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        // Camera permission is recorded here but never requested from this method.
        cameraPermissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (cameraPermissionGranted.not()) missingCameraPermissions.add(Manifest.permission.CAMERA)

        when {

            missingPermissions.isNotEmpty() -> {
                permissionLauncher.launch(missingPermissions.toTypedArray())
            }

            else -> {
                // The chooser hides its document option, and CollateralLogoChooserListener
                // receives this activity so the user's choice can reach this screen's launchers.
                DocumentChooserDialog().apply {
                    this.showDocumentOption = false
                    this.listener = CollateralLogoChooserListener(this@CollateralLogoAct)
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme) // Apply the custom style
                }.show(
                    supportFragmentManager, "FileChooserDialog"
                )
            }
        }
    }

    /**
     * Builds a content URI for a file under the external cache "camera" folder, creating the
     * folder if missing; the file itself does not have to exist yet.
     */
    fun createCameraUri(fileName: String): Uri {
        val cameraFolder = File(externalCacheDir, "camera")
        if (cameraFolder.exists().not()) cameraFolder.mkdirs()
        val newFile = File(cameraFolder, fileName)
        // The authority is the package name plus ".fileprovider", so it must match a FileProvider
        // declared with that authority.
        return FileProvider.getUriForFile(this@CollateralLogoAct, "$packageName.fileprovider", newFile)
    }

    /**
     * Asks ImagePickerActivity for a locked 9-by-9 (square) crop, scaled to at most 512 by 512
     * pixels; the result comes back through cropLauncher.
     */
    fun startImageCrop(uri: Uri) {

        val cropImageIntent = Intent(this, ImagePickerActivity::class.java)
        cropImageIntent.putExtra("lock_aspect_ratio", true)
        cropImageIntent.putExtra("aspect_ratio_x", 9)
        cropImageIntent.putExtra("aspect_ratio_Y", 9)
        cropImageIntent.putExtra("set_bitmap_max_width_height", true)
        cropImageIntent.putExtra("max_width", 512)
        cropImageIntent.putExtra("max_height", 512)
        cropImageIntent.putExtra("selected_file_uri", uri)
        cropLauncher.launch(cropImageIntent)
    }

    /**
     * The toolbar Up button goes back like the system back action, then the item is still passed
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle the Up button click
        if (item.itemId == android.R.id.home) {
            super.onBackPressed() // Handle back navigation action
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
