/*
 * An ArrayAdapter of strings for a spinner. Both the closed view and the drop-down rows get 16sp
 * text, but only the drop-down rows get the semibold font.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.winnre.larsentoubro.R

/** The channel-partner names of the invoice list's spinner, in the app's font at 16sp. */
class TagSpinnerAdapter(
    items: ArrayList<String>,
    val fragment: LeadsListFragment,
    context: Context
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super inflates or reuses a simple_spinner_item row, whose root is a TextView, so the
        // cast holds.
        val textView = super.getDropDownView(position, convertView, parent) as TextView
        textView.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        textView.textSize = 16f
        return textView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed view keeps the layout's default typeface; only its text size changes.
        val textView = super.getView(position, convertView, parent) as TextView
        textView.textSize = 16f
        return textView
    }
}
