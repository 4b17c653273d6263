/*
 * Routes a click by kind. For kind 0 the target is a document chooser dialog: its listener is told
 * the camera was picked and the dialog is dismissed. For any other kind the target is an Activity:
 * it opens the about-us screen with enter-from-bottom and fade-out animations and logs an
 * "AboutUs" event to both event loggers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beltenor.brigade.ui.about_us.AboutUsNewActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and fixes the type target must have: a DocumentChooserDialog
     * for 0 and an Activity for any other value.
     */
    public final int kind;
    public final Object target;

    public ClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DocumentChooserDialog dialog = (DocumentChooserDialog) target;
                DocumentChooserDialog.ChooserListener chooserListener;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                chooserListener = dialog.getListener();
                // When no listener is set the camera callback is skipped, but the dialog is still
                // dismissed.
                if (chooserListener != null) {
                    chooserListener.onCameraClicked();
                }
                dialog.dismiss();
                return;
            default:
                Activity activity = (Activity) target;
                Intrinsics.checkNotNullParameter(activity, "$context");
                activity.startActivity(new Intent(activity, AboutUsNewActivity.class));
                // Called right after startActivity so the animations apply to this transition.
                activity.overridePendingTransition(R.anim.enter_from_bottom,
                        R.anim.fade_out);
                AppUtilsKt.logMixPanelEvent(WingmanApp.Companion.getMixPanel(), "AboutUs");
                AppUtilsKt.logAnalyticsEvent(WingmanApp.ServiceLocator.INSTANCE.analytics(), "AboutUs");
                return;

        }
    }
}
