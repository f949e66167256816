package app.database

import androidx.lifecycle.LiveData
import app.model.TaskLog

/**
 * The TaskLog table's queries; TaskLogDaoImpl runs each through the callables built on it.
 */
interface TaskLogDao {
    /**
     * Every log of every habit; StatisticsViewModel sorts them into days.
     */
    fun getAll(): LiveData<List<TaskLog>>

    suspend fun insertTaskLog(taskLog: TaskLog): Long
}
