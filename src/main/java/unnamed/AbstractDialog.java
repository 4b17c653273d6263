package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the dialogs built on a Context.
 */
public abstract class AbstractDialog extends Dialog {
    public AbstractDialog(Context context) {
        super(context);
    }
}
