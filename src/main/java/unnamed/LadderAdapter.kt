/*
 * Shows each ladder booking as one inflated row of four text fields and reports a tap on a row to
 * the listener with action code 0, the row's position and the booking. The holder keeps no view
 * references, so every bind looks each field up again.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.LadderItem
import com.beltenor.winnre.larsentoubro.R

/** Bookings of a ladder: lead, project, agreement value and brokerage; a tap is reported (action 0). */
class LadderAdapter(
    private val context: Context,
    private val listener: CustomerActionListener,
    private val items: ArrayList<LadderItem>
) : RecyclerView.Adapter<LadderAdapter.BookingHolder>() {

    class BookingHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BookingHolder(LayoutInflater.from(context).inflate(R.layout.item_ladder_booking, parent, false))

    override fun onBindViewHolder(holder: BookingHolder, position: Int) {
        val item = items[position]
        // Null lead and project names show as empty text.
        holder.itemView.findViewById<TextView>(R.id.ladderLeadTV).text = item.leadName.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.ladderProjectTV).text = item.projectName.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.ladderAgreementTV).text = formatRupeesOrNA(item.agreementValue)
        holder.itemView.findViewById<TextView>(R.id.ladderBrokerageTV).text = formatRupeesOrNA(item.brokerage)
        // Each bind replaces the row's click listener, so a recycled row reports the booking it
        // was last bound to, with the position it had at that bind.
        holder.itemView.setOnClickListener { listener.onAction(position, 0, item) }
    }
}
