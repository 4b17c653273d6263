/*
 * Wraps the map fragment so touches on the map can be reported without taking them from the map. A
 * transparent overlay the size of the map is added over the map's own view. It calls touchListener
 * on down and up events, then dispatches them as usual.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.SupportMapFragment

class TouchOverlayMapFragment : SupportMapFragment() {

    /**
     * Cleared in onDestroyView so its entries do not outlive the fragment's view.
     */
    val views: MutableMap<Any, Any> = mutableMapOf()
    var touchListener: TouchListener? = null

    interface TouchListener {
        fun onTouch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val overlayView = TouchOverlayView(requireActivity())
        // The cast assumes the map's root view is a ViewGroup. The overlay is added last, so it is
        // drawn on top and sees touches first.
        overlayView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        (view as ViewGroup).addView(
            overlayView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    inner class TouchOverlayView(activity: FragmentActivity) : FrameLayout(activity) {
        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            when (ev?.action) {
                // Down and up both call onTouch, so one tap can notify twice; a null listener or
                // event is ignored.
                MotionEvent.ACTION_DOWN -> touchListener?.onTouch()
                MotionEvent.ACTION_UP -> touchListener?.onTouch()
            }
            // The overlay has no children and is not clickable, so the event is not consumed here
            // and goes on to the map beneath.
            return super.dispatchTouchEvent(ev)
        }
    }
}
