package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * Query listener that handles nothing: both callbacks return false, so the search view keeps its
 * default behaviour.
 */
public final class SearchListener implements SearchView.OnQueryTextListener {
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
