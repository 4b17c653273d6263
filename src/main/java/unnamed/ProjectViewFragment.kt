/*
 * Lists the projects returned for a project id in a RecyclerView backed by a ProjectAdapter.
 * newInstance puts the id into the arguments, and onCreate reads it back before onCreateView
 * starts the fetch. The view model's dataState carries a nested state: an outer SUCCESS holds an
 * inner state whose own status drives the loading dialog, the list refresh or an error toast. An
 * outer LOADING or ERROR is handled the same way as the inner one.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.projectData
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.fragment_project_view.view.*

class ProjectViewFragment : Fragment() {

    var viewModel: EmployeeProfileViewModel? = null
    lateinit var adapter : ProjectAdapter
    // The list passed to ProjectAdapter; the observer refills it in place and then notifies the
    // adapter.
    val projects = ArrayList<projectData>()
    // Created on first use, which happens inside the observer while the fragment is attached, so
    // requireContext succeeds.
    val projectLoadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }
    // Stays 0 when the fragment has no arguments.
    var paramProjectId1:Int = ZERO_INDEX

    companion object {
        private const val ZERO_INDEX = 0

        /**
         * Keys param1 and param2 must match those read in onCreate.
         */
        fun newInstance(projectId: Int, param2: String) = ProjectViewFragment().apply {
            arguments = android.os.Bundle().apply { putInt("param1", projectId); putString("param2", param2) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramProjectId1 = it.getInt("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_project_view, container, false)
        viewModel = ViewModelProvider(this).get(EmployeeProfileViewModel::class.java)
        view.projectViewRV.layoutManager = LinearLayoutManager(requireContext())
        adapter = ProjectAdapter(requireContext(),projects)
        view.projectViewRV.adapter = adapter

        // The request is made before observing; LiveData delivers its latest value once the view
        // lifecycle starts, so a result posted earlier still arrives.
        viewModel?.getAllProjects(paramProjectId1)
        viewModel?.dataState?.observe(viewLifecycleOwner) { viewState1 ->
            when (viewState1.status) {
                Status.SUCCESS -> {
                    // An outer SUCCESS is expected to carry the inner state; a null here throws.
                    val result = viewState1.data!!
                    when (result.status) {
                        Status.LOADING -> {
                            projectLoadingDialog.show()
                        }
                        Status.SUCCESS -> {
                            projectLoadingDialog.dismiss()
                            // A null or empty list leaves the projects already shown in place; for
                            // example, an empty result after a three-item load still shows three
                            // rows.
                            if (result.data?.isNotEmpty() == true) {
                                projects.clear()
                                projects.addAll(result.data)
                                adapter.notifyDataSetChanged()
                            }
                        }
                        Status.ERROR -> {
                            projectLoadingDialog.dismiss()
                            // Errors whose message is exactly "Manual Error" only dismiss the
                            // dialog; any other message is shown in a long toast.
                            if (result.message != "Manual Error")
                                android.widget.Toast.makeText(requireContext(), result.message, android.widget.Toast.LENGTH_LONG).show()
                        }
                    }
                }
                // An outer ERROR is treated like an inner one: dismiss the dialog, then toast
                // unless the message is "Manual Error".
                Status.ERROR -> {
                    projectLoadingDialog.dismiss()
                    if (viewState1.message != "Manual Error")
                        android.widget.Toast.makeText(requireContext(), viewState1.message, android.widget.Toast.LENGTH_LONG).show()
                }
                Status.LOADING -> {
                    projectLoadingDialog.show()
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
