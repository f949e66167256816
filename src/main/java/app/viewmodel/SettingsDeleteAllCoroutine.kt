/*
 * Removes every habit through the habit DAO. invoke lets it be launched directly as a coroutine
 * body.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class SettingsDeleteAllCoroutine(private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.databaseManager.habitDao.deleteAll()
    }
}
