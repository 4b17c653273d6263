/*
 * Handles a click on one row of the project filter list. It clears the selection of every other
 * project and flips the clicked row's selection. It then shows either the selected or the
 * unselected text and image pair in that row's view holder and notifies the adapter's listener.
 * Finally it redraws the list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class ProjectFilterClickListener implements View.OnClickListener {
    public final ProjectFilterAdapter adapter;
    public final ProjectFilterItem item;
    public final int position;
    public final ProjectFilterAdapter.ProjectViewHolder holder;

    @Override
    public final void onClick(View it) {
        // String.valueOf makes a null project name into "null", so query is never null.
        this.adapter.query = (String.valueOf(this.item.getProjectName()));
        ArrayList<ProjectFilterItem> list = adapter.content;
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            // Only items whose name differs from query are cleared, so a row with the same name as
            // the clicked one keeps its state.
            if (!Intrinsics.areEqual(list.get(i).getProjectName(), adapter.query)) {
                list.get(i).setSelected(false);
            }
        }

        adapter.notifyItemChanged(this.position);
        // The toggle runs after the others are cleared. For example, clicking an unselected B
        // while A is selected clears A and selects B; clicking B again deselects it.
        item.setSelected(!this.item.getSelected());
        boolean selected = item.getSelected();

        String label = adapter.currentFilter;
        ProjectFilterAdapter.ProjectSelectionListener listener = adapter.listner;
        // Selected shows the cb name and image views,
        // deselected shows the unselected pair.
        if (selected) {
            ((TextView) holder.itemView.findViewById(R.id.cbNameTv)).setVisibility(View.VISIBLE);
            ((ImageView) holder.itemView.findViewById(R.id.cbImageView)).setVisibility(View.VISIBLE);
            ((ImageView) holder.itemView.findViewById(R.id.cbUnselectedImageView)).setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.cbUnselectedNameTv)).setVisibility(View.GONE);
            // A newly selected item goes to onProjectToggled with the current filter label.
            listener.onProjectToggled(label, this.item);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.cbNameTv)).setVisibility(View.GONE);
            ((ImageView) holder.itemView.findViewById(R.id.cbImageView)).setVisibility(View.GONE);
            ((ImageView) holder.itemView.findViewById(R.id.cbUnselectedImageView)).setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.cbUnselectedNameTv)).setVisibility(View.VISIBLE);
            // A deselected item goes to onProjectSelected with the label and the adapter's filter
            // list.
            listener.onProjectSelected(this.item, label, adapter.getFilterList());
        }

        // The whole list is redrawn after the per-row notify above, so the rows cleared in the
        // loop update as well.
        adapter.notifyDataSetChanged();
    }

    public ProjectFilterClickListener(ProjectFilterAdapter adapter, ProjectFilterItem item, int position, ProjectFilterAdapter.ProjectViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

}
