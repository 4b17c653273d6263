package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.beltenor.winnre.larsentoubro.R

/** Views of layout_toolbar: the toolbar and its title. */
class LayoutToolbarBinding(val toolbar: Toolbar, val title: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutToolbarBinding(view as Toolbar, view.findViewById(R.id.title))
    }
}
