/*
 * Styles a spinner for BrokerageDetailFragment with a bold 14sp font in both the closed view and
 * the drop-down. In the drop-down, it highlights the row whose position equals the fragment's
 * currentPage.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.winnre.larsentoubro.R

class StyledSpinnerAdapter(
    data: ArrayList<String>,
    val selector: BrokerageDetailFragment,
    ctx: Context
) : ArrayAdapter<String>(ctx,android.R.layout.simple_spinner_item, data) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(context, R.font.nunito_sans_bold)
        view.setTextColor(context.resources.getColor(R.color.charcoal_grey2))
        view.textSize = 14f
        // currentPage is read each time a row is bound, so the highlight follows the fragment's
        // value when the list opens; for example, currentPage 2 highlights the third row.
        if (position == selector.currentPage) {
            // Selected item
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(
                context.resources.getColor(R.color.dropdown_selected_txt_color)
            )
        } else {
            // Other items
            view.setTextColor(
                context.resources.getColor(R.color.day_night_charcoal_grey)
            )
            view.setBackgroundResource(R.color.day_night_card_background)
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed view gets no background or selection colour, only the font, text colour and
        // size.
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(context, R.font.nunito_sans_bold)
        view.setTextColor(context.resources.getColor(R.color.charcoal_grey2))
        return view.apply {
            textSize = 14f
        }
    }
}
