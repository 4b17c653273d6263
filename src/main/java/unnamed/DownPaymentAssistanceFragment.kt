/*
 * Fills the home-loan layout for the down payment tab with a banner, a video thumbnail loaded with
 * a placeholder, a submit button and three steps. The thumbnail and the button hand their taps,
 * with codes 10 and 6, to dispatcher objects that hold this fragment. The view model's state turns
 * the enquiry's result into toasts.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.EarnMoreDescription
import com.beltenor.winnre.larsentoubro.R
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Down payment assistance tab of the earn more screen: the same banner, video and steps as the
 * home loan tab; submitting asks for confirmation and sends the enquiry as DOWNPAYMENT_ASSISTANCE.
 */
class DownPaymentAssistanceFragment : Fragment(), CustomerActionListener {
    companion object {
        @JvmField val classInit = 0
        @JvmField val DEFAULT_POSITION = 0
    }

    @JvmField var earnMoreViewModel: EarnMoreViewModel? = null
    lateinit var bottomSheetDialogView: View
    val descriptions: ArrayList<EarnMoreDescription> = ArrayList()

    /**
     * Taps on the steps arrive here with action 0 from EarnMoreAdapter and are ignored.
     */
    override fun onAction(code: Int, action: Int, data: Any) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home_loan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each tab instance keeps its own enquiry state.
        val viewModel = ViewModelProvider(this)[EarnMoreViewModel::class.java]
        earnMoreViewModel = viewModel
        requireView().findViewById<RoundedImageView>(R.id.topBanner).setImageResource(R.drawable.earn_more_section_homeloans_banner)
        loadImageWithPlaceholder(
            requireView().findViewById<RoundedImageView>(R.id.playerLY),
            "http://img.youtube.com/vi/arYGl_tpN6w/0.jpg",
            R.drawable.bg_banner_new
        )
        requireView().findViewById<RoundedImageView>(R.id.playerLY).setOnClickListener(ActionClickListener(10, this))
        requireView().findViewById<Button>(R.id.submitHomeLoan).setOnClickListener(ClickDispatcher3(6, this))
        // Tied to the view's lifecycle, so a recreated view does not add a second observer.
        // Success shows the server's message or "Enquiry submitted", error shows its message or
        // nothing, and other states are ignored.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it.status) {
                com.beltenor.brigade.data.models.Status.SUCCESS -> showToast(requireContext(), it.data?.message ?: "Enquiry submitted")
                com.beltenor.brigade.data.models.Status.ERROR -> showToast(requireContext(), it.message.orEmpty())
                else -> Unit
            }
        }

        // onViewCreated runs again when the same fragment's view is recreated, and without the
        // clear the steps would repeat.
        descriptions.clear()
        descriptions.add(EarnMoreDescription("Share your\nClient Details", R.drawable.bg_curved_light_blue))
        descriptions.add(EarnMoreDescription("Your Client\napproves", R.drawable.bg_curved_light_green))
        descriptions.add(EarnMoreDescription("Earn your commission\nafter disbursement", R.drawable.bg_curved_light_red))
        requireView().findViewById<RecyclerView>(R.id.homeLoanRV).adapter = EarnMoreAdapter(requireContext(), this, descriptions)
    }
}
