package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Keeps a tutorial page from scrolling: the scroll view's own touches are consumed. */
class ScrollTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
