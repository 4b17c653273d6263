/*
 * Turns each ViewState of the completed-ladder request into screen updates. Loading states are
 * ignored, and an error stops the refresh spinner and shows its message. A success appends the
 * page to the fragment's completedItems and redraws its adapter.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.IncentiveListResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.winnre.larsentoubro.R

/** Completed ladders tab: each page is appended; the empty view shows when there is none. */
class CompletedLadderObserver(private val fragment: LadderCompletedFragment) : Observer<ViewState<IncentiveListResponse>> {
    override fun onChanged(value: ViewState<IncentiveListResponse>) {
        // Without a view, for example once it has been destroyed, the fragment gets no update.
        val root = fragment.view ?: return
        if (value.status == Status.LOADING) return
        root.findViewById<SwipeRefreshLayout>(R.id.refreshCOMF)?.isRefreshing = false
        if (value.status == Status.ERROR) {
            value.message?.let { showToast(fragment.requireContext(), it) }
            return
        }
        // Pages are appended, never replaced, so completedItems must be cleared before page one is
        // reloaded or duplicates appear. A null page adds nothing.
        fragment.completedItems.addAll(value.data?.content.orEmpty())
        fragment.completedAdapter.notifyDataSetChanged()
        // Visibility follows the whole accumulated list, not this page, so an empty second page
        // keeps the empty view hidden.
        root.findViewById<RelativeLayout>(R.id.mainLayoutEmpty)?.visibility =
            if (fragment.completedItems.isEmpty()) View.VISIBLE else View.GONE
    }
}
