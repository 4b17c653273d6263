/*
 * Finds the side menu's home icon, profile label and two lists from the given root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.winnre.larsentoubro.R

/** The views of activity_new_side_menu. */
class ActivityNewSideMenuBinding(val root: View) {
    /**
     * All lookups run in the constructor, so a missing view fails when the binding is built.
     */
    val homeIcon: ImageView = root.findViewById(R.id.homeIcon)
    val profileIcon: TextView = root.findViewById(R.id.profileIcon)
    val operationsViewRv: RecyclerView = root.findViewById(R.id.operationsViewRv)
    val othersRv: RecyclerView = root.findViewById(R.id.othersRv)

    companion object {
        // Inflates without attaching, and the caller places the root.
        fun inflate(inflater: LayoutInflater) =
            ActivityNewSideMenuBinding(inflater.inflate(R.layout.activity_new_side_menu, null, false))
    }
}
