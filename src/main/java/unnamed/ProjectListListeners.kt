package unnamed

import android.view.View
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.winnre.larsentoubro.R

/** Loads the next page of the project catalogue as the list nears its end. */
class ProjectListScrollListener(
    layoutManager: LinearLayoutManager,
    private val activity: ProjectListingActivity,
    private val viewModel: ProjectPickerViewModel
) : EndlessRecyclerOnScrollListener(layoutManager, 10) {
    override fun onLoadMore(page: Int) = viewModel.repository.fetchNextPage(page)
}

/** Toggles a city filter chip (one at a time) in the catalogue's filter row. */
class CityFilterClickHandler(private val activity: ProjectListingActivity) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        activity.cityFilters.forEachIndexed { i, f -> f.isSelected = if (i == position) !f.isSelected else false }
        activity.filterCityAdapter.notifyDataSetChanged()
    }
}

/** Toggles a configuration filter chip (one at a time) in the catalogue's filter row. */
class ConfigFilterClickHandler(private val activity: ProjectListingActivity) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        activity.configurationFilters.forEachIndexed { i, f -> f.isSelected = if (i == position) !f.isSelected else false }
        activity.filterConfigAdapter.notifyDataSetChanged()
    }
}

/** Marks the inline filter panel as shown once its slide-up has finished. */
class AnimationEndListener(private val activity: ProjectListingActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) { activity.isFilterVisible = true }
    override fun onAnimationRepeat(animation: Animation?) {}
}

/** Shows the budget range (in lakhs) while the seekbar moves. */
class RangeSeekbarListener(private val code: Int, private val activity: ProjectListingActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValue: Number, maxValue: Number) {
        activity.findViewById<TextView>(R.id.tv_min_budget).text = "₹${minValue.toLong()}L"
        activity.findViewById<TextView>(R.id.tv_max_budget).text = "₹${maxValue.toLong()}L"
    }
}

/** Sort choice: "Default" orders by id, "Budget" by price; the catalogue reloads with the filters. */
class SpinnerItemListener(private val activity: ProjectListingActivity) : AdapterView.OnItemSelectedListener {
    private var first = true

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.vm.repository.sortOrder = if (position == 1) "price" else "id"
        if (first) { first = false; return }
        activity.loadProjects(activity.vm, false)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

// Pull-to-refresh of the catalogue: RefreshListener (RefreshListener.kt), shared with other lists.

/** The budget range (in lakhs) the user settled on; used by the next filtered load. */
class BudgetFinalValueListener(private val activity: ProjectListingActivity) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValue: Number, maxValue: Number) {
        activity.minBudget = minValue.toLong()
        activity.maxBudget = maxValue.toLong()
    }
}
