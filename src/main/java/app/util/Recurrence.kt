package app.util

import app.model.WeekDaysSelection

private const val DAILY = "FREQ=DAILY;"
private const val WEEKLY = "FREQ=WEEKLY;BYDAY="
/**
 * Example: Monday and Friday give FREQ=WEEKLY;BYDAY=MO,FR. With no day picked, the recurrence ends
 * after BYDAY=.
 */
private val DAY_MARKERS = arrayOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")

/**
 * Reads a recurrence as TaskManager reads it into the selection.
 */
fun setWeekDaysFromRecurrence(recurrence: String, selection: WeekDaysSelection) {
    // Without WEEKLY, substringAfter returns the whole string as the only marker.
    val markers = recurrence.substringAfter(WEEKLY).split(",")
    for (day in 0..6) {
        // A DAILY recurrence selects every day.
        selection.days[day] = recurrence.startsWith(DAILY) || markers.contains(DAY_MARKERS[day])
    }
}

/**
 * The recurrence for the selection: daily when every day is picked, else weekly on the picked days.
 */
fun recurrenceFromWeekDays(selection: WeekDaysSelection) =
    if (selection.days.all { it }) DAILY
    else WEEKLY + DAY_MARKERS.filterIndexed { day, _ -> selection.days[day] }.joinToString(",")
