/*
 * A single contentModules item from the intent fills the title and the Glide-loaded image.
 * TitleToggleListener handles taps on the image, and a numbered click handler handles close. The
 * view is reported through ContentViewModel.viewTracker.
 */
package com.beltenor.brigade.ui.image_gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.beltenor.brigade.data.models.contentModules
import com.beltenor.winnre.larsentoubro.R

import unnamed.ActionClickListener5
import unnamed.BaseActivity2
import unnamed.ContentViewModel
import unnamed.TitleToggleListener
import unnamed.isNetworkAvailable

/**
 * One training image full screen (IMAGE_LIST_EXTRA); a tap shows or hides its title bar. Opening it
 * reports the training as viewed, as the video, YouTube and PDF trainings are.
 */
class NonSwipeImageAct : BaseActivity2() {
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_non_swipe_image)
        @Suppress("DEPRECATION")
        val item = intent.getSerializableExtra("IMAGE_LIST_EXTRA") as? contentModules
        findViewById<TextView>(R.id.titleTV).text = item?.title ?: ""
        val image = findViewById<ImageView>(R.id.imageIV)
        Glide.with(this).load(item?.url).into(image)
        val toggle = TitleToggleListener(this)
        image.setOnClickListener { toggle.onItemClick() }
        findViewById<View>(R.id.closeIV).setOnClickListener(ActionClickListener5(12, this))
        // Reported only when the item exists and the network is available; opening it offline
        // records no view.
        if (item != null && isNetworkAvailable(this)) {
            ViewModelProvider(this)[ContentViewModel::class.java].viewTracker.markViewed(item.id)
        }
    }
}
