/*
 * Maps task logs onto a fixed row of 14 day slots and paints one colored square per slot, choosing
 * the color from the stored status string.
 */
package com.tellaria.habittracker.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.model.TaskLog
import app.util.dayOfPeriod
import org.joda.time.DateTime

/**
 * The habit's last days, oldest first, one square a day: green for success, red for failed, grey
 * for a day without a log.
 */
class HabitTimelineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint()
    private var statuses = arrayOfNulls<String>(DAYS)

    fun setTaskLogs(taskLogs: List<TaskLog>) {
        // Starts from an all-null array so statuses from an earlier call do not linger.
        statuses = arrayOfNulls(DAYS)
        for (log in taskLogs.sortedBy { it.date }) {
            // Logs are applied in date order, so when two map to the same slot the later one wins;
            // logs for which dayOfPeriod gives null are left out.
            dayOfPeriod(log.date, DateTime(), DAYS)?.let { statuses[it] = log.status }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = width.toFloat() / DAYS
        for (day in 0 until DAYS) {
            paint.color = when (statuses[day]) {
                "success" -> Color.rgb(56, 142, 60)
                "failed" -> Color.rgb(211, 47, 47)
                else -> Color.LTGRAY
            }
            // Squares are width / 14 wide, inset two pixels on each side, and no taller than the
            // view.
            canvas.drawRect(day * size + 2, 2f, (day + 1) * size - 2, minOf(size, height.toFloat()) - 2, paint)
        }
    }

    private companion object {
        const val DAYS = 14
    }
}
