/*
 * Requests the next page of the business list for BusinessDevAct when onLoadMore fires, or tells
 * the user there is no connection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltenor.brigade.ui.business_dev.BusinessDevAct;
import com.beltenor.winnre.larsentoubro.R;

public final class EndlessScrollListener extends EndlessRecyclerOnScrollListener {

    public final BusinessDevAct activity;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager, BusinessDevAct businessDevAct, int i) {
        super(linearLayoutManager, i);
        this.activity = businessDevAct;
    }

    @Override
    public final void onLoadMore(int i) {
        BusinessDevAct businessDevAct = this.activity;
        if (AppUtilsKt.isNetworkAvailable(businessDevAct)) {
            ((SwipeRefreshLayout) businessDevAct.findCachedViewById(R.id.refreshRL)).setRefreshing(false);
            businessDevAct.setLoadingMore(true);
            businessDevAct.requestBusinessList(businessDevAct.viewModel, i, businessDevAct.getFilterMode(), true);
            return;
        }
        String string = businessDevAct.getString(R.string.no_internet);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_internet)");
        AppUtilsKt.showToast(businessDevAct, string);
        // Offline, rollbackPage is called on the activity's registered scroll listener, which need
        // not be this object; a null listener is skipped.
        EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = businessDevAct.getScrollListener();
        if (endlessRecyclerOnScrollListener != null) {
            endlessRecyclerOnScrollListener.rollbackPage();
        }
    }
}
