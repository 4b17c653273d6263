/*
 * Shows a checkable list of amenities passed in through the "amenities" intent extra, along with a
 * share button. The adapter reports each checkbox change by position, and the activity flips that
 * item's isChecked in place. The list the activity holds is therefore the live selection state.
 * The share click is handed to ActionClickListener with code 22 and this activity.
 */
package com.beltenor.brigade.ui.project_detail.amenities

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.data.models.AmenitiesShareItem
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_share_amenities.*
import unnamed.ActionClickListener
import unnamed.OnItemActionListener
import unnamed.ShareAmenitiesAdapter
import unnamed.setupToolbar

class ShareAmenitiesActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var amenityList: ArrayList<AmenitiesShareItem>

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_amenities)

        setupToolbar(this,"Share Amenities")

        // Without this extra no adapter is attached, and amenityList is never assigned.
        if (intent.hasExtra("amenities")) {
            amenityList = intent.getSerializableExtra("amenities") as ArrayList<AmenitiesShareItem>

            rv_share_amenities.layoutManager = LinearLayoutManager(this)
            rv_share_amenities.adapter = ShareAmenitiesAdapter(this@ShareAmenitiesActivity, amenityList,
                object : OnItemActionListener {
                    override fun onItemCheckedChange(position: Int, data: Boolean) {
                        // The Boolean argument is not read; the stored flag is toggled instead, so
                        // each callback has to match exactly one user change for the state to stay
                        // in step.
                        amenityList[position].isChecked = !amenityList[position].isChecked
                    }
                })
        }

        btn_share_amenities.setOnClickListener(ActionClickListener(22, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through onBackPressed so it plays the same slide transition
        // as the system back key, and returning true marks the event as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
