/*
 * Countdown timer whose ticks do nothing and which, when it finishes, hides the hideBrokerageLy
 * layout inside the view holder's item view.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.winnre.larsentoubro.R;

public final class HideBrokerageTimer extends CountDownTimer {
    public final RecyclerView.ViewHolder holder;

    public HideBrokerageTimer(long millisInFuture, RecyclerView.ViewHolder holder) {
        // The 16 ms interval only drives the empty onTick; the delay that matters is
        // millisInFuture.
        super(millisInFuture, 16L);
        this.holder = holder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        ((ConstraintLayout) this.holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.GONE);
    }
}
