/*
 * Fills a spinner from a fixed string array and restyles every row the base ArrayAdapter builds.
 * Both the closed view and the drop-down rows get the same semibold font, charcoal grey text and
 * 16sp size.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.winnre.larsentoubro.R

class BookVisitAdapter(
    context: BookaVisitActivity,
    data: Array<String>
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, data) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Clears the drop-down list's own padding before the row is built, so rows sit flush to
        // the list edges.
        parent.setPadding(0, 0, 0, 0)
        // The cast works because simple_spinner_item's root is a TextView, and no separate
        // drop-down layout is set.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(context, R.font.nunito_sans_semibold)
        view.setTextColor(context.resources.getColor(R.color.charcoal_grey))
        view.textSize = 16f
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.setTextColor(context.resources.getColor(R.color.charcoal_grey,null))
        view.textSize = 16f
        view.typeface = FontLoader.getFont(context, R.font.nunito_sans_semibold)
        return view.apply {
            textSize = 16f
        }
    }
}
