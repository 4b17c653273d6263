/*
 * Wraps an inflated bottom sheet root and finds its RecyclerView once, at construction; bind only
 * constructs the wrapper.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.winnre.larsentoubro.R

/** The views of info_description_bottomsheet. */
class InfoDescriptionBottomsheetBinding(val root: View) {
    val rvInfoDescription: RecyclerView = root.findViewById(R.id.rvInfoDescription)

    companion object {
        fun bind(view: View) = InfoDescriptionBottomsheetBinding(view)
    }
}
