/*
 * Holds the habit form's state across configuration changes. The save and initialize coroutines
 * read and write its fields and post results through its LiveData.
 */
package app.viewmodel

import android.app.Application
import app.managers.AppRepository
import app.managers.IconRegistry
import app.model.Habit
import app.model.IconEntry
import app.model.WeekDaysSelection
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class HabitFormViewModel(application: Application): AndroidViewModel(application) {
    /**
     * Must be assigned before any coroutine uses it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var databaseManager: AppRepository
    val habitLiveData = MutableLiveData<Habit?>()
    val savedIdLiveData = MutableLiveData<Long>()
    val iconRegistry = IconRegistry(application)
    /**
     * -1 means a new habit. hasHabitId treats any value of 0 or more as existing.
     */
    var habitId: Long = -1
    var icon: IconEntry? = null
    var formStep = 0
    var saveInProgress = false
    var habitLoaded = false

    var habitName = ""

    var formState = WeekDaysSelection()

    /**
     * Returns true only when at least one row changed.
     */
    suspend fun updateHabit(habit: Habit): Boolean {
        val updatedRows = databaseManager.habitDao.updateHabit(habit)
        return updatedRows > 0
    }

    fun hasHabitId() = habitId >= 0
}
