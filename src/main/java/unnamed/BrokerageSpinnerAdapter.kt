/*
 * Spinner adapter of strings that draws rows in a bold font at 14sp. In the drop-down list, the
 * row whose position equals brokerageDetail.currentPage is highlighted. The BrokerageDetail passed
 * in is both the adapter's context and the source of the current page, so the highlight follows
 * that field each time a row is bound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.brigade.ui.happinest_bank.BrokerageDetail
import com.beltenor.winnre.larsentoubro.R
import java.util.ArrayList

internal
class BrokerageSpinnerAdapter(
        private val brokerageDetail: BrokerageDetail,
        values: ArrayList<String>) :

        ArrayAdapter<String>(
                brokerageDetail, android.R.layout.simple_spinner_item, values) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // simple_spinner_item has a TextView as its root, so this cast holds.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(
                context, R.font.nunito_sans_bold)
        view.setTextColor(context.resources.getColor(R.color.charcoal_grey2))
        view.textSize = 14f
        // Rows are recycled through convertView, so both branches set a background and a colour.
        // For example, with currentPage 2, row 2 gets toolbar_color and every other row gets the
        // card background.
        if (position == brokerageDetail.currentPage) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(
                    context.resources.getColor(
                            R.color.dropdown_selected_txt_color
                    )
            )
        } else {
            view.setTextColor(
                    context.resources
                            .getColor(R.color.day_night_charcoal_grey)
            )
            view.setBackgroundResource(R.color.day_night_card_background)
        }

        return view
    }

    /**
     * The closed spinner shows the same font and size, but it never gets the highlight.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(
                context, R.font.nunito_sans_bold)
        view.setTextColor(context.resources.getColor(R.color.charcoal_grey2))
        view.textSize = 14f
        return view
    }

}
