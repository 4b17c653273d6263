/*
 * Presents a filter bottom sheet for prospects with sections for status, project, rating, cp, date
 * range and percentage. Every selection lives in static fields, so it outlives the sheet: adapter
 * callbacks write those fields and toggle small indicator views, and onActivityCreated reads them
 * back to restore indicators, dates and section visibility when the sheet is shown again. That
 * method also builds the four list adapters over the static item lists and wires each section, the
 * clear and apply controls and the search box to helper listeners that receive this sheet. The
 * listener comes from the constructor or the host context.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.Slider;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

public final class ProspectFilterBottomSheet extends BottomSheetDialogFragment implements
        StatusFilterAdapter3.StatusSelectionListener,
        ProjectFilterAdapter2.ProjectFilterListener,
        RatingAdapter.RatingSelectionListener,
        ProjectFilterAdapter.ProjectSelectionListener {

    /**
     * Keyed by boxed view id; filled by findCachedView and emptied in onDestroyView so views from
     * a destroyed layout are never returned.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public FilterApplyListener listener;

    public ProspectFilterBottomSheet(FilterApplyListener listener) {
        this.listener = listener;
    }

    /**
     * Used when the framework recreates the sheet; onAttach then tries the host context.
     */
    public ProspectFilterBottomSheet() {
        this(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener given to the constructor wins over the host context.
        if (this.listener == null && context instanceof FilterApplyListener) {
            this.listener = (FilterApplyListener) context;
        }
    }

    @Override
    public void onProjectSelected2(ProjectFilterItem item, String type, ArrayList<ProjectFilterItem> dummyList) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(dummyList, "dummyList");
        // Clears the project choice rather than setting it, and hides the project indicator.
        selectedProject = null;

        findCachedView(R.id.selectProjectIndicator).setVisibility(View.GONE);

    }

    @Override
    public void onStatusSelected(String type, StatusFilterItem item) {
        Intrinsics.checkNotNullParameter(type, "type");
        selectedStatus = item;
        // The indicator shows only when the chosen item carries a status id, so an item without
        // one acts as a cleared status.
        if (selectedStatus.getStatusId()!=null){
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);

        }
        else {
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.GONE);
        }


    }
    @Override
    public void onRateSelected(String type, StatusFilterItem item) {
        Intrinsics.checkNotNullParameter(type, "type");
        selectedRate = item;

        findCachedView(R.id.selectRateIndicator).setVisibility(View.VISIBLE);


    }

    @Override
    public void onProjectToggled(String type, ProjectFilterItem item) {
        Intrinsics.checkNotNullParameter(type, "type");

        // Setting the cp choice shows its indicator; onProjectSelected is the path that clears it.
        selectedCp = item;

        findCachedView(R.id.selectCPIndicator).setVisibility(View.VISIBLE);

    }

    @Override
    public void onProjectSelected(ProjectFilterItem item, String type, ArrayList<ProjectFilterItem> dummyList) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(dummyList, "dummyList");
        // Clears the cp choice, the counterpart of onProjectToggled.
        selectedCp = null;

        findCachedView(R.id.selectCPIndicator).setVisibility(View.GONE);
    }

    @Override
    public void onProjectChecked(String type, ProjectFilterItem item) {
        Intrinsics.checkNotNullParameter(type, "type");
        selectedProject = item;
        findCachedView(R.id.selectProjectIndicator).setVisibility(View.VISIBLE);

    }

    @Override
    public void onRateCleared(StatusFilterItem item, String type, ArrayList<StatusFilterItem> dummyList) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(dummyList, "dummyList");
        // Clears the rating set by onRateSelected.
        selectedRate = null;

        findCachedView(R.id.selectRateIndicator).setVisibility(View.GONE);

    }


    /**
     * Static, so selections are shared by every instance and persist after the sheet is dismissed;
     * onActivityCreated relies on this to restore the indicators.
     */
    public static ProjectFilterItem selectedProject = null;
    public static ProjectFilterItem selectedCp = null;
    public static StatusFilterItem selectedStatus = null;
    public static StatusFilterItem selectedRate = null;
    /**
     * Lists the adapters are built over in onActivityCreated; statusItems feeds the status list
     * and statusItemsAll the rating list.
     */
    public static ArrayList<StatusFilterItem> statusItems = new ArrayList<>();

    public static final ArrayList<StatusFilterItem> statusItemsAll = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> projectItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> cpItems = new ArrayList<>();

    /**
     * Date strings passed to AppUtilsKt.formatDateMonthShort for display; null or empty means no
     * date is chosen.
     */
    public static String fromDate;
    public static String toDate;
    /**
     * Zero or null counts as no percentage filter and hides its indicator.
     */
    public static Integer percentValue = 0;

    public interface FilterApplyListener {
        void onFilterApplied(ProjectFilterItem selectedProjectTag,
                             StatusFilterItem selectedPMStatus,StatusFilterItem selectedRate,
                             String fromDate, String toDate,Integer percentValue,ProjectFilterItem selectedCp);
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.btm_pm_filter, container, false);

    }
    /**
     * Returns null when called before onCreateView or after onDestroyView; the first successful
     * lookup for an id is cached.
     */
    public View findCachedView(int viewId) {
        // Look for the view in the cache and return it if available
        View view = (View) viewCache.get(viewId);
        if (view != null) return view;

        // If the object is not present in the cache, find it
        View fragmentView = getView();
        if (fragmentView == null) return null;

        // Store the view in the cache
        view = fragmentView.findViewById(viewId);
        if (view != null) viewCache.put(viewId, view);

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clear the cache when the view is destroyed
        viewCache.clear();
    }
    /**
     * Runs after onCreateView, so getView is set and findCachedView can resolve the ids used
     * below.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Indicators are only switched on here from the static selections; those without a
        // selection are left untouched.
        if (selectedProject!=null) {
            findCachedView(R.id.selectProjectIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedStatus!=null&&selectedStatus.getStatusId()!=null) {
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedRate!=null) {
            findCachedView(R.id.selectRateIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedCp!=null) {
            findCachedView(R.id.selectCPIndicator).setVisibility(View.VISIBLE);
        }
        // The cp section shows only when AppUtilsKt.isSalesManagerOrEmployee returns true for the
        // host activity.
        if (AppUtilsKt.isSalesManagerOrEmployee(requireActivity())){
            ((ConstraintLayout)findCachedView(R.id.cpCL)).setVisibility(View.VISIBLE);

        }
        else
            ((ConstraintLayout)findCachedView(R.id.cpCL)).setVisibility(View.GONE);

        // Either date alone is enough to show the date indicator; with fromDate set and toDate
        // null it shows with only the from field filled.
        if (!(fromDate==null||fromDate.length()==0)){
            ((TextView)findCachedView(R.id.fromDateTV)).setText(AppUtilsKt.formatDateMonthShort(fromDate));
            findCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);}
        if (!(toDate==null||toDate.length()==0)){
            ((TextView)findCachedView(R.id.toDateTV)).setText(AppUtilsKt.formatDateMonthShort(toDate));
            findCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);}

        // Unlike the other indicators this one is set both ways, so a percentValue reset to 0
        // hides it.
        if (percentValue!=null&&percentValue!=0){
            findCachedView(R.id.selectPercentIndicator).setVisibility(View.VISIBLE);
        }
        else {
            findCachedView(R.id.selectPercentIndicator).setVisibility(View.GONE);
        }

        ((Slider) findCachedView(R.id.range_percentage)).addOnChangeListener(new PercentSliderListener(this));


        // Each adapter wraps a static list and reports choices back through this sheet's listener
        // interfaces.
        final StatusFilterAdapter3 pmStatusAdapter = new StatusFilterAdapter3(statusItems, this);
        final RatingAdapter ratingAdapter = new RatingAdapter(statusItemsAll,this);
        final ProjectFilterAdapter2 projectAdapter = new ProjectFilterAdapter2(projectItems,"project",this);
        // The cp adapter sits in a FilterAdapter holder shared by the clear listener, the cp
        // section click handler and SearchQueryListener, so the search box filters the cp list
        // through holder.value.
        final FilterAdapter<ProjectFilterAdapter> holder = new FilterAdapter<>();
        holder.value = new ProjectFilterAdapter(cpItems,"cp", this);


        ((RecyclerView)findCachedView(R.id.filterRef)).setAdapter(pmStatusAdapter);
        ((ConstraintLayout)findCachedView(R.id.statusCL)).setOnClickListener(new ClickDispatcher7(5,this,pmStatusAdapter));
        ((TextView)findCachedView(R.id.clearTv)).setOnClickListener(new ClearFiltersClickListener(this, pmStatusAdapter, projectAdapter, ratingAdapter, holder));

        ((ConstraintLayout)findCachedView(R.id.projectCL)).setOnClickListener(new DispatchClickListener2(12,this,projectAdapter));

        ((ConstraintLayout)findCachedView(R.id.ratingCL)).setOnClickListener(new ClickDispatcher2(9,this,ratingAdapter));
        ((ConstraintLayout)findCachedView(R.id.cpCL)).setOnClickListener(new ClickHandler(9,this,holder));

        ((ConstraintLayout)findCachedView(R.id.dateCL)).setOnClickListener(new ActionClickListener6(0,this));
        ((ConstraintLayout)findCachedView(R.id.percentCL)).setOnClickListener(new ClickHandler3(0,this));


        ((TextView)findCachedView(R.id.fromDateTV)).setOnClickListener(new ActionClickListener9(this,29));
        ((TextView)findCachedView(R.id.toDateTV)).setOnClickListener(new ActionClickListener3(3,this));

        ((AppCompatButton)findCachedView(R.id.applyBtn)).setOnClickListener(new ActionClickListener(27,this));

        ((SearchView)findCachedView(R.id.searchET)).setQueryHint("Search") ;
        ((SearchView)findCachedView(R.id.searchET)).setOnQueryTextListener(new SearchQueryListener(holder));


    }

    public void showDatePicker(int year, int month, int day, boolean isFromDate) {
        // DateSetListener receives isFromDate along with this sheet; the month argument is
        // zero-based as DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), R.style.datepicker, new DateSetListener(isFromDate, this, 1), year, month, day);
        // Caps selection at the current time, so future dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        datePickerDialog.show();
    }

}
