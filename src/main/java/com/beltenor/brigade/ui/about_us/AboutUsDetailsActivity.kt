/*
 * Shows a single AboutUs entry passed through the intent, choosing between a PDF view and an
 * image-and-text view by its contentType. A PDF is fetched by AboutUsPdfRetriever in a GlobalScope
 * coroutine on the IO dispatcher, and the resulting Job is kept so onDestroy can cancel it. The
 * bottom bar is picked from the same enableHomeV2 config flag as the list screen, and the toolbar
 * title comes from the title extra.
 */
package com.beltenor.brigade.ui.about_us

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.barteksc.pdfviewer.PDFView
import com.beltenor.brigade.data.models.AboutUs
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AboutUsPdfRetriever
import unnamed.BottomBarHelper
import unnamed.ConfigLoader
import unnamed.LoadingDialog
import unnamed.loadImageWithPlaceholder
import unnamed.setupToolbarWithHomeButton

class AboutUsDetailsActivity : BaseActivity() {
    /**
     * Lazily created; shown before a PDF fetch and dismissed on every pause.
     */
    val progressDialog: LoadingDialog by lazy {
        LoadingDialog(this@AboutUsDetailsActivity)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_bottom)
    }

    companion object {
        const val zeroCode = 0
    }

    /**
     * Stays null when no details extra is passed, which sends the screen to the text branch with
     * empty views.
     */
    private var  aboutUs: AboutUs? = null
    /**
     * Defaults to an empty string, so the toolbar is still set up when no title extra is given.
     */
    private var title: String? = ""
    /**
     * Held so the background fetch can be cancelled when the activity is destroyed.
     */
    private var pdfJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us_details)

        val androidFeaturesRes = ConfigLoader.getConfig(this)
        val jsonConfig = androidFeaturesRes?.jsonConfig
        val enableHomeV2BottomBar = jsonConfig?.enableHomeV2 ?: false

        if(enableHomeV2BottomBar) {
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE

            val userHomeTab: ConstraintLayout = findViewById<ConstraintLayout>(R.id.home_tab)
            val salesTab: ConstraintLayout = findViewById<ConstraintLayout>(R.id.sales_tab)
            val customerTab: ConstraintLayout = findViewById<ConstraintLayout>(R.id.customers_tab)
            val incomeTab: ConstraintLayout = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val phoneBook: ConstraintLayout = findViewById<ConstraintLayout>(R.id.contact_tab)

            BottomBarHelper.setupBottomBar(this, userHomeTab, salesTab, customerTab, incomeTab, phoneBook)
        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE

            val homeIC = findViewById<ImageView>(R.id.homeIC)
            val profileIC = findViewById<ImageView>(R.id.profileIC)
            val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
            val edelflowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val helpSideMenuBtn = findViewById<ImageView>(R.id.sideMenuIC)
            BottomBarHelper.setupOldBottomBar(
                this,
                homeIC,
                profileIC,
                phoneFab,
                edelflowerIC,
                helpSideMenuBtn
            )
        }

        if(intent.extras != null) {
            if (intent.hasExtra("details")) {
                // The as casts throw if these extras hold other types, so callers must put an
                // AboutUs under details and a String under title.
                aboutUs = intent.getSerializableExtra("details") as AboutUs
            }
            if (intent.hasExtra("title")) {
                title = intent.getSerializableExtra("title") as String
            }
        }

        title?.let { setupToolbarWithHomeButton(this, it, true) }

         // The match is exact and case-sensitive; any other contentType, or a null aboutUs, takes
         // the image-and-text branch.
         if(aboutUs?.contentType == "PDF") {
             // A PDF entry with a null or empty URL starts no fetch and changes no view
             // visibility.
             if(aboutUs?.contentUrl.isNullOrEmpty()) {
             }  else {
                 val pdfUrl = aboutUs?.contentUrl!!
                 progressDialog?.show()
                 // Fetch the PDF off the main thread
                 pdfJob = GlobalScope.launch(Dispatchers.IO) {
                     AboutUsPdfRetriever().retrievePDFFromURL(pdfUrl, this@AboutUsDetailsActivity)
                 }
                 // The PDF view is shown at once, before the download completes, and the image
                 // scroll view is hidden.
                 findViewById<PDFView>(R.id.pdf_layout).visibility= View.VISIBLE
                 findViewById<ScrollView>(R.id.imgLY).visibility = View.GONE
             }
         } else {
             // Only null is skipped; an empty URL is still passed to the loader, which shows
             // default_img as the placeholder.
             if(aboutUs?.contentUrl != null) {
                 val bannerImage = findViewById<ImageView>(R.id.imgBanner)
                 bannerImage.loadImageWithPlaceholder(aboutUs?.contentUrl!!, R.drawable.default_img)
             }
             // Title and description are set even when null, leaving the text views empty.
             val dataText = findViewById<TextView>(R.id.headerTitle)
             dataText.text = aboutUs?.title
             val detailsText = findViewById<TextView>(R.id.detailsTV)
             detailsText.text = aboutUs?.description
             findViewById<PDFView>(R.id.pdf_layout).visibility= View.GONE
             findViewById<ScrollView>(R.id.imgLY).visibility = View.VISIBLE
         }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        if (progressDialog != null) {
            progressDialog.dismiss()
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the background fetch does not outlive the activity
        // it was given.
        pdfJob?.cancel()
        pdfJob = null
        super.onDestroy()
    }
}
