/*
 * Handles two buttons on the customers screen, chosen by kind. Kind 0 toggles the sort bottom
 * sheet, and any other value clears the filters by marking every filter constraint unselected and
 * then refreshing the list adapter. The clearing branch does nothing when the constraint list is
 * null or empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.brigade.ui.customers.CustomersActivity;

import java.util.ArrayList;

public final class CustomersClickListener implements View.OnClickListener {
		public final int		kind;
    public final CustomersActivity activity;

    public CustomersClickListener(final CustomersActivity activity, final int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
	public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.toggleSortBottomSheet();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                final ArrayList<FilterConstraintData> filterConstraints = this.activity.getFilterConstraints();
                int n;
                // n is 0 only for a non-empty list; for example, three constraints each get
                // setSelected(false), and then the adapter is notified once.
                if (filterConstraints != null && !filterConstraints.isEmpty()) {
                    n = 0;
                }
                else {
                    n = 1;
                }
                if (n == 0) {
                    final int size = filterConstraints.size();
                    for (int i = 0; i < size; ++i) {
                        filterConstraints.get(i).setSelected(false);
                    }
                    // The refresh runs only when an adapter is present; with a null adapter the
                    // constraints are still cleared but the list is not redrawn.
                    final RecyclerView.Adapter projectListBinding = this.activity.getProjectListBinding();
                    if (projectListBinding != null) {
                        projectListBinding.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }
}
