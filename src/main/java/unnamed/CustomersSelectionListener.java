/*
 * Handles a tap on one of the customers screen's filter constraints. It flips that constraint's
 * selected flag and clears every other one, so at most one stays selected. It then tells the
 * activity's adapter to redraw and calls getSelectedConstraintIcons.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.ui.customers.CustomersActivity;

/**
 * This class listens for selection changes and updates the filter constraints accordingly.
 */
public final class CustomersSelectionListener implements CustomerActionListener {
   public final CustomersActivity activity;

   public CustomersSelectionListener(CustomersActivity customersActivity) {
      this.activity = customersActivity;
   }

   @Override
   public final void onAction(int pos, int selectedProperty, Object dataObject) {
      CustomersActivity customersActivity = this.activity;
      int k = 0;
      // Toggling rather than setting means that tapping the already selected constraint deselects
      // it, which leaves none selected.
      customersActivity.getFilterConstraints().get(pos).setSelected(!customersActivity.getFilterConstraints().get(pos).isSelected());
      for (int size = this.activity.getFilterConstraints().size(); k < size; k++) {
         if (k != pos) {
            this.activity.getFilterConstraints().get(k).setSelected(false);
         }
      }
      final var customersActivity2 = this.activity;
      RecyclerView.Adapter adapter = customersActivity2.getProjectListBinding();
      // The redraw is skipped when the activity has no adapter yet.
      if (adapter != null) {
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }
      customersActivity2.getSelectedConstraintIcons();
   }
}
