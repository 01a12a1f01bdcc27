/*
 * Defines showing a consent form and an options check reporting a boolean.
 */
package app.consent

import android.app.Activity

interface ConsentDialog {
    fun show(activity: Activity, required: Boolean = false, onDone: (() -> Unit)? = null)
    fun showOptions(activity: Activity, onResult: (Boolean) -> Unit)
}
