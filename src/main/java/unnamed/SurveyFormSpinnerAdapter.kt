/*
 * Restyles the survey-form spinner's entries with a bold 14sp font. Drop-down rows compare their
 * position with activity.flags to pick the highlighted row. All other rows are reset to the card
 * background and charcoal grey, because views may be recycled. The closed view always uses the
 * primary text colour.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity
import com.beltenor.winnre.larsentoubro.R

class SurveyFormSpinnerAdapter(private val activity: SurveyFormActivity, list: ArrayList<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_bold)
        view.textSize = 14.0F
        // flags is used as the highlighted row index, so a flags value of 2 highlights the third
        // entry. A value outside the list's positions highlights no row.
        if (position == activity.flags) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.toolbar_color))
            view.setTextColor(ContextCompat.getColor(context, R.color.dropdown_selected_txt_color))
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.day_night_card_background
                )
            )
            view.setTextColor(ContextCompat.getColor(context, R.color.day_night_charcoal_grey))
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_bold)
        view.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
        view.textSize = 14.0F
        return view
    }
}
