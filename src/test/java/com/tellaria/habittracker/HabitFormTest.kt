/*
 * Drives the habit form through MainActivity in Robolectric. It adds a habit with a title,
 * priority slider, icon and two week days, checks the stored row, and checks that the habit shows
 * in both tabs. It then edits the habit, checking that the form reloads the saved values and that
 * the update keeps the same id and icon.
 */
package com.tellaria.habittracker

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.tellaria.habittracker.fragments.HabitFormFragment
import com.tellaria.habittracker.fragments.HabitViewFragment
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HabitFormTest {
    @After
    fun tearDown() = closeDatabase()

    private fun MainActivity.openForm(menuItem: Int): View {
        shadowOf(this).clickMenuItem(menuItem)
        waitUntil { currentFragment() is HabitFormFragment }
        return screen()
    }

    /** Presses Next, then Save, and waits for the saved habit's view. */
    private fun MainActivity.save(screen: View, name: String) {
        val button = screen.findViewById<View>(R.id.saveButton)
        button.performClick()
        // Confirms the first click only advanced the form, so the second click is the one that
        // saves.
        assertEquals("Save", screen.text(R.id.saveButton))
        button.performClick()
        waitUntil { currentFragment() is HabitViewFragment && screen().text(R.id.titleText) == name }
    }

    @Test
    fun addAHabitThenEditIt() {
        // 0 is Monday; with today on Wednesday (2), the chosen days are {2, 5}, stored as
        // BYDAY=WE,SA.
        val today = DateTime().dayOfWeek - 1
        val days = setOf(today, (today + 3) % 7)
        val activity = launch()
        activity.openTab(R.id.habitsFragment)
        var form = activity.openForm(R.id.addHabit)
        form.findViewById<EditText>(R.id.titleInput).setText("Stretch")
        // Slider progress is stored as the habit's priority, checked below as 4.
        form.findViewById<SeekBar>(R.id.slider).progress = 4
        val icons = form.findViewById<RecyclerView>(R.id.iconPicker)
        // The icon list fills asynchronously; the third icon is the one expected to be stored as
        // book.
        waitUntil { icons.childCount == 4 }
        icons.getChildAt(2).performClick()
        for (day in 0..6) (weekDays(form).getChildAt(day) as CheckBox).isChecked = day in days
        activity.save(form, "Stretch")

        val saved = repository().habitDao.getAll().await().single()
        assertEquals(4, saved.priority)
        assertEquals("book", saved.iconKey)
        val markers = arrayOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
        assertEquals("FREQ=WEEKLY;BYDAY=" + days.sorted().joinToString(",") { markers[it] }, saved.taskRecurrence)
        activity.openTab(R.id.tasksFragment)
        // Today is one of the chosen days, so the new habit appears on the tasks tab.
        waitUntil { activity.names() == listOf("Stretch") }
        activity.openTab(R.id.habitsFragment)
        waitUntil { activity.names() == listOf("Stretch") }
        activity.rows()[0].performClick()
        waitUntil { activity.currentFragment() is HabitViewFragment }

        form = activity.openForm(R.id.editHabit)
        val title = form.findViewById<EditText>(R.id.titleInput)
        waitUntil { title.text.toString() == "Stretch" }
        assertEquals(4, form.findViewById<SeekBar>(R.id.slider).progress)
        assertEquals(days, (0..6).filter { (weekDays(form).getChildAt(it) as CheckBox).isChecked }.toSet())
        title.setText("Stretch twice")
        (weekDays(form).getChildAt((today + 1) % 7) as CheckBox).isChecked = true
        activity.save(form, "Stretch twice")
        val edited = repository().habitDao.getAll().await { it.single().name == "Stretch twice" }.single()
        assertEquals(saved.id, edited.id)
        assertEquals("book", edited.iconKey)
        // With three days, the string splits on commas into 3 parts.
        assertEquals(3, edited.taskRecurrence.split(",").size)
    }

    private fun weekDays(form: View) = form.findViewById<ViewGroup>(R.id.weekDayPicker)
}
