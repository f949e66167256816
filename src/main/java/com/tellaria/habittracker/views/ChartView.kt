/*
 * Draws each value as a bar whose height is its share of the largest value, with a one-pixel gap
 * on each side of every bar.
 */
package com.tellaria.habittracker.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A plain bar chart, one bar a day, scaled to the highest value.
 */
class ChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint()
    private var values = emptyList<Int>()

    fun setValues(values: List<Int>, color: Int) {
        this.values = values
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Draws nothing for an empty list or when no value is above zero, which also avoids
        // dividing by zero.
        val highest = values.maxOrNull()?.takeIf { it > 0 } ?: return
        val barWidth = width.toFloat() / values.size
        values.forEachIndexed { day, value ->
            val top = height - height.toFloat() * value / highest
            canvas.drawRect(day * barWidth + 1, top, (day + 1) * barWidth - 1, height.toFloat(), paint)
        }
    }
}
