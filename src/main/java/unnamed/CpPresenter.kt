/*
 * Turns a fixed list of ProjectIncentiveContent into RecyclerView rows. Each row is inflated from
 * item_incentive_image, gets its picture through loadImage and shows its caption, and reports taps
 * to the CustomerActionListener given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectIncentiveContent
import com.beltenor.winnre.larsentoubro.R

/** A project's incentive posters; a tap opens them in the gallery (action 2). */
class CpPresenter(private val incentives: List<ProjectIncentiveContent>, val listener: CustomerActionListener) :
    RecyclerView.Adapter<CpPresenter.PosterHolder>() {

    class PosterHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = incentives.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PosterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_incentive_image, parent, false))

    override fun onBindViewHolder(holder: PosterHolder, position: Int) {
        val item = incentives[position]
        // A null imageLink or caption becomes an empty string, so neither loadImage nor the
        // TextView is given null.
        loadImage(holder.itemView.findViewById<ImageView>(R.id.incentiveImageIV), item.imageLink.orEmpty())
        holder.itemView.findViewById<TextView>(R.id.incentiveCaptionTV).text = item.caption.orEmpty()
        // The listener gets the position captured at bind time, action code 2 and the incentive
        // item itself as data.
        holder.itemView.setOnClickListener { listener.onAction(position, 2, item) }
    }
}
