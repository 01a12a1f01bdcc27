package notification

import ads.provider.ValueProvider
import ads.remote.NotificationChecker
import ads.remote.RemoteConfigManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.jalvibex.notification.BootReceiver
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.selbevel.plantnature.core.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import purchase.PurchaseCallback
import subscription.SubscriptionChecker

@RunWith(RobolectricTestRunner::class)
class PeriodicNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val alarms = shadowOf(alarmManager)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun reset() {
        // The fallback provider and the purchase flag outlive the test. They are reset, and
        // premium is checked again, so the next test starts as a non-premium user with every key
        // enabled.
        RemoteConfigManager.registerFallback(null)
        Purchases.sharedInstance.setPurchased("premium", false)
        checkPremium()
    }

    private fun checkPremium() = SubscriptionChecker.checkPremium(object : PurchaseCallback {
        override fun onResult(isPremiumUser: Boolean) {}
        override fun onError(e: PurchasesError?) {}
    })

    /** The app start set both alarms; each is delivered as the system would when it is due. */
    private fun fireAlarms() {
        // Every scheduled alarm fires at once, whatever its trigger time. Only PendingIntent
        // alarms are expected: an alarm set with a listener has no operation and fails here.
        alarms.scheduledAlarms.map { it.operation!! }.forEach { it.send() }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun alarmsPostTheRemoteConfigNotificationsAndSetTheNext() {
        // The app's start has already set one alarm for each notification.
        assertEquals(2, alarms.scheduledAlarms.size)
        fireAlarms()

        val posted = notifications.allNotifications
        assertEquals(
            setOf("Plant Identification" to "Explore all kinds of plants",
                "\uD83C\uDF40 Discover the natural world." to "\uD83D\uDD75\uFE0F Do you want to be a nature expert?"),
            posted.map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT) }.toSet()
        )
        // The tap on a posted notification opens StartActivity marked as coming from a
        // notification.
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, tap.component?.className)
        assertTrue(NotificationChecker.isNotificationIntent(tap))
        // Each alarm is set again more than 23 hours ahead, which leaves a daily repeat an hour of
        // slack.
        val later = System.currentTimeMillis() + 23 * AlarmManager.INTERVAL_HOUR
        assertTrue(alarms.scheduledAlarms.all { it.triggerAtTime > later })
    }

    @Test
    fun noNotificationForPremiumOrWhenDisabled() {
        Purchases.sharedInstance.setPurchased("premium", true)
        // Premium is checked again after each change to the purchase, before any alarm fires.
        checkPremium()
        fireAlarms()
        assertEquals(0, notifications.size())

        Purchases.sharedInstance.setPurchased("premium", false)
        checkPremium()
        disable("default_notification_enable", "periodic_notification_enable")
        fireAlarms()
        assertEquals(0, notifications.size())

        // The disabled one is due first and doesn't block the other.
        disable("default_notification_enable")
        fireAlarms()
        assertEquals(listOf("\uD83C\uDF40 Discover the natural world."), notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
    }

    private fun disable(vararg keys: String) = RemoteConfigManager.registerFallback(object : ValueProvider("test") {
        // Only the listed keys answer false; every other key gets null from this provider.
        override fun getBoolean(key: String) = if (key in keys) false else null
        override fun getLong(key: String): Long? = null
        override fun getString(key: String): String? = null
    })

    @Test
    fun bootRestoresThePendingAlarms() {
        // The trigger times are sorted, so the order in which alarms are listed is not compared.
        val pending = alarms.scheduledAlarms.map { it.triggerAtTime }.sorted()
        alarms.scheduledAlarms.forEach { alarmManager.cancel(it.operation!!) }
        assertEquals(0, alarms.scheduledAlarms.size)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        ShadowLooper.idleMainLooper()
        assertEquals(pending, alarms.scheduledAlarms.map { it.triggerAtTime }.sorted())

        // Only the enabled one is set again, though the disabled one is due first.
        alarms.scheduledAlarms.forEach { alarmManager.cancel(it.operation!!) }
        disable("default_notification_enable")
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        ShadowLooper.idleMainLooper()
        // pending.last() is the enabled alarm, because the disabled one is due first.
        assertEquals(listOf(pending.last()), alarms.scheduledAlarms.map { it.triggerAtTime })
    }
}
