/*
 * Bottom sheet that puts a check-out confirmation message into a shared confirm layout and hands
 * its two buttons to click dispatchers. The Listener that receives the submit comes from the
 * constructor, or else from the hosting context when the sheet is attached.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks before a meeting is checked out; Yes (ClickDispatcher3 13) tells the meeting screen to
 * submit the check-out, No (ActionClickListener 19) closes the sheet.
 */
class MeetingCheckOutConfirmFragment() : BottomSheetDialogFragment() {

    lateinit var listener: Listener

    constructor(listener: Listener) : this() {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the system re-creates the sheet it uses the no-argument constructor, so the
        // listener is taken from the context only if that context implements Listener; otherwise
        // the lateinit field stays unset and reading it throws.
        if (!::listener.isInitialized && context is Listener) listener = context
    }

    interface Listener {
        fun onSubmitCheckout()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_confirm_action, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.confirmMessageTV).text = getString(R.string.check_out_confirmation)
        view.findViewById<View>(R.id.confirmYesBtn).setOnClickListener(ClickDispatcher3(13, this))
        view.findViewById<View>(R.id.confirmNoBtn).setOnClickListener(ActionClickListener(19, this))
    }

    /**
     * Lets code holding this fragment, such as the button handlers, close the sheet.
     */
    fun dismissSheet() = dismiss()
}
