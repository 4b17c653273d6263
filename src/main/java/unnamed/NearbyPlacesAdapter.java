/*
 * Binds a list of nearby-place groups to rows. Each row shows the group's title, an icon chosen by
 * matching that title, and a nested list of the group's highlights through a HighlightsAdapter.
 * Tapping a row passes the group to the listener. The group's expanded flag, read again on each
 * bind, decides whether the nested list shows and which way the arrow points. Row backgrounds
 * alternate by adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProjectHeighlightsRecyclerData;
import com.beltenor.brigade.data.models.ProjectHighlights;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class NearbyPlacesAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    public final List<ProjectHeighlightsRecyclerData> items;
    public final CustomerActionListener listener;

    public NearbyPlacesAdapter(FragmentActivity activity, CustomerActionListener customerActionHandler, ArrayList itemList) {
        this.context = activity;
        this.items = itemList;
        this.listener = customerActionHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<ProjectHeighlightsRecyclerData> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NearbyPlacesViewHolder nearbyPlacesViewHolder = (NearbyPlacesViewHolder) viewHolder;
        NullChecks.checkNotNullParameter(nearbyPlacesViewHolder, "holder");
        TextView textView = (TextView) nearbyPlacesViewHolder.itemView.findViewById(R.id.centerNameTV);

        List<ProjectHeighlightsRecyclerData> list = this.items;
        NullChecks.checkNotNull(list);
        textView.setText(list.get(i).getTitle());
        AppCompatImageView appCompatImageView = (AppCompatImageView) nearbyPlacesViewHolder.itemView.findViewById(R.id.bulletView);
        NullChecks.checkNotNullExpressionValue(appCompatImageView, "holder.itemView.bulletView");
        String title = list.get(i).getTitle();
        // A null title becomes empty because a switch on a null String throws
        // NullPointerException; the empty title then gets the generic icon.
        if (title == null) {
            title = "";
        }
        // Titles must match exactly, case included; any other title, such as "airport" or "Park",
        // gets ic_other_places.
        switch (title) {
            case "Airport":
                appCompatImageView.setImageResource(R.drawable.ic_airport);
                break;
            case "School":
                appCompatImageView.setImageResource(R.drawable.ic_school);
                break;
            case "Bus Depot":
                appCompatImageView.setImageResource(R.drawable.ic_bus_station);
                break;
            case "Mall":
                appCompatImageView.setImageResource(R.drawable.ic_mall);
                break;
            case "Restaurants":
                appCompatImageView.setImageResource(R.drawable.ic_restaurant);
                break;
            case "Medical Center":
                appCompatImageView.setImageResource(R.drawable.ic_medical_center);
                break;
            case "Commercial Hub":
                appCompatImageView.setImageResource(R.drawable.ic_commercial_hub);
                break;
            case "Railway Station":
                appCompatImageView.setImageResource(R.drawable.ic_railway_station);
                break;
            default:
                appCompatImageView.setImageResource(R.drawable.ic_other_places);
                break;
        }
        RecyclerView recyclerView = (RecyclerView) nearbyPlacesViewHolder.itemView.findViewById(R.id.distanceRV);
        NullChecks.checkNotNullExpressionValue(recyclerView, "itemView.distanceRV");
        List<ProjectHighlights> heightlights = list.get(i).getHeightlights();
        NullChecks.checkNotNullParameter(heightlights, "list");
        // The expanded check further down overrides this visibility.
        recyclerView.setVisibility(View.VISIBLE);
        Context context = this.context;
        // A new layout manager and adapter are built on every bind, so a recycled row never keeps
        // the previous group's highlights.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new HighlightsAdapter(context, heightlights));
        // Alternate row backgrounds
        if (nearbyPlacesViewHolder.getAdapterPosition() % 2 == 1) {
            // Odd positions (1, 3, ...) get the alternate colour. Even positions get the normal
            // colour, and so does the no-position value -1, because -1 % 2 is -1 in Java.
            View view = nearbyPlacesViewHolder.itemView;
            int color = ThemeColors.ColorResolver.resolve(this.context, R.color.day_night_card_background_alternate);
            view.setBackgroundColor(color);
        } else {
            View view2 = nearbyPlacesViewHolder.itemView;
            int color = ThemeColors.ColorResolver.resolve(this.context, R.color.day_night_card_background);
            view2.setBackgroundColor(color);
        }
        // A tap hands this row's group to the listener, which opens or closes it.
        final ProjectHeighlightsRecyclerData group = list.get(i);
        // The position is captured at bind time and sent with action code 1. It stays fixed until
        // the row is bound again.
        final int position = i;
        nearbyPlacesViewHolder.itemView.setOnClickListener(v -> this.listener.onAction(position, 1, group));
        // Expanded rows turn the arrow to -90 degrees and show the nested list. Collapsed rows
        // turn it to 90 and hide the list with GONE so it takes no space. The 200 ms rotation runs
        // on every bind.
        if (list.get(i).isExpanded()) {
            ((AppCompatImageView) nearbyPlacesViewHolder.itemView.findViewById(R.id.arrowIV)).animate().rotation(-90.0f).setDuration(200L).start();
            ((RecyclerView) nearbyPlacesViewHolder.itemView.findViewById(R.id.distanceRV)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView) nearbyPlacesViewHolder.itemView.findViewById(R.id.arrowIV)).animate().rotation(90.0f).setDuration(200L).start();
            ((RecyclerView) nearbyPlacesViewHolder.itemView.findViewById(R.id.distanceRV)).setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but is not attached, since
        // RecyclerView attaches it itself.
        View view = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.project_nearby_loc_item, viewGroup, false);
        NullChecks.checkNotNullExpressionValue(view, "v");
        return new NearbyPlacesViewHolder(view);
    }

    /**
     * Holds no view references, so onBindViewHolder looks up each child view by id on every bind.
     */
    public final class NearbyPlacesViewHolder extends RecyclerView.ViewHolder {
        public NearbyPlacesViewHolder(View view) {
            super(view);
        }
    }
}
