package unnamed

import android.widget.ScrollView
import com.beltenor.brigade.utils.WorkaroundMapFragment

// Map touch listener that stops the enclosing scroll view from taking the touch; kind is the caller's
// case number and changes nothing
class ScrollViewTouchListener(private val kind: Int, private val scrollView: ScrollView) : WorkaroundMapFragment.OnTouchListener {
    override fun onTouch() {
        scrollView.requestDisallowInterceptTouchEvent(true)
    }
}
