/*
 * Dialog button handler that dismisses the sheet's own dialog, whichever button fired; it does
 * nothing when the fragment currently has no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

    public final CpDetailsSheet dialogFragment;

    public NegativeClickListener(CpDetailsSheet dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Dialog dialog = this.dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
