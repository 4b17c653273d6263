/*
 * Click listener for the country auto-complete in SignUpActivity. It stores the clicked position
 * as countryIndex and writes the chosen string into etx_country. When the chosen entry is exactly
 * "Select Country", the field text is replaced with the select_country_mandatory string.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

class CountryItemClickListener(private val activity: SignUpActivity) :
        AdapterView.OnItemClickListener {

    override
    fun onItemClick(parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long) {

        val item = parent.getItemAtPosition(position) as String
        activity.countryIndex = position

        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.etx_country).setText(item)

        // The check reads the field back after setText, so it compares the text that was just
        // written.
        if (activity.findViewById<AppCompatAutoCompleteTextView>(R.id.etx_country).text.toString() == "Select Country") {
            activity.findViewById<AppCompatAutoCompleteTextView>(R.id.etx_country).setText(
                    activity.getString(R.string.select_country_mandatory))
        }

    }
}
