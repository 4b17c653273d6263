package unnamed

import android.os.CountDownTimer
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.winnre.larsentoubro.R

/**
 * Hides an incentive row's details panel once its slide-up animation has run: started together
 * with the animation and timed to the same duration.
 */
class CollapseTimer(durationMs: Long, private val holder: RecyclerView.ViewHolder) :
    CountDownTimer(durationMs, durationMs) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        holder.itemView.findViewById<ConstraintLayout>(R.id.hideBrokerageLy).visibility = View.GONE
    }
}
