package com.beltenor.brigade.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

// Map fragment that tells its listener when the map is touched, so an enclosing scroll view can let
// the map have the drag instead of scrolling
class WorkaroundMapFragment : SupportMapFragment() {

    var listener: OnTouchListener? = null

    interface OnTouchListener {
        fun onTouch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        layout.addView(TouchableWrapper(requireContext()), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return layout
    }

    // Transparent layer over the map that reports touches and passes them on
    private inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_UP) {
                listener?.onTouch()
            }
            return super.dispatchTouchEvent(event)
        }
    }
}
