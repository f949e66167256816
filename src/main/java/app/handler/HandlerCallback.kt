package app.handler

/**
 * Runs blocks of work on a looper.
 */
interface HandlerCallback {
    /**
     * The block may run before or after dispatch returns.
     */
    fun dispatch(block: Runnable)
}
