/*
 * Binds a list of notifications to rows that show the title, the message and the formatted
 * creation date. Each holder gets an OuterRef carrying the activity, and each bound row gets a
 * kind-6 ClickListener that is given this adapter and the holder.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.NotificationListContent
import com.beltenor.winnre.larsentoubro.R

/** The notification list (title, message, date); a tap shares the notification's text. */
class NotificationAdapter(
    val activity: Activity,
    @JvmField val notifications: List<NotificationListContent>,
    val listener: Listener
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /** The screen hosting the list. */
    interface Listener

    class NotificationViewHolder(view: View, @JvmField val outer: OuterRef) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmField val value: Int = 0
        }

        /**
         * The views are found once, when the holder is created, so binding only sets their text.
         */
        val header: TextView = view.findViewById(R.id.feeds_header_TV)
        val text: TextView = view.findViewById(R.id.feed_text_TV)
        val date: TextView = view.findViewById(R.id.feed_dateAndTime_TV)
    }

    /** Gives the share action the list's context. */
    class OuterRef(@JvmField val context: Activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NotificationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.dashboard_notification_feeds, parent, false),
        OuterRef(activity)
    )

    /**
     * Reads the list's size on each call, so the count follows the list passed to the constructor.
     */
    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = notifications[position]
        holder.header.text = item.title
        holder.text.text = item.message
        holder.date.text = formatDateOnly(item.createdOn)
        // Set on every bind, replacing the listener from the row's earlier use. It is given the
        // holder, not the position.
        holder.itemView.setOnClickListener(ClickListener(6, this, holder))
    }
}
