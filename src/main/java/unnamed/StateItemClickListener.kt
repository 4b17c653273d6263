package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.ui.sign_up.models.State
import com.beltenor.winnre.larsentoubro.R

/**
 * On a state pick, stores its index, clears the chosen city and reloads cities for that state.
 */
class StateItemClickListener(private val activity: SignUpActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedState = parent.getItemAtPosition(position) as String
        // indexOfFirst gives -1 when no state name matches the picked text.
        activity.stateIndex = activity.statesList.indexOfFirst { it.stateName == selectedState }
        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.et_city).setText("")
        activity.loadCityList()

        // The placeholder entry clears the field, so it is never kept as a value.
        if (activity.findViewById<AppCompatAutoCompleteTextView>(R.id.et_state).text.toString() == "Select State") {
            activity.findViewById<AppCompatAutoCompleteTextView>(R.id.et_state).setText("")
        }
    }
}
