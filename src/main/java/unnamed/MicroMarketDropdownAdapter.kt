/*
 * Supplies the micro-market autocomplete's rows in a fixed font and size, and highlights the row
 * whose name in the host's microMarketNames equals the text currently in microMarketACTV. Each row
 * position is used as an index into host.microMarketNames, so that list must cover every position
 * the adapter shows. Both overrides call requireView on the host, so they work only while the
 * host's view exists.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.winnre.larsentoubro.R

class MicroMarketDropdownAdapter(val host :ProjectFilterBottomSheet , context: Context , list: ArrayList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, list){

    override fun getDropDownView(
        position: Int,
        convertView: View?,
           parent: ViewGroup
    ): View {

        // Clears the parent's padding on every row bind.
        parent.setPadding(0, 0 , 0 ,0)
        // simple_dropdown_item_1line inflates a TextView, which is why this cast holds.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        view.setTextColor(context.getResources().getColor(R.color.day_night_charcoal_grey));
        view.setTextSize(16F)
        // equals is exact and case-sensitive: with the text "Whitefield", only a row named exactly
        // "Whitefield" is highlighted, not "whitefield".
        if (host.microMarketNames.get(position).equals(host.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.microMarketACTV).text.toString())) {
            // Each branch sets both background and text colour, because recycled convertViews
            // would otherwise keep a previous row's highlight.
            view.setBackgroundResource(R.color.toolbar_color)
            // Set the text color of the selected item
            view.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        } else {
            // Set the default text color for non-selected items
            view.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
            view.setBackgroundResource(R.color.day_night_card_background)
        }
        return view
    }


    override fun getView(
        position: Int,
        convertView: View?,
           parent: ViewGroup
    ): View {
        // The same row styling, but with no text colour change, so the base layout's colour stays.
        val view =  super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        // The one-argument setTextSize is in sp, so 16 scales with the user's font setting.
        view.setTextSize(16F)


        if (host.microMarketNames.get(position).equals(host.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.microMarketACTV).text.toString())) {
            view.setBackgroundResource(R.color.toolbar_color)
        }else
        {
            view.setBackgroundResource(R.color.day_night_card_background)
        }
        return view
    }
}
