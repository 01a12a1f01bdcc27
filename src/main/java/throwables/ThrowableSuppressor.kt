package throwables

import java.lang.reflect.Method
import throwables.strategy.DefaultSuppressionStrategy
import throwables.strategy.SuppressionStrategy

/**
 * Adds suppressed exceptions through `Throwable.addSuppressed`, which is looked up by reflection.
 */
open class ThrowableSuppressor {

    /** Calls `Throwable.addSuppressed` on [cause] when the platform provides it. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // This does nothing when the method lookup found nothing, because the safe call skips the
        // invoke.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getStrategy(): SuppressionStrategy {
        return DefaultSuppressionStrategy()
    }

    /**
     * The lookup runs once, the first time this object is used, and the result is shared by all
     * instances.
     */
    private object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?
        @JvmField
        val getSuppressedMethod: Method?

        init {
            // each method stays null when Throwable does not declare it
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                // The single Throwable parameter check keeps overloads with other signatures from
                // matching.
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
