// Stand-in for the Places autocomplete fragment, which the served Places 6.x no longer has; it cannot
// reach Google's place search here. It shows a plain text field, and the keyboard's done action hands
// the listener a Place whose display name is the typed text.
package com.google.android.libraries.places.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    private var listener: PlaceSelectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val field = EditText(requireContext())
        field.setSingleLine()
        field.imeOptions = EditorInfo.IME_ACTION_DONE
        field.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            listener?.onPlaceSelected(Place.builder().setDisplayName(view.text.toString()).build())
            true
        }
        return field
    }

    // Only the display name can be filled here, whichever fields are asked for
    fun setPlaceFields(placeFields: List<Place.Field>): AutocompleteSupportFragment = this

    // There is no search to limit, so the country changes nothing
    fun setCountry(country: String?): AutocompleteSupportFragment = this

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) {
        this.listener = listener
    }
}
