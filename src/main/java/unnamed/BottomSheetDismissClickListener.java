/*
 * Closes a bottom sheet dialog on click, with the branch picked by the mode fixed at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dismisses the sheet. Any mode other than 0 also sets dialog.j to true after dismissing.
 */
public final class BottomSheetDismissClickListener implements View.OnClickListener {
    /**
     * Zero takes the plain-dismiss branch of onClick; every other value, negative ones included,
     * takes the default branch.
     */
    public final int mode;
    public final BottomSheetDialog dialog;

    /**
     * The dialog comes first and the mode second; neither is checked, so a null dialog only fails
     * when clicked.
     */
    public BottomSheetDismissClickListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 only dismisses.
        switch(this.mode){
            case 0:{

                int defaultValue = DownPaymentAssistanceFragment.DEFAULT_POSITION;

                this.dialog.dismiss();

                break;
            }
            default:{

                int defaultValue = ProjectOverviewFragment.DEFAULT_VALUE;

                BottomSheetDialog dialog = this.dialog;

                dialog.dismiss();

                dialog.setDismissWithAnimation(true);

                break;
            }

        }
    }
}
