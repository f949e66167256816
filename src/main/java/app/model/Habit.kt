package app.model

/**
 * A row of the Habit table. A disabled habit is off the task list.
 */
class Habit(@JvmField var id: Long) {
    /**
     * Reading these before they are set throws; the form sets both before saving.
     */
    lateinit var name: String
    lateinit var taskRecurrence: String
    @JvmField var priority = 0
    @JvmField var iconKey: String? = null
    @JvmField var createdDate = 0L
    @JvmField var modifiedDate = 0L
    @JvmField var streak = 0
    @JvmField var disabled = false
}
