/*
 * Robolectric tests of the habits list and the single-habit screen. They cover list order, the
 * streak, status and stat values shown for a habit with logs, disabling a habit through its
 * switch, deleting with confirmation, and the error shown when the habit is already gone.
 */
package com.tellaria.habittracker

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.tellaria.habittracker.fragments.HabitViewFragment
import com.tellaria.habittracker.fragments.HabitsFragment
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HabitScreensTest {
    @After
    fun tearDown() = closeDatabase()

    /**
     * Clicks the row at the name's position in the list, then waits until that habit's view shows
     * its title.
     */
    private fun openHabit(activity: MainActivity, name: String): View {
        activity.openTab(R.id.habitsFragment)
        waitUntil { name in activity.names() }
        activity.rows()[activity.names().indexOf(name)].performClick()
        waitUntil { activity.currentFragment() is HabitViewFragment && activity.screen().text(R.id.titleText) == name }
        return activity.screen()
    }

    private fun confirmDelete(screen: View) {
        screen.findViewById<View>(R.id.deleteButton).performClick()
        // Confirms through the positive button of the latest alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theHabitsTabListsByPriorityThenName() {
        insert(habit("Bake", priority = 1), habit("Cycle", priority = 2), habit("Argue", priority = 1))
        val activity = launch()
        activity.openTab(R.id.habitsFragment)
        // Cycle has the highest priority; Argue and Bake share priority 1 and fall back to name
        // order.
        waitUntil { activity.names() == listOf("Cycle", "Argue", "Bake") }
    }

    @Test
    fun aHabitsViewShowsItsStreakStatusAndStats() {
        val id = insert(habit("Read").apply { streak = 2 }).single()
        // Three logs on the three days before today: a success with duration 5, a failure, then a
        // success with duration 1; none is for today.
        insertLogs(taskLog(id, "success", DateTime().minusDays(3).millis).apply { duration = 5 },
            taskLog(id, "failed", DateTime().minusDays(2).millis),
            taskLog(id, "success", DateTime().minusDays(1).millis).apply { duration = 1 })
        val screen = openHabit(launch(), "Read")
        // The streak shown matches the habit row's 2, set directly rather than built from logs.
        assertEquals("Streak: 2 days", screen.text(R.id.streakText))
        assertEquals("Not done today", screen.text(R.id.statusText))
        assertEquals("Every day", screen.text(R.id.descriptionText))
        assertEquals("2", screen.findViewById<View>(R.id.streakStat).text(R.id.statValueText))
        // Best streak shows 5, the larger success duration, and total shows 2, the number of
        // success logs.
        assertEquals("5", screen.findViewById<View>(R.id.bestStreakStat).text(R.id.statValueText))
        assertEquals("2", screen.findViewById<View>(R.id.totalStat).text(R.id.statValueText))
    }

    @Test
    fun theSwitchDisablesTheHabitSoItLeavesTheTasksScreen() {
        insert(habit("Read"), habit("Run"))
        val activity = launch()
        waitUntil { activity.names() == listOf("Read", "Run") }
        val switch = openHabit(activity, "Read").findViewById<SwitchCompat>(R.id.completedSwitch)
        // An enabled habit shows the switch checked; clicking it should store disabled as true.
        assertTrue(switch.isChecked)
        switch.performClick()
        waitUntil { repository().habitDao.getAll().await().single { it.name == "Read" }.disabled }
        activity.openTab(R.id.tasksFragment)
        // The disabled habit drops out of the tasks list.
        waitUntil { activity.names() == listOf("Run") }
    }

    @Test
    fun deleteAsksThenRemovesTheHabitWithItsLogsAndGoesBack() {
        val id = insert(habit("Read"), habit("Run")).first()
        insertLogs(taskLog(id, "success", 1000L))
        val activity = launch()
        confirmDelete(openHabit(activity, "Read"))
        waitUntil { activity.currentFragment() is HabitsFragment && activity.names() == listOf("Run") }
        assertEquals("Read deleted", ShadowToast.getTextOfLatestToast())
        // Read's log goes with it, so the log table is empty.
        assertTrue(repository().taskLogDao.getAll().await().isEmpty())
    }

    @Test
    fun deletingAHabitThatIsAlreadyGoneShowsTheError() {
        insert(habit("Read"))
        val activity = launch()
        val screen = openHabit(activity, "Read")
        // Removes every habit while its screen is open, so the confirmed delete finds nothing and
        // shows error_delete_habit.
        runBlocking { repository().habitDao.deleteAll() }
        confirmDelete(screen)
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_delete_habit) }
    }
}
