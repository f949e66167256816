/*
 * Gives the settings screen a database manager that holds the habit and task log DAOs.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.managers.AppRepository

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    val databaseManager = AppRepository(application)
}
