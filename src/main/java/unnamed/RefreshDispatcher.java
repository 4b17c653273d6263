/*
 * Handles a swipe-to-refresh gesture for one of two list screens, chosen by kind. For the
 * customers screen it shows the spinner, resets pagination, and either reloads from the first page
 * or revalidates the current filters. For the channel partner list it clears the list, resets
 * pagination and loads the first page.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltenor.brigade.ui.customers.CustomersActivity;
import com.beltenor.brigade.ui.my_cp.CpListActivity;
import com.beltenor.brigade.utils.BaseActivity;
import com.beltenor.brigade.utils.PaginatingScrollListener;
import com.beltenor.winnre.larsentoubro.R;

public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    // 0 refreshes the customers screen, any other value the channel partner list
    public final int kind;
    /**
     * Cast by kind in onRefresh: it must be a CustomersActivity when kind is 0 and a
     * CpListActivity otherwise, or a ClassCastException is thrown.
     */
    public final BaseActivity activity;

    public RefreshDispatcher(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        BaseActivity baseActivity = this.activity;
        switch (this.kind) {
            case 0:
                CustomersActivity customersActivity = (CustomersActivity) baseActivity;
                Intrinsics.checkNotNullParameter(customersActivity, "this$0");
                // Non-employee users go through the cp-type check below. Employees skip it and
                // always reload from the first page.
                if (!UserPrefs.isEmpType(customersActivity)) {
                    ((SwipeRefreshLayout) customersActivity.findCachedView(R.id.swipeHRL)).setRefreshing(true);
                    PaginatingScrollListener endlessScrollListener2 = customersActivity.paginationScrollListener;
                    if (endlessScrollListener2 != null) {
                        // The scroll listener is reset so that pagination starts again from the
                        // first page after the refresh.
                        endlessScrollListener2.resetState();
                    }
                    // In this branch isEmpType is already false, so the test comes down to the cp
                    // type. Type 2 goes on to filter validation, using the selected project, the
                    // selected booking and the search key, and every other type reloads the first
                    // page.
                    if (UserPrefs.getCpType(customersActivity) != 2 || UserPrefs.isEmpType(customersActivity)) {
                        customersActivity.loadCustomers(CustomersActivity.INITIAL_PAGE, customersActivity.isReset(), false);
                        return;
                    }
                    CustomerViewModel viewModel = customersActivity.getViewModel();
                    String cpCreatedBy = UserPrefs.getCpCreatedBy(customersActivity);
                    if (cpCreatedBy != null) {
                        Integer.parseInt(cpCreatedBy);
                    }
                    customersActivity.validateFilterArgs(viewModel, customersActivity.selectedProjectId, customersActivity.getSelectedBookingId(), customersActivity.searchKey);
                    return;
                }
                ((SwipeRefreshLayout) customersActivity.findCachedView(R.id.swipeHRL)).setRefreshing(true);
                PaginatingScrollListener endlessScrollListener22 = customersActivity.paginationScrollListener;
                if (endlessScrollListener22 != null) {
                    endlessScrollListener22.resetState();
                }
                customersActivity.loadCustomers(CustomersActivity.INITIAL_PAGE, customersActivity.isReset(), false);
                return;
            default:
                CpListActivity cpListActivity = (CpListActivity) baseActivity;
                Intrinsics.checkNotNullParameter(cpListActivity, "this$0");
                // The list is cleared before pagination is reset and the first page is loaded, so
                // the refreshed rows replace the old ones rather than being added after them.
                cpListActivity.cpList.clear();
                PaginatingScrollListener endlessScrollListener23 = cpListActivity.scrollListener;
                if (endlessScrollListener23 != null) {
                    endlessScrollListener23.resetState();
                }
                cpListActivity.loadCpList(CpListActivity.INITIAL_PAGE);
                return;
        }
    }
}
