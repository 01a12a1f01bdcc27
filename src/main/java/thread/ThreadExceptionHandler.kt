/*
 * Coroutine exception handler that, on API 26 and 27 only, passes exceptions to the Thread
 * uncaught-exception pre-handler found by reflection; elsewhere, or if lookup fails, it does
 * nothing.
 */
package thread

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class ThreadExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds `this` until the lookup has run, then the cached result
    @Volatile
    private var _preHandler: Any? = this

    // Looks up Thread.getUncaughtExceptionPreHandler reflectively, once
    private val preHandler: Method?
        get() {
            return _preHandler.let {
                // Any value other than the sentinel is a finished lookup, including a cached null.
                if (it !== this) {
                    return@let it as Method?
                }
                try {
                    val getter = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    val isPublic = Modifier.isPublic(getter.modifiers)
                    val isStatic = Modifier.isStatic(getter.modifiers)
                    // Only a public static getter is kept, since it is later invoked with a null
                    // receiver.
                    if (isPublic && isStatic) getter else null
                } catch (t: Throwable) {
                    null
                }.apply { _preHandler = this }
            }
        }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.O .. Build.VERSION_CODES.O_MR1) {
            return
        }
        // A null or non-handler result drops the exception without further handling.
        val handler = (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler) ?: return
        handler.uncaughtException(Thread.currentThread(), exception)
    }
}
