/*
 * Sealed base for main coroutine dispatchers that also support Delay, each exposing a dispatcher
 * property.
 */
package thread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class ThreadDispatcher : MainCoroutineDispatcher(), Delay {
    abstract val dispatcher: ThreadDispatcher
}
