/*
 * Styles the rows of a city drop-down and highlights the row whose city equals the current text of
 * the owner's city field. ArrayAdapter builds both the closed view and each drop-down row. Each
 * row then gets the font, a 16sp text size and a background chosen by comparing its city with that
 * field's text.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.res.ResourcesCompat
import com.beltenor.winnre.larsentoubro.R

class CityDropdownAdapter(
    val owner: ProjectFilterBottomSheet,
    context: Context,
    itemsTemp: ArrayList<String>
) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, itemsTemp) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The drop-down list's padding is set to zero each time a row is made, so rows sit flush
        // with the list's edges.
        parent.setPadding(0, 0, 0, 0)
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface =
            ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
        view.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
        view.textSize = 16f

        // The label comes from ProjectFilterBottomSheet.cityNames, not from this adapter's own
        // list. That list must therefore hold the same cities in the same order, and a shorter
        // list throws IndexOutOfBoundsException.
        val item = ProjectFilterBottomSheet.cityNames[position]

        // requireView ties this check to the owner still having a view. For example, with cities
        // [A, B] and the field showing B, row 1 gets the toolbar background and the selected text
        // color, and row 0 gets the card background.
        if (item == (owner.requireView().findViewById<View>(R.id.cityACTV) as AppCompatAutoCompleteTextView).text.toString()) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        } else {
            view.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
            view.setBackgroundResource(R.color.day_night_card_background)
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface =
            ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
        view.textSize = 16f

        // Only the background changes here; the text keeps the color the row layout gives it.
        if (ProjectFilterBottomSheet.cityNames[position] == (owner.requireView().findViewById<View>(R.id.cityACTV) as AppCompatAutoCompleteTextView).text.toString()) {
            view.setBackgroundResource(R.color.toolbar_color)
        } else {
            view.setBackgroundResource(R.color.day_night_card_background)
        }

        return view
    }
}
