/*
 * Adapter for the dashboard notification feed. createItemViewHolder inflates one
 * dashboard_notification_feeds card per holder. bindItem fills that card from the item at the
 * given position with its title, its message and its creation date reformatted as dd MMM yyyy.
 * Each holder installs, at construction, a click listener that refers back to this adapter and to
 * the holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.NotificationListContent;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

/**
 * Renders notification items as feed cards. Binding reads items2, the list given to the base
 * constructor, which counts it with its loader row after the last item.
 */
public final class NotificationFeedAdapter extends LoaderAdapter<NotificationListContent> {
    public final DashboardActivity context;
    public final List<NotificationListContent> items2;

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        /**
         * The listener is set once when the holder is created, so rebinding the holder to another
         * item adds no further listeners.
         */
        public NotificationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
            view.setOnClickListener(new DispatchClickListener2(5, NotificationFeedAdapter.this, this));
        }
    }

    public NotificationFeedAdapter(DashboardActivity activity, List<NotificationListContent> items, DashboardActivity dashboardActivity) {
        super(activity, items);
        this.context = activity;
        this.items2 = items;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        // items2.get throws if the position is at or past the list size, so only real item
        // positions may reach bindItem.
        NotificationListContent notificationListContent = this.items2.get(position);
        ((AppCompatTextView) view.findViewById(R.id.feeds_header_TV)).setText(notificationListContent.getTitle() + "  ");
        ((AppCompatTextView) view.findViewById(R.id.feed_text_TV)).setText(notificationListContent.getMessage());
        ((AppCompatTextView) view.findViewById(R.id.feed_dateAndTime_TV)).setText(AppUtilsKt.reformatDate(notificationListContent.getCreatedOn(), "dd MMM yyyy"));
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        View inflate = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.dashboard_notification_feeds, viewGroup, false);
        return new NotificationViewHolder(inflate);
    }
}
