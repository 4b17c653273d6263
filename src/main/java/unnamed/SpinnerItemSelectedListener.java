/*
 * Switches the brokerage detail fragment to the project chosen in a spinner. It stores that
 * project's id as a string, refreshes data through the fragment's view model, then records the
 * position as the current page.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final BrokerageDetailFragment owner;

    public SpinnerItemSelectedListener(BrokerageDetailFragment brokerageDetailFragment) {
        this.owner = brokerageDetailFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(adapterView, "parentView");
        BrokerageDetailFragment brokerageDetailFragment = this.owner;
        // Position i is used directly as an index into getProjects().
        brokerageDetailFragment.setProjectId(String.valueOf(brokerageDetailFragment.getProjects().get(i).getProject_id()));
        BrokerageDetailViewModel accountSummaryViewModel = brokerageDetailFragment.viewModel;
        // An unset viewModel throws here, before refreshData or setCurrentPage run but after the
        // project id has changed.
        if (accountSummaryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        brokerageDetailFragment.refreshData(accountSummaryViewModel);
        brokerageDetailFragment.setCurrentPage(i);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parentView");
    }
}
