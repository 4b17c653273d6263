/*
 * Keeps an adapter's shared selection list in step with one checkbox for one item. Checking the
 * box adds the item only if it is absent, and unchecking removes it. Each change passes the same
 * list object on to the adapter's listener.
 */
package unnamed;

import android.util.Log;
import android.widget.CompoundButton;

import java.util.List;
import java.util.Objects;

public final class SelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final CpDetailsMultiSelectAdapter adapter;
    public final String item;

    public SelectionListener(CpDetailsMultiSelectAdapter multiSelectAdapter, String str) {
        this.adapter = multiSelectAdapter;
        this.item = str;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CpDetailsMultiSelectAdapter adapter = this.adapter;
        String item = this.item;
        List<String> list = adapter.selectedItems;
        CpDetailsMultiSelectAdapter.Listener listener = adapter.listener;
        if (isChecked) {
            int size = list.size();
            boolean alreadySelected = false;
            // The loop checks the whole list and does not stop early.
            for (int i = 0; i < size; i++) {
                // Only an exact match with the item, as it is added, counts as present.
                if (Objects.equals(list.get(i), item)) {
                    alreadySelected = true;
                }
            }
            // For example, with the list ["A"], checking "A" again leaves ["A"] unchanged, but
            // onChecked is still called.
            if (!alreadySelected) {
                list.add(item);
            }
            Log.d("TAG", "isChecked-true 1 :  " + list + " \n  " + list);
            listener.onChecked(list);
        } else {
            // remove(Object) drops the first equal entry and does nothing if the item is absent,
            // and onUnchecked is called either way.
            list.remove(item);
            listener.onUnchecked(list);
        }
        Log.e("TAG", "selectedItems: " + list);
    }
}
