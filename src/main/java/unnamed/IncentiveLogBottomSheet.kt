/*
 * Shows a bottom sheet that lists member activities for one entity id, read from the "param1"
 * argument. When the view is created it asks the activity-scoped MemberActivityViewModel to load
 * that id, then observes its viewState. LOADING shows a LoadingDialog, SUCCESS dismisses it and
 * submits the content list to ActivityLogAdapter, and ERROR dismisses it and shows the message as
 * a toast. The add note button only shows a toast.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenor.brigade.data.models.Status
import com.beltenor.winnre.larsentoubro.R

class IncentiveLogBottomSheet : BottomSheetDialogFragment() {

    /**
     * Only assigned in onViewCreated, which is why onDestroyView checks isInitialized before
     * dismissing.
     */
    lateinit var progressDialog: LoadingDialog
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * viewState here is the same object they see.
     */
    private val viewModel: MemberActivityViewModel by activityViewModels()

    private lateinit var binding: ActivityLogBinding
    lateinit var logAdapter: ActivityLogAdapter
    /**
     * Stays 0 when the sheet is shown without arguments.
     */
    var entityId: Int = 0

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            entityId = it.getInt("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activty_log_fragment, container, false)
        binding = ActivityLogBinding.bind(view)

        return binding.root
    }

    override fun onDestroyView() {
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = LoadingDialog(requireContext())
        // The load is requested before the observer is attached, and LiveData hands the latest
        // value to a new observer, so a result set in between is still delivered.
        viewModel.loadMemberActivities(entityId)

        binding.rvActivityLog.layoutManager = LinearLayoutManager(requireContext())
        logAdapter = ActivityLogAdapter(requireContext())
        binding.rvActivityLog.adapter = logAdapter

        viewModel.viewState.observe(this) { it ->
            when(it.status) {
                Status.ERROR -> {
                    progressDialog.dismiss()
                    showToast(requireContext(), it.message.toString())
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                Status.SUCCESS -> {

                    progressDialog.dismiss()

                    // A SUCCESS with null data leaves the current list as it is.
                    it.data?.let { activityList ->
                        logAdapter.submitList(activityList.content)
                    }
                }
            }

        }

        binding.addNoteBtn.setOnClickListener{

            showToast(requireContext(), "Add note")
        }

    }

    companion object {
        const val DEFAULT_ARG = 0

    }
}
