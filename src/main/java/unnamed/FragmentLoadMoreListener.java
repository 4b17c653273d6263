/*
 * Loads the next page into PastIncentivesFragment when the base listener reports the end of the
 * list is near, passing a visibleThreshold of 10 so nothing loads until the list holds at least 11
 * items. Without a network connection it shows a toast and rolls the page back instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltenor.winnre.larsentoubro.R;

public final class FragmentLoadMoreListener extends EndlessRecyclerOnScrollListener {
    public final PastIncentivesFragment fragment;

    public FragmentLoadMoreListener(PastIncentivesFragment pastIncentivesFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager, 10);
        this.fragment = pastIncentivesFragment;
    }

    @Override
    public void onLoadMore(int currentPage) {
        PastIncentivesFragment pastIncentivesFragment = this.fragment;
        FragmentActivity requireActivity = pastIncentivesFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        if (AppUtilsKt.isNetworkAvailable(requireActivity)) {
            this.fragment.loadPage(currentPage, true);
            return;
        }
        String string = pastIncentivesFragment.getString(R.string.no_internet);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_internet)");
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AppUtilsKt.showToast(requireContext, string);
        // rollbackPage decrements currentPage and clears loading, so the next downward scroll asks
        // for the same page again instead of skipping it.
        EndlessRecyclerOnScrollListener scrollListener = this.fragment.getScrollListener();
        if (scrollListener != null) {
            scrollListener.rollbackPage();
        }
    }
}
