/*
 * Bottom sheet for picking one project from a searchable list, reusing a shared filter layout with
 * its other sections hidden. The selection lives in static fields, so it survives dismissing and
 * reopening the sheet and is shared by every instance. onActivityCreated builds the list adapter
 * over the static projectList and wires the clear, project row, apply and search controls. The
 * adapter calls back into onProjectChecked and onProjectSelected2, which set or clear the
 * selection and its indicator. Views are found through a cache that is emptied when the view is
 * destroyed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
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
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ProjectFilterSheet extends BottomSheetDialogFragment implements ProjectFilterAdapter2.ProjectFilterListener {
    /**
     * Static, so it outlives each sheet; a non-null value shows the selection indicator when the
     * sheet is built.
     */
    public static ProjectFilterItem selectedProject;
    public static int selectedProjectCount;
    /**
     * Maps view ids to views already found; it is valid only while the view exists.
     */
    public final LinkedHashMap viewCache;
    public ProjectSelectionListener listener;
    public static ArrayList<ProjectFilterItem> projectList = new ArrayList<>();

    /**
     * The listener is the activity passed in here, or the host activity when the sheet is
     * recreated. The sheet keeps no other reference to it.
     */
    public ProjectFilterSheet(HappinestInvoiceListActivity happinestInvoiceListActivity) {
        this.viewCache = new LinkedHashMap();
        this.listener = happinestInvoiceListActivity;
    }

    /**
     * The fragment framework recreates fragments through a public no-argument constructor; the
     * listener is then taken from the host in onAttach.
     */
    public ProjectFilterSheet() {
        this((HappinestInvoiceListActivity) null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills only a missing listener, so one passed to the constructor is kept.
        if (this.listener == null && context instanceof ProjectSelectionListener) {
            this.listener = (ProjectSelectionListener) context;
        }
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    // Looks up a view of the sheet by id and caches it once found.
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View findViewById = (View) linkedHashMap.get(id);
        // Returns null when the view is not created yet or has no such id; nothing is cached then,
        // so a later call looks again.
        if (findViewById == null && (findViewById = getView()) != null && (findViewById = findViewById.findViewById(id)) != null) {
            linkedHashMap.put(id, findViewById);
        }
        return findViewById;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ConstraintLayout) findCachedView(R.id.statusCL)).setVisibility(View.GONE);
        findCachedView(R.id.vie).setVisibility(View.GONE);
        ((ConstraintLayout) findCachedView(R.id.ratingCL)).setVisibility(View.GONE);
        findCachedView(R.id.view3).setVisibility(View.GONE);
        ((ConstraintLayout) findCachedView(R.id.dateCL)).setVisibility(View.GONE);
        findCachedView(R.id.view7).setVisibility(View.GONE);
        ((ConstraintLayout) findCachedView(R.id.percentCL)).setVisibility(View.GONE);
        findCachedView(R.id.view8).setVisibility(View.GONE);
        if (selectedProject != null) {
            findCachedView(R.id.selectProjectIndicator).setVisibility(View.VISIBLE);
        }

        FilterAdapter<ProjectFilterAdapter2> filterAdapter = new FilterAdapter<>();
        // The adapter reads the static projectList and reports selections back to this sheet.
        filterAdapter.value = new ProjectFilterAdapter2(projectList,"project", this);
        ((SearchView) findCachedView(R.id.searchET)).setVisibility(View.VISIBLE);
        ((RecyclerView) findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
        ((RecyclerView) findCachedView(R.id.filterRef)).setAdapter((RecyclerView.Adapter) filterAdapter.value);
        ProjectFilterAdapter2 projectFilterAdapter = filterAdapter.value;
        // Filtering with an empty query fills the list with every project before the user types.
        projectFilterAdapter.new ProjectFilter().filter("");
        ((TextView) findCachedView(R.id.clearTv)).setOnClickListener(new BottomSheetClickListener(6, this, filterAdapter));
        ((ConstraintLayout) findCachedView(R.id.projectCL)).setOnClickListener(new ClickListener(3, this, filterAdapter));
        ((AppCompatButton) findCachedView(R.id.applyBtn)).setOnClickListener(new ClearFilterClick(18, this));
        ((SearchView) findCachedView(R.id.searchET)).setQueryHint("Search");
        ((SearchView) findCachedView(R.id.searchET)).setOnQueryTextListener(new SearchQueryListener(filterAdapter));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.btm_cm_filter, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views, so none from the destroyed view come back after the view is
        // recreated.
        this.viewCache.clear();
    }

    public interface ProjectSelectionListener {
        void onProjectSelected(ProjectFilterItem projectFilterItem);
    }

    @Override
    public final void onProjectSelected2(ProjectFilterItem project, String type, ArrayList<ProjectFilterItem> dummyList) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(dummyList, "dummyList");
        // Clears the selection whatever project is passed; type and dummyList are only
        // null-checked.
        selectedProject = null;
        findCachedView(R.id.selectProjectIndicator).setVisibility(View.GONE);
    }

    @Override
    public final void onProjectChecked(String type, ProjectFilterItem project) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Stores the checked project, which may be null, and shows the indicator.
        selectedProject = project;
        findCachedView(R.id.selectProjectIndicator).setVisibility(View.VISIBLE);
    }
}
