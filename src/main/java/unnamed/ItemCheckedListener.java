package unnamed;

import android.widget.CompoundButton;

import com.beltenor.brigade.data.models.ProjectFilterItem;

/**
 * Checkbox of one MultiSelectAdapter row: a checked item joins the adapter's selected names, and
 * the project of that name its selected projects; an unchecked one leaves both. The listener is
 * told the new selection each time.
 */
public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiSelectAdapter adapter;
    public final String item;

    public ItemCheckedListener(MultiSelectAdapter adapter, String item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MultiSelectAdapter adapter = this.adapter;
        if (isChecked) {
            if (!adapter.selectedItems.contains(this.item)) {
                adapter.selectedItems.add(this.item);
                for (ProjectFilterItem project : adapter.projects) {
                    if (this.item.equals(project.getProjectName())) {
                        adapter.selectedProjects.add(project);
                    }
                }
            }
        } else {
            adapter.selectedItems.remove(this.item);
            for (ProjectFilterItem project : adapter.projects) {
                if (this.item.equals(project.getProjectName())) {
                    adapter.selectedProjects.remove(project);
                }
            }
        }
        adapter.itemClick.onSelectionChanged(adapter.selectedItems);
    }
}
