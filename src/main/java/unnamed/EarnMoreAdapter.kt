/*
 * Binds each step's text and background drawable to an inflated TextView row, and reports a tap on
 * a row to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.EarnMoreDescription
import com.beltenor.winnre.larsentoubro.R

/** The steps of an earn-more programme, each its text on its own background drawable. */
class EarnMoreAdapter(
    private val context: Context,
    private val listener: CustomerActionListener,
    private val steps: List<EarnMoreDescription>,
) : RecyclerView.Adapter<EarnMoreAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_earn_more_step, parent, false) as TextView)

    override fun getItemCount() = steps.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val step = steps[position]
        holder.text.text = step.text
        holder.text.setBackgroundResource(step.color)
        // Sends the row position as the code, action 0 and the step itself.
        holder.text.setOnClickListener { listener.onAction(position, 0, step) }
    }
}
