/*
 * Styles the project-name suggestions on the sign-up screen. Dropdown rows and the closed field
 * share one font, size and card background. A dropdown row is highlighted when its project matches
 * the text currently in the project field, so the current choice stands out.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

class ProjectNameAdapter(
    val signUpActivity: SignUpActivity,
    resource: MutableList<String>
) : ArrayAdapter<String?>(
    signUpActivity,
    android.R.layout.simple_dropdown_item_1line, resource
) {
    /**
     * Highlighting reads `signUpActivity.projects` at the same position, so that list must match
     * the strings given to this adapter in order and length, or the lookup can point at the wrong
     * project or go out of range.
     */
    override fun getDropDownView(position: Int, dropdownConvertView: View?, parent: ViewGroup): View {

        val view: TextView = super.getDropDownView(position, dropdownConvertView, parent) as TextView

        view.setTypeface(FontLoader.load(context, R.font.nunito_sans_semibold))
        view.setTextColor(
            context.resources.getColor(
                R.color.text_field_content_color
            )
        )
        view.setTextSize(16f)

        // Exact string match on the current field text; any difference in case or spacing leaves
        // the row unhighlighted.
        if (signUpActivity.projects[position].projectName ==
            signUpActivity.findViewById<AppCompatAutoCompleteTextView>(R.id.et_project).text.toString()
        ) {
            view.setBackgroundResource(R.color.toolbar_color)
            view.setTextColor(ThemeColors.instance.resolve(context,
                R.color.dropdown_selected_txt_color))
        } else {
            view.setBackgroundResource(R.color.day_night_card_background)
            view.setTextColor(
                ThemeColors.instance.resolve(context, R.color.day_night_happinest_grey)
            )
        }
        return view
    }

    /**
     * The closed field always uses the plain card background; it never gets the selected highlight
     * used in the dropdown.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.setTypeface(FontLoader.load(context, R.font.nunito_sans_semibold))
        view.setTextColor( ThemeColors.instance.resolve(context, R.color.text_field_content_color))
        view.setBackgroundResource(R.color.day_night_card_background)
        view.setTextSize(16f)


        return view
    }
}
