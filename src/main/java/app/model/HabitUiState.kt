package app.model

/**
 * A habit shown as one of today's tasks.
 */
class HabitUiState(@JvmField val habitWithTaskLogs: HabitWithTaskLogs) {
    /**
     * These read through to the habit, so they show its current values.
     */
    val name get() = habitWithTaskLogs.habit.name
    val priority get() = habitWithTaskLogs.habit.priority
    val score get() = habitWithTaskLogs.habit.streak
}
