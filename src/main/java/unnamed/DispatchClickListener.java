/*
 * Routes one click to one of four handlers, chosen by the int kind fixed at construction. Each
 * handler casts the three untyped slots to the types it expects. The three-argument constructor
 * leaves the third slot null, which only kind 10 can accept because it reads just the first two
 * slots. Kinds 0 and 1 and the default path pass the third slot to checkNotNullParameter, so they
 * need the four-argument constructor or the click throws.
 */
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
 * hold depends on kind: 0 is the business list's "all" filter, 1 a sort row, 10 the redeem
 * confirmation, and any other kind takes the status-filter path (FilterClickListener).
 */
public class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;

    /**
     * Nothing is checked here; a slot of the wrong type for its kind only fails, with a
     * ClassCastException, when onClick casts it.
     */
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
        Object tertiary = this.tertiary;
        Object secondary2 = this.secondary;
        Object primary2 = this.primary;
        switch (this.kind) {
            case 0:
                View view2 = (View) primary2;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) secondary2;
                BusinessDevAct this$0 = (BusinessDevAct) tertiary;
                // A null slot passes the cast above and is caught here as a NullPointerException
                // naming the parameter; a slot of the wrong type has already failed at its cast.
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((RadioButton) view2.findViewById(R.id.radioAll)).setChecked(true);
                dialog.hide();
                this$0.setFilterMode(3);
                this$0.loadBusinesses(this$0.getViewModel());
                return;
            // Redeem confirmation: the dialog closes and the points are redeemed.
            case 10:
                ((android.app.Dialog) primary2).dismiss();
                ((RedeemViewModel) secondary2).redeemPoints();
                return;
            case 1:
                SortItem sortItem = (SortItem) primary2;
                SortAdapter.SortViewHolder viewHolder = (SortAdapter.SortViewHolder) secondary2;
                SortAdapter this$02 = (SortAdapter) tertiary;
                int holderState = SortAdapter.SortViewHolder.STATE;
                Intrinsics.checkNotNullParameter(sortItem, "$sortItem");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(this$02, "this$1");
                // The same value 2 is stored on the item and passed to onItemSelected with the
                // row's position, and the row text is recolored to a fixed hex color directly,
                // without a rebind.
                sortItem.setItemId(2);
                ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.sortTV)).setTextColor(Color.parseColor("#FEA02F"));
                // getAdapterPosition returns -1 when the holder is no longer bound, and that value
                // is passed on unchecked.
                int adapterPosition = viewHolder.getAdapterPosition();
                this$02.listener.onItemSelected(adapterPosition, 2);
                return;
            default:
                StatusFilterItem item = (StatusFilterItem) primary2;
                StatusFilterAdapter this$03 = (StatusFilterAdapter) secondary2;
                StatusFilterAdapter.ItemViewHolder this$1 = (StatusFilterAdapter.ItemViewHolder) tertiary;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // Clicking an item that is already selected does nothing.
                if (!item.getSelected()) {
                    // Read before notifyDataSetChanged, after which the holder has no position (-1).
                    int adapterPosition2 = this$1.getAdapterPosition();
                    // String.valueOf turns a null status into the text "null", never null itself.
                    this$03.selectedStatus = String.valueOf(item.getStatus());
                    this$03.clearSelection();
                    this$03.notifyDataSetChanged();
                    // The flag is flipped only after clearSelection and notifyDataSetChanged have
                    // run; if the flag is still false as it was on entry, the item ends up
                    // selected.
                    item.setSelected(!item.getSelected());
                    this$03.listener.onItemClick(adapterPosition2, item);
                }
                return;
        }
    }
}
