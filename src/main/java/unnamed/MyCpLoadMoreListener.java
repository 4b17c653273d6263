/*
 * Loads the next page for the MyCpListingAct listing when the scroll listener asks for more. If
 * the network is available, it calls loadCps with the page number and the activity's current
 * initial and search queries. Otherwise it shows a no-internet toast and calls rollbackPage on the
 * activity's scroll listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltenor.brigade.ui.mycp.MyCpListingAct;
import com.beltenor.winnre.larsentoubro.R;

public final class MyCpLoadMoreListener extends EndlessRecyclerOnScrollListener {
    public final MyCpListingAct activity;
    public final EmployeeProfileViewModel adapter;

    public MyCpLoadMoreListener(LinearLayoutManager linearLayoutManager, MyCpListingAct myCpListingAct, EmployeeProfileViewModel employeeProfileViewModel, int i) {
        super(linearLayoutManager, i);
        this.activity = myCpListingAct;
        this.adapter = employeeProfileViewModel;
    }

    @Override
    public final void onLoadMore(int i) {
        MyCpListingAct myCpListingAct = this.activity;
        if (AppUtilsKt.isNetworkAvailable(myCpListingAct)) {
            myCpListingAct.loadCps(this.adapter, i, myCpListingAct.getInitialQuery(), true, myCpListingAct.getSearchQuery());
            return;
        }
        String string = myCpListingAct.getString(R.string.no_internet);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_internet)");
        AppUtilsKt.showToast(myCpListingAct, string);
        // The activity's own listener is read at call time, and the rollback is skipped when it is
        // null.
        EndlessRecyclerOnScrollListener scrollListener = myCpListingAct.scrollListener;
        if (scrollListener != null) {
            scrollListener.rollbackPage();
        }
    }
}
