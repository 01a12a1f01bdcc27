package permissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions through the launcher of the fragment registered last; the callback
 * gets true when all of them are granted.
 */
object PermissionHelper {

    /**
     * Only one fragment and one pending callback at a time; a newer register or request replaces
     * the older one.
     */
    private var fragment: Fragment? = null
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var pending: ((Boolean) -> Unit)? = null

    /**
     * Must run before the fragment is started (from onCreate), like any activity result registration.
     */
    fun register(fragment: Fragment) {
        this.fragment = fragment
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            pending?.invoke(result.values.all { it })
            // Cleared so that a later result can't answer an earlier request a second time.
            pending = null
        }
    }

    fun requestPermissions(permissions: Array<String>, callback: (Boolean) -> Unit) {
        // Without a registered fragment that has a context, the request fails at once.
        val context = fragment?.context ?: return callback(false)
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
        } else {
            // Kept until the launcher's result arrives.
            pending = callback
            launcher?.launch(permissions)
        }
    }
}
