/*
 * Diff rules for NotificationListContent lists: rows match when their getId values are equal by
 * ==, and are rebound only when equals reports a change.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import com.beltenor.brigade.data.models.NotificationListContent;

public final class NotificationListDiffCallback extends DiffUtil.ItemCallback<NotificationListContent> {
    @Override
    public final boolean areItemsTheSame(NotificationListContent oldItem, NotificationListContent newItem) {
        return oldItem.getId()==newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(NotificationListContent oldItem, NotificationListContent newItem){
        return Objects.equals(oldItem, newItem);
    }
}
