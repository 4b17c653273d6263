/*
 * Adapts a list of strings to a spinner on the booking screen by restyling the views ArrayAdapter
 * builds from the platform simple_spinner_item layout. The closed spinner shows its item in grey
 * at 16sp. The drop-down list uses a semibold font and highlights the row at the activity's
 * selectedRegisterPosition.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.winnre.larsentoubro.R

class BookingSpinnerAdapter(
    val activity: AddBookingActivity,
    textViewResourceId: ArrayList<String>
) : ArrayAdapter<String>(
    activity, android.R.layout.simple_spinner_item, textViewResourceId
) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The parent's padding is cleared on every call, so rows sit flush with the list edges.
        parent.setPadding(0, 0, 0, 0)
        val textView = super.getDropDownView(position, convertView, parent) as TextView

        textView.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
        textView.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
        textView.textSize = 16f
        // Both branches set the background and the text colour because convertView may be a
        // recycled row. For example, if the selection moves from 2 to 4, a reused view that once
        // showed row 2 must lose its highlight.
        if (position == activity.selectedRegisterPosition) {
            textView.setBackgroundResource(R.color.toolbar_color)
            textView.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
        } else {
            textView.setBackgroundResource(R.color.day_night_card_background)
            textView.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
        }
        return textView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = super.getView(position, convertView, parent) as TextView
        // The colour is resolved against the application context, not the adapter's context.
        textView.setTextColor(
            ThemeColors.resolve(
                activity.applicationContext,
                R.color.day_night_happinest_grey
            )
        )
        textView.textSize = 16f
        return textView
    }
}
