/*
 * Styles a state picker's rows for DocumentTypeFragment, reading the fragment's stateList and its
 * autoCompleteTextView to decide each row's look. Drop-down rows whose state name matches the
 * field's current text get the selected colours, and the others get the themed grey on the card
 * background. In the closed view, text equal to the select_state string is drawn in the hint
 * colour.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.winnre.larsentoubro.R

class StateDropDownAdapter(
    val owner: DocumentTypeFragment,
    context: Context, data: ArrayList<String>
) : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, data) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        parent.setPadding(0, 0, 0, 0)
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(context, R.font.nunito_sans_semibold)
        view.setTextColor(context.resources.getColor(R.color.text_field_content_color))
        view.textSize = 16f
        // position indexes owner.stateList directly, so that list must line up index for index
        // with the adapter's data. If stateList is shorter than the data, this throws.
        if (owner.stateList[position].stateName.equals(owner.binding.autoCompleteTextView.text.toString())) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(
                context.resources.getColor(R.color.dropdown_selected_txt_color)
            )
        } else {
            view.setTextColor(
                ThemeColors.ColorResolver.getColor(
                    owner.requireContext(),
                    R.color.day_night_happinest_grey
                )
            )
            view.setBackgroundResource(R.color.day_night_card_background)
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(context, R.font.nunito_sans_semibold)
        // The select_state string acts as a placeholder entry, so it is drawn in the hint colour
        // rather than the content colour.
        if (view.text == owner.getString(R.string.select_state)) {
            view.setTextColor(
                ThemeColors.ColorResolver.getColor(
                    owner.requireContext(),
                    R.color.text_field_hint_color
                )
            )
        } else {
            view.setTextColor(
                ThemeColors.ColorResolver.getColor(
                    owner.requireContext(),
                    R.color.text_field_content_color
                )
            )
        }

        view.setBackgroundResource(R.color.day_night_card_background)
        view.textSize = 16f
        return view
    }

}
