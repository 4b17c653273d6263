/*
 * Confirms cancelling a site visit in a bottom sheet. onViewCreated wires three things: Yes goes
 * to ClickRouter 28, No dismisses the sheet, and cancelState is observed through
 * ViewStateObserver2 21. The visit is held in companion state that every instance shares. listener
 * must be set before anything calls it, either by the secondary constructor or by onAttach.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.SiteVisitAcitity
import com.beltenor.brigade.data.models.UpdateSiteVisitRequest
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.contentBooking
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks before cancelling the customer's scheduled site visit (selectedActivity); Yes sends the
 * visit as CANCELLED (ClickRouter 28) and the screen is told once the server has it.
 */
class CancelScheduleBottomSheet() : BottomSheetDialogFragment() {

    lateinit var listener: CancelScheduleListener

    constructor(listener: CancelScheduleListener) : this() {
        this.listener = listener
    }

    /** A sheet the framework recreates takes its listener back: the screen, or the lead list's item listener. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so listener is set before any view callback can
        // reach it. The fallback casts the context to Activity, which throws ClassCastException
        // when the host is neither a CancelScheduleListener nor an Activity.
        if (!::listener.isInitialized) listener = context as? CancelScheduleListener ?: BookingItemListener(context as Activity)
    }

    interface CancelScheduleListener {
        fun onCancelConfirmed()
    }

    /** Cancels a site visit: the sales manager's or the channel partner's own. */
    class CancelScheduleViewModel : ViewModel() {
        /**
         * Both update calls post into this one LiveData, so the single observer set up in
         * onViewCreated handles either request.
         */
        val cancelState = MutableLiveData<ViewState<contentBooking>>()

        fun updateSiteVisit(id: Int, request: UpdateSiteVisitRequest) =
            WingmanApp.getApi().updateSiteVisitSM(id, request).postInto(cancelState)

        fun updateSiteVisitLocal(id: Int, request: UpdateSiteVisitRequest) =
            WingmanApp.getApi().updateSiteVisit(id, request).postInto(cancelState)
    }

    companion object {
        /**
         * Because it is kept in the companion, one value is shared by every sheet instance and
         * outlives a recreated sheet; siteVisit only reads it.
         */
        @JvmField var selectedActivity: SiteVisitAcitity? = null
        val siteVisit get() = selectedActivity
    }

    lateinit var viewModel: CancelScheduleViewModel
    var loadingHelper: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_confirm_action, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingHelper = LoadingDialog(requireContext())
        viewModel = ViewModelProvider(this)[CancelScheduleViewModel::class.java]
        // Observing with viewLifecycleOwner ties delivery to the view, so updates stop once the
        // view is destroyed.
        viewModel.cancelState.observe(viewLifecycleOwner, ViewStateObserver2(21, this))
        view.findViewById<TextView>(R.id.confirmMessageTV).text = getString(R.string.cancel_message)
        view.findViewById<View>(R.id.confirmYesBtn).setOnClickListener(ClickRouter(28, this))
        view.findViewById<View>(R.id.confirmNoBtn).setOnClickListener { dismiss() }
    }

    fun dismissSheet() = dismiss()
}
