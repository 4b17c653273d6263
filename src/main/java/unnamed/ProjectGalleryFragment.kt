/*
 * Shows a project's construction gallery inside ProjectDetailActivity. onCreateView obtains the
 * ServiceContainer view model, makes the loading dialog and observes the repository. Each onResume
 * while the fragment is visible marks the state as loading and starts a fresh gallery request for
 * the activity's projectId, handled by ProjectGalleryCallback.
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

class ProjectGalleryFragment : Fragment() {
    var serviceContainer: ServiceContainer? = null
    var constructionProgressAdapter: ConstructionProgressAdapter? = null
    /**
     * A getter, so it is re-read on each access and stays null until constructionProgressAdapter
     * is assigned.
     */
    val shareHelper get() = constructionProgressAdapter
    lateinit var loadingDialog: LoadingDialog

    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_happinest_construction_progress, container, false)
        serviceContainer = ViewModelProvider(this).get(ServiceContainer::class.java)
        // A new dialog is made each time the view is created.
        loadingDialog = LoadingDialog(requireContext())
        // The fragment's view is the lifecycle owner, so this observer is removed when the view is
        // destroyed.
        serviceContainer?.repository?.observe(viewLifecycleOwner, ViewStateObserver6(16, this))


        return rootView
    }

    companion object
    {
        const val DEFAULT_ARG = 0
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment or one without a view skips the request entirely.
        if ((view != null) && isVisible) {
            serviceContainer?.let {
                // This throws if the host is not ProjectDetailActivity or if its projectId is
                // null.
                val intValue = (requireActivity() as ProjectDetailActivity).projectId!!
                with(it.dependencies) {
                    // The state is set to loading before the request starts, so the loading value
                    // is published first.
                    state.value = ViewState.loading()
                    // Every qualifying resume starts another request; nothing here cancels an
                    // earlier one.
                    WingmanApp.ServiceLocator.headerService().getProjectGallery(intValue, 0, 100).enqueue(ProjectGalleryCallback(this))
                }
            }
        }
    }

}
