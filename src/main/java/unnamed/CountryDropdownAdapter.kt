/*
 * Styles the country dropdown of SignUpActivity. Both methods take the row that ArrayAdapter
 * builds and restyle it in place. The open list highlights the row at the activity's countryIndex
 * with the toolbar colour. The closed field shows the placeholder entry in the hint colour. The
 * activity must keep countryIndex current for the highlight to follow the user's choice.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

class CountryDropdownAdapter(val activity: SignUpActivity, dataList: ArrayList<String>
) : ArrayAdapter<String>(activity,android.R.layout.simple_dropdown_item_1line, dataList){

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Clears the list container's padding before each row is drawn, so rows reach its edges.
        parent.setPadding(0,0,0,0)
        val view = super.getDropDownView(position, convertView, parent)
        val textView = view as TextView
        textView.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
        textView.setTextColor(context.resources.getColor(R.color.text_field_content_color))
        textView.textSize = 16f
        // Highlight the currently selected country
        if (position == activity.countryIndex){
            // Compares positions only, so the highlight moves as soon as countryIndex changes and
            // the list is redrawn.
            textView.setBackgroundResource(R.color.toolbar_color)
            textView.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        }
        else{
            textView.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.day_night_happinest_grey))
            textView.setBackgroundResource(R.color.day_night_card_background)
        }

        return textView

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Customize the font size for the selected item
        val textView = view as TextView
        textView.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
        // Matches the text against the select_country string, so that entry reads as a hint and
        // any real country shows in the content colour.
        if (textView.text==activity.getString(R.string.select_country))
            textView.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.text_field_hint_color))
        else
            textView.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.text_field_content_color))
        textView.setBackgroundResource(R.color.day_night_card_background)

        textView.textSize = 16f
        return textView
    }

}
