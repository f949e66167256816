/*
 * Records a status for an already wrapped habit, stamping the log with the system clock.
 */
package app.viewmodel

import app.model.HabitUiState

class TasksLogCreateCoroutine(
    private val viewModel: TasksViewModel,
    private val taskLog: HabitUiState,
    private val status: String
) {
    suspend fun execute() {
        viewModel.taskManager.insertTaskLog(taskLog, status, System.currentTimeMillis())
    }
}
