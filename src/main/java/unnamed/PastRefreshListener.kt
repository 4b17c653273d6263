package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh of the past incentives tab reloads from the first page. */
class PastRefreshListener(private val fragment: PastIncentivesFragment, private val firstPage: Int) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.scrollListener?.resetState()
        fragment.loadPage(firstPage, true)
    }
}
