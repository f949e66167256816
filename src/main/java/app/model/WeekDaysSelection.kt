package app.model

/**
 * The week days a habit is due on, Monday first; a new habit is due every day.
 */
class WeekDaysSelection {
    /**
     * Index 0 is Monday and index 6 is Sunday, matching DAY_MARKERS in Recurrence.
     */
    val days = BooleanArray(7) { true }
}
