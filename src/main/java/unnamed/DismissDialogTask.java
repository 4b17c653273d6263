/*
 * When finished, it first notifies the owner's listener and then dismisses the held dialog only if
 * that dialog is still showing, so a dialog that is already closed is left alone.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DismissDialogTask extends ViewDelegate {
    public final Dialog dialog;
    public final DialogOwner owner;

    public DismissDialogTask(DialogOwner dialogOwner, AlertDialog alertDialog) {
        this.owner = dialogOwner;
        this.dialog = alertDialog;
    }

    @Override
    public final void onFinish() {
        this.owner.listener.onComplete();
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
