/*
 * Swipe-to-refresh listener for the CP listing screen that shows the refresh spinner, resets
 * endless scrolling and reloads the list from the initial offset with the screen's current query,
 * filter flag and search text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltenor.brigade.ui.mycp.MyCpListingAct;
import com.beltenor.winnre.larsentoubro.R;

public final class MyCpRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCpListingAct activity;

    public MyCpRefreshListener(MyCpListingAct myCpListingAct) {
        this.activity = myCpListingAct;
    }

    @Override
    public final void onRefresh() {
        MyCpListingAct myCpListingAct = this.activity;
        Intrinsics.checkNotNullParameter(myCpListingAct, "this$0");
        ((SwipeRefreshLayout)myCpListingAct.findCachedViewById(R.id.swipeHRL)).setRefreshing(true);
        EndlessRecyclerOnScrollListener endlessScrollListener = myCpListingAct.scrollListener;
        // Resetting the scroll listener lets pagination start again from the first page, and
        // without a listener the reload still runs.
        if (endlessScrollListener != null) {
            endlessScrollListener.resetState();
        }
        myCpListingAct.loadCps(myCpListingAct.vm, MyCpListingAct.initialOffset, myCpListingAct.getInitialQuery(), myCpListingAct.isFiltered(), myCpListingAct.getSearchQuery());
    }
}
