/*
 * Shows an event's gallery and video and lets the user pick gallery images to share. onCreate
 * takes an EventDetails from the intent, toggles the empty-state and video views, loads a video
 * thumbnail and gives the gallery list to EventGalleryAdapter, which reports picks back through
 * addBanner and removeBanner into selectedBanners. Tapping share with at least one pick runs
 * checkPermissionsAndShare. That method works out the storage permissions for the running Android
 * version and requests any that are missing through permissionLauncher. Otherwise it calls
 * shareGallery, which prepares the picks on a background executor while a loading dialog shows.
 */
package com.beltenor.brigade.ui.events.event_gallery

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.beltenor.brigade.data.models.BannerContent
import com.beltenor.brigade.data.models.EventDetails
import com.beltenor.brigade.utils.AppExecutors
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.EventGalleryAdapter
import unnamed.LoadingDialog
import unnamed.loadImageWithPlaceholder
import unnamed.setupToolbar
import com.beltenor.brigade.utils.shareSelectedImages
import unnamed.showShortToast
import unnamed.showToast
import com.beltenor.brigade.utils.showWebViewActivity
import com.beltenor.brigade.utils.showYouTubeActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_events_gallery.*

class EventsGalleryActivity : BaseActivity(), EventGalleryAdapter.GalleryBannerListener {

    var eventDetails: EventDetails? = null
    private lateinit var eventGalleryAdapter: EventGalleryAdapter
    private var progressDialog: LoadingDialog? = null
    // A list rather than a set, so adding one banner twice keeps two entries and a single
    // removeBanner call removes only the first equal one.
    private val selectedBanners = ArrayList<BannerContent>()
    private val permissionsToRequest = ArrayList<String>()
    // These flags are recomputed by checkPermissionsAndShare on every share tap and updated by the
    // launcher callback.
    private var readGranted: Boolean = false
    private var writeGranted: Boolean = false

    // Permission launcher
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events_gallery)
        setupToolbar(this, "Gallery")

        // Register permission launcher
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            readGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: readGranted
            // The elvis fallback keeps the old value for a permission absent from the result map,
            // e.g. when only WRITE was requested the READ flag is unchanged.
            writeGranted = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: writeGranted
        }

        // Get intent data
        if (intent.extras != null) {
            if (intent.hasExtra("eventDetails")) {
                eventDetails = intent.getSerializableExtra("eventDetails") as EventDetails?
            }
        }
        progressDialog = LoadingDialog(this)

        // Show the error view when there are no gallery images
        if (eventDetails?.eventGallery.isNullOrEmpty()) {
            // The safe call yields null when eventDetails itself is null, so a screen launched
            // without details also shows the error view.
            errorHView.visibility = View.VISIBLE
        } else {
            errorHView.visibility = View.GONE
        }

        // Handle video URL
        if (eventDetails?.videoUrl.isNullOrEmpty()) {
            playerLY.visibility = View.GONE
            playBTN.visibility = View.GONE
        } else {
            playBTN.visibility = View.VISIBLE
            playerLY.visibility = View.VISIBLE
        }

        // Load video thumbnail
        eventDetails?.videoUrl?.let { videoUrl ->
            if (videoUrl.startsWith("https://www.youtube.com/")) {
                // Strips the watch prefix and drops everything from the first &, e.g.
                // v=abc123&t=30s yields abc123.
                val id = eventDetails?.videoUrl?.replace("https://www.youtube.com/watch?v=", "")?.substringBefore('&')
                playerLY.loadImageWithPlaceholder("http://img.youtube.com/vi/$id/0.jpg", R.drawable.bg_banner_new)
                playerLY.setOnClickListener { showYouTubeActivity(this, id) }
            } else {
                // For other URLs the video address itself is loaded as the image and a tap opens
                // it in a web view.
                playerLY.loadImageWithPlaceholder(videoUrl, R.drawable.bg_banner_new)
                playerLY.setOnClickListener { showWebViewActivity(this, videoUrl) }
            }
        }

        // Set up gallery RecyclerView
        galleryRV.setHasFixedSize(true)
        var mLayoutManager: StaggeredGridLayoutManager? = null
        // A span count of 1 lays the staggered grid out as a single vertical column.
        mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        galleryRV.layoutManager = mLayoutManager

        // Handle null event gallery list
        eventDetails?.eventGallery?.let { eventGallery ->
            eventGalleryAdapter = EventGalleryAdapter(
                eventGallery as java.util.ArrayList<BannerContent?>,
                this,
                this
            )
            // With a null gallery list no adapter is set and eventGalleryAdapter stays
            // uninitialized, so it must not be read on that path.
            galleryRV.adapter = eventGalleryAdapter
        }
    }

    override fun removeBanner(banner: BannerContent) {
        // Removal matches by BannerContent equality.
        selectedBanners.remove(banner)
    }

    override fun addBanner(banner: BannerContent) {
        selectedBanners.add(banner)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.shared) {
            if (selectedBanners.isNotEmpty()) {
                // Only check for permissions when sharing
                checkPermissionsAndShare()
            } else {
                // With no picks, only the toast is shown and no permission check runs.
                showShortToast(this,"Please select files to share")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkPermissionsAndShare() {
        // Check read permission
        readGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true // not requested on API 33+
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Check write permission
        writeGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        // Request permissions if needed
        permissionsToRequest.clear()
        // From API 29 write counts as granted, so on API 33+ both flags are true and sharing
        // starts at once; on API 28 with neither granted, both names are requested.
        if (!readGranted) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (!writeGranted) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // shareGallery runs only on this branch; the launcher callback just records results, so
        // after granting, the next share tap arrives here with an empty list.
        if (permissionsToRequest.isNotEmpty()) {
            // Request permissions
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        } else {
            // All permissions granted, proceed with sharing
            shareGallery()
        }
    }

    private fun shareGallery() {
        var sharedDataUriList = ArrayList<BannerContent?>()
        // The !! relies on onCreate having created the dialog.
        progressDialog!!.show()
        try {
            // Prepares the selected images off the main thread
            AppExecutors.getInstance().networkIO().execute {
                // Runs later on the networkIO thread, receiving the same selectedBanners and
                // sharedDataUriList objects.
                shareSelectedImages(this, selectedBanners, sharedDataUriList)
            }
        } catch (e: Exception) {
            // This catch only sees failures in handing the task to the executor, since the task
            // body runs afterwards on another thread.
            showToast(this,"Unable to share image")
        }
    }
}
