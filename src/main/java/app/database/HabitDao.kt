package app.database

import androidx.lifecycle.LiveData
import app.model.Habit
import app.model.HabitWithTaskLogs

/**
 * The Habit table's queries; HabitDaoImpl runs each through the callables built on it.
 */
interface HabitDao {
    fun getAll(): LiveData<List<Habit>>

    fun getHabitsWithLogs(): LiveData<List<HabitWithTaskLogs>>

    /**
     * Emits null when no habit has this id, as after a delete.
     */
    fun getHabitWithLogs(id: Long): LiveData<HabitWithTaskLogs>

    /**
     * Null when no habit has this id.
     */
    suspend fun getHabit(id: Long): Habit?

    suspend fun insertHabit(habit: Habit): Long

    suspend fun updateHabit(habit: Habit): Int

    suspend fun deleteHabit(habit: Habit): Int

    suspend fun deleteAll(): Int
}
