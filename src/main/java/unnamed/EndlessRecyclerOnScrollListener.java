package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An abstract RecyclerView.OnScrollListener to
 * handle endless scrolling.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener{

    /**
     * Loads start only once the list holds at least visibleThreshold + 1 items.
     */
    public final int visibleThreshold; //more items than this must be present before more are loaded.
    public int currentPage = 0;
    public int previousTotal = 0; //the total number of items in the dataset after the last load
    public boolean loading = true; //True if we are still waiting for the last set of data to load.
    public int visibleItemCount, totalItemCount;
    public final int loadingThreshold; //data starts loadingThreshold before reaching the end of the current list

    public final LinearLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutMangr, int visibleThreshold) {
        this.layoutManager = linearLayoutMangr;
        this.visibleThreshold = visibleThreshold;
        this.loadingThreshold = 5;
    }

    /**
     * After a reset loading is false, so the next qualifying scroll asks for page 1.
     */
    public final void resetState() {
        previousTotal = 0;
        loading = false;
        currentPage = 0;
    }

    /**
     * Undoes the increment made before onLoadMore, so a later scroll asks for the same page again.
     */
    public final void rollbackPage() {
        loading = false;
        currentPage--;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        boolean isScrollingDOWN = dy>0;

        // Upward scrolls and short lists never trigger a load.
        if (isScrollingDOWN && totalItemCount >= visibleThreshold+1) {

            // A grown item count means the pending page arrived. Remember it so the next load
            // waits for more growth.
            if (loading && totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }

            // Loads when the items left after the visible window are within loadingThreshold of
            // the first visible position; e.g. 40 total, 8 visible, first at 27: 32 <= 32.
            if (!loading && (totalItemCount-visibleItemCount)<=(firstVisibleItemPosition + loadingThreshold)) {

                int nextPage = ++currentPage;
                loading = true;
                previousTotal = totalItemCount;

                onLoadMore(nextPage);
            }

        }
    }
    public abstract void onLoadMore(int currentPage);

}
