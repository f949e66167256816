/*
 * Shared helpers for the Robolectric tests: they launch MainActivity, switch tabs, find the
 * current fragment and its list rows, seed habits and logs straight through the DAOs and wait for
 * asynchronous results. Waiting advances the paused main looper and sleeps the test thread so
 * database threads can deliver, repeated until a condition holds. closeDatabase is meant to run
 * after each test, as each test class here does in tearDown.
 */
package com.tellaria.habittracker

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.managers.AppRepository
import app.model.Habit
import app.model.TaskLog
import com.tellaria.habittracker.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds; Room works on background threads. */
fun waitUntil(condition: () -> Boolean) {
    // At most 300 rounds of 20 ms looper time and 10 ms real sleep, about 3 s of sleeping, before
    // the final check fails with condition not met.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(10)
    }
    assertTrue("condition not met", condition())
}

/** Lets queued work on the main looper and the database threads settle. */
fun settle() {
    // Unlike waitUntil it checks nothing and always runs all five rounds.
    repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun MainActivity.openTab(id: Int) {
    findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
    settle()
}

fun MainActivity.screen(): View = currentFragment().requireView()

/**
 * Only the children the RecyclerView has laid out, not every adapter item, so a long list can show
 * fewer rows than it holds.
 */
fun MainActivity.rows(): List<View> =
    screen().findViewById<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

/** The habit names that the current screen's list shows. */
fun MainActivity.names() = rows().map { it.text(R.id.habitName) }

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

/** Closes and deletes the one database so the next test gets a fresh one. */
fun closeDatabase() {
    AppDatabase.INSTANCE?.close()
    AppDatabase.INSTANCE = null
    RuntimeEnvironment.getApplication().deleteDatabase("habit_database")
}

/**
 * The primary navigation fragment of the NavHostFragment is the screen shown; the !! throws if
 * none is set yet.
 */
fun MainActivity.currentFragment(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

fun View.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()

/** Observes the LiveData until its value meets the condition, and gives that value. */
fun <T> LiveData<T>.await(condition: (T) -> Boolean = { true }): T {
    // The empty observer keeps the LiveData active so Room runs its query; removeObserver in
    // finally runs even when waitUntil fails.
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        waitUntil { value?.let(condition) ?: false }
        return value!!
    } finally {
        removeObserver(observer)
    }
}

fun taskLog(habitId: Long, status: String, date: Long) = TaskLog(0L).apply {
    this.habitId = habitId
    setStatus(status)
    this.date = date
}

fun insertLogs(vararg logs: TaskLog) = runBlocking { logs.forEach { repository().taskLogDao.insertTaskLog(it) } }
