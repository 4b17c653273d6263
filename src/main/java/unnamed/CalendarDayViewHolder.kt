package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A calendar row whose height animates open (ExpandAnimatorUpdateListener relays it out on each frame). */
open class CalendarDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
