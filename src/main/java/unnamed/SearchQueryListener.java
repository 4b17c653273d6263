package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final FilterAdapter<?> holder;
    public final FilterAdapter<?> adapter;

    /**
     * The holder keeps a ProjectFilterAdapter or a ProjectFilterAdapter2 in its value, or a
     * ConstraintFilterAdapter in its adapter field.
     */
    public SearchQueryListener(FilterAdapter<?> holder) {
        this.holder = holder;
        this.adapter = holder;
    }


    /**
     * Runs a name filter on whatever adapter the holder has at call time. Returning false leaves
     * the query for SearchView to handle.
     */
    @Override
    public final boolean onQueryTextChange(String str) {
        if (this.adapter.value instanceof ConstraintFilterAdapter) {
            // Refilters on every call, reading the adapter from the holder at that moment.
            ConstraintFilterAdapter adapterRef = (ConstraintFilterAdapter) this.adapter.value;
            adapterRef.new ConstraintFilter().filter(str);
            return false;
        }
        if (this.holder.value instanceof ProjectFilterAdapter2) {
            // Re-runs the shared adapter's filter with the query text.
            ProjectFilterAdapter2 projectFilterAdapter = (ProjectFilterAdapter2) this.holder.value;
            projectFilterAdapter.new ProjectFilter().filter(str);
            return false;
        }
        ProjectFilterAdapter projectFilterAdapter = (ProjectFilterAdapter) this.holder.value;
        projectFilterAdapter.new ProjectNameFilter().filter(str);
        return false;
    }

    /** Submitting changes nothing; the list is already filtered as the text changes. */
    @Override
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
