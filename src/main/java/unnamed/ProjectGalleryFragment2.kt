/*
 * Fragment that inflates the construction-progress layout and requests the gallery for the host
 * activity's project. onCreateView gets a fragment-scoped ServiceContainer, creates a
 * LoadingDialog and observes viewModel.repository with a ViewStateObserver. Each onResume while
 * visible posts a loading state to dependencies.liveData, then enqueues getProjectGallery, and
 * ProjectGalleryCallback receives dependencies. If onCreateView has not set viewModel, the request
 * is skipped.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import java.util.LinkedHashMap

class ProjectGalleryFragment2 : Fragment() {

    private lateinit var rootView: View
    private var viewModel: ServiceContainer? = null
    private var dialogHelper: LoadingDialog? = null
    private var sheetHelper: ConstructionProgressAdapter? = null

    /**
     * Cleared in onDestroyView so that no cached View outlives the fragment's view.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_happinest_construction_progress, container, false)
        viewModel = ViewModelProvider(this).get(ServiceContainer::class.java)
        dialogHelper = LoadingDialog(requireContext())
        // The fragment's view is the lifecycle owner here, so this observer is removed when the
        // view is destroyed.
        viewModel?.repository?.observe(viewLifecycleOwner, ViewStateObserver(25, this))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Skips the request when there is no view or the fragment is hidden.
        if (view != null && isVisible) {
            viewModel?.run {
                // This requires the host to be ProjectDetailActivity with a non-null projectId.
                // Otherwise the cast or !! throws.
                val projectId = (requireActivity() as ProjectDetailActivity).projectId!!
                // The loading state is posted before enqueue, so observers see loading before any
                // result.
                dependencies.liveData.value = ViewState.loading()
                WingmanApp.ServiceLocator.headerService().getProjectGallery(projectId, 0, 100).enqueue(ProjectGalleryCallback(dependencies))
            }
        }
    }

}
