package app.viewmodel

class SettingsDeleteAllCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun execute() {
        // Removes every habit row at once, with no count returned.
        viewModel.databaseManager.habitDao.deleteAllHabits()
    }
}
