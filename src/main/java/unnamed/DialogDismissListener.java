/*
 * One click listener class serves two actions on a Material BottomSheetDialog, picking the action
 * from a kind number fixed at construction.
 */
package unnamed;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Only 0 is singled out in onClick; every other value takes the same branch.
     */
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog;

    public DialogDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int i) {
        this.kind = i;
        this.sheetDialog = dialog;
    }

    // Kind 0 dismisses the dialog, any other kind only hides it.
    @Override
    public final void onClick(View it2) {
        switch (this.kind) {
            case 0:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.sheetDialog;
                NullChecks.checkParameter(dialog, "$dialog");
                dialog.dismiss();
                dialog.setDismissWithAnimation(true);
                return;
            default:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog2 = this.sheetDialog;
                NullChecks.checkParameter(dialog2, "$dialog");
                // hide() keeps the dialog instance alive so it can be shown again, whereas
                // dismiss() ends it.
                dialog2.hide();
                return;
        }
    }
}
