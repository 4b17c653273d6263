/*
 * Bottom sheet where the user picks city, config, status and type filters and a budget range for a
 * project listing. The option lists, the selections and the budget are static fields, so they
 * outlive each sheet instance, and onActivityCreated reads them back to restore the indicators,
 * the seekbar and the adapters. Four ConstraintFilterAdapter instances are built, each in a holder
 * that is shared with its section's click listener and with the clear listener. The adapters
 * report changes through onConstraintSelected and onConstraintDeselected, which update the static
 * selections and the indicator views. Views are found through a per-view cache that is emptied
 * when the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class ProjectListingFilterBottomSheet extends BottomSheetDialogFragment implements ConstraintFilterAdapter.ConstraintFilterListener {
    public FilterListener listener;
    /**
     * The budget indicator is shown only when budgetMin or budgetMax differs from these defaults
     * (10 and 1000).
     */
    public static final long DEFAULT_BUDGET_MIN = 10;
    public static final long DEFAULT_BUDGET_MAX = 1000;
    /**
     * These are static, so a budget set in one sheet is still in effect when a new sheet opens.
     */
    public static long budgetMin = 10;
    public static long budgetMax = 1000;
    /**
     * Full option lists for each filter section. The config entries carry a selected flag that is
     * reset whenever a COMMERCIAL type is chosen.
     */
    public static ArrayList<FilterConstraintData> cityFilters = new ArrayList<>();
    public static ArrayList<FilterConstraintData> configFilters = new ArrayList<>();
    public static ArrayList<FilterConstraintData> statusFilters = new ArrayList<>();
    public static ArrayList<FilterConstraintData> typeFilters = new ArrayList<>();
    /**
     * A null value means nothing is selected: both callbacks store null instead of an empty list
     * when a selection becomes empty.
     */
    public static ArrayList<FilterConstraintData> selectedCityFilters;
    public static ArrayList<FilterConstraintData> selectedConfigFilters;
    public static ArrayList<FilterConstraintData> selectedStatusFilters;
    public static ArrayList<FilterConstraintData> selectedTypeFilters;

    // Cache for views
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    // Cached view finder method
    public View findCachedView(int viewId) {
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            view = (rootView != null) ? rootView.findViewById(viewId) : null;
            if (view != null) {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    @Override
    public void onConstraintSelected(String constraintType, ArrayList<FilterConstraintData> selectedFilters) {
        // The key must be exactly one of the four section names. Any other string matches no case
        // and changes nothing.
        switch (constraintType) {
            case "type":
                // For "type", an empty selection also shows the config section again, since a
                // COMMERCIAL type may have hidden it.
                if (selectedFilters.isEmpty()) {
                    selectedTypeFilters = null;
                    findCachedView(R.id.selectTypeIndicator).setVisibility(View.GONE);
                    ((ConstraintLayout)findCachedView(R.id.configCL)).setVisibility(View.VISIBLE);
                } else {
                        selectedTypeFilters = selectedFilters;
                        findCachedView(R.id.selectTypeIndicator).setVisibility(View.VISIBLE);
                    }
                break;
            case "city":
                if (selectedFilters.isEmpty()) {
                    selectedCityFilters = null;
                    findCachedView(R.id.selectCityIndicator).setVisibility(View.GONE);
                } else {
                    selectedCityFilters = selectedFilters;
                    findCachedView(R.id.selectCityIndicator).setVisibility(View.VISIBLE);
                }
                break;
            case "config":
                if (selectedFilters.isEmpty()) {
                    selectedConfigFilters = null;
                    findCachedView(R.id.selectConfigIndicator).setVisibility(View.GONE);
                } else {
                    selectedConfigFilters = selectedFilters;
                    findCachedView(R.id.selectConfigIndicator).setVisibility(View.VISIBLE);
                }
                break;
            case "status":
                if (selectedFilters.isEmpty()) {
                    selectedStatusFilters = null;
                    findCachedView(R.id.selectStatusIndicator).setVisibility(View.GONE);
                } else {
                    selectedStatusFilters = selectedFilters;
                    findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onConstraintDeselected(String constraintType, ArrayList<FilterConstraintData> selectedFilters) {
        // Unlike onConstraintSelected, every branch stores the list and shows the indicator
        // without an empty check.
        switch (constraintType) {
            case "type":
                // For "type", the first entry is read with get(0), so the list must hold at least
                // one item here.
                selectedTypeFilters = selectedFilters;

                // A commercial type clears and hides the config filter
                    if (Objects.equals(selectedFilters.get(0).getConstraintName(), "COMMERCIAL")) {
                        // Clearing every config flag and nulling selectedConfigFilters means no
                        // config entry stays marked while its section is hidden.
                        for (FilterConstraintData configData : configFilters) {
                            configData.setSelected(false);
                        }
                        selectedConfigFilters = null;
                        findCachedView(R.id.selectConfigIndicator).setVisibility(View.GONE);
                        ((ConstraintLayout)findCachedView(R.id.configCL)).setVisibility(View.GONE);
                    } else {
                        ((ConstraintLayout)findCachedView(R.id.configCL)).setVisibility(View.VISIBLE);
                    }

                findCachedView(R.id.selectTypeIndicator).setVisibility(View.VISIBLE);
                break;
            case "city":
                selectedCityFilters = selectedFilters;
                findCachedView(R.id.selectCityIndicator).setVisibility(View.VISIBLE);
                break;
            case "config":
                selectedConfigFilters = selectedFilters;
                findCachedView(R.id.selectConfigIndicator).setVisibility(View.VISIBLE);
                break;
            case "status":
                selectedStatusFilters = selectedFilters;
                findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);
                break;
        }
    }

    public ProjectListingFilterBottomSheet(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. In that
     * case the listener starts as null and may be filled in by onAttach.
     */
    public ProjectListingFilterBottomSheet() {
        this(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed to the constructor wins. Otherwise the host is used only if it
        // implements FilterListener, and if it doesn't, the listener stays null.
        if (this.listener == null && context instanceof FilterListener) {
            this.listener = (FilterListener) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so getView() is non-null and findCachedView can resolve
        // every id below.
        super.onActivityCreated(savedInstanceState);

        //configuring selected indicators
        if (selectedCityFilters != null && !selectedCityFilters.isEmpty()) {
            findCachedView(R.id.selectCityIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedStatusFilters != null && !selectedStatusFilters.isEmpty()) {
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedConfigFilters != null && !selectedConfigFilters.isEmpty()) {
            findCachedView(R.id.selectConfigIndicator).setVisibility(View.VISIBLE);
        }
        // Repeats the COMMERCIAL rule from onConstraintDeselected, so a reopened sheet hides the
        // config section for a stored commercial type just as a fresh choice would.
        if (selectedTypeFilters != null && !selectedTypeFilters.isEmpty()) {
            if (Objects.equals(selectedTypeFilters.get(0).getConstraintName(), "COMMERCIAL")) {
                for (FilterConstraintData configData : configFilters) {
                    configData.setSelected(false);
                }
                selectedConfigFilters = null;
                findCachedView(R.id.selectConfigIndicator).setVisibility(View.GONE);
                ((ConstraintLayout)findCachedView(R.id.configCL)).setVisibility(View.GONE);
            } else {
                ((ConstraintLayout)findCachedView(R.id.configCL)).setVisibility(View.VISIBLE);
            }
            findCachedView(R.id.selectTypeIndicator).setVisibility(View.VISIBLE);
        }
        // Budget configuration
        if (budgetMin != DEFAULT_BUDGET_MIN || budgetMax != DEFAULT_BUDGET_MAX) {
            CrystalRangeSeekbar rangeSeekbar = (CrystalRangeSeekbar) findCachedView(R.id.range_budget);
            rangeSeekbar.setMinStartValue(budgetMin);
            rangeSeekbar.setMaxStartValue(budgetMax);
            // apply() is called after both start values are set, so the bar picks them up
            // together.
            rangeSeekbar.apply();
            findCachedView(R.id.selectBudgetIndicator).setVisibility(View.VISIBLE);
        } else {
            findCachedView(R.id.selectBudgetIndicator).setVisibility(View.GONE);
        }

        // Budget slider listener
        ((CrystalRangeSeekbar)findCachedView(R.id.range_budget)).setOnRangeSeekbarChangeListener(new CallbackDispatcher3(10, this)::onBudgetChanged);

        // Adapter Setup
        FilterAdapter statusAdapterHolder = new FilterAdapter();
        {
            // Each adapter sits in a holder that is shared with its tab listener and with the
            // clear listener.
            // When nothing is selected a fresh empty list is passed, so the adapter never receives
            // null.
            statusAdapterHolder.value = new ConstraintFilterAdapter(
                    statusFilters,
                    "status",
                    this,
                    selectedStatusFilters != null ? selectedStatusFilters : new ArrayList<FilterConstraintData>()
            );
        }

        FilterAdapter cityAdapterHolder = new FilterAdapter();
        {
            cityAdapterHolder.value = new ConstraintFilterAdapter(
                    cityFilters,
                    "city",
                    this,
                    selectedCityFilters != null ? selectedCityFilters : new ArrayList<FilterConstraintData>()
            );
        }

        FilterAdapter configAdapterHolder = new FilterAdapter();
        {
            configAdapterHolder.value = new ConstraintFilterAdapter(
                    configFilters,
                    "config",
                    this,
                    selectedConfigFilters != null ? selectedConfigFilters : new ArrayList<FilterConstraintData>()
            );
        }

        // When a type selection exists, the adapter receives the static list itself, not a copy,
        // so the adapter and selectedTypeFilters start out sharing one object.
        FilterAdapter typeAdapterHolder = new FilterAdapter();
        {
            typeAdapterHolder.value = new ConstraintFilterAdapter(
                    typeFilters,
                    "type",
                    this,
                    selectedTypeFilters != null ? selectedTypeFilters : new ArrayList<FilterConstraintData>()
            );
        }

        // Setup RecyclerView with initial adapter
        // Cities are the list shown when the sheet opens.
        ((RecyclerView) findCachedView(R.id.filterRef)).setAdapter((RecyclerView.Adapter<?>) cityAdapterHolder.value);

        // Trigger initial filter
        // Runs the city filter once with an empty query before any search text is typed.
        ((ConstraintFilterAdapter) cityAdapterHolder.value).new ConstraintFilter().filter("");

        // Click listeners
        ((ConstraintLayout)findCachedView(R.id.statusCL)).setOnClickListener(new SwitchClickListener(8, this,statusAdapterHolder));
        ((TextView)findCachedView(R.id.clearTv)).setOnClickListener(new ResetFilterClickListener(this,statusAdapterHolder,cityAdapterHolder,configAdapterHolder, typeAdapterHolder));
        ((ConstraintLayout)findCachedView(R.id.cityCL)).setOnClickListener(new ClickListener(12, this,cityAdapterHolder));
        ((ConstraintLayout)findCachedView(R.id.configCL)).setOnClickListener(new ActionClickListener10(11, this,configAdapterHolder));
        ((ConstraintLayout)findCachedView(R.id.typeCL)).setOnClickListener(new MultiActionClickListener2(10, this,typeAdapterHolder));
        ((ConstraintLayout)findCachedView(R.id.budgetCL)).setOnClickListener(new ClickDispatcher3(18, this));

        ((AppCompatButton)findCachedView(R.id.applyBtn)).setOnClickListener(new ActionClickListener7(this, 21));


        // Search view setup
        ((SearchView)findCachedView(R.id.searchET)).setQueryHint("Search");
        ((SearchView)findCachedView(R.id.searchET)).setOnQueryTextListener(new SearchQueryListener(cityAdapterHolder));
    }


    /**
     * The layout is inflated without attaching it to the container, because the fragment system
     * attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.btm_project_filter, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops references to the destroyed views. Otherwise, when the view is
        // created again, findCachedView would keep returning views from the old hierarchy.
        viewCache.clear();
    }

    /**
     * The budget is passed as boxed Long, so an implementation must allow for null values.
     */
    public interface FilterListener {
        void onFiltersApplied(
                ArrayList<FilterConstraintData> city,
                ArrayList<FilterConstraintData> config,
                ArrayList<FilterConstraintData> status,
                ArrayList<FilterConstraintData> type,
                Long minBudget,
                Long maxBudget
        );
    }
}
