/*
 * Draws a filled, anti-aliased circle centred in the view. The colour comes from the CircleView
 * attribute, defaults to white, and can be changed later with setFillColor.
 */
package com.beltenor.brigade.ui.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.beltenor.winnre.larsentoubro.R

class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    val paint = Paint()

    var fill_color = 0

    /**
     * Changes only the paint and redraws; fill_color keeps its value from inflation.
     */
    fun setFillColor(color: Int) {
        paint.color = color
        invalidate()
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0)
        paint.style = Paint.Style.FILL
        try {
            fill_color = attributes.getColor(0, Color.WHITE)
            paint.color = fill_color
            paint.isAntiAlias = true
        } finally {
            attributes.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the width, so a 100x60 view draws a radius-50 circle that is cut off
        // at the top and bottom.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            width / 2f,
            paint
        )
    }
}
