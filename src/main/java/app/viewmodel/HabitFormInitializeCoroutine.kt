/*
 * Loads the edited habit into the form view model, filling its icon and weekday selection. The
 * habit, or null when none matches, is then posted.
 */
package app.viewmodel

import app.util.setWeekDaysFromRecurrence

class HabitFormInitializeCoroutine(private val viewModel: HabitFormViewModel) {
    suspend fun execute() {
        val habit = viewModel.databaseManager.habitDao.getHabit(viewModel.habitId)
        habit?.let {
            viewModel.icon = viewModel.iconRegistry.findIcon(it.iconKey)
            val tr = it.taskRecurrence
            setWeekDaysFromRecurrence(tr, viewModel.formState)
        }
        viewModel.habitLiveData.postValue(habit)
    }
}
