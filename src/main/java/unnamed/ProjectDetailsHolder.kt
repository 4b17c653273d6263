package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A project-details row whose button hands over to its listener (ClickHandler2 8). */
class ProjectDetailsHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {
    interface Listener {
        fun launchApplication()
    }
}
