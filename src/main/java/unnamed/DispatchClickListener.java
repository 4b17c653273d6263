package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.graphics.Color;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltenor.brigade.data.models.SortItem;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.ui.business_dev.BusinessDevAct;
import com.beltenor.winnre.larsentoubro.R;

/**
 * One listener serves several click handlers, chosen by kind. What primary, secondary and tertiary
 * hold depends on kind: 0 is the business list's "all" filter, 10 the redeem confirmation.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;

    public DispatchClickListener(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public DispatchClickListener(int kind, Object primary, Object secondary) {
        this(kind, primary, secondary, null);
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object tertiary = this.tertiary;
        Object secondary2 = this.secondary;
        Object primary2 = this.primary;
        switch (kind) {
            case 0:
                View view2 = (View) primary2;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) secondary2;
                BusinessDevAct this$0 = (BusinessDevAct) tertiary;
                int defaultIndex = BusinessDevAct.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((RadioButton) view2.findViewById(R.id.radioAll)).setChecked(true);
                dialog.hide();
                // The filter mode must be set before loadBusinesses runs, because that load uses
                // the new mode.
                this$0.setFilterMode(3);
                this$0.loadBusinesses(this$0.getViewModel());
                return;
            // Redeem confirmation: the dialog closes and the points are redeemed.
            case 10:
                ((android.app.Dialog) primary2).dismiss();
                ((RedeemViewModel) secondary2).redeemPoints();
                return;
            // Kind 1 (a sort row) and the status-row kind have no caller; their adapters report
            // taps themselves.
            default:
                return;
        }
    }
}
