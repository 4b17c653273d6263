/*
 * Renders a string spinner with a bold font and 14sp text in both the closed view and the
 * dropdown. The dropdown row whose index equals the shared SpinnerSelection's selectedIndex is
 * highlighted, and the items come from the FilterAdapter's value list.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.beltenor.winnre.larsentoubro.R

import java.util.ArrayList

/**
 * selection is read each time a dropdown row is drawn, so changing selectedIndex moves the
 * highlight the next time rows render.
 */
class StyledSpinnerAdapter2(
    arr: FilterAdapter<ArrayList<String>>,
    @JvmField val selection: SpinnerSelection,
    context: Context,
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr.value) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView

        view.setTypeface(FontLoader.getFont(context, R.font.nunito_sans_bold))
        // Both branches below replace this color, so a dropdown row ends with either the selected
        // color or the charcoal color.
        view.setTextColor(context.resources.getColor(R.color.primary_text_color))
        view.setTextSize(14f)

        // Rows can be recycled through convertView, so each branch sets both background and text
        // color to undo whatever the other branch left on the view.
        if (position == selection.selectedIndex) {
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
        view.setTypeface(FontLoader.getFont(context, R.font.nunito_sans_bold))
        view.setTextColor(context.resources.getColor(R.color.primary_text_color))
        view.setTextSize(14f)
        return view
    }
}
