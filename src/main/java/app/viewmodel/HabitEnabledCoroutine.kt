/*
 * Saves the given habit through the habit DAO's update call.
 */
package app.viewmodel

import app.model.Habit

class HabitEnabledCoroutine(private val viewModel: HabitViewModel, private val habit: Habit) {
    suspend fun execute() {
        viewModel.databaseManager.habitDao.updateHabit(habit)
    }
}
