/*
 * Deletes one habit through the view model's repository and reports the outcome in a long toast.
 * Because it is a suspend function of CoroutineScope, it can be passed straight to a coroutine
 * builder.
 */
package app.viewmodel

import android.content.Context
import android.widget.Toast
import app.model.Habit
import com.tellaria.habittracker.R
import kotlinx.coroutines.CoroutineScope

class HabitDeleteCoroutine(
    private val viewModel: HabitViewModel,
    private val habit: Habit,
    private val context: Context,
    private val habitName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * Tries to delete habit from the database, sends success to livedata and shows the result.
     */
    suspend fun execute() {
        val deletedRows = viewModel.databaseManager.habitDao.deleteHabit(habit)
        var message: String
        // deletedRows is 0 when no row matched. In that case nothing is posted and only the error
        // toast appears.
        if (deletedRows > 0) {
            viewModel.deletedLiveData.postValue(true)
            message = context.getString(R.string.deleted, habitName)
        } else {
            message = context.getString(R.string.error_delete_habit)
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
