/*
 * Styles the company-type spinner so that both the closed view and the drop-down rows use
 * simple_spinner_item TextViews with a semibold font and 16sp text. The drop-down highlights the
 * row whose position equals activity.cpTypeIndex. The closed view shows the select_company_type
 * placeholder in the hint colour. Both methods cast the framework's view to TextView, which holds
 * for simple_spinner_item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

class CompanyTypeSpinnerAdapter(
    private val activity: SignUpActivity,
    resource: ArrayList<String>
) : ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, resource) {
    override fun getDropDownView(position: Int, _convertView: View?, parent: ViewGroup): View {
        // Clears the drop-down container's padding on every row request, so row backgrounds reach
        // the list edges.
        parent.setPadding(0, 0, 0, 0)

        val v = super.getDropDownView(position, _convertView, parent)
        val categoryallocationmaster = v as TextView
        val typeFaceBold = FontLoader.load(context, R.font.nunito_sans_semibold)
        categoryallocationmaster.typeface = typeFaceBold
        categoryallocationmaster.setTextColor(context.resources.getColor(R.color.primary_text_color)) //text color
        categoryallocationmaster.textSize = 16f
        // Both branches set the text colour and the background, because a recycled convertView
        // still carries the previous row's highlight. For example, if cpTypeIndex is 2, only row 2
        // gets the toolbar background and every other row is reset to the card background.
        if (position == activity.cpTypeIndex) {
            categoryallocationmaster.setBackgroundResource(R.color.toolbar_color)
            categoryallocationmaster.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color)) //text color
        } else {
            categoryallocationmaster.setTextColor(
                ThemeColors.resolve(
                    activity.applicationContext,
                    R.color.day_night_happinest_grey
                )
            ) //text color
            categoryallocationmaster.setBackgroundResource(R.color.day_night_card_background)
        }
        return v
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
        val clientmaster = v as TextView
        // Height 32 is in dp and is converted to pixels for the screen density.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (32 * context.resources.displayMetrics.density).toInt()
        )
        clientmaster.layoutParams = layoutParams
        val typeFaceBold = FontLoader.load(context, R.font.nunito_sans_semibold)
        clientmaster.typeface = typeFaceBold
        // Detects the placeholder by comparing the shown text with the string resource, so the
        // hint colour applies only when the list entry matches that text exactly.
        if (clientmaster.text == activity.getString(R.string.select_company_type)) {
            clientmaster.setTextColor(context.resources.getColor(R.color.text_field_hint_color)) //text color
        } else {
            clientmaster.setTextColor(context.resources.getColor(R.color.text_field_content_color)) //text color
        }

        clientmaster.textSize = 16f
        return v
    }
}
