/*
 * Restyles the TextViews that the platform ArrayAdapter builds for a booking status spinner. In
 * the collapsed view, the "Select Status" placeholder is greyed out. Each dropdown row is
 * highlighted when its position equals the activity's selectedStatusPosition, so the activity must
 * keep that field updated for the highlight to follow the choice.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.winnre.larsentoubro.R
import java.util.ArrayList

class StatusSpinnerAdapter(val activity: AddBookingActivity, list: ArrayList<String>) :
    ArrayAdapter<String>(activity,  android.R.layout.simple_spinner_item, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        // This colour is always replaced below by one of the two branches.
        view.setTextColor(context.resources.getColor(R.color.charcoal_grey2))
        view.textSize = 16f
        if ((position == activity.selectedStatusPosition)) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        } else {
            view.setBackgroundResource(R.color.day_night_card_background)
            view.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        //Cast the spinner collapsed item (non-dropdown item)
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        // The check compares the displayed text, so any item whose string is exactly "Select
        // Status" gets the placeholder colour, whatever its position.
        if (view.text == "Select Status") {
            view.setTextColor(context.resources.getColor(R.color.pinkish_grey))
        } else {
            view.setTextColor(context.resources.getColor(R.color.charcoal_grey))
        }
        view.textSize = 16f
        return view
    }
}
