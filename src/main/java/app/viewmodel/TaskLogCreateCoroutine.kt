/*
 * Records a status for one habit by wrapping it in HabitUiState. The log is stamped with the view
 * model's current time.
 */
package app.viewmodel

import app.model.HabitUiState
import app.model.HabitWithTaskLogs

class TaskLogCreateCoroutine(
    private val viewModel: TaskManagementViewModel,
    private val habitWithLogs: HabitWithTaskLogs,
    private val status: String
) {
    suspend fun execute() {
        viewModel.taskManager
            .insertTaskLog(HabitUiState(habitWithLogs), status, viewModel.currentTimeMillis())
    }
}
