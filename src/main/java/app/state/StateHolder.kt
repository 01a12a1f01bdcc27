/*
 * Groups a nullable value, state key and transform, each read-only and set to null.
 */
package app.state

import keys.StateKey
import transforms.Transform
import wrappers.StateBox

class StateHolder<T> {
    val value: T? = null
    val key: StateKey? = null
    val transform: Transform<StateBox<T>, T>? = null
}
