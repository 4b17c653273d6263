/*
 * Shows a project's AR/VR section inside the project detail screen. It inflates the layout, gets
 * an ArVrViewModel scoped to this fragment and makes a LoadingDialog. It then hands the view
 * model's dataState to a StateObserver built with this fragment. Observing starts in onCreateView,
 * before any request. On each resume, onResume asks the view model for the project gallery, so
 * results reach the observer that is already attached.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.ProjectGalleryData
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.winnre.larsentoubro.R

class ArVrFragment : Fragment() {

    lateinit var rootView: View
    private var viewModel: ArVrViewModel? = null
    var loader: LoadingDialog? = null
    @JvmField var galleryItems: List<ProjectGalleryData> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.fragment_ar_vr, container, false)

        viewModel = ViewModelProvider(this)[ArVrViewModel::class.java]

        loader = LoadingDialog(requireContext())

        // Observes with the view lifecycle as owner, so this observer is removed when the
        // view is destroyed.
        viewModel?.dataState?.observe(viewLifecycleOwner, StateObserver(24, this))

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * The host activity must be a ProjectDetailActivity with a non-null projectId, or the cast or
     * the !! throws. The guard skips the request when the view is gone or the fragment is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (view != null && isVisible) {
            viewModel?.getProjectGallerySync(
                (requireActivity() as ProjectDetailActivity).projectId!!
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
