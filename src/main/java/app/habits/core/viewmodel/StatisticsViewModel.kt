package app.habits.core.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dao.TaskLogRepository
import app.managers.AppRepository
import app.util.dayOfPeriod
import org.joda.time.DateTime

class StatisticsViewModel(application: Application) : AndroidViewModel(application) {
    val taskLogs = TaskLogRepository(AppRepository(application).taskLogDao).allTaskLogs

    /** The last day of the period. */
    @JvmField var dateTime: DateTime = DateTime()

    /** The period's length in days. */
    @JvmField var columnCount = 7

    /** The successes and the failures per day of the period. */
    val periodCounts = MutableLiveData<PeriodCounts>()

    /**
     * Counts the task logs of the period, columnCount days ending on dateTime, day by day.
     */
    fun refresh() {
        // The arrays are sized on each refresh, so a new columnCount applies from the next
        // refresh.
        val successCounts = IntArray(columnCount)
        val failureCounts = IntArray(columnCount)
        // Until the logs first load, value is null and every count stays zero.
        for (log in taskLogs.value.orEmpty()) {
            val day = dayOfPeriod(log.date, dateTime, columnCount) ?: continue
            // Statuses other than these two are not counted.
            when (log.status) {
                "success" -> successCounts[day]++
                "failed" -> failureCounts[day]++
            }
        }
        // The arrays are copied to lists, so a later refresh cannot change what observers hold.
        periodCounts.value = PeriodCounts(successCounts.toList(), failureCounts.toList())
    }

    class PeriodCounts(val successes: List<Int>, val failures: List<Int>)
}
