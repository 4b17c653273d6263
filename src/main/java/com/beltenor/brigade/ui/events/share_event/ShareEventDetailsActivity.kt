/*
 * Shows an event-sharing screen: it colours the toolbar and the share button from themed colour
 * strings, then reads an EventDetails object from the launching intent. Leaving the screen by the
 * back key or by the toolbar home button ends with a slide animation.
 */
package com.beltenor.brigade.ui.events.share_event

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import com.beltenor.brigade.data.models.EventDetails
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_share_event_details.*
import unnamed.getThemedString
import unnamed.setupToolbar
import androidx.core.graphics.drawable.DrawableCompat

class ShareEventDetailsActivity : BaseActivity() {

    companion object {
        const val defaultValue = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This is called after super.onBackPressed() has started finishing the activity, so the
        // slide animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    var eventDetails: EventDetails? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_event_details)
        setupToolbar(this, "Share Event")
        // Color.parseColor throws IllegalArgumentException when the themed string is not a colour
        // it can parse.
        toolbar.setBackgroundColor(
            Color.parseColor(getThemedString(this, 222))
        )

        val imgColor = Color.parseColor(getThemedString(this, 111))

        val roundShape = btn_share.background
        // The button's background drawable is tinted with the second themed colour, so the share
        // button's colour follows the theme.
        DrawableCompat.setTint(roundShape, imgColor)

        // The cast is to a nullable type, so a missing or null extra leaves eventDetails null. A
        // serializable of another type would throw ClassCastException.
        if (intent.extras != null && intent.hasExtra("eventDetails")) {
            eventDetails = intent.getSerializableExtra("eventDetails") as EventDetails?
        }

        btn_share.setOnClickListener {
            eventDetails
        }

        cl_share_description.setOnClickListener {
            eventDetails
        }


        cl_share_time.setOnClickListener {
            eventDetails
        }

        cl_share_location.setOnClickListener {
            eventDetails
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed so it gets the same slide animation.
            // Returning true marks the item as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
