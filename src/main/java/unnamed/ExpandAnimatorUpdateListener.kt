package unnamed

import android.animation.ValueAnimator

class ExpandAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
    private var visibleHolder: CalendarDayViewHolder? = null
    private var expandable: RecyclerViewHolderOwner? = null

    constructor(expandable: RecyclerViewHolderOwner, visibleHolder: CalendarDayViewHolder) {
        this.expandable = expandable
        this.visibleHolder = visibleHolder
    }

    /**
     * The animator must produce Int values, otherwise the cast fails. Each frame sets the content
     * height directly.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val v = expandable!!.getContentView()
        val layoutParams = v.layoutParams
        layoutParams.height = valueAnimator.animatedValue as Int
        v.setLayoutParams(layoutParams)

        // Relayout of the row item lets the RecyclerView remeasure the row while its height
        // changes.
        visibleHolder!!.itemView.requestLayout()
    }
}
