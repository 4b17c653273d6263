package unnamed

import android.view.View

/**
 * Owner of an expandable row: ExpandAnimatorUpdateListener sets the content view's height on each
 * animation frame, and RunnableDispatcher kind 4 runs its pending work.
 */
interface RecyclerViewHolderOwner {
    fun getContentView(): View

    fun runPending()
}
