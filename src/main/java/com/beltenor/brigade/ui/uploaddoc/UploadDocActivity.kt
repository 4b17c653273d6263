/*
 * Lets the user attach image files to a list of required documents, then hands the upload to view
 * models. A camera capture (request 100) or gallery pick (request 101) returns through
 * onActivityResult. A camera file goes straight to storeSelectedFile, which uses pendingRequest to
 * choose a file field and selectedIndex to mark the adapter row, so both must be set before a
 * capture starts. Gallery data is handled by DispatchTask on a background executor. Upload and
 * profile results arrive through observers registered in onCreate, and a nested activity crops an
 * image given by path and returns a bitmap.
 */
package com.beltenor.brigade.ui.uploaddoc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.ui.uploaddoc.model.DocumentUploadData
import com.beltenor.winnre.larsentoubro.R
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import java.io.File
import kotlinx.android.synthetic.main.activity_crop_image.*
import kotlinx.android.synthetic.main.activity_upload_doc.*
import unnamed.ActionClickListener5
import unnamed.BackgroundExecutor
import unnamed.BaseActivity2
import unnamed.DialogHelper
import unnamed.DispatchTask
import unnamed.DocumentUploadAdapter
import unnamed.InfoDialog
import unnamed.LoadingDialog
import unnamed.ProfileViewModel
import unnamed.SignUpViewModel
import unnamed.StateObserver2
import unnamed.UploadStateObserver
import unnamed.ViewStateObserver2
import unnamed.showToast

class UploadDocActivity : BaseActivity2() {

    /**
     * Rows shown by the adapter. isUploaded reads each row's docType and fileUrl, and
     * storeSelectedFile sets isFileSelected on the row at selectedIndex.
     */
    @JvmField val documents = arrayListOf<DocumentUploadData>()
    @JvmField var adapter: DocumentUploadAdapter? = null
    /**
     * Position in documents of the row being filled. It must be non-null whenever
     * storeSelectedFile matches a code, because every branch dereferences it with !!.
     */
    @JvmField var selectedIndex: Int? = null
    /**
     * Code of the document being captured, which storeSelectedFile switches on. A null value, or
     * any code outside 200 to 206, leaves every file field and row untouched.
     */
    @JvmField var pendingRequest: Int? = null
    var frontFile: File? = null
    var backFile: File? = null
    var selfieFile: File? = null
    var panFile : File? = null
    var passportFile : File? = null
    private val enableCamera: Boolean = true
    private val enableGallery: Boolean = true
    private val enableCrop: Boolean = true
    private val enableUpload: Boolean = true
    private lateinit var profileVM : ProfileViewModel
    var docViewModel: SignUpViewModel? = null

    companion object {
        const val defaultCode = 0
    }
    private val cropRequestCode = 125

    /**
     * Path the camera writes into. It is read when request 100 returns, so it must be set before
     * the capture is launched.
     */
    var cameraImagePath = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 100 && resultCode == Activity.RESULT_OK -> {
                val filePath = cameraImagePath
                val uri = cameraImagePath.let { Uri.fromFile(File(it)) }

                try {
                    // Any failure reading the EXIF data is swallowed, so the captured file is
                    // still stored below.
                    val exif = ExifInterface(uri?.path ?: "")
                    exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                } catch (e: Exception) {
                }
                val f = File(filePath)
                storeSelectedFile(f)
            }

            requestCode == 101 && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    // The loading dialog is shown before the intent goes to DispatchTask on the
                    // shared background executor, which keeps decoding off the UI thread. Only a
                    // failure to submit the task reaches this catch; an exception thrown inside
                    // the task on the worker thread does not.
                    progressDialog.show()
                    try {
                        BackgroundExecutor.Companion.getInstance().executor.execute(
                            DispatchTask(
                                requestCode,
                                1,
                                data,
                                this
                            )
                        )

                    } catch (e: Exception) {
                        showToast("Unable to import image")
                    }
                } else {
                    // A gallery result with no intent data stores nothing and leaves the row
                    // unselected.
                    showToast("Unable to import image")

                }
            }

            requestCode == cropRequestCode && resultCode == Activity.RESULT_OK -> {

            }

            else -> {
                // Cancelled results and unknown request codes fall through to the base activity.
                super.onActivityResult(requestCode, resultCode, data)

            }

        }
    }

    /**
     * Dialogs are created lazily on first use, after the activity exists, since each takes the
     * activity as its context.
     */
    val progressDialog by lazy { LoadingDialog(this@UploadDocActivity) }

    private val cameraHelper by lazy { DialogHelper(this) }

    val noInternetDialog by lazy { InfoDialog(this) }

    /** Whether the server already holds that document: its row came back with a link. */
    val reraUploaded get() = isUploaded(202)
    val panUploaded get() = isUploaded(203)
    val tdsUploaded get() = isUploaded(204)
    val gstUploaded get() = isUploaded(205)
    /**
     * True when any row has the given docType and a non-null fileUrl, and false for an empty list.
     * For example, a row with docType 203 and a link makes panUploaded true.
     */
    private fun isUploaded(docType: Int) = documents.any { it.docType == docType && it.fileUrl != null }

    /**
     * Routes a chosen file into one field by pendingRequest. For example, 202 stores the file in
     * panFile, marks documents[selectedIndex] as selected and redraws the whole list, because
     * notifyDataSetChanged refreshes every row.
     */
    fun storeSelectedFile(f: File) {
        when (pendingRequest) {
            206 -> {
                frontFile = f
                documents[selectedIndex!!].isFileSelected = true
                adapter?.notifyDataSetChanged()
            }

            200 -> {
                backFile = f
                documents[selectedIndex!!].isFileSelected = true
                adapter?.notifyDataSetChanged()
            }

            201 -> {
                selfieFile = f
                documents[selectedIndex!!].isFileSelected = true
                adapter?.notifyDataSetChanged()
            }
            202 -> {
                panFile = f
                documents[selectedIndex!!].isFileSelected = true
                adapter?.notifyDataSetChanged()
            }
            205 -> {
                addressFile = f
                documents[selectedIndex!!].isFileSelected = true
                adapter?.notifyDataSetChanged()
            }
            203 -> {
                passportFile = f
                documents[selectedIndex!!].isFileSelected = true
                adapter?.notifyDataSetChanged()
            }
            204 -> {
                capturedFile = f
                documents[selectedIndex!!].isFileSelected = true
                adapter?.notifyDataSetChanged()
            }
        }

    }

    var addressFile : File? = null
    var capturedFile : File? = null
    /**
     * The layout must be set before the synthetic view references below are used. Both view models
     * are obtained before their LiveData observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_doc)
        profileVM = ViewModelProvider(this).get(ProfileViewModel::class.java)

        setSupportActionBar(toolbar)
        titleTV.text = "Upload Documents"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        profileVM.fetchProfile()
        docViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)

        // If any one of the three permissions is missing, all three are requested together. The
        // answer comes back to the permission callback under code 1009.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1009
            )
        }

        tv_skip_upload.setOnClickListener {
        }

        uploadBtn.setOnClickListener {
            // The upload click is delegated to ActionClickListener5 with code 28. Its outcome is
            // reported through the observers below.
            ActionClickListener5(28, this).onClick(it)
        }

        // Upload progress and results come back through these observers, not from the
        // upload click itself.
        docViewModel?.uploadResult?.observe(this, UploadStateObserver(1, this))
        docViewModel?.uploadStatus?.observe(this, ViewStateObserver2(27, this))

        profileVM.profileResponse.observe(this, StateObserver2(this, 1))
    }

    /**
     * The toolbar's up arrow closes the screen. Other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }


    /**
     * Crops the image named by the PATH extra in two ways. It launches UCropActivity at once
     * (request 69), writing cropped_image.jpg to the app's external files directory. It also loads
     * the same image into the in-layout crop view, where OK returns that view's bitmap. Either way
     * the result is a bitmap in the "RESULT" extra.
     */
    class CropImageActivity : BaseActivity2() {
        companion object {
            const val defaultCode = 0
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_crop_image)
            val sourcePath = intent.getStringExtra("PATH")
            // Without a PATH extra nothing is set up, so the buttons get no listeners and no crop
            // is started.
            if (sourcePath != null) {
                val uCropView = findViewById<UCropView>(R.id.cropImageView)
                val cropImageView = uCropView.cropImageView
                val overlayView = uCropView.overlayView

                val sourceFile = File(sourcePath)
                val sourceUri = Uri.fromFile(sourceFile)
                val destinationUri =
                    Uri.fromFile(File(getExternalFilesDir(null), "cropped_image.jpg"))

                val intent = Intent()
                // Options for UCrop: a square 1:1 aspect ratio and an output capped at 360 by 360
                // pixels.
                val options = Bundle().apply {
                    putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
                    putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                    putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                    putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
                    putInt("com.yalantis.ucrop.MaxSizeX", 360)
                    putInt("com.yalantis.ucrop.MaxSizeY", 360)
                }

                intent.setClass(this, UCropActivity::class.java)
                intent.putExtras(options)
                startActivityForResult(intent, 69)

                cropImageView.setTransformImageListener(object : TransformImageView.TransformImageListener {
                    override fun onRotate(currentAngle: Float) {

                    }

                    override fun onLoadComplete() {
                        cropImageView.setTargetAspectRatio(1f)
                        // Once the image loads, the view is forced to square and rotated by the
                        // caller's ROTATED_ANGLE extra, which defaults to 0 degrees.
                        cropImageView.postRotate(this@CropImageActivity.intent.getIntExtra("ROTATED_ANGLE", 0).toFloat())
                    }

                    override fun onLoadFailure(e: Exception) {

                    }

                    override fun onScale(currentScale: Float) {

                    }

                })
                cropImageView.setImageUri(sourceUri, destinationUri)
                okBtn.setOnClickListener {
                    val croppedBitmap = cropImageView.getViewBitmap()

                    val intent = Intent().apply {
                        putExtra("RESULT", croppedBitmap)
                    }

                    setResult(Activity.RESULT_OK, intent)
                    finish()

                }

                closeBtn.setOnClickListener {
                    // Closing without setResult returns RESULT_CANCELED to the caller.
                    finish()
                }
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The crop output is decoded from the same fixed file name passed as the UCrop output
            // URI. If decoding yields null, for example when the file is missing or unreadable,
            // the activity stays open and sets no result.
            if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
                val croppedFile = File(getExternalFilesDir(null), "cropped_image.jpg")
                val croppedBitmap = BitmapFactory.decodeFile(croppedFile.path)
                if (croppedBitmap != null) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("RESULT", croppedBitmap))
                    finish()
                }
            }
        }
    }

}
