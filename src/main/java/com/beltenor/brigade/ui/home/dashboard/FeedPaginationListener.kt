/*
 * Scroll listener for the dashboard feed, built on PaginatingScrollListener with the feed's layout
 * manager and a fixed 10.
 */
package com.beltenor.brigade.ui.home.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.utils.PaginatingScrollListener

class FeedPaginationListener(layoutManager: LinearLayoutManager) :
        PaginatingScrollListener(layoutManager, 10) {
    override fun onLoadMore(page: Int) {}
}
