package com.beltenor.brigade.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import kotlin.math.abs

// ScrollView that takes only vertical drags; a mostly horizontal drag stays with the child under it
class VerticalScrollview(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        } else if (event.actionMasked == MotionEvent.ACTION_MOVE && abs(event.x - downX) > abs(event.y - downY)) {
            return false
        }
        return super.onInterceptTouchEvent(event)
    }
}
