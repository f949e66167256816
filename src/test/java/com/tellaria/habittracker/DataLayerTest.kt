/*
 * Robolectric tests for the data layer against the app's Room database. They cover DAO reads,
 * updates and cascading deletes, a habit-with-logs read racing a delete, which habits TaskManager
 * lists as today's tasks, how logging a result changes the streak, and the handlers HandlerFactory
 * builds. tearDown runs closeDatabase after every test.
 */
package com.tellaria.habittracker

import android.os.Looper
import android.os.Message
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.database.FirstHabitWithTaskLogsCallable
import app.database.HabitDaoImpl
import app.handler.HandlerFactory
import app.managers.TaskManager
import app.model.HabitUiState
import app.model.HabitWithTaskLogs
import com.tellaria.habittracker.database.AppDatabase
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Index 0 is Monday, matching Joda's dayOfWeek minus one.
     */
    private val markers = arrayOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")

    @After
    fun tearDown() = closeDatabase()

    @Test
    fun daosStoreHabitsWithTheirLogsAndDeleteCascades() {
        val dao = repository().habitDao
        val logDao = repository().taskLogDao
        // Read gets priority 2 so the read-back can show the field is stored.
        val (readId, runId) = insert(habit("Read", priority = 2), habit("Run"))
        runBlocking { logDao.insertTaskLog(taskLog(readId, "success", 1000L)) }

        val all = dao.getHabitsWithLogs().await { it.size == 2 }
        val read = all.single { it.habit.id == readId }
        assertEquals(2, read.habit.priority)
        assertEquals("success", read.taskLogs.single().status)
        assertTrue(all.single { it.habit.id == runId }.taskLogs.isEmpty())

        val changed = runBlocking { dao.getHabit(readId)!! }.apply { name = "Read more"; streak = 4 }
        assertEquals(1, runBlocking { dao.updateHabit(changed) })
        assertEquals(4, dao.getHabitWithLogs(readId).await { it.habit.name == "Read more" }.habit.streak)

        // Deleting Read also removes its log, so the log table ends empty; a second delete of the
        // same habit affects 0 rows.
        assertEquals(1, runBlocking { dao.deleteHabit(changed) })
        assertNull(runBlocking { dao.getHabit(readId) })
        assertTrue(logDao.getAll().await().isEmpty())
        assertEquals(0, runBlocking { dao.deleteHabit(changed) })

        // Only Run is left, so deleteAll reports 1 row.
        assertEquals(1, runBlocking { dao.deleteAll() })
        assertTrue(dao.getAll().await().isEmpty())
    }

    @Test
    fun habitWithLogsIsReadInOneStateWhenADeleteComesBetweenItsQueries() {
        var writer: Thread? = null
        lateinit var db: AppDatabase
        // The query callback runs on the querying thread (Runnable::run), so the delete starts in
        // the middle of the read, right as the habit's log query begins.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryCallback({ sql, _ ->
                if (writer == null && sql.contains("FROM `TaskLog` WHERE")) {
                    // writer is set once, so later log queries start no more threads; join(500)
                    // waits at most half a second, since the delete may have to wait for the read
                    // to finish.
                    writer = thread { runBlocking { db.habitDao().deleteAll() } }.apply { join(500) }
                }
            }, Runnable::run)
            .build()
        val id = runBlocking { db.habitDao().insertHabit(habit("Read")) }
        runBlocking { db.taskLogDao().insertTaskLog(taskLog(id, "success", 1000L)) }
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Habit WHERE id = ?", 1)
            .apply { bindLong(1, id) }
        val read = FirstHabitWithTaskLogsCallable(db.habitDao() as HabitDaoImpl, query).call() as HabitWithTaskLogs
        // writer!! also checks that the log query was seen at all; joining lets the delete finish
        // before the database closes.
        writer!!.join()
        db.close()
        // The habit and its one log must come from the same state, not a found habit with its logs
        // already gone.
        assertEquals("Read", read.habit.name)
        assertEquals(1, read.taskLogs.size)
    }

    @Test
    fun taskManagerListsDueEnabledOpenHabits() {
        // On Sunday, dayOfWeek is 7, so today is SU and otherDay wraps to MO.
        val today = markers[DateTime().dayOfWeek - 1]
        val otherDay = markers[DateTime().dayOfWeek % 7]
        fun state(name: String, recurrence: String, disabled: Boolean = false, loggedAt: Long? = null) =
            HabitWithTaskLogs(habit(name, recurrence = recurrence).apply { this.disabled = disabled },
                listOfNotNull(loggedAt?.let { taskLog(0, "success", it) }))
        val manager = TaskManager(repository())
        manager.postActiveHabits(listOf(
            state("daily", "FREQ=DAILY;"),
            state("weekly today", "FREQ=WEEKLY;BYDAY=$otherDay,$today"),
            state("weekly other day", "FREQ=WEEKLY;BYDAY=$otherDay"),
            state("disabled", "FREQ=DAILY;", disabled = true),
            state("done today", "FREQ=DAILY;", loggedAt = System.currentTimeMillis()),
            state("done yesterday", "FREQ=DAILY;", loggedAt = DateTime().minusDays(1).millis)
        ))
        // Left out: a weekly habit not due today, a disabled habit and one already logged today.
        // Yesterday's log does not count, and input order is kept.
        assertEquals(listOf("daily", "weekly today", "done yesterday"),
            manager.liveData.await().map { it.name })
    }

    @Test
    fun successAddsToTheStreakAndFailureResetsIt() {
        // Starts from streak 2: a success should bring it to 3 and store 3 as the log's duration.
        val id = insert(habit("Read").apply { streak = 2 }).single()
        val manager = TaskManager(repository())
        val dao = repository().habitDao
        val state = HabitUiState(dao.getHabitWithLogs(id).await())

        runBlocking { manager.insertTaskLog(state, "success", 5000L) }
        val afterSuccess = dao.getHabitWithLogs(id).await { it.taskLogs.size == 1 }
        assertEquals(3, afterSuccess.habit.streak)
        assertEquals(3, afterSuccess.taskLogs.single().duration)
        assertEquals(5000L, afterSuccess.taskLogs.single().date)

        // The same pre-success state is reused; failure still sets the streak to 0, and the log
        // list keeps both entries in order.
        runBlocking { manager.insertTaskLog(state, "failed", 6000L) }
        val afterFailure = dao.getHabitWithLogs(id).await { it.taskLogs.size == 2 }
        assertEquals(0, afterFailure.habit.streak)
        assertEquals(listOf("success", "failed"), afterFailure.taskLogs.map { it.status })
    }

    @Test
    fun createHandlerGivesAsyncOrPlainHandlersOnTheLooper() {
        val looper = Looper.getMainLooper()
        for (async in listOf(true, false)) {
            val handler = HandlerFactory.createHandler(looper, async)
            assertEquals(looper, handler.looper)
            val message = Message.obtain(handler)
            // Delayed a minute so the message stays queued while its flag is checked; it is
            // removed before the next round.
            handler.sendMessageDelayed(message, 60_000)
            assertEquals(async, message.isAsynchronous)
            handler.removeCallbacksAndMessages(null)
        }
    }
}
