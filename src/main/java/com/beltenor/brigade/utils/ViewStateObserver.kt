package com.beltenor.brigade.utils

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.WalkInStatusModel
import com.beltenor.brigade.ui.walkins.WalkInStatusActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.WalkInStatusAdapter

/**
 * Walk-in status list: the loader while a page loads; then the rows of the page, or the error
 * or "no records" text in the placeholder.
 */
class ViewStateObserver(private val activity: WalkInStatusActivity) : Observer<ViewState<WalkInStatusModel>> {
    override fun onChanged(value: ViewState<WalkInStatusModel>) {
        val placeholder = activity.findViewById<TextView>(R.id.placeHolderTV)
        when (value.status) {
            Status.LOADING -> activity.statusHelper.show()
            Status.SUCCESS -> {
                activity.statusHelper.dismiss()
                val rows = value.data?.opportunityList.orEmpty()
                placeholder.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                activity.walkInStatusAdapter = WalkInStatusAdapter(activity, activity.getWalkInStatusViewModel())
                activity.findViewById<RecyclerView>(R.id.walkInStatusRCV).adapter = activity.walkInStatusAdapter
            }
            Status.ERROR -> {
                activity.statusHelper.dismiss()
                placeholder.text = value.message
                placeholder.visibility = View.VISIBLE
            }
        }
    }
}
