/*
 * Crops an image with uCrop and returns the cropped file's Uri to the caller. onCreate copies the
 * crop settings from the launch intent's extras into fields, then passes the "selected_file_uri"
 * extra to startCrop. startCrop reads those fields, so the copy must happen first. startCrop
 * builds an output file in cacheDir named after the picked file and launches UCropActivity with
 * request code 69. onActivityResult handles that result: success sets RESULT_OK with the output
 * Uri under "path", and every error or cancel ends through finishCancelled. Codes 0 and 1 send a
 * returned image Uri back into startCrop for cropping.
 */
package com.beltenor.brigade.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.widget.Toast

import com.beltenor.winnre.larsentoubro.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import java.io.File

import unnamed.ThemeColors

/**
 * Inherits from BaseActivity, so onCreate also registers the logout observer and onClick handles
 * the shared bottom-bar ids.
 */
class ImagePickerActivity : com.beltenor.brigade.utils.BaseActivity() {
    private val logTag = ImagePickerActivity::class.java.simpleName

    /**
     * Default ratio is 16:9. It is sent to uCrop only when aspectRatioLocked is true.
     */
    private var aspectRatioX = 16
    private var aspectRatioY = 9
    /**
     * JPEG-style quality on a 0–100 scale, passed to uCrop unchanged; it defaults to 80.
     */
    private var compressionQuality = 80
    private var aspectRatioLocked = false
    private var maxSizeEnabled = false
    /**
     * Default limits are 1000 by 1000 pixels. They are sent only when maxSizeEnabled is true.
     */
    private var maxWidth = 1000
    private var maxHeight = 1000

    /**
     * Expects a Uri that contentResolver can query. A null cursor throws at the !! before any crop
     * starts.
     */
    private fun startCrop(uri: Uri) {
        // destination path and name, taken from the picked file's display name
        val returnCursor = contentResolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // Expects at least one row. With an empty cursor, the getString call below fails.
        returnCursor.moveToFirst()
        // Wrapping the name in File and taking .name keeps only the last segment, so a name like
        // "a/b.jpg" becomes "b.jpg" and the output stays directly in cacheDir. Picking a file with
        // the same name again overwrites that cache file.
        val fileName = File(returnCursor.getString(nameIndex)).name
        returnCursor.close()
        val outputUri = Uri.fromFile(File(cacheDir, fileName))
        // setup ucrop init options
        val options = Bundle()

        // The keys are uCrop's own extra names, which UCropActivity reads from the intent.
        options.run {
            //image quality
            putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality)

            // toolbar widget colour only for certain app flavours
            if ("FlavorOne" == "FlavorTwo" || "FlavorOne" == "FlavorThree" || "FlavorOne" == "FlavorFour"
                || "com.example.appone" == "com.example.apptwo") {
                //toolbar widget text, cancel, confirm, rotate, scale
                putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ThemeColors.getColor(this@ImagePickerActivity, R.color.white))
            }
            putInt("com.yalantis.ucrop.ToolbarColor", ThemeColors.getColor(this@ImagePickerActivity, R.color.toolbar_color))
            putInt("com.yalantis.ucrop.StatusBarColor", ThemeColors.getColor(this@ImagePickerActivity, R.color.toolbar_color))

            // When unlocked, no ratio is sent and uCrop's own default applies.
            if (aspectRatioLocked) {
                putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX.toFloat())
                putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY.toFloat())
            }
            // With the defaults, uCrop keeps the cropped bitmap within 1000×1000.
            if (maxSizeEnabled) {
                putInt("com.yalantis.ucrop.MaxSizeX", maxWidth)
                putInt("com.yalantis.ucrop.MaxSizeY", maxHeight)
            }
        }

        // launch the crop screen
        val cropIntent = Intent()
        val cropExtras = Bundle()
        cropExtras.putParcelable("com.yalantis.ucrop.InputUri", uri)
        cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
        // Is merged after the input and output Uris. Its keys differ from those two, so neither is
        // overwritten.
        cropExtras.putAll(options)
        cropIntent.setClass(this, UCropActivity::class.java)
        cropIntent.putExtras(cropExtras)
        // Request code 69 is the one handled by the crop branch in onActivityResult.
        startActivityForResult(cropIntent, 69)

    }

    private fun finishCancelled() {
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Every branch finishes this activity, except a successful 0 or 1, which start a new crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        when(requestCode) {
                0 -> {
                    //camera capture activity result here
                    if(resultCode == RESULT_OK) {
                        // no captured image uri is kept, so this always fails
                        val capturedUri: Uri? = null
                        startCrop(capturedUri!!)
                    } else finishCancelled()
                }
                1 -> {
                    //gallery picker activity result here
                    if(resultCode == RESULT_OK) {
                        // A gallery result must carry a data Uri; if it does not, the !! throws.
                        startCrop(result?.data!!)
                    } else finishCancelled()
                }
                69 -> {
                    //start crop activity result here
                    if(resultCode == RESULT_OK) {
                        //successfully cropped image, return uri to starting activity here
                        val resultUri = result!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
                        val resultIntent = Intent()
                        // Puts a Uri parcelable under "path", not a String, so the caller must
                        // read it with getParcelableExtra.
                        resultIntent.putExtra("path", resultUri)
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    } else if(resultCode == UCrop.RESULT_ERROR) {
                        //something went wrong with UCrop, handle errors here
                        val cropError = result?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                        Log.e(logTag, "Crop error: $cropError")
                        // A crop error returns the same cancelled result as a user cancel, so the
                        // caller cannot tell them apart.
                        finishCancelled()
                    } else finishCancelled()
                }
                96 -> {
                    //something went wrong with UCrop, handle errors here
                    val cropError = result!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                    Log.e(logTag, "Crop error: $cropError")
                    finishCancelled()
                }
                else -> {
                    //unidentified request code, return result to starting activity here
                    finishCancelled()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout before any crop is launched, so the activity has a visible screen while
        // it waits.
        setContentView(R.layout.activity_image_picker)
        val intentData = intent
        if (intentData == null) {
            val toast = Toast.makeText(
                applicationContext,
                "No Intent Found", Toast.LENGTH_LONG
            )
            toast.show()
        } else {
            // Missing int extras keep the current field defaults. The boolean extras below default
            // to false instead.
            aspectRatioX = intentData.getIntExtra("aspect_ratio_x", aspectRatioX)
            // The key is "aspect_ratio_Y" with a capital Y, so callers must use exactly that
            // spelling.
            aspectRatioY =
                intentData.getIntExtra("aspect_ratio_Y", aspectRatioY)
            compressionQuality =
                intentData.getIntExtra("compression_quality", compressionQuality)
            aspectRatioLocked = intentData.getBooleanExtra("lock_aspect_ratio", false)
            maxSizeEnabled =
                intentData.getBooleanExtra("set_bitmap_max_width_height", false)
            maxWidth = intentData.getIntExtra("max_width", maxWidth)
            maxHeight = intentData.getIntExtra("max_height", maxHeight)
            val uri = intentData.getParcelableExtra<Uri>("selected_file_uri")

            // Without a Uri, no crop starts and the activity stays open without setting a result.
            if (uri != null)
                startCrop(uri)

        }
    }
}
