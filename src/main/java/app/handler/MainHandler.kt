package app.handler

import android.os.Handler
import android.os.Looper

/**
 * Runs each block on the handler's looper; with invokeImmediately a block given on that looper runs
 * at once.
 */
class MainHandler(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : HandlerCallback {
    override fun dispatch(block: Runnable) {
        // Running inline skips the queue, so the block can run ahead of blocks posted earlier.
        if (invokeImmediately && Looper.myLooper() == handler.looper) {
            block.run()
        } else {
            handler.post(block)
        }
    }

    /**
     * An unnamed instance prints the handler.
     */
    override fun toString() = name ?: handler.toString()
}
