package unnamed

import android.view.View
import android.view.animation.Animation
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.winnre.larsentoubro.R

/** When the filter panel has slid up it is hidden and the add button comes back. */
class SlideUpEndListener(private val activity: BookaVisitActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        activity.findViewById<ConstraintLayout>(R.id.cl_filter_bookings).visibility = View.GONE
        activity.findViewById<Button>(R.id.bookVisitBtn).visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
