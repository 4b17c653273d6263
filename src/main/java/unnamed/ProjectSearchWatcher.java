/*
 * Filters a bottom sheet's project list as the user types. A blank query restores every project;
 * otherwise only projects whose names contain the query, ignoring case, are kept. After each
 * change the sheet reselects by its search query, the adapter receives the selected index and
 * redraws, and the no-results text is toggled.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.beltenor.brigade.data.models.content;
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class ProjectSearchWatcher implements TextWatcher {

    public final FilterCustomBottomSheetAct activity;

    public ProjectSearchWatcher(FilterCustomBottomSheetAct activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        FilterCustomBottomSheetAct activity = this.activity;
        boolean z = false;
        // A query of only spaces counts as empty, so it shows all projects rather than matching
        // names that contain spaces.
        if (editable == null || editable.toString().trim().isEmpty()) {
            z = true;
        }
        if (z) {
            activity.getFilteredContents().clear();
            activity.getFilteredContents().addAll(activity.getAllContents());
        } else {
            ArrayList<content> list = activity.getAllContents();
            ArrayList arrayList = new ArrayList();
            for (Object next : list) {
                String projectName = ((content) next).getProjectName();
                // Both sides are lowercased with Locale.ROOT, and the query is not trimmed here,
                // so "ab " matches "Cab Road" but not "Lab".
                Boolean valueOf = projectName != null ? Boolean.valueOf(projectName.toLowerCase(java.util.Locale.ROOT).contains(editable.toString().toLowerCase(java.util.Locale.ROOT))) : Boolean.FALSE;
                // A project with a null name counts as not matching, so it is skipped in this
                // filter pass
                Intrinsics.checkNotNull(valueOf);
                if (valueOf.booleanValue()) {
                    arrayList.add(next);
                }
            }
            activity.getFilteredContents().clear();
            activity.getFilteredContents().addAll(arrayList);
        }
        FilterCustomBottomSheetAct activity2 = this.activity;
        // Reselection runs after filtering and before the adapter update, so
        // updateSelectedPosition gets the index as it stands after this pass.
        activity2.selectContentById(activity2.getSearchQuery());
        ProjectFilterAdapter3 searchAdapter = this.activity.searchAdapter;
        // A null adapter skips the redraw, but the no-results text is still updated.
        if (searchAdapter != null) {
            searchAdapter.updateSelectedPosition(this.activity.getSelectedContentIndex());
            searchAdapter.notifyDataSetChanged();
        }
        // The message shows only when nothing matched
        if (this.activity.getFilteredContents().isEmpty()) {
            ((TextView) this.activity.findViewById(R.id.noSearchTV)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) this.activity.findViewById(R.id.noSearchTV)).setVisibility(View.GONE);
        }
    }
}
