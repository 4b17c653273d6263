/*
 * Builds the home-loan section screen: a banner, a clickable video thumbnail, a submit button and
 * a list of the five steps of the process. Clicks go to shared handlers under action code 6, and
 * the view model's `state` is passed to a shared observer that gets this fragment and code 8. The
 * fragment also acts as the list adapter's action listener, though it ignores every action it
 * receives.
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

class HomeLoanFragment : Fragment(), CustomerActionListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Loading dialog, created fresh each time the view is created.
     */
    lateinit var tracker: LoadingDialog
    lateinit var recyclerAdapter: EarnMoreAdapter
    /**
     * Kept as a field, so it outlives the view and is cleared before being refilled.
     */
    val descriptions: ArrayList<EarnMoreDescription> = ArrayList()
    var contentView: View? = null
    var footerView: View? = null
    /** The status sheet shown after a submission, as the shared observer builds it. */
    @JvmField var statusBottomSheetDialogView: View? = null
    lateinit var earnMoreViewModel: EarnMoreViewModel

    override fun onAction(position: Int, action: Int, data: Any) {
        // Nothing to handle on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_loan, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker = LoadingDialog(requireContext())
        // Scoped to this fragment, so the same view model instance survives view recreation while
        // the fragment exists.
        earnMoreViewModel = ViewModelProvider(this)[EarnMoreViewModel::class.java]
        requireView().findViewById<RoundedImageView>(R.id.topBanner).setImageResource(R.drawable.earn_more_section_homeloans_banner)
        // Loads the thumbnail from a fixed remote URL, with a local banner shown as the
        // placeholder.
        loadImageWithPlaceholder(
            requireView().findViewById<RoundedImageView>(R.id.playerLY),
            "http://img.youtube.com/vi/arYGl_tpN6w/0.jpg",
            R.drawable.bg_banner_new
        )
        requireView().findViewById<RoundedImageView>(R.id.playerLY)
            .setOnClickListener(ActionClickListener5(6, this))
        requireView().findViewById<Button>(R.id.submitHomeLoan)
            .setOnClickListener(ViewClickHandler(6, this))

        // Observing with `viewLifecycleOwner` stops delivery when the view is destroyed and avoids
        // stacking a new observer each time the view is recreated.
        earnMoreViewModel.state.observe(viewLifecycleOwner, ViewStateObserver5(this, 8))

        // Clearing first stops a recreated view from listing the five steps twice.
        descriptions.clear()
        descriptions.add(EarnMoreDescription("Share your\nClient Details", R.drawable.bg_curved_light_blue))
        descriptions.add(
            EarnMoreDescription(
                "Brightpath sends Approval\nWhatsApp Message\nto client",
                R.drawable.bg_curved_light_red
            )
        )
        descriptions.add(EarnMoreDescription("Your Client\napproves", R.drawable.bg_curved_light_green))
        descriptions.add(EarnMoreDescription("Home Loan processed\nwith multiple banks", R.drawable.bg_curved_light_blue))
        descriptions.add(
            EarnMoreDescription(
                "Earn your commission\nafter disbursement",
                R.drawable.bg_curved_light_red
            )
        )

        // The adapter gets the same list object, so it shows exactly the five entries added above.
        recyclerAdapter = EarnMoreAdapter(requireContext(), this, descriptions)
        requireView().findViewById<RecyclerView>(R.id.homeLoanRV).adapter = recyclerAdapter
    }


}
