/*
 * Shows a vertical list of tutorial videos supplied by VideoGalleryAdapter under a toolbar titled
 * "Tutorial", and slides out when the user goes back or taps the home button. When it is started
 * with from_discover_wingman set to true, the profile icon closes the whole task.
 */
package com.beltenor.brigade.ui.about_us

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R

import unnamed.VideoGalleryAdapter
import unnamed.setupToolbar

class TutorialActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        setupToolbar(this, "Tutorial")
        findViewById<RecyclerView>(R.id.tutRV).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.tutRV).setHasFixedSize(true)
        val adapter = VideoGalleryAdapter(this)
        findViewById<RecyclerView>(R.id.tutRV).adapter = adapter

        // Removes the click listener from this icon, so tapping it does nothing on this screen.
        findViewById<AppCompatImageView>(R.id.edelflowerIC).setOnClickListener(null)

        if (intent.getBooleanExtra("from_discover_wingman", false)) {
            findViewById<AppCompatImageView>(R.id.profileIC)
                .setOnClickListener {
                    // Finishes this activity and every activity below it in the same task.
                    finishAffinity()
                }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }
}
