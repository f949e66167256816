package app.util

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * The day, 0 to days - 1, of the period of days ending on lastDay that the time falls on, or null
 * when it falls outside the period.
 */
fun dayOfPeriod(millis: Long, lastDay: DateTime, days: Int): Int? {
    // For 7 days ending on a Sunday, firstDay is midnight of the Monday before.
    val firstDay = lastDay.withTimeAtStartOfDay().minusDays(days - 1)
    val day = Days.daysBetween(firstDay, DateTime(millis).withTimeAtStartOfDay()).days
    // The millis check drops earlier days, whose negative day would still pass day < days.
    return if (millis >= firstDay.millis && day < days) day else null
}
