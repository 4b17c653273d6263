package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.m {
    public final FilterAdapter<ConstraintFilterAdapter> adapter;

    public SearchQueryListener(FilterAdapter<ConstraintFilterAdapter> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void b() {
    }

    /**
     * Refilters on every call, reading the adapter from the holder at that moment.
     */
    @Override
    public boolean a(String query) {
        ConstraintFilterAdapter adapterRef = this.adapter.adapter;
        adapterRef.new ConstraintFilter().filter(query);
        return false;
    }
}
