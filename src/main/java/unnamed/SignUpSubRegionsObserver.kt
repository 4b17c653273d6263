/*
 * Reacts to the sub-region request's state. SUCCESS rebuilds the drop-down, ERROR shows a toast,
 * and LOADING or any other status does nothing.
 */
package unnamed

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.Observer
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

/** Fills the sub-region drop-down and the list the registration checks (reserveListT) with the chosen city's sub-regions; the row shows only when there are some. */
class SignUpSubRegionsObserver(private val activity: SignUpActivity, private val viewModel: SignUpViewModel) :
    Observer<ViewState<List<String>>> {
    override fun onChanged(value: ViewState<List<String>>) {
        when (value.status) {
            Status.SUCCESS -> {
                // A null list is treated as empty, so reserveListT is cleared and the row is
                // hidden.
                val regions = value.data.orEmpty()
                // The list is cleared first so sub-regions of a previously chosen city do not
                // linger.
                activity.reserveListT.run { clear(); addAll(regions) }
                val field = activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_sub_region)
                // The typed text is cleared so a sub-region of the earlier city cannot stay in the
                // field after the list changes.
                field.setText("")
                field.setAdapter(ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, regions))
                activity.findViewById<View>(R.id.cl_sub_region).visibility =
                    if (regions.isEmpty()) View.GONE else View.VISIBLE
            }
            // A null error falls back to the fixed message.
            Status.ERROR -> showShortToast(activity, value.error ?: "Could not load sub-regions")
            else -> {}
        }
    }
}
