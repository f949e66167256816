/*
 * Holds the habit view screen's state: the database manager, the habit-with-logs LiveData that the
 * fragment assigns before observing it, and a flag whose true value sends the fragment back.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.HabitWithTaskLogs
import app.managers.AppRepository

class HabitViewModel(application: Application) : AndroidViewModel(application) {
    val databaseManager = AppRepository(application)
    lateinit var habitWithTaskLogs: LiveData<HabitWithTaskLogs>
    val deletedLiveData = MutableLiveData<Boolean>()
}
