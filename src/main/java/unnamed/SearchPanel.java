package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A search panel with its input view.
 */
public abstract class SearchPanel {
    public Context context;
    public View inputView;
}
