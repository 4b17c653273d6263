/*
 * Bottom-sheet filter dialog with date, project, cp, month and city tabs, each backed by a
 * ProjectFilterAdapter2 over one static item list. Each adapter is given this sheet as its
 * ProjectFilterListener, whose onProjectChecked and onProjectSelected2 record or clear the choice
 * in static fields and toggle the matching tab's indicator. Because the selections and item lists
 * are static, they outlive any one sheet and are shared by every instance, so onViewCreated
 * re-shows indicators for choices already made. When surveyStatuses is set, the project list comes
 * from the host SurveyStatusActivity and apply reports to the host as a FilterApplyListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;

public final class FilterBottomSheet extends BottomSheetDialogFragment implements ProjectFilterAdapter2.ProjectFilterListener {
    /**
     * Raw map keyed by boxed view id, filled on demand by findViewCached.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Set from the constructor argument; the no-argument constructor and every newInstance leave
     * it null.
     */
    public final FilterSelectionListener listener;
    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.btm_account_summary_filter, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here keeps findViewCached from returning views of the
        // destroyed hierarchy when the view is created again.
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cp tab row is shown only when AppUtils.isSalesManagerOrEmployee is true for the host
        // activity; otherwise it is GONE and takes no space.
        if (AppUtils.isSalesManagerOrEmployee(requireActivity())) {
            ((ConstraintLayout) findViewCached(R.id.cpCL)).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) findViewCached(R.id.cpCL)).setVisibility(View.GONE);
        }
        // Selections are static and may have been made on an earlier sheet or preset by
        // newInstance, so their indicators are restored here.
        if (selectedProject != null) {
            findViewCached(R.id.selectProjectIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedCp != null) {
            findViewCached(R.id.selectCPIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedDate != null) {
            findViewCached(R.id.selectDateIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedMonthName != null) {
            findViewCached(R.id.selectMonthIndicator).setVisibility(View.VISIBLE);
        }
        if (selectedCityName != null) {
            findViewCached(R.id.selectCityIndicator).setVisibility(View.VISIBLE);
        }

        // Each adapter sits in an AdapterHolder, so the tab click handlers and the clear lambda
        // share one reference and read its current value when they run.
        AdapterHolder<ProjectFilterAdapter2> dateAdapterHolder = new AdapterHolder<>();
        dateAdapterHolder.value = new ProjectFilterAdapter2(dateItems, "date", this);

        AdapterHolder<ProjectFilterAdapter2> projectAdapterHolder = new AdapterHolder<>();
        // With surveyStatuses set, the host must be a SurveyStatusActivity or the cast throws
        // ClassCastException; its project list is used instead of the static projectItems.
        projectAdapterHolder.value = new ProjectFilterAdapter2(surveyStatuses != null ? ((SurveyStatusActivity) requireActivity()).getProjectItems() : projectItems, "project", this);

        AdapterHolder<ProjectFilterAdapter2> cpAdapterHolder = new AdapterHolder<>();
        cpAdapterHolder.value = new ProjectFilterAdapter2(cpItems, "cp", this);

        AdapterHolder<ProjectFilterAdapter2> monthAdapterHolder = new AdapterHolder<>();
        monthAdapterHolder.value = new ProjectFilterAdapter2(monthItems, "month", this);

        AdapterHolder<ProjectFilterAdapter2> cityAdapterHolder = new AdapterHolder<>();
        cityAdapterHolder.value = new ProjectFilterAdapter2(cityItems, "city", this);

        ((RecyclerView) findViewCached(R.id.filterRef)).setAdapter(dateAdapterHolder.value);
        // The date tab's adapter is installed first, so the date list is what the sheet opens on,
        // run through an empty filter query before it is notified.
        dateAdapterHolder.value.getFilter().filter("");
        dateAdapterHolder.value.notifyDataSetChanged();

        ((AppCompatButton) findViewCached(R.id.applyBtnAC)).setOnClickListener(new ClearFilterClick(15, this));
        // Clear empties every choice (the static selections and the items' selected flags) and
        // hides the indicators; apply then hands the empty filter on.
        final List<AdapterHolder<ProjectFilterAdapter2>> holders = Arrays.asList(dateAdapterHolder, projectAdapterHolder, cpAdapterHolder, monthAdapterHolder, cityAdapterHolder);
        ((TextView) findViewCached(R.id.clearTvAC)).setOnClickListener(v -> {
            selectedProject = null;
            selectedDate = null;
            selectedCp = null;
            selectedMonthName = null;
            selectedCityName = null;
            for (int id : new int[]{R.id.selectProjectIndicator, R.id.selectDateIndicator, R.id.selectCPIndicator, R.id.selectMonthIndicator, R.id.selectCityIndicator}) {
                findViewCached(id).setVisibility(View.GONE);
            }
            // The project list is chosen with the same test as in the adapter set-up, so the flags
            // cleared are those of the list the project adapter shows.
            for (List<ProjectFilterItem> items : Arrays.asList(dateItems, surveyStatuses != null ? ((SurveyStatusActivity) requireActivity()).getProjectItems() : projectItems, cpItems, monthItems, cityItems)) {
                for (ProjectFilterItem item : items) item.setSelected(false);
            }
            // Notifying each holder's current adapter redraws the lists with the cleared flags.
            for (AdapterHolder<ProjectFilterAdapter2> holder : holders) holder.value.notifyDataSetChanged();
        });
        // setOnClickListener replaces the listener set above, so on the survey sheet apply no
        // longer runs ClearFilterClick.
        if (surveyStatuses != null) {
            // The survey list's sheet: apply hands the picked project and the selected status tab
            // to the survey screen.
            ((AppCompatButton) findViewCached(R.id.applyBtnAC)).setOnClickListener(v -> {
                StatusFilterItem status = null;
                // The loop keeps the last selected status, so with several selected the later one
                // wins; with none selected, null is passed.
                for (StatusFilterItem item : surveyStatuses) {
                    if (item.getSelected()) status = item;
                }
                ((FilterApplyListener) requireActivity()).onFilterApplied(selectedProject, status, null, null, null, null, null);
                // The host must implement FilterApplyListener or the cast above throws; the sheet
                // closes after reporting.
                dismiss();
            });
        }
        ((ConstraintLayout) findViewCached(R.id.dateCL)).setOnClickListener(new ClickDispatcher7(1, this, dateAdapterHolder));
        ((ConstraintLayout) findViewCached(R.id.projectCL)).setOnClickListener(new ViewClickHandler2(3, this, projectAdapterHolder));
        // Cp tab: the search box and the cp list are shown, the cp tab takes toolbar_color with
        // white text and the other tabs go back to the day/night colours.
        ((ConstraintLayout) findViewCached(R.id.cpCL)).setOnClickListener(v -> {
            // The cp adapter is read from its holder when the tab is tapped, not when the listener
            // is built.
            final ProjectFilterAdapter2 cpAdapter = cpAdapterHolder.value;
            SearchView search = (SearchView) findViewCached(R.id.searchET);
            search.setVisibility(View.VISIBLE);
            int[][] tabs = {{R.id.dateCL, R.id.dateBtn}, {R.id.projectCL, R.id.projectBtn}, {R.id.cpCL, R.id.cpBtn}, {R.id.monthCL, R.id.monthBtn}, {R.id.cityCL, R.id.cityBtn}};
            for (int[] tab : tabs) {
                boolean open = tab[0] == R.id.cpCL;
                findViewCached(tab[0]).setBackgroundColor(ContextCompat.getColor(requireContext(), open ? R.color.toolbar_color : R.color.day_night_background));
                ((TextView) findViewCached(tab[1])).setTextColor(ContextCompat.getColor(requireContext(), open ? R.color.white : R.color.day_nigh_text_color));
            }
            ((RecyclerView) findViewCached(R.id.filterRef)).setAdapter(cpAdapter);
            // The search box is emptied without submitting and the cp list is filtered with an
            // empty query, so text typed on an earlier visit to this tab does not stay.
            search.setQuery("", false);
            cpAdapter.getFilter().filter("");
            search.setQueryHint("Search");
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets the SearchView do its default submit action; filtering
                    // happens on each text change instead.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each change to the text refilters the cp adapter with the box's current
                    // contents.
                    cpAdapter.getFilter().filter(newText);
                    return false;
                }
            });
        });
        ((ConstraintLayout) findViewCached(R.id.monthCL)).setOnClickListener(new ClickDispatcher2(2, this, monthAdapterHolder));
        ((ConstraintLayout) findViewCached(R.id.cityCL)).setOnClickListener(new ClickHandler(3, this, cityAdapterHolder));
    }

    @Override
    public final void onProjectChecked(String filterType, ProjectFilterItem item) {
        // Records the checked item for filterType and shows that tab's indicator. Project, date
        // and cp keep the whole item, while month and city keep only its getProjectName string. An
        // unknown filterType changes nothing.
        switch (filterType) {
            case "project":
                selectedProject = item;
                findViewCached(R.id.selectProjectIndicator).setVisibility(View.VISIBLE);
                break;
            case "date":
                selectedDate = item;
                findViewCached(R.id.selectDateIndicator).setVisibility(View.VISIBLE);
                break;
            case "cp":
                selectedCp = item;
                findViewCached(R.id.selectCPIndicator).setVisibility(View.VISIBLE);
                break;
            case "month":
                selectedMonthName = item.getProjectName();
                findViewCached(R.id.selectMonthIndicator).setVisibility(View.VISIBLE);
                break;
            case "city":
                selectedCityName = item.getProjectName();
                findViewCached(R.id.selectCityIndicator).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onProjectSelected2(ProjectFilterItem item, String filterType, ArrayList<ProjectFilterItem> dataItems) {
        // Whatever item is passed, clears the stored choice for filterType and hides its
        // indicator, the reverse of onProjectChecked; the selected flags in the item lists are not
        // touched here.
        switch (filterType) {
            case "project":
                selectedProject = null;
                findViewCached(R.id.selectProjectIndicator).setVisibility(View.GONE);
                break;
            case "date":
                selectedDate = null;
                findViewCached(R.id.selectDateIndicator).setVisibility(View.GONE);
                break;
            case "cp":
                selectedCp = null;
                findViewCached(R.id.selectCPIndicator).setVisibility(View.GONE);
                break;
            case "month":
                selectedMonthName = null;
                findViewCached(R.id.selectMonthIndicator).setVisibility(View.GONE);
                break;
            case "city":
                selectedCityName = null;
                findViewCached(R.id.selectCityIndicator).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Looks the id up in viewCache, falling back to findViewById on the fragment's view and
     * caching only a non-null hit. Before the view exists or after it is gone it returns null, and
     * an id absent from the layout is searched for again on each call.
     */
    public final View findViewCached(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            View findViewById = getView();
            if (findViewById != null && (view = findViewById.findViewById(i)) != null) {
                linkedHashMap.put(i, view);
            }
        }
        return view;
    }

    public interface FilterApplyListener {
        void onFilterApplied(ProjectFilterItem selectedProject, StatusFilterItem primaryStatus, StatusFilterItem secondaryStatus,
                             String selectedTerm, String selectedDate, Integer customerId, ProjectFilterItem secondaryProject);
    }

    /** The survey list's status tabs; null when the sheet filters the earnings screens. */
    public ArrayList<StatusFilterItem> surveyStatuses;

    /**
     * surveyStatuses must be set before onViewCreated runs, since that method reads it to pick the
     * survey behaviour.
     */
    public static FilterBottomSheet newInstance(ArrayList<StatusFilterItem> statuses) {
        FilterBottomSheet sheet = new FilterBottomSheet(null);
        sheet.surveyStatuses = statuses;
        return sheet;
    }

    /** The funnel summary's sheet, preset to cp (this sheet reads neither the list type nor the mode). */
    public static FilterBottomSheet newInstance(String type, int mode, ProjectFilterItem cp) {
        // Writes the static selectedCp, so onViewCreated shows the cp indicator, and the preset
        // stays for later sheets too.
        selectedCp = cp;
        return new FilterBottomSheet(null);
    }

    /**
     * Leaves every static selection as it is, so choices from an earlier sheet carry over.
     */
    public static FilterBottomSheet newInstance(String type, int mode) {
        return new FilterBottomSheet(null);
    }

    public interface FilterSelectionListener {
        void onFilterApplied(ProjectFilterItem project, ProjectFilterItem cp, ProjectFilterItem date);
    }

    /**
     * Assigning the activity to a FilterSelectionListener field requires
     * HappinestInvoiceListActivity to implement that interface.
     */
    public FilterBottomSheet(HappinestInvoiceListActivity happinestInvoiceListActivity) {
        this.listener = happinestInvoiceListActivity;
    }

    public FilterBottomSheet() {
        this(null);
    }

    /**
     * Static, so one selection is shared by every sheet instance and survives between sheets; null
     * means no choice for that filter.
     */
    public static ProjectFilterItem selectedProject = null;
    public static ProjectFilterItem selectedCp = null;
    public static ProjectFilterItem selectedDate = null;

    /**
     * Static item lists the adapters show; the clear action resets their selected flags.
     */
    public static ArrayList<ProjectFilterItem> projectItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> cpItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> cityItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> monthItems = new ArrayList<>();
    public static ArrayList<ProjectFilterItem> dateItems = new ArrayList<>();

    /**
     * Month and city are kept as names rather than items, taken from getProjectName in
     * onProjectChecked.
     */
    public static String selectedCityName = null;
    public static String selectedMonthName = null;
}
