/*
 * Opens a brokerage slab's reward page in WebViewActivity when a customer action fires, using the
 * owning fragment's activity as the launch context.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.beltenor.brigade.data.models.BrokerageSlab;
import com.beltenor.brigade.ui.about_us.WebViewActivity;

public final class BrokerageRewardListener implements CustomerActionListener {

    public final PastIncentivesFragment fragment;

    public BrokerageRewardListener(PastIncentivesFragment pastIncentivesFragment) {
        this.fragment = pastIncentivesFragment;
    }

    @Override
    public final void onAction(int i, int i2, Object obj) {
        NullChecks.checkParameter(obj, "data");
        BrokerageSlab brokerageSlab = (BrokerageSlab) obj;
        String rewardLink = brokerageSlab.getRewardLink();
        if (rewardLink != null) {
            String rewardName = brokerageSlab.getRewardName();
            if (rewardName != null) {
                FragmentActivity requireActivity = fragment.requireActivity();
                NullChecks.checkExpression(requireActivity, "requireActivity()");
                WebViewActivity.Launcher.INSTANCE.launch(requireActivity, rewardLink, rewardName, "REWARD", 0);
            }
        }
    }
}
