/*
 * Animation callback for an invoice list screen. When the animation ends, it hides the
 * cl_filter_earnings layout and detaches the finished animation from it, while start and repeat do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class FilterAnimationListener implements Animation.AnimationListener {
    public final HappinestInvoiceListActivity activity;

    public FilterAnimationListener(HappinestInvoiceListActivity activity) {
        this.activity = activity;
    }

    /**
     * Hiding only at the end keeps the layout visible while it animates. If the view is missing,
     * findViewById returns null and the call throws.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        ((ConstraintLayout) this.activity.findViewById(R.id.cl_filter_earnings)).setVisibility(View.GONE);
        ((ConstraintLayout) this.activity.findViewById(R.id.cl_filter_earnings)).clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
