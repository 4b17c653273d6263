/*
 * Handles clicks for the home screen, with kind selecting the action. Kind 0 finishes the activity
 * together with the activities below it in the task that share its affinity. Any other kind opens
 * the profile screen with custom animations and records an analytics event. Both branches first
 * check the activity with NullChecks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class NavClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeActivity activity;

    public NavClickListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(activity, "this$0");
                activity.finishAffinity();
                return;
            default:
                NullChecks.checkParameter(activity, "this$0");
                // The whole profile action, including the analytics event, is skipped when
                // ConfigLoader.isEmpType returns true for this activity.
                if (!ConfigLoader.isEmpType(activity)) {
                    activity.startActivity(new Intent(activity, ProfileActivity.class));
                    // Called right after startActivity so the custom enter and exit animations
                    // apply to this transition.
                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "Profile", "Profile");
                }
                return;
        }

    }
}
