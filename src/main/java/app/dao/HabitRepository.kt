/*
 * Wraps a HabitDao. The two LiveData queries are fetched once, when the repository is built. Each
 * suspend write logs the DAO's returned id or row count under the database_log tag and then hands
 * it back to the caller.
 */
package app.dao

import android.util.Log
import androidx.lifecycle.LiveData
import app.database.HabitDao
import app.model.Habit
import app.model.HabitWithTaskLogs

class HabitRepository(private val habitDao: HabitDao) {

    val allHabits: LiveData<List<Habit>> = habitDao.getAll()
    val habitsWithLogs: LiveData<List<HabitWithTaskLogs>> = habitDao.getHabitsWithLogs()

    suspend fun createHabit(habit: Habit): Long {
        val id = habitDao.insertHabit(habit)
        Log.d("database_log", "Habit inserted to database with id $id")
        return id
    }

    /**
     * Like the other suspend writes, this must run in a coroutine, and a row count of 0 is logged
     * and returned as-is with no error raised.
     */
    suspend fun deleteHabit(habit: Habit): Int {
        val rows = habitDao.deleteHabit(habit)
        Log.d("database_log", "$rows rows deleted from the database")
        return rows
    }

    suspend fun updateHabit(habit: Habit): Int {
        val rows = habitDao.updateHabit(habit)
        Log.d("database_log", "$rows rows updated in the database")
        return rows
    }

    fun getHabitWithLogs(id: Long): LiveData<HabitWithTaskLogs> = habitDao.getHabitWithLogs(id)

    suspend fun deleteAll(): Int {
        val rows = habitDao.deleteAll()
        Log.d("database_log", "$rows rows deleted from the database")
        return rows
    }
}
