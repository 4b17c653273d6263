package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import okhttp3.RequestBody

/**
 * Adds a representative (name, email, phone) to a meeting being scheduled (ActionClickListener9 26
 * opens it); Submit (ActionClickListener9 23) checks the fields and hands the member to the
 * listener, which saves it for meetingId.
 */
class AddRepresentativeFragment() : BottomSheetDialogFragment() {

    lateinit var listener: Listener

    constructor(listener: Listener) : this() {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::listener.isInitialized && context is Listener) listener = context
    }

    interface Listener {
        fun onRepresentativeSubmitted(rep: RequestBody)
    }

    companion object {
        var meetingId: Int? = null
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_add_representative, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.submitRepresentativeBtn).setOnClickListener(ActionClickListener9(this, 23))
    }

    fun dismissSheet() = dismiss()
}
