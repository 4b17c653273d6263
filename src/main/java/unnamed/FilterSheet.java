/*
 * Bottom sheet that lets the user pick a status, a cp project, an sm project and a from/to date
 * range, then hands them to a FilterCallback on Apply. All choices and item lists live in static
 * fields, so they outlive each sheet instance and are restored into the indicators and date labels
 * in onActivityCreated. Tab headers swap one RecyclerView between three adapters, and the search
 * box filters whichever project adapter is open. Views are found through findCachedView, whose
 * cache is emptied in onDestroyView so a recreated view never gets references from the old
 * hierarchy.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.ui.meetings.MeetingsActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.LinkedHashMap;

public final class FilterSheet extends BottomSheetDialogFragment
        implements StatusFilterAdapter3.StatusSelectionListener, ProjectFilterAdapter.ProjectSelectionListener {

    // Persistent filter state across instances
    public static String fromDate;
    public static String toDate;
    public static ProjectFilterItem selectedProject;
    public static ProjectFilterItem selectedSmProject;
    public static StatusFilterItem selectedStatus;
    /**
     * These lists are passed to the three adapters in onActivityCreated, and clearSelections
     * resets the selected flag on every item in them.
     */
    public static ArrayList<StatusFilterItem> statusItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> projectItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> smItems = new ArrayList<>();

    /**
     * Maps a view id (boxed to Integer) to the View found for it; the map is raw, so lookups are
     * cast.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Null when the no-argument constructor was used; Apply then falls back to the host activity.
     */
    public final FilterCallback callback;

    public interface FilterCallback {
        void onFiltersApplied(StatusFilterItem status, String fromDate, String toDate,
                              ProjectFilterItem project, ProjectFilterItem smProject);
    }

    /**
     * The MeetingsActivity is stored as a FilterCallback, so that activity must implement
     * FilterCallback for this assignment to compile.
     */
    public FilterSheet(MeetingsActivity callback) {
        this.callback = callback;
    }

    // Used by the framework when it recreates the sheet; the host activity then receives the result.
    public FilterSheet() {
        this.callback = null;
    }

    // Bottom sheet setup
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    // Looks up a view by id, caching views that were found
    public View findCachedView(int id) {
        View view = (View) this.viewCache.get(id);
        // On a miss it searches the root view, and a null result is not cached, so the next call
        // searches again. Before the view exists or after it is destroyed, getView() is null and
        // null comes back, which callers here dereference without checking.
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
                new DateSetListener(isFromDate, this, 0),
                year, month, day
        );
        // A maximum of Long.MAX_VALUE leaves every future date selectable.
        datePicker.getDatePicker().setMaxDate(Long.MAX_VALUE);
        datePicker.show();
    }

    // StatusSelectionListener implementation
    @Override
    public void onStatusSelected(String type, StatusFilterItem status) {
        FilterSheet.selectedStatus = status;
        // A status whose id is null counts as "no filter": it is still stored, but the indicator
        // is hidden.
        if (!(status.getStatusId() == null)) {
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);
        } else
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.GONE);
    }

    @Override
    public void onProjectSelected(ProjectFilterItem project, String type,
                                  ArrayList<ProjectFilterItem> array) {
        // Clears the stored selection for the given type and hides its indicator; any type other
        // than "sm" is treated as cp.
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

        // The sm tab and its divider view10 are only made visible here; otherwise they keep the
        // visibility they were inflated with.
        if (AppUtils.isSmFilterEnabled(requireActivity())) {
            ((ConstraintLayout) findCachedView(R.id.smCL)).setVisibility(View.VISIBLE);
            findCachedView(R.id.view10).setVisibility(View.VISIBLE);
        }

        // Indicators are rebuilt from the static state, and a selection with a null id counts as
        // empty, the same rule onStatusSelected uses.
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
        // An empty string counts as no date; stored values are reformatted for display through
        // AppUtils.formatDate.
        if ((!(toDate == null || toDate.length() == 0))) {
            ((TextView) findCachedView(R.id.toDateTV)).setText(AppUtils.formatDate(toDate));
            findCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
        }
        if (AppUtils.isCpFilterEnabled(requireActivity())) {
            ((ConstraintLayout) findCachedView(R.id.cpCL)).setVisibility(View.VISIBLE);
        } else
            ((ConstraintLayout) findCachedView(R.id.cpCL)).setVisibility(View.GONE);


        // Adapter initialization
        final StatusFilterAdapter3 statusAdapter = new StatusFilterAdapter3(statusItems, this);
        final ProjectFilterAdapter projectAdapter = new ProjectFilterAdapter(projectItems, "cp", this);
        final ProjectFilterAdapter smAdapter = new ProjectFilterAdapter(smItems, "sm", this);

        // Tabs: status shows its list without search; cp and sm show their lists with search;
        // date shows the from/to pickers. The open tab is drawn on toolbar_color with white text.
        ((RecyclerView) findCachedView(R.id.filterRef)).setAdapter(statusAdapter);
        findCachedView(R.id.statusCL).setOnClickListener(v -> showTab(R.id.statusCL, statusAdapter, null));
        findCachedView(R.id.cpCL).setOnClickListener(v -> showTab(R.id.cpCL, projectAdapter, projectAdapter));
        findCachedView(R.id.smCL).setOnClickListener(v -> showTab(R.id.smCL, smAdapter, smAdapter));
        findCachedView(R.id.dateCL).setOnClickListener(v -> showTab(R.id.dateCL, null, null));

        findCachedView(R.id.fromDateTV).setOnClickListener(v -> openDatePicker(true));
        findCachedView(R.id.toDateTV).setOnClickListener(v -> openDatePicker(false));

        // State is cleared first, then all three adapters are told to redraw, so the selected
        // flags reset in clearSelections show up at once.
        findCachedView(R.id.clearTv).setOnClickListener(v -> {
            clearSelections();
            statusAdapter.notifyDataSetChanged();
            projectAdapter.notifyDataSetChanged();
            smAdapter.notifyDataSetChanged();
        });

        // Apply hands the choices to the screen and closes the sheet.
        findCachedView(R.id.applyBtn).setOnClickListener(v -> {
            // The callback is null when the framework recreated the sheet. The activity is used
            // only if it implements FilterCallback; otherwise the result is dropped, but the sheet
            // still dismisses.
            FilterCallback target = callback != null ? callback
                    : getActivity() instanceof FilterCallback ? (FilterCallback) getActivity() : null;
            if (target != null)
                target.onFiltersApplied(selectedStatus, fromDate, toDate, selectedProject, selectedSmProject);
            dismiss();
        });

        ((SearchView) findCachedView(R.id.searchET)).setQueryHint("Search");
        ((SearchView) findCachedView(R.id.searchET)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // searchAdapter is null on the status and date tabs, so typing there filters
                // nothing.
                if (searchAdapter != null) searchAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /** The list the search box filters: the cp or sm list while its tab is open. */
    private ProjectFilterAdapter searchAdapter;

    /**
     * Pairs each tab container id with its label id; showTab recolours all four pairs on every
     * switch.
     */
    private static final int[][] TABS = {
            {R.id.statusCL, R.id.statusBtn}, {R.id.cpCL, R.id.cpBtn}, {R.id.dateCL, R.id.dateBtn}, {R.id.smCL, R.id.smBtn}};

    /**
     * A null list keeps the current adapter, which is the date-tab case. A non-null searchable
     * shows the search box and resets its query and filter to empty, so the previous tab's search
     * does not carry over. Example: clicking cpCL shows the search box and the list, hides dateLY,
     * and paints cp in toolbar_color with white text while status, date and sm go back to the
     * default colours.
     */
    private void showTab(int tabId, RecyclerView.Adapter<?> list, ProjectFilterAdapter searchable) {
        boolean isDate = tabId == R.id.dateCL;
        searchAdapter = searchable;
        findCachedView(R.id.searchET).setVisibility(searchable != null ? View.VISIBLE : View.GONE);
        findCachedView(R.id.filterRef).setVisibility(isDate ? View.GONE : View.VISIBLE);
        findCachedView(R.id.dateLY).setVisibility(isDate ? View.VISIBLE : View.GONE);
        // percentLY is hidden on every tab switch; nothing in this class ever shows it.
        findCachedView(R.id.percentLY).setVisibility(View.GONE);
        for (int[] tab : TABS) {
            boolean open = tab[0] == tabId;
            findCachedView(tab[0]).setBackgroundColor(ContextCompat.getColor(requireContext(),
                    open ? R.color.toolbar_color : R.color.day_night_background));
            ((TextView) findCachedView(tab[1])).setTextColor(ContextCompat.getColor(requireContext(),
                    open ? R.color.white : R.color.day_nigh_text_color));
        }
        if (list != null) ((RecyclerView) findCachedView(R.id.filterRef)).setAdapter(list);
        if (searchable != null) {
            ((SearchView) findCachedView(R.id.searchET)).setQuery("", false);
            searchable.getFilter().filter("");
        }
    }

    /** Opens the picker on the chosen date when there is one, else on today. */
    private void openDatePicker(boolean isFromDate) {
        Calendar calendar = Calendar.getInstance();
        String current = isFromDate ? fromDate : toDate;
        // Stored dates begin with yyyy-MM-dd, so only the first 10 characters are parsed and the
        // time part is ignored; a string shorter than 10 characters skips parsing and opens on
        // today.
        if (current != null && current.length() >= 10) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(current.substring(0, 10)));
            } catch (ParseException ignored) {
                // Unparsable dates open on today.
            }
        }
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes.
        showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), isFromDate);
    }

    /** Clears every choice (kept in the static fields and the items' selected flags) and its indicator. */
    private void clearSelections() {
        selectedStatus = null;
        selectedProject = null;
        selectedSmProject = null;
        fromDate = null;
        toDate = null;
        // Resetting the static fields leaves the items untouched, so their selected flags are
        // cleared separately; the Clear handler then notifies the adapters.
        for (StatusFilterItem item : statusItems) item.setSelected(false);
        for (ProjectFilterItem item : projectItems) item.setSelected(false);
        for (ProjectFilterItem item : smItems) item.setSelected(false);
        findCachedView(R.id.selectStatusIndicator).setVisibility(View.GONE);
        findCachedView(R.id.selectCPIndicator).setVisibility(View.GONE);
        findCachedView(R.id.selectSMIndicator).setVisibility(View.GONE);
        findCachedView(R.id.selectdateIndicator).setVisibility(View.GONE);
        ((TextView) findCachedView(R.id.fromDateTV)).setText("");
        ((TextView) findCachedView(R.id.toDateTV)).setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment's dialog adds the returned view itself.
        return inflater.inflate(R.layout.meeting_filter, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps findCachedView from returning views of the destroyed
        // hierarchy once the view is created again.
        viewCache.clear();
    }


    @Override
    public void onProjectToggled(String type, ProjectFilterItem project) {
        // Stores the project for its type and shows the indicator without checking the project's
        // id; any type other than "sm" updates the cp selection.
        if (type.equals("sm")) {
            selectedSmProject = project;
            findCachedView(R.id.selectSMIndicator).setVisibility(View.VISIBLE);
        } else {
            selectedProject = project;

            findCachedView(R.id.selectCPIndicator).setVisibility(View.VISIBLE);
        }
    }
}
