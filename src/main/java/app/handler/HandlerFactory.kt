/*
 * Builds a Handler for a given Looper, optionally asynchronous, reaching newer or hidden platform
 * APIs by reflection. When the object loads, it tries to wrap an async main-looper Handler in a
 * MainHandler and stores the result in MAIN_HANDLER_CALLBACK.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

object HandlerFactory {

    private val MAIN_HANDLER_CALLBACK: HandlerCallback?
    private const val SDK_INT_ASYNC = Build.VERSION_CODES.P

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // On API 28 (P) and later, a NoSuchMethodException or invoke failure here is not
            // caught inside createHandler and reaches the caller.
            if (Build.VERSION.SDK_INT >= SDK_INT_ASYNC) {
                // Handler.createAsync is looked up reflectively
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Without the hidden async constructor a plain Handler is used
                val asyncHandler = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                // The arguments follow the constructor's order: the looper, no callback, and async
                // set to true.
                asyncHandler.newInstance(looper, null, true)
            }
        } else Handler(looper)
    }

    init {
        // Any failure while setting up the main-looper handler leaves this null
        var callback: HandlerCallback?
        try {
            val looper = Looper.getMainLooper()
            // Runs on the object's first access, so any reflective failure in createHandler ends
            // up in the catch below.
            callback = MainHandler(createHandler(looper, true), null, false)
        } catch (t: Throwable) {
            callback = null
        }

        MAIN_HANDLER_CALLBACK = callback
    }
}
