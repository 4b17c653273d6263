/*
 * Shows the amenities of the project open in ProjectDetailActivity. The view creates an
 * AmenitiesViewModel scoped to this fragment, hooks an AmenitiesObserver to its amenitiesLiveData,
 * and hooks an AmenitiesRefreshListener to the swipe layout. Each resume asks the view model for
 * the activity's projectId, but only while the view exists and is visible. buildShareItems works
 * on whatever amenitiesList holds at the moment it is called.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.brigade.data.models.AmenitiesData
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.winnre.larsentoubro.R

import java.util.ArrayList

class AmenitiesFragment : Fragment() {

    var BrokerageDetailViewModel: AmenitiesViewModel? = null
    val amenitiesList: ArrayList<AmenitiesData> = ArrayList()
    lateinit var rootView: View
    var helper: DownloadHelper? = null

    /**
     * Returns a new list with one AmenitiesShareItem per amenity, in list order, and the third
     * argument is always false. A null title or description becomes an empty string, and an empty
     * amenitiesList gives an empty result.
     */
    fun buildShareItems(): ArrayList<com.beltenor.brigade.data.models.AmenitiesShareItem> {
        val result = ArrayList<com.beltenor.brigade.data.models.AmenitiesShareItem>()
        for (item in amenitiesList) {
            val title = item.title ?: ""
            val description = item.description ?: ""
            result.add(com.beltenor.brigade.data.models.AmenitiesShareItem(title, description, false))
        }
        return result
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        rootView = inflater.inflate(R.layout.fragment_amneitieslist, container, false)
        // A new helper is built each time the view is created, from the context the fragment is
        // attached to.
        helper = DownloadHelper(requireContext())
        BrokerageDetailViewModel = ViewModelProvider(this).get(AmenitiesViewModel::class.java)
        // The observer is tied to the fragment view lifecycle, so it is removed when the view is
        // destroyed.
        BrokerageDetailViewModel?.amenitiesLiveData?.observe(viewLifecycleOwner, AmenitiesObserver(this))
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_amenities).setOnRefreshListener(AmenitiesRefreshListener(this))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The activity must be a ProjectDetailActivity with a non-null projectId, or the cast or
        // the !! throws.
        if (view != null && isVisible) {
            BrokerageDetailViewModel?.fetchAmenities((requireActivity() as ProjectDetailActivity).projectId!!)
        }
    }
}
