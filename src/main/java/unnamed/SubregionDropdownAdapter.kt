/*
 * Draws the sub-region drop-down of ProjectFilterBottomSheet in a fixed font and size,
 * highlighting the row whose name equals the current text of the sheet's subregionACTV field. The
 * closed view and every drop-down row compare against that text each time they are drawn, so
 * typing or picking changes the highlight on the next redraw.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.winnre.larsentoubro.R

/**
 * Dropdown adapter for sub-regions; the row whose name equals the text in the host's
 * subregionACTV is drawn as selected, as the micro-market adapter does for its field.
 */
class SubregionDropdownAdapter(val host: ProjectFilterBottomSheet, context: Context, list: ArrayList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, list) {

    /**
     * Looks up host.subregionNames by this adapter's position, so that list must line up with the
     * adapter's own. requireView throws if the sheet has no view.
     */
    private fun isChosen(position: Int) =
        host.subregionNames[position] == host.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.subregionACTV).text.toString()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Clears the padding of the list that holds the drop-down rows.
        parent.setPadding(0, 0, 0, 0)
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        view.setTextSize(16F)
        // super may hand back a recycled row, so both branches set the background and the text
        // colour; otherwise an old highlight would stay.
        if (isChosen(position)) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        } else {
            view.setBackgroundResource(R.color.day_night_card_background)
            view.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        view.setTextSize(16F)
        // The closed view marks a match by background only and keeps the layout's text colour.
        view.setBackgroundResource(if (isChosen(position)) R.color.toolbar_color else R.color.day_night_card_background)
        return view
    }
}
