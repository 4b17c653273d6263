/*
 * Shows notifications as rows of title, message and creation date. ListAdapter compares each
 * submitted list with the current one using the item callback below, so only rows that changed are
 * rebound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.NotificationListContent
import com.beltenor.winnre.larsentoubro.R

/** Latest notifications (title, message, date) on the v2 home screen. */
class NotificationListAdapter :
    ListAdapter<NotificationListContent, NotificationListAdapter.FeedHolder>(object : DiffUtil.ItemCallback<NotificationListContent>() {
        /**
         * Rows count as the same item when their ids match, so a notification whose text changed
         * is updated in place rather than removed and inserted again.
         */
        override fun areItemsTheSame(a: NotificationListContent, b: NotificationListContent) = a.id == b.id
        /**
         * Contents are compared with equals; when it returns true, the row is not rebound.
         */
        override fun areContentsTheSame(a: NotificationListContent, b: NotificationListContent) = a == b
    }) {
    class FeedHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.feeds_header_TV)
        val text: TextView = view.findViewById(R.id.feed_text_TV)
        val date: TextView = view.findViewById(R.id.feed_dateAndTime_TV)
    }

    // attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
    // so the layout's params apply.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeedHolder(LayoutInflater.from(parent.context).inflate(R.layout.dashboard_notification_feeds, parent, false))

    override fun onBindViewHolder(holder: FeedHolder, position: Int) {
        val item = getItem(position)
        holder.header.text = item.title
        holder.text.text = item.message
        // createdOn goes through formatDateOnly, so the row shows a date and no time.
        holder.date.text = formatDateOnly(item.createdOn)
    }
}
