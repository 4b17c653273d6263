/*
 * Styles the survey title spinner of SurveyFormActivity in bold 14sp text. The open list
 * highlights the row whose position matches the activity's titleSpinner selection and paints the
 * other rows with the card background. The closed spinner always uses the primary text colour.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity
import com.beltenor.winnre.larsentoubro.R

class SurveyTitleSpinnerAdapter(val activity:SurveyFormActivity,dataList: List<String>) : ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, dataList) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val textView = view as TextView
        textView.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        // Highlight the title currently selected in the spinner
        if(position==activity.titleSpinner.selectedItemPosition){
            textView.setBackgroundResource(R.color.toolbar_color)
            textView.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        }
        else{
            textView.setBackgroundResource(R.color.day_night_card_background)
            textView.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
        }
        textView.textSize = 14f

        return textView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Customize the font size for the selected item
        val textView = view as TextView
        textView.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        // No background is set here, so the closed field keeps whatever background the layout
        // gives it.
        textView.setTextColor(context.resources.getColor(R.color.primary_text_color))
        textView.textSize = 14f
        return textView
    }
}
