/*
 * Lists the user's profile documents in one column and handles images that come back from the
 * camera or the gallery. onCreate styles the toolbar and gets two view models. It then attaches
 * observers to their state streams, binds the adapter to the activity's document list and asks the
 * document view model to load. Gallery results go to a background executor while a loading dialog
 * is shown. The companion helper opens the picker dialog for a single document.
 */
package com.beltenor.brigade.ui.profile

import android.content.Intent
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import java.io.File
import unnamed.BackgroundExecutor
import unnamed.DocumentItemListener
import unnamed.ProfileDocumentAdapter
import unnamed.FeedbackPresenter
import unnamed.ImagePickerChooserDialog
import unnamed.ImagePickerListener
import unnamed.IntentStarter
import unnamed.LoadingDialog
import unnamed.ProfileObserver
import unnamed.ProfileDocumentsViewModel
import unnamed.StateDispatcher
import unnamed.ViewStateObserver5
import unnamed.getThemedString
import unnamed.showToast

class ProfileDocumentsActivity : BaseActivity() {

    lateinit var profileVM: ProfileDocumentsViewModel
    lateinit var signupVM: FeedbackPresenter
    /**
     * Path of the file the camera writes to. The request-100 branch reads it, so it must be
     * assigned before that capture starts.
     */
    var pendingImagePath: String = ""

    /**
     * Created on first use, which here is the gallery branch of onActivityResult.
     */
    val progressDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    private val documents: ArrayList<ProfileDocument> = ArrayList()
    /**
     * Returns the same list object that is passed to the adapter, without copying it.
     */
    val profileDocList get() = documents
    lateinit var profileDocAdapter: ProfileDocumentAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_doc)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<AppCompatTextView>(R.id.titleTV).text = "Documents"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // Color.parseColor throws IllegalArgumentException if the themed string is not a color
        // such as "#RRGGBB", so a bad value makes onCreate fail.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            Color.parseColor(
                getThemedString(
                    this,
                    222
                )
            )
        )

        profileVM = ViewModelProvider(this).get(ProfileDocumentsViewModel::class.java)

        signupVM = ViewModelProvider(this).get(FeedbackPresenter::class.java)


        profileVM.documentDetailsState.observe(this, ProfileObserver(21,this))

        profileVM.viewState.observe(this, ViewStateObserver5(this, 23))

        signupVM.signupState?.observe(this, StateDispatcher(19,this))


        findViewById<RecyclerView>(R.id.rv_doc_upload).layoutManager =
            GridLayoutManager(this, 1)

        profileDocAdapter =
            ProfileDocumentAdapter(applicationContext, DocumentItemListener(this), documents)

        findViewById<RecyclerView>(R.id.rv_doc_upload).adapter = profileDocAdapter
        // The upload button, the upload prompts and the skip text from the shared layout are
        // hidden on this screen.
        findViewById<Button>(R.id.uploadBtn).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_please_upload_doc).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_please_upload).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_skip_upload).visibility = View.GONE

        // Runs after the observers and the adapter are in place, so the loaded state has somewhere
        // to go.
        profileVM.loadDocuments()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val path = pendingImagePath
            // Read the orientation of the captured image
            val uri = Uri.fromFile(File(pendingImagePath))
            // Any failure opening the file or reading EXIF is swallowed, so a missing or
            // unreadable capture does not crash the result handler.
            try {
                ExifInterface(uri?.path ?: "").getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } catch (e: Exception) {
            }
            File(path)
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                progressDialog?.show()


                try {
                    // The import runs off the main thread; if submitting the task throws, a toast
                    // reports it.
                    BackgroundExecutor.getInstance().executor.execute(IntentStarter(5, data, this))
                } catch (e: Exception) {
                    showToast(this, "Unable to import image")
                }
            } else {
                showToast(this, "Unable to import image")
            }
        } else {
            // Requests 100 and 101 that did not return RESULT_OK also reach this branch and go to
            // the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {


        /**
         * Builds and configures a new dialog on every call but shows it only when no fragment with
         * the same tag is attached, so quick repeated taps open a single chooser.
         */
        fun showImagePickerChooser(
            activity: ProfileDocumentsActivity,
            position: Int,
            profileDocument: ProfileDocument
        ) {
            val imagePickerListener =
                ImagePickerListener(activity)
            val newFragment = ImagePickerChooserDialog()
            newFragment.listener = imagePickerListener
            newFragment.pending = profileDocument
            newFragment.selectedIndex = position

            // show the chooser only if it is not already added to the fragment manager
            if (activity.supportFragmentManager.findFragmentByTag("ImagePickerChooserDialog") == null) {
                newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                newFragment.show(activity.supportFragmentManager, "ImagePickerChooserDialog")
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { // Respond to the action bar's Up/Home button
                onBackPressed()
                return true
            }
        }
        // Every item is reported as handled, so no menu selection reaches the superclass.
        return true
    }
}
