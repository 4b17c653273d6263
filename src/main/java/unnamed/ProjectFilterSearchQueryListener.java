/*
 * Re-filters a project list through its adapter's filter as search text changes.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class ProjectFilterSearchQueryListener implements SearchView.OnQueryTextListener {

    public final AdapterHolder<ProjectFilterAdapter2> adapter;

    public ProjectFilterSearchQueryListener(AdapterHolder<ProjectFilterAdapter2> adapter) {

        this.adapter = adapter;
    }

    /**
     * Every edit reruns the filter with the new text; returning false leaves the SearchView's
     * default handling in place.
     */
    @Override
    public final boolean onQueryTextChange(String query) {

        this.adapter.value.new ProjectFilter().filter(query);

        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
