package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.m {

    public final FilterAdapter<ProjectFilterAdapter> holder;

    public SearchQueryListener(FilterAdapter<ProjectFilterAdapter> holder) {
        this.holder = holder;
    }


    /**
     * Runs a name filter on whatever adapter the holder has at call time. Returning false leaves
     * the query for SearchView to handle.
     */
    @Override
    public final boolean a(String str) {
        ProjectFilterAdapter projectFilterAdapter = this.holder.value;
        new ProjectNameFilter(projectFilterAdapter).filter(str);
        return false;
    }

    @Override
    public final void b() {
    }
}
