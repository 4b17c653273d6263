/*
 * Loads a project's amenities and shows them in a fragment. fetchAmenities posts the API result to
 * amenitiesLiveData. AmenitiesObserver turns each state into loader, refresh-spinner and list
 * updates. AmenitiesRefreshListener starts a new fetch on pull-to-refresh, using the project id of
 * the hosting ProjectDetailActivity.
 */
package unnamed

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.amenitiesRes
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.winnre.larsentoubro.R

/** A project's amenities (first 100). */
class AmenitiesViewModel : BaseComponent() {
    val amenitiesLiveData = MutableLiveData<ViewState<amenitiesRes>>()

    /**
     * Calls getAmenities with 0 and 100. The identity mapping posts the response unchanged.
     */
    fun fetchAmenities(projectId: Int) = homeApi().getAmenities(projectId, 0, 100).postTo(amenitiesLiveData) { it }
}

/** Shows the amenities list (also kept by the project screen for sharing). */
class AmenitiesObserver(private val fragment: AmenitiesFragment) : Observer<ViewState<amenitiesRes>> {
    override fun onChanged(value: ViewState<amenitiesRes>) {
        val refresh = fragment.rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_amenities)
        when (value.status) {
            // During a swipe the refresh spinner is already visible, so the helper loader appears
            // only for loads the swipe did not start.
            Status.LOADING -> if (!refresh.isRefreshing) fragment.helper?.show()
            Status.ERROR -> {
                fragment.helper?.dismiss()
                refresh.isRefreshing = false
            }
            Status.SUCCESS -> {
                fragment.helper?.dismiss()
                refresh.isRefreshing = false
                // Clearing first makes a reload replace the list instead of appending to it.
                // Missing data or content yields an empty list.
                fragment.amenitiesList.clear()
                fragment.amenitiesList.addAll(value.data?.content.orEmpty())
                (fragment.activity as? ProjectDetailActivity)?.amenitiesList?.apply {
                    clear()
                    addAll(fragment.amenitiesList)
                }
                // Each success installs a fresh layout manager and adapter.
                fragment.rootView.findViewById<RecyclerView>(R.id.amenitiesListRV).apply {
                    layoutManager = LinearLayoutManager(fragment.requireContext())
                    adapter = AmenitiesAdapter(fragment.requireContext(), fragment.amenitiesList)
                }
            }
            null -> {}
        }
    }
}

/** Pull-to-refresh reloads the amenities. */
class AmenitiesRefreshListener(private val fragment: AmenitiesFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // With no ProjectDetailActivity host, or no view model, no fetch is started.
        val projectId = (fragment.activity as? ProjectDetailActivity)?.projectId ?: return
        fragment.BrokerageDetailViewModel?.fetchAmenities(projectId)
    }
}
