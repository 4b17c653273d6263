/*
 * Crops a picture to a square with the uCrop library and returns the cropped file's URI to the
 * caller. onCreate reads the source path from the "PATH" extra. It packs the input and output
 * URIs, a 1:1 aspect ratio and a 360-pixel size cap into extras, then starts UCropActivity with
 * request code 69. onActivityResult either returns the output URI under "FINAL_IMAGE_PATH" or, on
 * a uCrop error, returns RESULT_CANCELED; both paths finish the activity.
 */
package com.beltenor.brigade.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.beltenor.winnre.larsentoubro.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import unnamed.BaseActivity2
import unnamed.ClickRouter
import unnamed.SwitchClickListener
import java.io.File

class CropImageActivity : BaseActivity2() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)

        val sourceImagePath = intent.getStringExtra("PATH")
        // Without a "PATH" extra nothing is launched or wired up, and the activity only shows its
        // layout.
        if (sourceImagePath != null) {
            val cropImageView = findViewById<UCropView>(R.id.cropImageView)
            val cropImageView1: GestureCropImageView = cropImageView.cropImageView
            val overlayView: OverlayView = cropImageView.overlayView
            val sourceUri = Uri.fromFile(File(sourceImagePath))
            // The file name is fixed inside the app's external files directory, so each crop
            // overwrites the previous output.
            val destinationUri: Uri = Uri.fromFile(File(getExternalFilesDir(null), "cropped_image.jpg"))
            // This local shadows the activity's own intent, which is why the listener below calls
            // getIntent() to read the launching extras.
            val intent = Intent()
            val options = Bundle()
            options.putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
            options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)

            options.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f) // aspect ratio X (width)
            options.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f) // aspect ratio Y (height)

            options.putInt(
                "com.yalantis.ucrop.MaxSizeX", 360
            ) // maximum output image width
            options.putInt(
                "com.yalantis.ucrop.MaxSizeY", 360
            ) // maximum output image height
            intent.setClass(this, UCropActivity::class.java)
            intent.putExtras(options)
            startActivityForResult(intent, 69)
            // Once the embedded view has loaded an image, it is forced to a 1:1 ratio and rotated
            // by the "ROTATED_ANGLE" extra, which defaults to 0 degrees.
            cropImageView1.setTransformImageListener(object : TransformImageView.TransformImageListener {
                override fun onLoadComplete() {
                    cropImageView1.targetAspectRatio = 1.0f
                    cropImageView1.postRotate(getIntent().getIntExtra("ROTATED_ANGLE", 0).toFloat())
                }

                override fun onLoadFailure(e: Exception) {}
                override fun onRotate(currentAngle: Float) {}
                override fun onScale(currentScale: Float) {}
            })
            findViewById<View>(R.id.okBtn).setOnClickListener(SwitchClickListener(7,cropImageView1,this))
            findViewById<View>(R.id.closeBtn).setOnClickListener(ClickRouter(23, this))
        }
    }

    // Handle the crop result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 69 with a non-null output URI returns data. A
        // cancelled crop matches neither branch, so this activity stays open.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            val resultUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            if (resultUri != null) {
                val intent = Intent()
                intent.putExtra(
                    "FINAL_IMAGE_PATH",
                    resultUri.toString()
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The uCrop failure is only logged; the caller receives RESULT_CANCELED with no data.
            val errorSer =
                data!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?

            errorSer?.printStackTrace()
            setResult(RESULT_CANCELED)
            finish()
        }
    }


}
