/*
 * Builds the list of habits that are due today and not yet logged, and records task outcomes.
 * postActiveHabits keeps enabled habits whose recurrence is daily or names today's weekday, drops
 * any with a log inside today, and posts the rest to liveData. insertTaskLog writes a log and
 * updates the habit's streak through the repository's DAOs.
 */
package app.managers

import app.model.HabitUiState
import app.model.HabitWithTaskLogs
import app.model.TaskLog
import androidx.lifecycle.MutableLiveData
import org.joda.time.DateTime

class TaskManager(private val databaseManager: AppRepository) {
    /**
     * Created on first access, so every caller reads and observes the same instance.
     */
    val liveData by lazy { MutableLiveData<ArrayList<HabitUiState>>() }

    fun postActiveHabits(optionHabits: List<HabitWithTaskLogs>) {
        val habits = arrayListOf<HabitUiState>()
        val today = System.currentTimeMillis()
        for (option in optionHabits) {
            val habit = option.habit
            // Only enabled habits are listed; disabled ones are skipped.
            if (!habit.disabled) {
                val recurrence = habit.taskRecurrence
                var dayMatches = false
                dayMatches = dayMatches || recurrence.startsWith("FREQ=DAILY;")
                dayMatches = dayMatches || if (recurrence.startsWith("FREQ=WEEKLY;BYDAY=")) {
                    val now = DateTime()
                    // Joda numbers Monday as 1 through Sunday as 7, so Wednesday gives 3 - 1 = 2,
                    // which picks "WE" from the array below.
                    val day: Int = now.dayOfWeek - 1
                    // For "FREQ=WEEKLY;BYDAY=MO,WE" this yields ["MO", "WE"].
                    val dayMarkers = recurrence.substringAfter("FREQ=WEEKLY;BYDAY=").split(",")
                    dayMarkers.contains(
                        arrayOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")[day]
                    )
                } else false
                if (dayMatches) {
                    // The window runs from today's midnight to the next midnight, and both ends
                    // count. One log inside it hides the habit.
                    val todayStart = DateTime(today).withTimeAtStartOfDay()
                    val todayEnd = todayStart.plusDays(1)
                    val from = todayStart.millis
                    val until = todayEnd.millis
                    var todayDone = false
                    for (log in option.taskLogs) {
                        todayDone = todayDone || log.date in from..until
                    }
                    if (!todayDone) {
                        habits.add(HabitUiState(option))
                    }
                }
            }
        }
        // postValue lets this run off the main thread. Observers receive the list on the main
        // thread.
        liveData.postValue(habits)
    }

    /**
     * Insert new task log in database and adjusts habit progress according to new task log. Adds
     * 1 to habit streak on success and resets to 0 on failure
     */
    suspend fun insertTaskLog(habitState: HabitUiState, status: String, date: Long) {
        val habit = habitState.habitWithTaskLogs.habit
        val taskLog = TaskLog(0L).apply {
            habitId = habit.id
            this.date = date
            setStatus(status)
        }
        // Any other status leaves the streak unchanged and the log's duration unset.
        when(status) {
            "success" -> {
                habit.streak++
                taskLog.duration = habit.streak
            }
            "failed" -> {
                habit.streak = 0
                taskLog.duration = habit.streak
            }
        }
        databaseManager.taskLogDao.insertTaskLog(taskLog)
        databaseManager.habitDao.updateHabit(habit)
    }
}
