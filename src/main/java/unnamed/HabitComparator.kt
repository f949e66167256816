package unnamed

import app.model.Habit

/**
 * Orders habits by priority, highest first (mode 0), or by name (mode 1).
 */
class HabitComparator(private val mode: Int) : Comparator<Habit> {
    /**
     * Any mode other than 0 sorts by name, using case-sensitive String order. Swapped arguments
     * give descending priority.
     */
    override fun compare(a: Habit, b: Habit) =
        if (mode == 0) b.priority.compareTo(a.priority) else a.name.compareTo(b.name)
}
