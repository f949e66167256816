/*
 * Pairs a habit with its task logs, as the habit DAO's relation queries return them.
 */
package app.model

class HabitWithTaskLogs(@JvmField val habit: Habit, @JvmField val taskLogs: List<TaskLog>)
