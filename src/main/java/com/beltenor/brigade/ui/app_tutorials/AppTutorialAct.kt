/*
 * Builds a fixed list of eight video tutorials and shows only those whose url is non-empty in a
 * vertical RecyclerView, or a no-data label when none has one. onCreate does all the work in
 * order: it inflates the layout, picks one of two bottom bars from the loaded config, sets the
 * toolbar title, fills tutorials, copies the entries with a url into tutorialsWithUrl and hands
 * that second list to TutorialAdapter. The toolbar home button is handled as a back press.
 */
package com.beltenor.brigade.ui.app_tutorials

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.TutorialList
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.BottomBarHelper
import unnamed.ConfigLoader
import unnamed.TutorialAdapter
import unnamed.setupToolbar

class AppTutorialAct : BaseActivity() {
    /**
     * Every tutorial built in onCreate, whether or not it has a url; this list is never handed to
     * the adapter.
     */
    val tutorials: ArrayList<TutorialList> = ArrayList()
    /**
     * Subset of tutorials with a non-null, non-empty url, kept in the same order; this is the list
     * the adapter displays.
     */
    val tutorialsWithUrl: ArrayList<TutorialList> = ArrayList()

    /**
     * Assigned only when tutorialsWithUrl has at least one entry, so reading it while the no-data
     * label is showing throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TutorialAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_tutorial)

        // The ?. chain makes a missing config or jsonConfig evaluate to null, and null == true is
        // false, so the old bottom bar is the default; only an explicit true selects the V2 bar.
        if (ConfigLoader.getConfig(this)?.jsonConfig?.enableHomeV2 == true) {
            // Only one of the two bottom bar containers is made visible here; the other keeps the
            // visibility the layout gives it.
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            BottomBarHelper.setupBottomBarV2(
                this,
                findViewById(R.id.home_tab),
                findViewById(R.id.sales_tab),
                findViewById(R.id.customers_tab),
                findViewById(R.id.earnings_tab),
                findViewById(R.id.contact_tab)
            )
        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            BottomBarHelper.setupBottomBarOld(
                this,
                findViewById(R.id.homeIC),
                findViewById(R.id.profileIC),
                findViewById(R.id.phoneFab),
                findViewById(R.id.edelflowerIC),
                findViewById(R.id.sideMenuIC)
            )
        }

        // If app_name is, say, X, the title reads "Using X App - Videos".
        setupToolbar(this, "Using ${getString(R.string.app_name)} App - Videos")

        // Starts from an empty list so the eight entries below are the only ones, with ids running
        // 1 to 8 in insertion order.
        tutorials.clear()
        tutorials.add(
            TutorialList(
                1,
                getString(R.string.app_tut_login),
                "Login",
                "How to login to the App.",
                R.drawable.home_bg
            )
        )

        tutorials.add(
            TutorialList(
                2,
                getString(R.string.app_tut_project_det),
                "Project Details",
                "How to view important details for specific projects like location, gallery, collaterals, etc.",
                R.drawable.project_detials
            )
        )

        tutorials.add(
            TutorialList(
                3,
                getString(R.string.app_tut_e_learning),
                "E-learning",
                "How to access different learning modules under E-learning section.",
                R.drawable.ic_home_elearning
            )
        )

        tutorials.add(
            TutorialList(
                4,
                getString(R.string.app_tut_add_team_member),
                "Add team member",
                "How to add a team member to share access with them.",
                R.drawable.ic_team_member
            )
        )

        tutorials.add(
            TutorialList(
                5,
                getString(R.string.app_tut_book_a_visit),
                "Book a Visit",
                "How to schedule a site visit for your customers.",
                R.drawable.booking
            )
        )

        // Reuses the booking drawable from the Book a Visit entry above.
        tutorials.add(
            TutorialList(
                6,
                getString(R.string.app_tut_register_lead),
                "Register Lead",
                "How to register a new customer.",
                R.drawable.booking

            )
        )

        tutorials.add(
            TutorialList(
                7,
                getString(R.string.app_tut_submit_doc),
                "Submit documents for registration",
                "How to submit documents to complete the registration process.",
                R.drawable.ic_document
            )
        )

        tutorials.add(
            TutorialList(
                8,
                getString(R.string.app_tut_custom_collateral),
                "Add custom collateral details",
                "How to add details to be displayed on customized collaterals.",
                R.drawable.ic_home_about_us
            )
        )

        // Entries whose url is null or empty are dropped, so if two of the eight have no url, six
        // rows are shown.
        tutorials.forEach { tutorial ->
            if (!tutorial.url.isNullOrEmpty())
                tutorialsWithUrl.add(tutorial)
        }

        // When nothing is left, the RecyclerView gets no layout manager or adapter and only
        // noDataTV is visible.
        if (tutorialsWithUrl.isEmpty()) {
            findViewById<AppCompatTextView>(R.id.noDataTV).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.noDataTV).visibility = View.GONE

            // A LinearLayoutManager built with only a context lays rows out vertically, one
            // tutorial per row.
            val lm = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.appRv).layoutManager = lm

            adapter = TutorialAdapter(this, tutorialsWithUrl)
            findViewById<RecyclerView>(R.id.appRv).adapter = adapter

            adapter.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow arrives as android.R.id.home and triggers back handling, but the
        // superclass result is still returned for every item.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
