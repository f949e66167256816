/*
 * Gives the habits screen a HabitRepository over the database's habit DAO and an IconRegistry,
 * both created once for each ViewModel instance.
 */
package app.habit.tracker.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.dao.HabitRepository
import app.managers.AppRepository
import app.managers.IconRegistry

class HabitsViewModel(application: Application) : AndroidViewModel(application) {
    val repository = HabitRepository(AppRepository(application).habitDao)
    val iconRegistry = IconRegistry(application)
}
