/*
 * Renders brokerage rows from a list it shares with the caller. A further page is marked as
 * loading by appending a null, which binds as a spinner row with blank texts.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.brokerageList
import com.beltenor.winnre.larsentoubro.R

/**
 * Brokerage per booking: project, lead, agreement value and total brokerage. While a further page
 * loads, a loading row (a null entry) ends the list.
 */
class BrokerageListAdapter(private val context: Context, list: ArrayList<brokerageList>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A cast, not a copy: the caller's list and this one are the same object, so null loading
     * entries added here are seen by the caller too.
     */
    @Suppress("UNCHECKED_CAST")
    val productList = list as ArrayList<brokerageList?>

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    fun addLoadingView() {
        productList.add(null)
        // With 10 rows, the null lands at index 10 and the size becomes 11, so index 10 is the
        // position reported.
        notifyItemInserted(productList.size - 1)
    }

    fun removeLoadingView() {
        // Only a trailing null is removed, so a second call, or a call with no loading row,
        // changes nothing; no change is reported to RecyclerView here.
        if (productList.isNotEmpty() && productList.last() == null) productList.removeAt(productList.size - 1)
    }

    override fun getItemCount() = productList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowHolder(LayoutInflater.from(context).inflate(R.layout.item_brokerage_detail, parent, false))

    /**
     * There is one view type, so the loading row reuses the brokerage layout and differs only by
     * the visible progress bar and empty texts.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = productList[position]
        val loading = item == null
        holder.itemView.findViewById<View>(R.id.brokLoadingPB).visibility = if (loading) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.brokProjectTV).text = item?.projectName.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.brokLeadTV).text = item?.leadName.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.brokAgreementTV).text = item?.brokAgreementValue.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.brokTotalTV).text = item?.totalBrokerage.orEmpty()
    }
}
