/*
 * Handles a pick in the category list of a CpDetailsSheet: the chosen entry of the sheet's section
 * list becomes its search query and is shown in tv_cpcat_status in the content text colour. The
 * first pick also turns on the sheet's pending-update flag; later picks find it on and do the same
 * work.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.beltenor.winnre.larsentoubro.R;

public final class CategorySpinnerListener implements AdapterView.OnItemClickListener {
    public final CpDetailsSheet sheet;

    public CategorySpinnerListener(CpDetailsSheet claimPremiumSheet) {
        this.sheet = claimPremiumSheet;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        CpDetailsSheet claimPremiumSheet = this.sheet;
        Intrinsics.checkNotNullParameter(claimPremiumSheet, "this$0");
        // Both branches end in the same state; they differ only in the flag write and in whether
        // the text or the query is set first.
        if (claimPremiumSheet.getPendingUpdate()) {
            // Position i indexes getSectionList, so a null entry there fails the check below.
            String strE = claimPremiumSheet.getSectionList().get(i);
            Intrinsics.checkNotNullExpressionValue(strE, "cpNames_[pos]");
            claimPremiumSheet.setSearchQuery(strE);
            ((TextView) claimPremiumSheet.requireView().findViewById(R.id.tv_cpcat_status)).setText(claimPremiumSheet.getSectionList().get(i));
            ((TextView) claimPremiumSheet.requireView().findViewById(R.id.tv_cpcat_status)).setTextColor(claimPremiumSheet.getResources().getColor(R.color.text_field_content_color));
            return;
        }
        claimPremiumSheet.setPendingUpdate(true);
        ((TextView) claimPremiumSheet.requireView().findViewById(R.id.tv_cpcat_status)).setText(claimPremiumSheet.getSectionList().get(i));
        String strE2 = claimPremiumSheet.getSectionList().get(i);
        Intrinsics.checkNotNullExpressionValue(strE2, "cpNames_[pos]");
        claimPremiumSheet.setSearchQuery(strE2);
        ((TextView) claimPremiumSheet.requireView().findViewById(R.id.tv_cpcat_status)).setTextColor(claimPremiumSheet.getResources().getColor(R.color.text_field_content_color));
    }
}
