/*
 * Loads the next page of the walk-in status list. When the base class asks for a page, it writes
 * the page number into the activity's view model. When the device is offline, it shows the
 * connectivity dialog and rolls the page back instead.
 */
package com.beltenor.brigade.ui.walkins

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.utils.PaginatingScrollListener
import unnamed.isNetworkAvailable

class ScrollPaginationListener(layoutManager: LinearLayoutManager, private val activity: WalkInStatusActivity) :
    PaginatingScrollListener(layoutManager, DEFAULT_VISIBLE_THRESHOLD) {

    override fun onLoadMore(page: Int) {
        if (isNetworkAvailable(activity)) {
            activity.getWalkInStatusViewModel().pageNumber?.value = page
        } else {
            activity.connectivityHelper?.show()
            // Undoing the page advance lets the same page be requested again on a later scroll.
            activity.scrollListener?.rollbackPage()
        }
    }

    companion object {
        const val DEFAULT_VISIBLE_THRESHOLD = 10
    }
}
