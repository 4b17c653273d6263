package unnamed;

import android.content.Context;

/**
 * Base of helpers bound to a Context.
 */
public abstract class ContextualBase {
    public final Context context;

    public ContextualBase(Context context) {
        this.context = context;
    }
}
