package unnamed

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
class CancelScheduleBottomSheet(val listener: CancelScheduleListener) : BottomSheetDialogFragment() {

    interface CancelScheduleListener {
        fun onCancelConfirmed()
    }

    /** Cancels a site visit: the sales manager's or the channel partner's own. */
    class CancelScheduleViewModel : ViewModel() {
        val cancelState = MutableLiveData<ViewState<contentBooking>>()

        fun updateSiteVisit(id: Int, request: UpdateSiteVisitRequest) =
            WingmanApp.getApi().updateSiteVisitSM(id, request).postInto(cancelState)

        fun updateSiteVisitLocal(id: Int, request: UpdateSiteVisitRequest) =
            WingmanApp.getApi().updateSiteVisit(id, request).postInto(cancelState)
    }

    companion object {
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
        viewModel.cancelState.observe(viewLifecycleOwner, ViewStateObserver2(21, this))
        view.findViewById<TextView>(R.id.confirmMessageTV).text = getString(R.string.cancel_message)
        view.findViewById<View>(R.id.confirmYesBtn).setOnClickListener(ClickRouter(28, this))
        view.findViewById<View>(R.id.confirmNoBtn).setOnClickListener { dismiss() }
    }

    fun dismissSheet() = dismiss()
}
