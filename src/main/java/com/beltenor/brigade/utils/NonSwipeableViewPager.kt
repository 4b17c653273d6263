package com.beltenor.brigade.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

// ViewPager that ignores all touch input, so pages change only in code
class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
