/*
 * Checks what the Tasks screen that MainActivity opens on lists: which habits count as due today,
 * how a success removes one, how the sort setting orders them and what shows when there are no
 * habits.
 */
package com.tellaria.habittracker

import android.view.View
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TasksScreenTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun startsOnTheTasksScreenWithTodaysHabit() {
        // Stretch recurs weekly with an empty BYDAY, so only the daily Read is expected on the
        // list.
        insert(habit("Read"), habit("Stretch", recurrence = "FREQ=WEEKLY;BYDAY="))
        val activity = launch()
        assertEquals(activity.getString(R.string.tasks), activity.supportActionBar!!.title.toString())
        waitUntil { activity.names() == listOf("Read") }
    }

    @Test
    fun successLogsTheTaskAndTakesItOffTheList() {
        // Starting the streak at 1 lets the test see the success raise it to 2.
        val id = insert(habit("Read").apply { streak = 1 }).single()
        val activity = launch()
        waitUntil { activity.names() == listOf("Read") }

        activity.rows()[0].findViewById<View>(R.id.successButton).performClick()
        waitUntil { activity.names().isEmpty() }
        val saved = repository().habitDao.getHabitWithLogs(id).await { it.habit.streak == 2 }
        assertEquals(2, saved.habit.streak)
        assertEquals("success", saved.taskLogs.single().status)
        assertEquals(activity.getString(R.string.all_tasks_done), activity.screen().text(R.id.messageText))
        assertEquals(View.VISIBLE, activity.screen().findViewById<View>(R.id.layoutMessage).visibility)
    }

    @Test
    fun theSortSettingOrdersTheList() {
        insert(habit("Bake", priority = 1).apply { streak = 5 }, habit("Cycle", priority = 3),
            habit("Argue", priority = 1).apply { streak = 1 })
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val key = RuntimeEnvironment.getApplication().getString(R.string.setting_task_sort_key)
        // A null sorting stands for the default, since putString with null removes the key. The
        // default puts Cycle, the only priority 3 habit, first; score orders by the streaks 5, 1
        // and 0.
        for ((sorting, expected) in listOf(
            null to listOf("Cycle", "Argue", "Bake"),
            "alphabet" to listOf("Argue", "Bake", "Cycle"),
            "score" to listOf("Bake", "Argue", "Cycle")
        )) {
            // commit writes synchronously, so the activity launched next reads the new value; each
            // pass launches a fresh activity over the same database.
            preferences.edit().putString(key, sorting).commit()
            val activity = launch()
            waitUntil { activity.names().size == 3 }
            assertEquals(expected, activity.names())
        }
    }

    @Test
    fun withNoHabitsTheScreenSaysSo() {
        val activity = launch()
        waitUntil { activity.screen().findViewById<View>(R.id.layoutMessage).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_habits_message), activity.screen().text(R.id.messageText))
    }
}
