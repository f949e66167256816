/*
 * Checks that changes on the Settings screen reach the rest of the app: the habit table,
 * NotificationService and the Tasks list. Each test seeds habits, launches MainActivity, opens
 * settings with openSettings and clicks or sets a preference looked up by its key string. Results
 * are polled with waitUntil or settle because database work finishes off the main thread.
 */
package com.tellaria.habittracker

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Vibrator
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.tellaria.habittracker.fragments.SettingsFragment
import com.tellaria.habittracker.services.NotificationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = closeDatabase()

    private fun MainActivity.openSettings(): SettingsFragment {
        openTab(R.id.settingsFragment)
        return currentFragment() as SettingsFragment
    }

    /**
     * Finds a preference by the string resource holding its key; the !! throws if the screen has
     * no such key, and the cast fails if the preference is not a T.
     */
    private fun <T : Preference> SettingsFragment.setting(key: Int): T = findPreference(getString(key))!!

    @Test
    fun deleteAllAsksThenEmptiesTheHabitList() {
        insert(habit("Read"), habit("Run"))
        val activity = launch()
        activity.openSettings().setting<Preference>(R.string.setting_delete_all_habits_key).performClick()
        // Confirms the delete dialog; the toast and the empty table are expected only after this
        // positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(activity.getString(R.string.setting_delete_all_habits_done), ShadowToast.getTextOfLatestToast())
        waitUntil { repository().habitDao.getAll().await().isEmpty() }
        activity.openTab(R.id.habitsFragment)
        waitUntil { activity.screen().findViewById<View>(R.id.emptyState).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_habits_message), activity.screen().text(R.id.messageText))
    }

    @Test
    fun theNotificationSwitchStartsAndStopsTheService() {
        insert(habit("Read"), habit("Run"))
        val notifications = launch().openSettings().setting<Preference>(R.string.setting_notification_enable_key)
        notifications.performClick()
        // The first click is expected to start NotificationService; Robolectric records the start
        // intent instead of running the service, so the test builds the service from that intent
        // and calls startCommand itself.
        val started = shadowOf(application).nextStartedService
        assertEquals(NotificationService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        val manager = application.getSystemService(NotificationManager::class.java)
        waitUntil {
            // android.title and android.text are the extras keys of a notification's title and
            // text; both seeded habits use the daily default recurrence of habit, giving 2 open
            // tasks named Read, Run.
            shadowOf(manager).allNotifications.any {
                it.extras.getString("android.title") == "2 open tasks today" &&
                    it.extras.getCharSequence("android.text").toString() == "Read, Run"
            }
        }

        // A second click is expected to stop the same service, so the preference toggles on each
        // click.
        notifications.performClick()
        assertEquals(NotificationService::class.java.name, shadowOf(application).nextStoppedService.component!!.className)
    }

    @Test
    fun theSortAndTouchFeedbackSettingsReachTheTasksScreen() {
        insert(habit("Bake", priority = 1), habit("Cycle", priority = 3), habit("Argue", priority = 2))
        val activity = launch()
        val settings = activity.openSettings()
        settings.setting<ListPreference>(R.string.setting_task_sort_key).value = "alphabet"
        // Each click flips touch feedback: the assertions below show that the first click leaves a
        // success tap without vibration and the second click brings vibration back.
        settings.setting<Preference>(R.string.setting_touch_feedback_key).performClick()
        activity.openTab(R.id.tasksFragment)
        waitUntil { activity.names() == listOf("Argue", "Bake", "Cycle") }

        val vibrator = shadowOf(application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        // Under alphabetical sort row 0 is Argue; its success takes it off the list, leaving Bake
        // and Cycle.
        activity.rows()[0].findViewById<View>(R.id.successButton).performClick()
        assertFalse(vibrator.isVibrating)
        waitUntil { activity.names() == listOf("Bake", "Cycle") }

        activity.openSettings().setting<Preference>(R.string.setting_touch_feedback_key).performClick()
        activity.openTab(R.id.tasksFragment)
        waitUntil { activity.names() == listOf("Bake", "Cycle") }
        activity.rows()[0].findViewById<View>(R.id.successButton).performClick()
        assertTrue(vibrator.isVibrating)
    }
}
