package unnamed;

import android.view.ViewGroup;

/** The children of one view group. */
public final class ViewGroupChildren {
    public final ViewGroup parent;

    public ViewGroupChildren(ViewGroup parent) {
        this.parent = parent;
    }
}
