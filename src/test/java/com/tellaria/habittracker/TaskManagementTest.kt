/*
 * Walks from the Habits list through HabitViewFragment to TaskManagementFragment and logs a
 * success on a date picked in the past, then checks the saved log, the streak and the list row.
 * Each navigation step waits for the fragment and its data, because a click only queues the
 * change.
 */
package com.tellaria.habittracker

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.tellaria.habittracker.fragments.HabitViewFragment
import com.tellaria.habittracker.fragments.TaskManagementFragment
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskManagementTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun logsASuccessOnAPickedPastDate() {
        val id = insert(habit("Read").apply { streak = 1 }).single()
        val activity = launch()
        activity.openTab(R.id.habitsFragment)
        waitUntil { activity.names() == listOf("Read") }
        activity.rows()[0].performClick()
        waitUntil { activity.currentFragment() is HabitViewFragment }
        activity.screen().findViewById<View>(R.id.timelineContainer).performClick()
        waitUntil { activity.currentFragment() is TaskManagementFragment && activity.screen().text(R.id.titleText) == "Read" }

        val day = LocalDate.now().minusDays(3)
        activity.screen().findViewById<View>(R.id.filterButton).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0 and LocalDate from 1, hence the minus one.
        picker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        activity.screen().findViewById<View>(R.id.addButton).performClick()
        // The add dialog's first item is expected to be success, as the status assertion below
        // confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        // Waits on the LiveData until the streak moves from the seeded 1 to 2, since the log and
        // the streak update are saved off the main thread.
        val saved = repository().habitDao.getHabitWithLogs(id).await { it.habit.streak == 2 }
        assertEquals(day, LocalDate(saved.taskLogs.single().date))
        assertEquals("success", saved.taskLogs.single().status)
        assertEquals(2, saved.habit.streak)
        waitUntil { activity.rows().size == 1 }
        assertTrue(activity.rows()[0].text(android.R.id.text1).endsWith("success"))
    }
}
