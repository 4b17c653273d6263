/*
 * Fills a home-screen menu list with one icon and label per row, choosing both arrays from the
 * user's role. The arrays are loaded when the adapter is attached to a RecyclerView, so
 * getItemCount and onBindViewHolder depend on that attach having matched a role. Binding loads the
 * icon at the row's position through Glide, sets the label and installs a click listener for that
 * position. It also keeps the item views of a few fixed positions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.utils.BaseActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class HomeMenuAdapter extends RecyclerView.Adapter {
    /**
     * These four fields hold the item view last bound at positions 4, 3, 2 and 0. Position 1 and
     * positions above 4 are not kept.
     */
    public View typeFourView;
    public View typeThreeView;
    public View typeTwoView;
    public View typeZeroView;
    public final BaseActivity activity;
    /**
     * Filled only through replaceIcons. Index i must match labels[i], so each role's icon array is
     * read in the same order as its label array.
     */
    public TypedArray icons;
    /**
     * Stays null until onAttachedToRecyclerView matches a role. Until then getItemCount and
     * onBindViewHolder throw the uninitialized-property exception.
     */
    public String[] labels;

    public HomeMenuAdapter(BaseActivity baseActivity2) {
        Intrinsics.checkNotNullParameter(baseActivity2, "activity");
        this.activity = baseActivity2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        String[] strArr = this.labels;
        if (strArr != null) {
            return strArr.length;
        }
        Intrinsics.throwUninitializedPropertyAccessException("labels");
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return super.getItemId(i);
    }

    /**
     * Recycles the TypedArray being replaced so it is released. The same instance is not recycled,
     * because this.icons is about to point to it again.
     */
    private void replaceIcons(TypedArray typedArray) {
        TypedArray previous = this.icons;
        if (previous != null && previous != typedArray) {
            previous.recycle();
        }
        this.icons = typedArray;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        BaseActivity baseActivity2 = this.activity;
        // Roles are checked in this order and the first match wins. A user who is both a sales
        // role and a channel partner gets the not-registered arrays.
        if (AppUtilsKt.isSalesRole(baseActivity2)) {
            String[] stringArray = baseActivity2.getResources().getStringArray(R.array.home_items_not_registered);
            Intrinsics.checkNotNullExpressionValue(stringArray, "activity.resources.getSt\u2026ome_items_not_registered)");
            this.labels = stringArray;
            TypedArray obtainTypedArray = baseActivity2.getResources().obtainTypedArray(R.array.home_items_icons_not_registered);
            Intrinsics.checkNotNullExpressionValue(obtainTypedArray, "activity.resources.obtai\u2026ems_icons_not_registered)");
            replaceIcons(obtainTypedArray);
            return;
        }
        if (AppUtilsKt.isSalesManagerOrEmployee(baseActivity2)) {
            String[] stringArray2 = baseActivity2.getResources().getStringArray(R.array.home_items_sm);
            Intrinsics.checkNotNullExpressionValue(stringArray2, "activity.resources.getSt\u2026ay(R.array.home_items_sm)");
            this.labels = stringArray2;
            TypedArray obtainTypedArray2 = baseActivity2.getResources().obtainTypedArray(R.array.home_items_icons_sm);
            Intrinsics.checkNotNullExpressionValue(obtainTypedArray2, "activity.resources.obtai\u2026rray.home_items_icons_sm)");
            replaceIcons(obtainTypedArray2);
            return;
        }
        if (AppUtilsKt.isChannelPartner(baseActivity2)) {
            String[] stringArray3 = baseActivity2.getResources().getStringArray(R.array.home_items_registered);
            Intrinsics.checkNotNullExpressionValue(stringArray3, "activity.resources.getSt\u2026ay.home_items_registered)");
            this.labels = stringArray3;
            TypedArray obtainTypedArray3 = baseActivity2.getResources().obtainTypedArray(R.array.home_items_icons_registered);
            Intrinsics.checkNotNullExpressionValue(obtainTypedArray3, "activity.resources.obtai\u2026e_items_icons_registered)");
            replaceIcons(obtainTypedArray3);
            return;
        }
        // This is the last role checked. If none match, labels and icons keep their earlier
        // values, which are null on the first attach.
        if (AppUtilsKt.isFinanceRole(baseActivity2)) {
            String[] stringArray4 = baseActivity2.getResources().getStringArray(R.array.home_items_finance);
            Intrinsics.checkNotNullExpressionValue(stringArray4, "activity.resources.getSt\u2026array.home_items_finance)");
            this.labels = stringArray4;
            TypedArray obtainTypedArray4 = baseActivity2.getResources().obtainTypedArray(R.array.home_items_icons_finance);
            Intrinsics.checkNotNullExpressionValue(obtainTypedArray4, "activity.resources.obtai\u2026home_items_icons_finance)");
            replaceIcons(obtainTypedArray4);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder homeViewHolder = (HomeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(homeViewHolder, "holder");
        // Only positions 0, 2, 3 and 4 are saved to a field. For example, binding position 1
        // changes none of them.
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        this.typeFourView = homeViewHolder.itemView;
                    }
                } else {
                    this.typeThreeView = homeViewHolder.itemView;
                }
            } else {
                this.typeTwoView = homeViewHolder.itemView;
            }
        } else {
            this.typeZeroView = homeViewHolder.itemView;
        }
        BaseActivity baseActivity2 = this.activity;
        if (baseActivity2 != null) {
            TypedArray typedArray = this.icons;
            // Each bind looks up the drawable by the row's position, so the icon array needs an
            // entry for every label index.
            if (typedArray != null) {
                Drawable drawable = typedArray.getDrawable(i);
                // The icon drawable is loaded through Glide with the default (automatic) cache strategy.
                com.bumptech.glide.Glide.with(baseActivity2).load(drawable)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                        .into((AppCompatImageView) homeViewHolder.itemView.findViewById(R.id.homeIV));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("icons");
                throw null;
            }
        }
        // The label text and the click listener both use the same position i that picked the icon.
        TextView textView = (AppCompatTextView) homeViewHolder.itemView.findViewById(R.id.homeTiltleTV);
        String[] strArr = this.labels;
        if (strArr != null) {
            textView.setText(strArr[i]);
            homeViewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, i, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("labels");
            throw null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row layout is inflated with attach set to false, because the RecyclerView adds the
        // view itself.
        View inflateLayout = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.happinest_home_row_item, viewGroup, false);
        return new HomeViewHolder(inflateLayout);
    }

    public final class HomeViewHolder extends RecyclerView.ViewHolder {
        public HomeViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
        }
    }
}
