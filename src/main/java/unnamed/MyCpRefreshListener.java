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
        int n = MyCpListingAct.initialOffset;
        MyCpListingAct myCpListingAct = this.activity;
        // Throws if the listener was built without an activity.
        Intrinsics.checkNotNullParameter(myCpListingAct, "this$0");
        ((SwipeRefreshLayout)myCpListingAct.viewById(R.id.swipeHRL)).setRefreshing(true);
        EndlessScrollListener endlessScrollListener = myCpListingAct.scrollListener;
        if (endlessScrollListener != null) {
            endlessScrollListener.resetState();
        }
        myCpListingAct.loadCps(myCpListingAct.getViewModel(), 0, myCpListingAct.initialQuery, myCpListingAct.isFiltered, myCpListingAct.searchQuery);
    }
}
