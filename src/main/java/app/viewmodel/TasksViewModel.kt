/*
 * Backs the tasks screen. habitsWithLogs streams every habit, and loadCurrentTasksInfo hands such
 * a list to TaskManager.postActiveHabits. The results arrive through tasksWithStatus, which is
 * that same manager's liveData. logTask runs TasksLogCreateCoroutine in the ViewModel's scope, so
 * the write is cancelled only when the ViewModel is cleared.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.dao.HabitRepository
import app.managers.AppRepository
import app.managers.IconRegistry
import app.managers.TaskManager
import app.model.HabitUiState
import app.model.HabitWithTaskLogs
import kotlinx.coroutines.launch

class TasksViewModel(application: Application) : AndroidViewModel(application) {
    private val databaseManager = AppRepository(application)
    val taskManager = TaskManager(databaseManager)
    val iconRegistry = IconRegistry(application)

    /** Every habit with its logs. */
    val habitsWithLogs = HabitRepository(databaseManager.habitDao).habitsWithLogs

    /** Today's open tasks, as TaskManager selects them. */
    val tasksWithStatus: LiveData<ArrayList<HabitUiState>> = taskManager.liveData
    var areTasksNotEmpty = false

    fun loadCurrentTasksInfo(habits: List<HabitWithTaskLogs>) = taskManager.postActiveHabits(habits)

    fun logTask(task: HabitUiState, status: String) {
        viewModelScope.launch { TasksLogCreateCoroutine(this@TasksViewModel, task, status).execute() }
    }
}
