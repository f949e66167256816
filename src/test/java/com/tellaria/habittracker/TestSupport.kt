package com.tellaria.habittracker

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.managers.AppRepository
import app.model.Habit
import com.tellaria.habittracker.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds; Room works on background threads. */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("condition not met", condition())
}

/** Lets queued work on the main looper and the database threads settle. */
fun settle() {
    repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

fun repository() = AppRepository(RuntimeEnvironment.getApplication())

fun habit(name: String, priority: Int = 0, recurrence: String = "FREQ=DAILY;", iconKey: String? = "star") =
    Habit(0L).apply {
        this.name = name
        this.priority = priority
        taskRecurrence = recurrence
        this.iconKey = iconKey
    }

fun insert(vararg habits: Habit): List<Long> =
    runBlocking { habits.map { repository().habitDao.insertHabit(it) } }

/** Closes the one database so the next test gets a fresh one. */
fun closeDatabase() {
    AppDatabase.INSTANCE?.close()
    AppDatabase.INSTANCE = null
}

fun MainActivity.currentFragment(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

fun View.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()
