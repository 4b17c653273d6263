/*
 * Handles a swipe-to-refresh gesture for one of two fragments, chosen by the mode fixed at
 * construction. Mode 0 shows the spinner on a PastEventsFragment, resets its pagination and
 * fetches events from page 0. Every other mode casts to LeadsListFragment and calls refreshList.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltenor.winnre.larsentoubro.R;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Fragment fragment;
    public final int mode;

    public FragmentRefreshListener(Fragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        // Mode 0 requires a PastEventsFragment and any other mode requires a ListFragment.
        // Otherwise the cast throws ClassCastException.
        switch (mode) {
            case 0:
                PastEventsFragment pastEventsFragment = (PastEventsFragment) fragment;
                ((SwipeRefreshLayout) pastEventsFragment.findCachedView(R.id.swipeRefresh)).setRefreshing(true);
                // Resetting before fetching page 0 keeps the scroll listener from carrying its old
                // page state into the reloaded list; a null listener is skipped.
                EndlessRecyclerOnScrollListener paginationListener = pastEventsFragment.getPaginationListener();
                if (paginationListener != null) {
                    paginationListener.resetState();
                }

                pastEventsFragment.fetchEvents(0);
                return;
            default:
                LeadsListFragment listFragment = (LeadsListFragment) fragment;
                listFragment.refreshList();
        }
    }
}
