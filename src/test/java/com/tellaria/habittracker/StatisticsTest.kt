/*
 * Checks the three summary values of the Statistics screen against seeded task logs as the period
 * view, a picked date and the prev and next buttons change which logs count. summaries reads the
 * statValueText of the three summary views in order.
 */
package com.tellaria.habittracker

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    @After
    fun tearDown() = closeDatabase()

    private fun MainActivity.summaries() = listOf(R.id.summary1, R.id.summary2, R.id.summary3)
        .map { screen().findViewById<View>(it).text(R.id.statValueText) }

    @Test
    fun countsTheLogsOfThePeriodAndMovesIt() {
        val id = insert(habit("Read")).single()
        fun daysAgo(days: Int) = DateTime().minusDays(days).millis
        // Two successes and a failure today, a success 3 days ago, a failure 10 days ago and a
        // success 20 days ago; the first expected counts 3 and 1 mean the default period holds
        // only today and 3 days ago.
        insertLogs(taskLog(id, "success", daysAgo(0)), taskLog(id, "success", daysAgo(0)),
            taskLog(id, "failed", daysAgo(0)), taskLog(id, "success", daysAgo(3)),
            taskLog(id, "failed", daysAgo(10)), taskLog(id, "success", daysAgo(20)))
        val activity = launch()
        activity.openTab(R.id.statisticsFragment)
        // The third value is successes over all counted logs: 3/(3+1) gives 75 %, and 3/5 gives 60
        // % once the two-week view adds the failure from 10 days ago.
        waitUntil { activity.summaries() == listOf("3", "1", "75 %") }

        shadowOf(activity).clickMenuItem(R.id.columns)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.columnsTwoWeeksView, 0)
        assertEquals(listOf("3", "2", "60 %"), activity.summaries())

        val day = DateTime().minusDays(10)
        shadowOf(activity).clickMenuItem(R.id.pickDate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0 while Joda's monthOfYear starts at 1, hence the
        // minus one.
        picker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf("1", "1", "50 %"), activity.summaries())

        activity.screen().findViewById<View>(R.id.prevButton).performClick()
        settle()
        assertEquals(listOf("0", "0", "0 %"), activity.summaries())
        activity.screen().findViewById<View>(R.id.nextButton).performClick()
        settle()
        assertEquals(listOf("1", "1", "50 %"), activity.summaries())
    }
}
