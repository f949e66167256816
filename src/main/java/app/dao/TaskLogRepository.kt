/*
 * Exposes all task logs as LiveData fetched once at construction, and inserts a log through the
 * DAO, logging and returning the new id.
 */
package app.dao

import android.util.Log
import androidx.lifecycle.LiveData
import app.database.TaskLogDao
import app.model.TaskLog

class TaskLogRepository(private val taskLogDao: TaskLogDao) {

    val allTaskLogs: LiveData<List<TaskLog>> = taskLogDao.getAll()

    suspend fun createTaskLog(taskLog: TaskLog): Long {
        val id = taskLogDao.insertTaskLog(taskLog)
        Log.d("database_log", "TaskLog inserted to database with id $id")
        return id
    }
}
