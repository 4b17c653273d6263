package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.m {
    public final FilterAdapter<ProjectFilterAdapter2> holder;

    public SearchQueryListener(FilterAdapter<ProjectFilterAdapter2> filterAdapter) {
        this.holder = filterAdapter;
    }

    /**
     * Re-runs the shared adapter's filter with the query text. Returns false, so the event is not
     * reported as handled.
     */
    @Override
    public final boolean a(String query) {
        ProjectFilterAdapter2 projectFilterAdapter = (ProjectFilterAdapter2) this.holder.value;
        projectFilterAdapter.new ProjectFilter().filter(query);
        return false;
    }

    @Override
    public final void b() {
    }
}
