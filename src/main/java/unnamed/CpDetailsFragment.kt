/*
 * Shows one CP's profile header, status and interested projects, and wires three clickable views.
 * onCreate reads the CP from the "cpDetails" argument. onCreateView builds the view model,
 * publishes it through CpDetailsHolder, observes its detail state for the view's lifetime and asks
 * it to load that CP by id. It then fills the header from the argument's own fields. The project
 * list draws from a list shared through CpDetailsHolder.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.CPDetailsSM
import com.beltenor.winnre.larsentoubro.R
import java.util.Locale

class CpDetailsFragment : Fragment() {

    lateinit var rootView: View
    private var cpDetails: CPDetailsSM? = null
    private lateinit var interestedProjectAdapter: InterestedProjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist they must hold a CPDetailsSM under "cpDetails"; this cast does
            // not accept null.
            cpDetails = it.getSerializable("cpDetails") as CPDetailsSM
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        rootView = inflater.inflate(R.layout.activity_cp_details_, container, false)

        // The view model is scoped to this fragment but also stored in the shared holder, so
        // readers of the holder see the one made for the latest view.
        CpDetailsHolder.cpDetailsVM = ViewModelProvider(this).get(CpListViewModel::class.java)

        // With the fragment view as owner, this observer is removed when the view is destroyed.
        CpDetailsHolder.cpDetailsVM.cpDetailsState.observe(
            viewLifecycleOwner,
            ViewStateObserver5(this, 20)
        )

        // Nothing is loaded when the argument or its id is missing.
        cpDetails?.id?.let { CpDetailsHolder.cpDetailsVM.loadCpDetails(it.toInt()) }

        rootView.findViewById<RecyclerView>(R.id.interestedProjectRv).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter is built over CpDetailsHolder.interestedProjects, so it shows whatever that
        // shared list holds.
        interestedProjectAdapter = InterestedProjectAdapter(requireContext(),
            CpDetailsHolder.interestedProjects
        )
       rootView.findViewById<RecyclerView>(R.id.interestedProjectRv).adapter = interestedProjectAdapter


        // Initials are the first letters of the first two non-empty words. "ab  cd ef" filters to
        // ab, cd, ef and shows "ac". A lone "ab" shows "a", and a blank name leaves the text
        // unchanged.
        cpDetails?.let { cpDetailsSM ->
            val fullNameArray = cpDetailsSM.name?.split(" ")?.filter { it.isNotEmpty() }
            Log.d("TAG", "cpDetailsSM: ${cpDetails}")
            if (!fullNameArray.isNullOrEmpty()) {
                if (fullNameArray.size > 1) {
                    rootView.findViewById<AppCompatTextView>(R.id.tv_cp_profile).text =
                        "${fullNameArray[0][0]}${fullNameArray[1][0]}"
                } else {
                    rootView.findViewById<AppCompatTextView>(R.id.tv_cp_profile).text =
                        "${fullNameArray[0][0]}"
                }
            }
            // Other codes are upper-cased in the default locale ("active" becomes "ACTIVE"); a
            // missing master or status shows "".
            rootView.findViewById<AppCompatTextView>(R.id.status).text = when(cpDetailsSM.cpMaster?.status) {
                    "AWAITING_DOCUMENTATION" -> "Awaiting documentation"
                "REGISTERED" -> "Registered"
                "PENDING_APPROVAL" -> "Pending approval"
                else -> cpDetailsSM.cpMaster?.status?.uppercase(Locale.getDefault()) ?:""
            }
            rootView.findViewById<AppCompatTextView>(R.id.tv_cp_profile_name).text = cpDetailsSM.name
            rootView.findViewById<AppCompatTextView>(R.id.tv_cp_profile_company_name).text =
                cpDetailsSM.cpMaster?.companyName
        }
        val basicDetails = rootView.findViewById<AppCompatButton>(R.id.document)
        // Each listener is built with this fragment and a number; the click behaviour lives in
        // those listener classes.
        basicDetails.setOnClickListener(ClickDispatcher3(15,this@CpDetailsFragment))
        val paymentDetails = rootView.findViewById<AppCompatButton>(R.id.Performance)
        paymentDetails.setOnClickListener(ActionClickListener7(this@CpDetailsFragment,17))

        var agreement = rootView.findViewById<AppCompatTextView>(R.id.ContactCP)
        agreement.setOnClickListener(ActionClickListener2(11,this@CpDetailsFragment))

        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
