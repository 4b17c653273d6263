/*
 * Keeps the activity's toggleSignal count in step with a checkable view: checking adds one and
 * unchecking subtracts one.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.widget.CompoundButton;

import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity;

public final class ShareCountToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ShareProjectDetailsActivity activity;

    public ShareCountToggleListener(ShareProjectDetailsActivity shareProjectDetailsActivity) {
        this.activity = shareProjectDetailsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ShareProjectDetailsActivity shareProjectDetailsActivity = this.activity;
        NullChecks.checkParameter(shareProjectDetailsActivity, "this$0");
        MutableLiveData<Integer> liveValue = shareProjectDetailsActivity.toggleSignal;
        if (z) {
            Integer current = liveValue.getValue();
            // A null value stays null, so counting only works once something has set a number.
            // setValue must run on the main thread, where view callbacks arrive.
            liveValue.setValue(current != null ? Integer.valueOf(current + 1) : null);
        } else {
            Integer current = liveValue.getValue();
            liveValue.setValue(current != null ? Integer.valueOf(current - 1) : null);
        }
    }
}
