/*
 * Counts down for a given time and then hides the hideBrokerageLy layout inside a RecyclerView
 * item's view.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.winnre.larsentoubro.R;

public final class HideBrokerageTimer2 extends CountDownTimer {
    public final RecyclerView.ViewHolder holder;

    public HideBrokerageTimer2(long currentTimeMillis, RecyclerView.ViewHolder viewHolder) {
        // The first argument is the countdown length in milliseconds; ticks arrive every 16 ms and
        // are ignored.
        super(currentTimeMillis, 16);
        this.holder = viewHolder;
    }

    @Override
    public final void onFinish() {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.holder.itemView.findViewById(R.id.hideBrokerageLy);
        // The hidden layout takes no space.
        constraintLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long millUntilFinished){}
}
