/*
 * Updates a fingerprint prompt fragment each time its observed state changes. It swaps the icon to
 * suit the transition, animates moves between the normal and error icons, colours the help text
 * and schedules a reset. It reads and writes the fragment's handler, reset runnable, views and the
 * view model's fingerprintState. The stored state only advances when a drawable was chosen.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltenor.winnre.larsentoubro.R;

public final class FingerprintStateObserver
implements LiveDataObserver {
    public final FingerprintPromptFragment fragment;

    public FingerprintStateObserver(FingerprintPromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        Integer state = (Integer)object;
        FingerprintPromptFragment fragment = this.fragment;
        Handler handler = fragment.handler;
        Runnable resetRunnable = fragment.resetRunnable;
        // Any pending reset is removed first, so only one reset stays queued, two seconds after
        // the latest change.
        handler.removeCallbacks(resetRunnable);
        int newState = state;
        ImageView icon = fragment.fingerprintIcon;
        if (icon != null) {
            int previousState = fragment.viewModel.fingerprintState;
            Context context = fragment.getContext();
            Drawable drawable;
            if (context != null) {
                // The icon depends on the pair of old and new states. The pairs 0 to 1, 2 to 1 and
                // 1 to 3 show the fingerprint icon, and 1 to 2 shows the error icon. Any other
                // pair, such as 1 to 1, leaves both the icon and the stored state unchanged.
                if (previousState == 0 && newState == 1) {
                    Object lock = ThemeColors.LOCK;
                    drawable = ThemeColors.Compat.getDrawable(context, R.drawable.fingerprint_dialog_fp_icon);
                } else if (previousState == 1 && newState == 2) {
                    Object lock = ThemeColors.LOCK;
                    drawable = ThemeColors.Compat.getDrawable(context, R.drawable.fingerprint_dialog_error);
                } else if ((previousState == 2 && newState == 1) || (previousState == 1 && newState == 3)) {
                    Object lock = ThemeColors.LOCK;
                    drawable = ThemeColors.Compat.getDrawable(context, R.drawable.fingerprint_dialog_fp_icon);
                } else {
                    drawable = null;
                }
            } else {
                Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                drawable = null;
            }
            if (drawable != null) {
                fragment.fingerprintIcon.setImageDrawable(drawable);
                // Only the transitions between the normal and error icons are animated
                if ((previousState == 1 && newState == 2) || (previousState == 2 && newState == 1)) {
                    FingerprintPromptFragment.IconAnimator.animate(drawable);
                }
                fragment.viewModel.fingerprintState = newState;
            }
        }
        TextView textView = fragment.helpMessageView;
        if (textView != null) {
            // State 2 uses the error text colour and every other state the normal one, even when
            // the icon was left unchanged.
            textView.setTextColor(newState == 2 ? fragment.errorTextColor : fragment.normalTextColor);
        }
        fragment.handler.postDelayed(resetRunnable, 2000L);
    }
}
