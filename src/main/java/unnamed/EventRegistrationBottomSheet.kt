/*
 * Shows the event registration popup layout as a bottom-sheet dialog styled with the app's
 * bottom-sheet theme.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenor.winnre.larsentoubro.R

class EventRegistrationBottomSheet : BottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
    private val itemCache = mutableMapOf<Any,Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        return inflater.inflate(R.layout.btm_event_registration_popup, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache along with the view so no entries outlive it.
        itemCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
