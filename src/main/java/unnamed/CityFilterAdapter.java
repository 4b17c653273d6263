/*
 * Shows one tappable card per FilterConstraintData in a RecyclerView. Each bind writes the item's
 * name into tv_city_name and picks a city icon by matching the lower-cased name. It also colours
 * the card, icon and text according to isSelected. Tapping the icon card calls the listener's
 * onAction with the bound position, a 0 code and the item, so any change of selection is left to
 * the listener.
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

public final class CityFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Holds the caller's list object itself, not a copy, so edits the caller makes to it change
     * what the count and the binding read.
     */
    public final List<FilterConstraintData> filterList;
    /**
     * Called on every card tap without a null check, so it must be non-null for clicks to work.
     */
    public final CustomerActionListener listener;

    public CityFilterAdapter(Context context, CustomerActionListener actionListener, ArrayList<FilterConstraintData> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        filterList = list;
        listener = actionListener;
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    /**
     * Views are looked up by id through itemView on each bind. Both branches below set all three
     * colours, so a recycled row never keeps the previous item's selected look.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CityFilterViewHolder holder = (CityFilterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_city_name)).setText(filterList.get(position).getConstraintName());
        // A null constraint name would throw when it is lower-cased below, so each item needs a
        // name.
        String lowerCity = filterList.get(position).getConstraintName();
        // Lower-casing uses the default locale, so "Delhi" and "DELHI" both reach the delhi case.
        lowerCity = lowerCity.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCity, "this as java.lang.String).toLowerCase()");
        AppCompatImageView cityIcon = (AppCompatImageView) holder.itemView.findViewById(R.id.iv_city_icon_filter);
        Intrinsics.checkNotNullExpressionValue(cityIcon, "holder.itemView.iv_city_icon_filter");
        // Both spellings of Bengaluru map to the same icon, and any name not listed, such as
        // "Noida", gets ic_city_default.
        switch (lowerCity) {
            case "bangalore":
            case "bengaluru":
                cityIcon.setImageResource(R.drawable.ic_bengaluru);
                break;
            case "delhi":
                cityIcon.setImageResource(R.drawable.ic_delhi);
                break;
            case "hyderabad":
                cityIcon.setImageResource(R.drawable.ic_hyderabad);
                break;
            case "chennai":
                cityIcon.setImageResource(R.drawable.ic_chennai);
                break;
            case "mumbai":
                cityIcon.setImageResource(R.drawable.ic_mumbai);
                break;
            case "ahmedabad":
                cityIcon.setImageResource(R.drawable.ic_ahammadabad);
                break;
            case "pune":
                cityIcon.setImageResource(R.drawable.ic_pune);
                break;
            case "kolkata":
                cityIcon.setImageResource(R.drawable.ic_kolkata);
                break;
            default:
                cityIcon.setImageResource(R.drawable.ic_city_default);
                break;
        }
        // Selected items get a button_color card, a white icon tint and button_color text. Other
        // items get the day_night background, a button_color tint and the day_night text colour.
        if (filterList.get(position).isSelected()) {
            ((CardView) holder.itemView.findViewById(R.id.card_city_filter_icon_bg)).setCardBackgroundColor(ThemeColors.Resolver.color(context, R.color.button_color));
            ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_city_icon_filter)).setColorFilter(ThemeColors.Resolver.color(context, R.color.white));
            ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_city_name)).setTextColor(ThemeColors.Resolver.color(context, R.color.button_color));
        } else {
            ((CardView) holder.itemView.findViewById(R.id.card_city_filter_icon_bg)).setCardBackgroundColor(ThemeColors.Resolver.color(context, R.color.day_night_filter_booking_status_background));
            ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_city_icon_filter)).setColorFilter(ThemeColors.Resolver.color(context, R.color.button_color));
            ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_city_name)).setTextColor(ThemeColors.Resolver.color(context, R.color.day_night_filter_city_text));
        }

        ((CardView) holder.itemView.findViewById(R.id.card_city_filter_icon_bg))
                .setOnClickListener(v -> listener.onAction(position, 0, filterList.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_filter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CityFilterViewHolder(view);
    }

    /**
     * Holds no view references, so every bind finds its views through itemView.
     */
    public static final class CityFilterViewHolder extends RecyclerView.ViewHolder {
        public CityFilterViewHolder(View view) {
            super(view);
        }
    }
}
