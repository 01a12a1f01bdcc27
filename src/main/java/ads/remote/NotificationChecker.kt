package ads.remote

import android.content.Intent

/**
 * Tells an entry from a notification tap: the notification's content intent carries [EXTRA_FROM_NOTIFICATION].
 */
object NotificationChecker {
    const val EXTRA_FROM_NOTIFICATION = "from_notification"

    /**
     * A null intent, or one without the extra, counts as not coming from a notification.
     */
    fun isNotificationIntent(intent: Intent?): Boolean =
        intent?.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false) == true
}
