package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.ProjectHeighlightsRecyclerData
import com.beltenor.winnre.larsentoubro.R

/** A tap on a nearby-place group opens or closes its list of places. */
class NearbyPlaceListener(private val fragment: LocationFragment) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        val group = data as? ProjectHeighlightsRecyclerData ?: return
        group.isExpanded = !group.isExpanded
        fragment.rootView.findViewById<RecyclerView>(R.id.nearByPlaceRV).adapter?.notifyItemChanged(position)
    }
}
