/*
 * Adapter for the booking screen's project dropdown that gives each row a semibold 16sp font and a
 * background chosen by comparing the row's text with the project field. The adapter's items are
 * taken from projects.element once at construction, while both overrides index projects.element
 * again, so positions only line up while element holds that same list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.res.ResourcesCompat
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.winnre.larsentoubro.R
import kotlin.jvm.internal.Ref

/** Highlights the project entry that matches the text of the project field. */
class ProjectDropdownAdapter2(
	private val activity: AddBookingActivity,
	private val projects: Ref.ObjectRef<List<String>>
) : ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, projects.element) {

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		// Clears the popup list's padding on every row bind, so rows sit flush with the popup
		// edges.
		parent.setPadding(0, 0, 0, 0)
		val view = super.getDropDownView(position, convertView, parent) as TextView
		view.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
		// Only dropdown rows get this text colour; getView below keeps the default.
		view.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
		view.textSize = 16f
		// Exact string equality, so a partly typed or differently cased entry highlights no row;
		// the field is looked up by id on every bind.
		if (projects.element[position] == activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString()) {
			view.setBackgroundResource(R.color.toolbar_color)
		} else {
			view.setBackgroundResource(R.color.day_night_card_background)
		}
		return view
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view = super.getView(position, convertView, parent) as TextView
		view.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
		view.textSize = 16f
		if (projects.element[position] == activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString()) {
			view.setBackgroundResource(R.color.toolbar_color)
		} else {
			view.setBackgroundResource(R.color.day_night_card_background)
		}
		return view
	}

}
