/*
 * Restyles the text views that ArrayAdapter returns for the sign-up spinner, with the same font
 * and size in both views. The dropdown reads residentialStatusIndex from the activity on every
 * bind, so the highlight follows whatever index the activity currently holds.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

/**
 * Spinner adapter for residential statuses, styled like the sign-up form's other spinners: the
 * dropdown highlights the row at activity.residentialStatusIndex and the closed view shows the
 * prompt entry in hint colour.
 */
class ResidentialStatusAdapter(private val activity: SignUpActivity, list: ArrayList<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The dropdown's own padding is cleared on each row bind.
        parent.setPadding(0, 0, 0, 0)
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        view.textSize = 16.0F
        // Both branches set the background and text colour because rows are recycled. Without
        // this, a reused view could keep the highlight it had at another position.
        if (position == activity.residentialStatusIndex) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        } else {
            view.setBackgroundResource(R.color.day_night_card_background)
            view.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.day_night_happinest_grey))
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        view.textSize = 16.0F
        // The prompt is recognised by its text, not its position. Any entry equal to the
        // select_residential_status string is shown in the hint colour; every other entry uses the
        // content colour.
        val prompt = view.text == activity.getString(R.string.select_residential_status)
        view.setTextColor(context.resources.getColor(if (prompt) R.color.text_field_hint_color else R.color.text_field_content_color))
        view.setBackgroundResource(R.color.day_night_card_background)
        return view
    }
}
