/*
 * Adapts a list of project names for an AddBookingActivity drop-down, styling each row and
 * highlighting the row equal to the project field's current text. Labels are looked up in
 * items.value on every call. Row positions therefore assume that list still matches the one the
 * adapter was created with.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.winnre.larsentoubro.R

class ProjectDropdownAdapter(val activity: AddBookingActivity, itemsTemp: FilterAdapter<List<String>>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, itemsTemp.value) {


    /**
     * Kept so the view methods can read the current value; value!! throws NullPointerException if
     * it is null.
     */
    val items: FilterAdapter<List<String>> = itemsTemp

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Setting the parent's padding to zero on each row removes the list's inset.
        parent.setPadding(0, 0, 0, 0)
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface =
            ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
        view.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
        view.textSize = 16f
        // The entry at position is compared with the text of actv_project_rl. A match gets the
        // toolbar background and the selected text color; every other row gets the grey text color
        // and the card background.
        val item = this.items.value!![position]

        // For example, with items [P1, P2] and the field reading P1, row 0 is highlighted and row
        // 1 is not. The comparison is exact, so differences in case or spacing do not match.
        if (item == activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString()) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(
                ContextCompat.getColor(
                    activity.applicationContext,
                    R.color.dropdown_selected_txt_color
                )
            )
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
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface =
            ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
        view.textSize = 16f
        // The closed view always uses the grey text color; only its background shows the match.
        view.setTextColor(
            ContextCompat.getColor(
                activity.applicationContext,
                R.color.day_night_happinest_grey
            )
        )

        if (this.items.value!![position] == activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString()) {
            view.setBackgroundResource(R.color.toolbar_color)
        } else {
            view.setBackgroundResource(R.color.day_night_card_background)
        }

        return view
    }
}
