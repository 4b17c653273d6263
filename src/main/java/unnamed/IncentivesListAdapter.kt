/*
 * Shows each scheme as an image with its caption and passes taps to an optional listener. Only the
 * three-argument constructor sets the listener; with the one-argument constructor it stays null
 * and taps do nothing.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectSchemesContent
import com.beltenor.winnre.larsentoubro.R

/** A project's scheme posters with their captions. */
class IncentivesListAdapter(private val schemes: List<ProjectSchemesContent>) :
    RecyclerView.Adapter<IncentivesListAdapter.SchemeHolder>() {

    private var listener: CustomerActionListener? = null

    /** A tapped poster reaches the listener as action 2 (open the gallery at that position). */
    constructor(context: Context, listener: CustomerActionListener, schemes: List<ProjectSchemesContent>) : this(schemes) {
        this.listener = listener
    }

    class SchemeHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = schemes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SchemeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_incentive_image, parent, false))

    override fun onBindViewHolder(holder: SchemeHolder, position: Int) {
        val item = schemes[position]
        // A null image link or caption becomes an empty string, so the row still binds instead of
        // failing on null.
        loadImage(holder.itemView.findViewById<ImageView>(R.id.incentiveImageIV), item.imageLink.orEmpty())
        holder.itemView.findViewById<TextView>(R.id.incentiveCaptionTV).text = item.caption.orEmpty()
        // The lambda keeps the position and item from this bind, and it reads the listener through
        // a safe call when the tap happens.
        holder.itemView.setOnClickListener { listener?.onAction(position, 2, item) }
    }
}
