/*
 * Shows a list of amenity records in a RecyclerView, one row per list element. onCreateViewHolder
 * inflates the row layout and wraps it in AmenityViewHolder, and onBindViewHolder fills that row's
 * title and description text, picks an icon by matching the lowercased title against a fixed set
 * of names, and shows a drop arrow only when a description exists. The adapter keeps a reference
 * to the list it was given, so the row count follows whatever that list holds each time
 * RecyclerView asks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.AmenitiesData;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class AmenitiesAdapter extends RecyclerView.Adapter {
    public final ArrayList<AmenitiesData> amenitiesData;
    public final Context context;

    public AmenitiesAdapter(Context context, ArrayList amenities) {
        Intrinsics.checkNotNullParameter(amenities, "AmenitiesData");
        this.amenitiesData = amenities;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return amenitiesData.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever builds AmenityViewHolder instances.
        AmenityViewHolder holder = (AmenityViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = amenitiesData.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "AmenitiesData[position]");
        AmenitiesData data = (AmenitiesData) item;
        TextView textView = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_amenity_title);
        String title = data.getTitle();
        // This stays empty when the title is null, so the switch below falls to the default icon
        // instead of throwing, as a switch on a null String would.
        String lowerCase = "";
        // A null title is shown as empty text rather than passed to setText.
        textView.setText(title == null ? "" : title);
        TextView descriptionView = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_amenity_desc);
        String description = data.getDescription();
        descriptionView.setText(description == null ? "" : description);
        String title2 = data.getTitle();
        if (title2 != null) {
            // Lowercasing makes the icon match case-insensitive: "Swimming Pool" and "SWIMMING
            // POOL" both become "swimming pool" and pick ic_swimming_pool.
            lowerCase = title2.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        }
        AppCompatImageView iv = (AppCompatImageView) holder.itemView.findViewById(R.id.iv_amenities);
        Intrinsics.checkNotNullExpressionValue(iv, "itemView.iv_amenities");
        // Only exact names match, so a title like "Gym Area" or "gym " with a trailing space gets
        // ic_other_amenities.
        switch (lowerCase) {
            case "indoor games":
                iv.setImageResource(R.drawable.ic_indoor_games);
                break;
            case "swimming pool":
                iv.setImageResource(R.drawable.ic_swimming_pool);
                break;
            case "gym":
                iv.setImageResource(R.drawable.ic_gym);
                break;
            case "spa":
                iv.setImageResource(R.drawable.ic_spa);
                break;
            case "outdoor sports":
                iv.setImageResource(R.drawable.ic_outdoor_sports);
                break;
            default:
                iv.setImageResource(R.drawable.ic_other_amenities);
                break;
        }
        // A null description and an empty one are both treated as having no description, which
        // hides the arrow.
        String description2 = data.getDescription();
        // Visibility is set on both branches because holders are recycled.
        if (description2 == null || description2.length() == 0) {
            ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_drop_amenity)).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_drop_amenity)).setVisibility(View.VISIBLE);
        }
        ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_drop_amenity)).setOnClickListener(v -> {
            // The arrow shows or hides the description.
            View desc = holder.itemView.findViewById(R.id.tv_amenity_desc);
            // Each tap flips the description between VISIBLE and GONE, so two taps return it to
            // its starting state.
            desc.setVisibility(desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_amenity_title)).setOnClickListener(new ClickDispatcher6(11, data, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Each row is inflated from the fragment_amenities layout against the parent through
        // UiHelpers.
        View inflateLayout = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.fragment_amenities, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "v");
        // The holder gets the context and the list only for its null checks and keeps neither.
        return new AmenityViewHolder(inflateLayout, this.context, this.amenitiesData);
    }

    public final class AmenityViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public AmenityViewHolder(View view, Context context, ArrayList<AmenitiesData> amenitiesData) {
            super(view);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(amenitiesData, "AmenitiesData");
        }
    }
}
