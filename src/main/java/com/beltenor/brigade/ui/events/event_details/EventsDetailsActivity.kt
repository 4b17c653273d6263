/*
 * Shows one event's details screen. onCreate reads an event id, an optional registered-event
 * object, a source label and a registration flag from the launching intent, asks EventsViewModel
 * to fetch the details for that id, and hands the details response to a StateDispatcher observer.
 * The share action in the options menu opens ShareEventDetailsActivity with the current
 * eventDetails field, which is passed as null until something fills it.
 */
package com.beltenor.brigade.ui.events.event_details

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.EventDetails
import com.beltenor.brigade.data.models.RegisteredEvents
import com.beltenor.brigade.ui.events.share_event.ShareEventDetailsActivity
import com.beltenor.brigade.utils.BaseActivity
import unnamed.StateDispatcher
import unnamed.EventsViewModel
import unnamed.LoadingDialog
import com.beltenor.winnre.larsentoubro.R
import unnamed.setupToolbar

class EventsDetailsActivity : BaseActivity() {
    /** Views the shared observers and click handlers look up on this screen. */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)

    lateinit var eventsViewModel: EventsViewModel
    /**
     * Default for getIntExtra, so an eventDetails extra that is present but not stored as an int
     * gives id 0, and the fetch below still runs for 0.
     */
    private val NO_VALUE = 0
    var eventDetails: EventDetails? = null
    var progressDialog: LoadingDialog? = null
    private var eventId: Int? = null
    var registeredEvent: RegisteredEvents? = null
    private var source: String? = null
    var isRegistered = false
    /** "past" or "upcoming", from the launching screen or worked out from the event dates. */
    var eventStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events_details)
        setupToolbar(this, "Events")
        progressDialog = LoadingDialog(this)
        eventsViewModel = ViewModelProvider(this)[EventsViewModel::class.java]
        if (intent.extras != null) {
            if (intent.hasExtra("eventDetails")) {
                eventId = intent.getIntExtra("eventDetails", NO_VALUE)
            }
            // eventId stays null when the extra is absent, so no fetch is started from this
            // screen.
            eventId?.let { eventsViewModel.getEventDetails(it) }
            if (intent.hasExtra("registeredEvent")) {
                // A missing or null extra gives null; an extra of another Serializable type makes
                // this cast throw ClassCastException.
                registeredEvent = intent.getSerializableExtra("registeredEvent") as RegisteredEvents?
            }
            if (intent.hasExtra("from")) source = intent.getStringExtra("from")
            if (intent.hasExtra("isRegistered")) isRegistered =
                intent.getBooleanExtra("isRegistered", false)
        }
        // LiveData hands its latest value to a newly active observer, so a response that arrives
        // before this line is still delivered; observers tied to this activity are dropped when it
        // is destroyed.
        eventsViewModel.getEventDetailsResponse.observe(this, StateDispatcher(8, this))
        eventsViewModel.getMetaLinksResponse.observe(this) { }
        eventsViewModel.registerEventResponse.observe(this) { }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        // Tint the share icon white
        val menuItem: MenuItem = menu.findItem(R.id.shared)
        val drawable = menuItem.icon
        if (drawable != null) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.white))
        }
        menuItem.icon = drawable
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button reports android.R.id.home; returning true stops the superclass
        // from handling it again.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.shared) {
            val intent = Intent(this, ShareEventDetailsActivity::class.java)
            // eventDetails may still be null here, and the share screen then receives a null
            // extra.
            intent.putExtra("eventDetails", eventDetails)
            startActivity(intent)
        }
        // The share branch does not return early, so the result comes from the superclass.
        return super.onOptionsItemSelected(item)
    }
}
