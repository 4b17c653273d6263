/*
 * Click handler for the approval option in a business-development bottom sheet. It checks the
 * approval radio button in the sheet's view, hides the sheet, switches the activity to filter mode
 * 1 and reloads the business list through the activity's view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltenor.brigade.ui.business_dev.BusinessDevAct;
import com.beltenor.winnre.larsentoubro.R;

public final class ApprovalRadioClickListener implements View.OnClickListener {
    public final BusinessDevAct activity;
    public final BottomSheetDialog dialog;
    public final View dialogView;

    public ApprovalRadioClickListener(View dialogView, BottomSheetDialog dialog, BusinessDevAct businessDevAct) {
        this.dialogView = dialogView;
        this.dialog = dialog;
        this.activity = businessDevAct;
    }

    @Override
    public final void onClick(View view) {
        View dialogView = this.dialogView;
        // The Kotlin null checks throw before any view is touched if a captured reference is null.
        Intrinsics.checkNotNullParameter(dialogView, "$view");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        BusinessDevAct activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((RadioButton) dialogView.findViewById(R.id.radioApprov)).setChecked(true);
        // hide() keeps the dialog instead of dismissing it, so the same sheet and its radio state
        // can be shown again.
        dialog.hide();
        // The filter mode is set before the reload, which sends it.
        activity.setFilterMode(1);
        activity.loadBusinesses(activity.getViewModel());
    }
}
