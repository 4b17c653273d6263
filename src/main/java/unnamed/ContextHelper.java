/*
 * Hands the given Context to ContextualBase and adds nothing else.
 */
package unnamed;

import android.content.Context;

public final class ContextHelper extends ContextualBase {
    public ContextHelper(Context context) {
        super(context);
    }
}
