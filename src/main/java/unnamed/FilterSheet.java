package unnamed;

import android.app.DatePickerDialog;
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
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.ui.meetings.MeetingsActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Bottom sheet for meeting filters. Selections live in static fields, so they outlive each
 * instance and are read back when a new sheet is built. The applied result goes to callback.
 */
public final class FilterSheet extends BottomSheetDialogFragment
        implements StatusFilterAdapter3.StatusSelectionListener, ProjectFilterAdapter.ProjectSelectionListener {

    // Persistent filter state across instances
    public static String fromDate;
    public static String toDate;
    public static ProjectFilterItem selectedProject;
    public static ProjectFilterItem selectedSmProject;
    public static StatusFilterItem selectedStatus;
    public static ArrayList<StatusFilterItem> statusItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> projectItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> smItems = new ArrayList<>();

    /**
     * Maps view id to view. It is cleared in onDestroyView so views from a destroyed layout are
     * never returned.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final FilterCallback callback;

    public interface FilterCallback {
        void onFiltersApplied(StatusFilterItem status, String fromDate, String toDate,
                              ProjectFilterItem project, ProjectFilterItem smProject);
    }

    public FilterSheet(MeetingsActivity callback) {
        this.callback = callback;
    }

    // Bottom sheet setup
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    // Looks up a view by id, caching views that were found
    public View findCachedView(int id) {
        // Returns null before the view exists or when the id is absent. Misses are not cached, so
        // a later call looks again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view == null) {
                    return null;
                }

                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    // Date picker handling
    public void showDatePicker(int year, int month, int day, boolean isFromDate) {
        DatePickerDialog datePicker = new DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                new DateSetListener(isFromDate, this),
                year, month, day
        );
        // Long.MAX_VALUE leaves no upper bound on the selectable date.
        datePicker.getDatePicker().setMaxDate(Long.MAX_VALUE);
        datePicker.show();
    }

    // StatusSelectionListener implementation
    @Override
    public void onStatusSelected(String type, StatusFilterItem status) {
        FilterSheet.selectedStatus = status;
        // A status whose id is null counts as "no status", so the indicator is hidden.
        if (!(status.getStatusId() == null)) {
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);
        } else
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.GONE);
    }

    @Override
    public void onProjectSelected(ProjectFilterItem project, String type,
                                  ArrayList<ProjectFilterItem> array) {
        // Any type other than "sm" clears the regular project instead.
        if (type.equals("sm")) {
            // Clear the SM project selection
            selectedSmProject = null;
            findCachedView(R.id.selectSMIndicator).setVisibility(View.GONE);
        } else {
            // Clear the regular project selection
            selectedProject = null;
            findCachedView(R.id.selectCPIndicator).setVisibility(View.GONE);
        }
    }

    // Lifecycle methods
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (AppUtils.isSmFilterEnabled(requireActivity())) {
            ((ConstraintLayout) findCachedView(R.id.smCL)).setVisibility(View.VISIBLE);
            findCachedView(R.id.view10).setVisibility(View.VISIBLE);
        }

        // The sheet is rebuilt from static state, so indicators are restored here. A selection
        // with a null id counts as unset.
        if (!(selectedStatus == null || selectedStatus.getStatusId() == null))
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);

        if (!(selectedProject == null || selectedProject.getId() == null))
            findCachedView(R.id.selectCPIndicator).setVisibility(View.VISIBLE);


        if (!(selectedSmProject == null || selectedSmProject.getId() == null))
            findCachedView(R.id.selectSMIndicator).setVisibility(View.VISIBLE);

        // Date handling

        if ((!(fromDate == null || fromDate.length() == 0))) {
            ((TextView) findCachedView(R.id.fromDateTV)).setText(AppUtils.formatDate(fromDate));
            findCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
        }
        if ((!(toDate == null || toDate.length() == 0))) {
            ((TextView) findCachedView(R.id.toDateTV)).setText(AppUtils.formatDate(toDate));
            findCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
        }
        // The cp section is set explicitly both ways. The sm section above is only ever switched
        // on.
        if (AppUtils.isCpFilterEnabled(requireActivity())) {
            ((ConstraintLayout) findCachedView(R.id.cpCL)).setVisibility(View.VISIBLE);
        } else
            ((ConstraintLayout) findCachedView(R.id.cpCL)).setVisibility(View.GONE);


        // Adapter initialization
        AdapterHolder statusHolder = new AdapterHolder();
        statusHolder.value = new StatusFilterAdapter3(statusItems, this);
        AdapterHolder projectHolder = new AdapterHolder();
        projectHolder.value = new ProjectFilterAdapter(projectItems, "cp", this);
        AdapterHolder smHolder = new AdapterHolder();
        smHolder.value = new ProjectFilterAdapter(smItems, "sm", this);

        // Click listeners
        ((RecyclerView) findCachedView(R.id.filterRef))
                .setAdapter((RecyclerView.Adapter<?>) statusHolder.value);
        ((ConstraintLayout) findCachedView(R.id.statusCL))
                .setOnClickListener(new ConstraintClickListener(9, this, statusHolder));

        ((ConstraintLayout) findCachedView(R.id.cpCL))
                .setOnClickListener(new ClickDispatcher2(7, this, projectHolder));

        ((TextView) findCachedView(R.id.clearTv))
                .setOnClickListener(new ClearAllListener(this, statusHolder, projectHolder, smHolder));

        ((ConstraintLayout) findCachedView(R.id.dateCL))
                .setOnClickListener(new ViewClickHandler(17, this));

        ((ConstraintLayout) findCachedView(R.id.smCL))
                .setOnClickListener(new BottomSheetClickListener(8, this, smHolder));


        ((TextView) findCachedView(R.id.fromDateTV))
                .setOnClickListener(new ActionClickListener9(this, 24));

        ((TextView) findCachedView(R.id.toDateTV))
                .setOnClickListener(new ClearFilterClick(23, this));

        ((AppCompatButton) findCachedView(R.id.applyBtn))
                .setOnClickListener(new DateCardClick(18, this));


        ((SearchView) findCachedView(R.id.searchET)).setQueryHint("Search");
        ((SearchView) findCachedView(R.id.searchET))
                .setOnQueryTextListener(new SearchListener());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.meeting_filter, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be reused after recreation.
        viewCache.clear();
    }


    @Override
    public void onProjectToggled(String type, ProjectFilterItem project) {
        // Any type other than "sm" stores the regular project. The indicator is shown without
        // checking the project's id.
        if (type.equals("sm")) {
            selectedSmProject = project;
            findCachedView(R.id.selectSMIndicator).setVisibility(View.VISIBLE);
        } else {
            selectedProject = project;

            findCachedView(R.id.selectCPIndicator).setVisibility(View.VISIBLE);
        }
    }
}
