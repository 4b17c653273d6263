package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.StatusFilterItem;

import java.util.ArrayList;

/** Status filter sheet: the status rows and the from/to dates its date listener writes. */
public final class StatusFilterFragment extends BottomSheetDialogFragment {
    public static ArrayList<StatusFilterItem> statusItems = new ArrayList<>();
    public static String fromDate;
    public static String toDate;

    public final View findCachedView(int id) {
        View root = getView();
        return root != null ? root.findViewById(id) : null;
    }
}
