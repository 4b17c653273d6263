package unnamed;

import android.widget.ListView;

/**
 * Scrolls a ListView while a touch drags near its edges.
 */
public final class ListViewAutoScroller extends ListAutoScroller {
    public final ListView listView;

    public ListViewAutoScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
