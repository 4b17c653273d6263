/*
 * Shows a project's location: a map and two lists of highlights fetched through ViewModelHolder.
 * onCreateView sets up the view model, a loading dialog driven by loadingState, and snackbars for
 * errors. It also attaches one observer for nearby places and one for additional highlights, each
 * built with this fragment. onViewCreated reads the LocationFragItem from the arguments and, when
 * both coordinates are present, embeds a map child fragment; otherwise the error view is shown.
 * Each resume shows a one-time share tutorial and requests both highlight sets for the host
 * activity's project id.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.LocationFragItem
import com.beltenor.brigade.data.models.ProjectHeighlightsRecyclerData
import com.beltenor.brigade.data.models.ProjectHighlights
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.fragmment_happinest_location.view.*

class LocationFragment : Fragment() {

    // Assigned in onCreateView; loadMap reads it, so loadMap may only run after inflation.
    lateinit var rootView: View
    private var viewModel: ViewModelHolder? = null
    var loader: LoadingDialog? = null
    /** The same dialog, as the additional-highlights observer reads it. */
    @JvmField var progressDialog: LoadingDialog? = null
    // Removed from the handler when loading ends and in onPause.
    private var pendingHideTask: Runnable? = null
    // Bound to the looper of the thread that builds the fragment; the !! throws if that thread has
    // no looper.
    private val handler = Handler(Looper.myLooper()!!)
    var locationItem: LocationFragItem? = null

    object LocationFragmentFactory {

        /**
         * Stores the item under the key that onViewCreated reads back; a fragment made without it
         * fails at that cast.
         */
        fun newInstance(item: LocationFragItem): LocationFragment {
            val ff = LocationFragment()
            val bundle = Bundle()
            bundle.putSerializable("PROJECT_LOCATION_ITEM", item)
            ff.arguments = bundle
            return ff
        }
    }

    // Adds the map only when the latitude and longitude strings are non-empty; a null location or
    // an empty latitude falls to the else branch and shows the error view. Any exception while
    // adding the map fragment also shows the error view.
    fun loadMap() {
        if (!locationItem?.location?.latitude.isNullOrEmpty()
            && locationItem?.location?.longitude?.isNotEmpty() == true
            && locationItem?.location?.longitude?.isNotEmpty() == true
        ){
            try {
                // Create an instance of GoogleMapFragment
                val googleMapFragment = TouchOverlayMapFragment()
                // Get the FragmentManager and start a transaction
                childFragmentManager.beginTransaction().apply {
                    // Add the GoogleMapFragment to the container
                    add(R.id.mapHFL, googleMapFragment)
                    // Commit the transaction
                    commit()
                }
                googleMapFragment.getMapAsync { }
                rootView.errorView.visibility = View.GONE
            }catch (e: Exception){
                rootView.errorView.visibility = View.VISIBLE
            }
        }else {
            rootView.errorView.visibility = View.VISIBLE
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.fragmment_happinest_location, container, false)

        loader = LoadingDialog(requireContext())
        progressDialog = loader

        viewModel = ViewModelProvider(this)[ViewModelHolder::class.java]

        // Observers are tied to the view lifecycle, not the activity lifecycle.
        viewModel?.loadingState?.observe(viewLifecycleOwner) { viewState ->
            when (viewState.status) {
                Status.LOADING -> loader?.show()
                else -> {
                    // Cancel previous pending task
                    pendingHideTask?.let { task -> handler.removeCallbacks(task) }
                    loader?.dismiss()
                }
            }
        }

        viewModel?.errorState?.observe(viewLifecycleOwner) { error ->
            error?.let { e ->
                if (e.isNotEmpty()) {
                    requireView().snackbar(e)
                }
            }
        }

        // Nearby places and the additional highlights each fill their own section.
        viewModel?.dataState?.observe(viewLifecycleOwner, ViewStateObserver3(21, this))
        viewModel?.additionalState?.observe(viewLifecycleOwner, StateObserver(26, this))

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument makes this cast throw, since the target type is non-null.
        locationItem = arguments?.getSerializable("PROJECT_LOCATION_ITEM") as LocationFragItem

        loadMap()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume and needs view_dummy_share in the host activity's layout; showOnce
        // is given the key PROJECT_SHARE_LOCATION.
        MapPoint.TutorialBuilder(requireActivity() as ProjectDetailActivity)
            .focusOn(requireActivity().findViewById(R.id.view_dummy_share))
            .title("Location Details")
            .description("Share location link with ease.")
            .textColors(
                requireActivity().getColor(R.color.on_boarding_tutorial_title),
                requireActivity().getColor(R.color.on_boarding_tutorial_content)
            )
            .applyDefaults()
            .showOnce("PROJECT_SHARE_LOCATION")
            .enable(true)
            .backgroundColor(ContextCompat.getColor(requireActivity(), R.color.day_night_app_tutorial_background))
            .show()

        // Both requests repeat on each resume while the view exists, so the lists refresh when the
        // user returns.
        if (view != null && isVisible) {
            viewModel?.getAllHighlights(
                (requireActivity() as ProjectDetailActivity).projectId!!
            )
            viewModel?.getAdditionalHighlights(
                (requireActivity() as ProjectDetailActivity).projectId!!
            )
        }

    }

    override fun onPause() {

        // Cancel previous pending task
        pendingHideTask?.let { task -> handler.removeCallbacks(task) }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Nearby places as received, and grouped by kind for the list. */
    val unusedItems = ArrayList<ProjectHighlights>()
    private val unusedItems2 = ArrayList<Any>()
    val unusedItems3 = ArrayList<ProjectHeighlightsRecyclerData>()
    /** The additional highlights shown below the nearby places. */
    @JvmField val highlights = ArrayList<ProjectHighlights>()
}
