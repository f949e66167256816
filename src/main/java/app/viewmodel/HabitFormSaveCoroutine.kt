/*
 * Inserts the form's habit when the view model has no id yet and updates it otherwise. Either way,
 * the resulting id is posted.
 */
package app.viewmodel

import app.model.Habit

class HabitFormSaveCoroutine(private val viewModel: HabitFormViewModel, private val habit: Habit) {
    suspend fun execute() {
        if (!viewModel.hasHabitId()) {
            // The id returned by the insert is posted so observers learn the new habit's id.
            val insertedId = viewModel.databaseManager.habitDao.insertHabit(habit)
            viewModel.savedIdLiveData.postValue(insertedId)
        } else {
            viewModel.updateHabit(habit)
            viewModel.savedIdLiveData.postValue(viewModel.habitId)
        }
    }
}
