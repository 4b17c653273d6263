/*
 * Binds a list of filter options to a RecyclerView, one card per option, showing its name, an icon
 * picked by exact name, and colours that reflect its selected flag. The adapter keeps the list it
 * was given rather than a copy, so getItemCount and each bind read its current contents, and the
 * caller must notify the adapter after changing it. Each bind also attaches a new
 * IndexedClickListener built from the position, the code 2 and this adapter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class ConfigFilterAdapter extends RecyclerView.Adapter<ConfigFilterAdapter.CityFilterViewHolder> {
    public final CustomerActionListener callback;
    public final Context context;
    public final List<FilterConstraintData> filters;

    /**
     * Only the list is null-checked here; context is first used in onCreateViewHolder for
     * inflation.
     */
    public ConfigFilterAdapter(Context context, CustomerActionListener customerActionListener, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.filters = arrayList;
        this.callback = customerActionListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final CityFilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the layout's own layout params apply.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_city_filter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new CityFilterViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(CityFilterViewHolder cityFilterViewHolder, int i) {
        CityFilterViewHolder cityFilterViewHolder2 = cityFilterViewHolder;
        Intrinsics.checkNotNullParameter(cityFilterViewHolder2, "holder");
        ((AppCompatTextView) cityFilterViewHolder2.itemView.findViewById(R.id.tv_city_name)).setText(this.filters.get(i).getConstraintName());
        // The name is read again for the icon switch; a null name makes the String switch throw
        // NullPointerException.
        String constraintName = this.filters.get(i).getConstraintName();
        AppCompatImageView appCompatImageView = (AppCompatImageView) cityFilterViewHolder2.itemView.findViewById(R.id.iv_city_icon_filter);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "holder.itemView.iv_city_icon_filter");
        // Matching is exact and case-sensitive: "2 BHK" gets ic_2_bhk, while "2BHK", "2 bhk" or a
        // city name fall to the generic ic_city icon.
        switch (constraintName) {
            case "2.5 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_2_5_bhk);
                break;
            case "3.5 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_3_5_bhk);
                break;
            case "1 RK":
                appCompatImageView.setImageResource(R.drawable.ic_one_rk_studio);
                break;
            case "1 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_1_bhk);
                break;
            case "2 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_2_bhk);
                break;
            case "3 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_3_bhk);
                break;
            case "4 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_4_bhk);
                break;
            case "5 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_5_bhk);
                break;
            case "4.5 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_4_5_bhk);
                break;
            case "1.5 BHK":
                appCompatImageView.setImageResource(R.drawable.ic_1_5_bhk);
                break;
            default:
                appCompatImageView.setImageResource(R.drawable.ic_city);
                break;
        }
        // Both branches set the card background, the icon tint and the text colour, so a recycled
        // row does not keep colours from an item in the other state. Selected rows use the button
        // colour for background and text with a white icon; unselected rows use day/night colour
        // resources with a button-coloured icon. The click listener is then rebuilt with the
        // current position, so a row must be rebound after the list is reordered for clicks to
        // report the right index.
        if (this.filters.get(i).isSelected()) {
            ((CardView) cityFilterViewHolder2.itemView.findViewById(R.id.card_city_filter_icon_bg)).setCardBackgroundColor(ThemeColors.Compat.getColor(this.context, R.color.button_color));
            ((AppCompatImageView) cityFilterViewHolder2.itemView.findViewById(R.id.iv_city_icon_filter)).setColorFilter(ThemeColors.Compat.getColor(this.context, R.color.white));
            ((AppCompatTextView) cityFilterViewHolder2.itemView.findViewById(R.id.tv_city_name)).setTextColor(ThemeColors.Compat.getColor(this.context, R.color.button_color));
        } else {
            ((CardView) cityFilterViewHolder2.itemView.findViewById(R.id.card_city_filter_icon_bg)).setCardBackgroundColor(ThemeColors.Compat.getColor(this.context, R.color.day_night_filter_booking_status_background));
            ((AppCompatImageView) cityFilterViewHolder2.itemView.findViewById(R.id.iv_city_icon_filter)).setColorFilter(ThemeColors.Compat.getColor(this.context, R.color.button_color));
            ((AppCompatTextView) cityFilterViewHolder2.itemView.findViewById(R.id.tv_city_name)).setTextColor(ThemeColors.Compat.getColor(this.context, R.color.day_night_filter_city_text));
        }
        ((CardView) cityFilterViewHolder2.itemView.findViewById(R.id.card_city_filter_icon_bg)).setOnClickListener(new IndexedClickListener(i, 2, this));
    }

    public static final class CityFilterViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder stores no view references; each bind looks views up through
         * itemView.findViewById.
         */
        public CityFilterViewHolder(View view) {
            super(view);
        }
    }
}
