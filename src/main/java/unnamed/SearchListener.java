package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * Query listener whose a always returns false and whose b does nothing.
 */
public final class SearchListener implements SearchView.OnQueryTextListener {
    @Override
    public boolean a(String query) {
        return false;
    }

    @Override
    public void b() {
    }
}
