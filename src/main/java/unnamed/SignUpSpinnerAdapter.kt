/*
 * Restyles the default simple_spinner_item views of the sign-up spinner. The closed view gets a
 * fixed 32dp height and a hint colour when it shows the select_broker_type prompt. Drop-down rows
 * highlight the row at the activity's brokerTypeIndex. Both methods read the activity's state on
 * every call, so any change appears the next time a view is built.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

class SignUpSpinnerAdapter(private val activity: SignUpActivity, list: ArrayList<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Clears the drop-down list's padding each time a row is built.
        parent.setPadding(0, 0, 0, 0)
        val view = super.getDropDownView(
            position,
            convertView,
            parent
        ) as TextView
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        view.setTextColor(context.resources.getColor(R.color.primary_text_color))
        view.textSize = 16.0F
        // Only the row at brokerTypeIndex gets the toolbar background. Every other row is reset to
        // the card background and grey, because convertView may be a recycled, highlighted row.
        if (position == activity.brokerTypeIndex) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        } else {

            view.setTextColor(
                ContextCompat.getColor(
                    activity.applicationContext,
                    R.color.day_night_happinest_grey
                )
            )

            view.setBackgroundResource(R.color.day_night_card_background)
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // For example, a density of 2.0 gives a 64 px row and 1.5 gives 48 px.
        val view = super.getView(position, convertView, parent) as TextView
        // The height 32 is in dp and is converted to pixels for the screen density.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (32 * context.resources.displayMetrics.density).toInt()
        )
        view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        // The entry is matched by its displayed text against the prompt string, so that entry
        // alone is shown in the hint colour.
        if (view.text == activity.getString(R.string.select_broker_type)) {
            view.setTextColor(context.resources.getColor(R.color.text_field_hint_color))
        } else {
            view.setTextColor(context.resources.getColor(R.color.text_field_content_color))
        }
        view.setBackgroundResource(R.color.day_night_card_background)
        view.textSize = 16.0F
        return view
    }
}
