/*
 * Shows a gallery with an image grid and a video list, both read from serializable lists in the
 * launching intent. The toolbar title comes from GAL_TITLE, or "Gallery" when that extra is
 * absent. Each RecyclerView is set up only when its list is present. An error view appears when
 * both lists are missing or empty.
 */
package com.beltenor.brigade.ui.gallery_list

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_gallery_list.*
import unnamed.GalleryImageAdapter
import unnamed.GallerySpanSizeLookup
import unnamed.GalleryVideoAdapter
import unnamed.setupToolbar

class GalleryListActivity : BaseActivity() {

    /**
     * The slide animations replace the default exit transition of the finishing activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_list)

        val title = intent.getStringExtra("GAL_TITLE") ?: "Gallery"
        setupToolbar(this, title)

        // The casts go to ArrayList<*>?, so the element types are not checked here. The adapters
        // receive the raw lists.
        @Suppress("DEPRECATION")
        val imgList = intent.getSerializableExtra("GAL_IMG_LIST") as ArrayList<*>?
        @Suppress("DEPRECATION")
        val vidList = intent.getSerializableExtra("GAL_VID_LIST") as ArrayList<*>?

        imgList?.let {
            // Three spans per row. The lookup receives the list, so it can give each position its
            // own span width.
            val linearLayoutManager = GridLayoutManager(this, 3)
            linearLayoutManager.spanSizeLookup = GallerySpanSizeLookup(it)
            galleryImgRV.layoutManager = linearLayoutManager
            galleryImgRV.setHasFixedSize(true)
            // With nested scrolling disabled, the grid does not pass its scroll events to a
            // scrolling parent.
            galleryImgRV.isNestedScrollingEnabled = false
            val galleryImageAdapter = GalleryImageAdapter(this, it)
            galleryImgRV.adapter = galleryImageAdapter
        }

        vidList?.let {
            galleryVidRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            galleryVidRV.setHasFixedSize(true)
            galleryVidRV.isNestedScrollingEnabled = false
            val galleryVideoAdapter = GalleryVideoAdapter(this, it)
            galleryVidRV.adapter = galleryVideoAdapter
        }

        // A list that is present but empty still gets an adapter. The error shows only when both
        // lists are null or empty, and nothing here hides it again.
        if (imgList.isNullOrEmpty() && vidList.isNullOrEmpty()) {
            errorGal.isVisible=true
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Home triggers the animated back press, but the method still returns super's result
            // rather than true.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
