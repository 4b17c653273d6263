/*
 * RecyclerView adapter that shows strings as check-box rows, with a row checked when its string is
 * in selectedItems. Rows come from visibleItems, a copy of items taken at construction. Check
 * state is read from selectedItems, which is kept by reference, so changes to that list show on
 * the next bind. Each bound row gets a new ItemCheckedListener for its string. The project lists
 * are only stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiSelectAdapter extends RecyclerView.Adapter {
    public final List<String> items;
    public final ItemClickListener itemClick;
    public final ArrayList<ProjectFilterItem> projects;
    public final List<ProjectFilterItem> selectedProjects;
    public final List<String> selectedItems;
    /**
     * A copy, so later changes to the items list passed in do not change the rows shown.
     */
    public final ArrayList visibleItems;

    public interface ItemClickListener {
        void onConfirm(List<String> list);

        void onSelectionChanged(List<String> list);
    }

    public MultiSelectAdapter(ArrayList items, ArrayList selectedItems, ItemClickListener itemClick, ArrayList projects, ArrayList selectedProject) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        Intrinsics.checkNotNullParameter(projects, "Projects");
        Intrinsics.checkNotNullParameter(selectedProject, "selectedProject");
        this.items = items;
        this.selectedItems = selectedItems;
        this.itemClick = itemClick;
        this.projects = projects;
        this.selectedProjects = selectedProject;
        this.visibleItems = new ArrayList(items);
    }

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CheckViewHolder checkViewHolder = (CheckViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(checkViewHolder, "holder");
        String item = (String) this.visibleItems.get(i);
        checkViewHolder.textView.setText(item);
        // The old listener is removed before setChecked. A recycled holder still carries the
        // listener of its previous item, which would otherwise report this check change for the
        // wrong string.
        checkViewHolder.checkBox.setOnCheckedChangeListener(null);
        // contains compares with equals, so selection is by string value, and duplicate strings in
        // items all show the same state.
        checkViewHolder.checkBox.setChecked(this.selectedItems.contains(item));
        checkViewHolder.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.item_multi_select, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CheckViewHolder(view);
    }

    /**
     * Looks up the check box and label once per row view. A layout without R.id.checkBox or
     * R.id.textView fails with a null check here when the row is created, not when it is bound.
     */
    public static final class CheckViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView textView;

        public CheckViewHolder(View view) {
            super(view);
            View checkBoxView = view.findViewById(R.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(checkBoxView, "view.findViewById(R.id.checkBox)");
            this.checkBox = (CheckBox) checkBoxView;
            View textViewView = view.findViewById(R.id.textView);
            Intrinsics.checkNotNullExpressionValue(textViewView, "view.findViewById(R.id.textView)");
            this.textView = (TextView) textViewView;
        }
    }
}
