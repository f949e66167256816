/*
 * Holds one habit's task management state: the database manager and a TaskManager built on it, the
 * habit's LiveData set by the fragment, and the date that new logs use, which starts at the
 * current time.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.managers.AppRepository
import app.managers.TaskManager
import app.model.HabitWithTaskLogs

class TaskManagementViewModel(application: Application) : AndroidViewModel(application) {
    val databaseManager = AppRepository(application)
    val taskManager = TaskManager(databaseManager)
    lateinit var habitWithTaskLogs: LiveData<HabitWithTaskLogs>

    /** The date new task logs are written on, in epoch milliseconds. */
    @JvmField val selectedDate = MutableLiveData(System.currentTimeMillis())

    /**
     * Throws if selectedDate has been set to null.
     */
    fun currentTimeMillis() = selectedDate.value!!
}
