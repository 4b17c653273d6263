/*
 * Binds a list of events to RecyclerView rows built from the event item layout. A row is marked
 * booked when the registered-events list holds an entry with the same event id. bindItem fills the
 * title, start date, location and image for the event at the position. Each row's click hands its
 * event and its matching registration, or null, to the listener. Both lists are kept by reference,
 * so later changes to them show when rows are rebound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beltenor.brigade.data.models.Event;
import com.beltenor.brigade.data.models.RegisteredEvents;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class EventsAdapter extends LoaderAdapter<Event> {
    public final ArrayList<Event> events;
    public final List<RegisteredEvents> registeredEvents;
    public final Context context;
    public final EventClickListener listener;

    /**
     * Shared by all rows. It is only assigned when a bound row has a registration; each click
     * handler keeps the registration of its own row as it was when the row was bound.
     */
    public RegisteredEvents bookedEvent;

    public interface EventClickListener {
        void onEventClicked(Event event, RegisteredEvents bookedEvent);
    }

    /**
     * The events list is passed both to the LoaderAdapter base and to the local field that
     * bindItem reads.
     */
    public EventsAdapter(ArrayList<Event> events, ArrayList<RegisteredEvents> registeredEvents, EventClickListener listener, Context context) {
        super(context, events);
        this.events = events;
        this.registeredEvents = registeredEvents;
        this.listener = listener;
        this.context = context;
        ArrayList<Event> mValues = new ArrayList<>();
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        Event event = events.get(position);

        // The registrations are scanned twice per bind, once to test for a match and once to fetch
        // it, so each bind costs time linear in the list size.
        boolean match = registeredEvents.stream().anyMatch(registered -> registered.getEventId() == event.getId());
        if (match) {
            // When several registrations share the event id, the first in list order is used.
            List<RegisteredEvents> matches = registeredEvents.stream().filter(e -> e.getEventId() == event.getId()).collect(Collectors.toList());
            bookedEvent = matches.get(0);
            ((LinearLayout) holder.itemView.findViewById(R.id.bookedLY)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) holder.itemView.findViewById(R.id.bookedLY)).setVisibility(View.GONE);
        }
        // A row that is not booked passes null rather than the shared field, which may still hold
        // another row's registration.
        RegisteredEvents rowBookedEvent = match ? bookedEvent : null;
        holder.itemView.setOnClickListener(view -> listener.onEventClicked(event, rowBookedEvent));

        ((TextView) holder.itemView.findViewById(R.id.eventNameTv)).setText((event.getTitle() == null) ? "--" : event.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.eventDateVal)).setText(AppUtilsKt.formatDateWithPattern(event.getStartDate(), "MMM dd, yyyy | hh:mm aa"));
        ((TextView) holder.itemView.findViewById(R.id.eventLocTv)).setText((event.getLocation() == null) ? "--" : event.getLocation());

        // Without a display URL the image view is cleared.
        if (event.getDisplayImageUrl() != null) {
            // centerInside fits the whole image inside the view without cropping, and dontAnimate
            // shows it without a transition.
            Glide.with(context).load(event.getDisplayImageUrl())
                    .centerInside()
                    .dontAnimate().into(((RoundedImageView) holder.itemView.findViewById(R.id.eventImgIv)));
        } else {
            // Clearing keeps a recycled view from still showing the image of the row it held
            // before.
            Glide.with(context).clear((RoundedImageView) holder.itemView.findViewById(R.id.eventImgIv));
        }

    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // Inflates without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.layout_item_event, parent, false);
        return new EventViewHolder(v);
    }

    /**
     * Holds only the root view, so bindItem looks up child views by id on every bind.
     */
    public final class EventViewHolder extends RecyclerView.ViewHolder {
        public EventViewHolder(View itemView) {
            super(itemView);
        }
    }
}
