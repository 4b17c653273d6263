/*
 * RecyclerView adapter for events built on a LoaderAdapter base, which is given the same list that
 * items refers to. Binding fills each row with the event's title and location, using -- when
 * either is null, and a formatted start date. It loads an image with Glide when a URL exists,
 * shows a booked marker only for selected events, and attaches a click dispatcher that carries the
 * adapter, the position and the event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Event;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public final class EventAdapter extends LoaderAdapter<Event> {
    public final Context context;
    public final List<Event> items;
    public final CustomerActionListener listener;

    public final class EventViewHolder extends RecyclerView.ViewHolder {
        public EventViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Only the list is checked for null; the same list object backs both this adapter and its
     * base.
     */
    public EventAdapter(Context context, EventItemListener listener, ArrayList mValues) {
        super(context, mValues);
        Intrinsics.checkNotNullParameter(mValues, "mValues");
        this.items = mValues;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item and the click listener below both use the index i passed in.
        Event event = this.items.get(i);
        View view = viewHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.eventNameTv);
        String title = event.getTitle();
        if (title == null) {
            title = "--";
        }
        textView.setText(title);
        ((TextView) view.findViewById(R.id.eventDateVal)).setText(AppUtilsKt.formatDateWithPattern(event.getStartDate(), "MMM dd, yyyy | hh:mm aa"));
        TextView textView2 = (TextView) view.findViewById(R.id.eventLocTv);
        String location = event.getLocation();
        if (location == null) {
            str = "--";
        } else {
            str = location;
        }
        textView2.setText(str);
        String displayImageUrl = event.getDisplayImageUrl();
        if (displayImageUrl != null) {
            // fitCenter scales the whole image to fit inside the view, and dontAnimate turns off
            // Glide's transition when it appears.
            com.bumptech.glide.Glide.with(this.context).load(displayImageUrl).fitCenter().dontAnimate().into((RoundedImageView) view.findViewById(R.id.eventImgIv));
        }
        if (event.isSelected()) {
            ((LinearLayout) view.findViewById(R.id.bookedLY)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) view.findViewById(R.id.bookedLY)).setVisibility(View.GONE);
        }
        // The dispatcher receives this adapter, the bound position and the event; its last
        // argument, 2, is passed as is.
        viewHolder.itemView.setOnClickListener(new AdapterRowClickDispatcher(this, i, event, 2));
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        // The row layout is inflated against the parent without being attached, because
        // RecyclerView attaches row views itself.
        View inflateLayout = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.layout_item_event, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "v");
        return new EventViewHolder(inflateLayout);
    }
}
