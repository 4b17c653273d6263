/*
 * Scroll listener that asks the incentives fragment for another page when a downward scroll
 * reaches the end of the grid. Only positive vertical movement is considered. A load starts when
 * the item after the last visible one would be past the end and the item count is still below the
 * fragment's loadedPage; it then requests totalPages + 1.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridScrollListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager layoutManager;
    public final ProjectIncentivesListFragment paginator;

    public GridScrollListener(GridLayoutManager gridLayoutManager, ProjectIncentivesListFragment projectIncentivesListFragment) {
        this.layoutManager = gridLayoutManager;
        this.paginator = projectIncentivesListFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        NullChecks.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        if (i2 > 0) {
            GridLayoutManager gridLayoutManager = this.layoutManager;
            int nextPosition = gridLayoutManager.findLastVisibleItemPosition() + 1;
            gridLayoutManager.findLastVisibleItemPosition();
            // For example, with 20 items and item 19 last visible, 19 + 1 == 20 matches; with
            // loadedPage at 40 the next page is requested, while at 20 or below nothing loads.
            if (nextPosition == gridLayoutManager.getItemCount() && gridLayoutManager.getItemCount() < this.paginator.loadedPage) {
                ProjectIncentivesListFragment projectIncentivesListFragment = this.paginator;
                projectIncentivesListFragment.loadIncentives(projectIncentivesListFragment.totalPages + 1);
            }
        }
    }
}
