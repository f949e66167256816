package app.model

/**
 * A row of the TaskLog table: one habit's task marked "success" or "failed" at date, with the
 * habit's streak after it in duration.
 */
class TaskLog(@JvmField var id: Long) {
    @JvmField var habitId = 0L
    @JvmField var duration = 0
    /**
     * Holds "success" or "failed"; statistics and totals ignore any other value.
     */
    @JvmField var status = ""
    @JvmField var date = 0L

    fun setStatus(status: String) {
        this.status = status
    }
}
