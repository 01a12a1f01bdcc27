package notification

import ads.provider.ValueProvider
import ads.remote.ConfigCache
import ads.remote.NotificationChecker
import ads.remote.RemoteConfigManager
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.config.DefaultConfig
import com.jalvibex.notification.BootReceiver
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import purchase.PurchaseCallback
import subscription.SubscriptionChecker

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PeriodicNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun schedule() {
        ConfigCache.Builder(DefaultConfig.defaults).build()
        AlarmScheduler(app)
            .setRemoteConfigKeys("periodic_notification_enable", "periodic_notification_title",
                "periodic_notification_message", "periodic_notification_hour")
            .setIcon(android.R.drawable.ic_dialog_info)
            .setLaunchActivity(Activity::class.java)
            .schedule()
    }

    @After
    fun reset() {
        RemoteConfigManager.registerFallback(null)
        Purchases.sharedInstance.setPurchased("premium", false)
        checkPremium()
    }

    private fun checkPremium() = SubscriptionChecker.checkPremium(object : PurchaseCallback {
        override fun onResult(isPremiumUser: Boolean) {}
        override fun onError(e: PurchasesError?) {}
    })

    private fun fireAlarm() {
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun alarmPostsTheRemoteConfigNotificationAndSetsTheNext() {
        val first = alarms.peekNextScheduledAlarm()!!.triggerAtTime
        assertTrue(first >= System.currentTimeMillis() + 23 * AlarmManager.INTERVAL_HOUR)
        fireAlarm()

        val posted = notifications.allNotifications.single()
        assertEquals("\uD83C\uDF40 Discover the natural world.", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("\uD83D\uDD75\uFE0F Do you want to be a nature expert?", posted.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Activity::class.java.name, tap.component?.className)
        assertTrue(NotificationChecker.isNotificationIntent(tap))
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun noNotificationForPremiumOrWhenDisabled() {
        Purchases.sharedInstance.setPurchased("premium", true)
        checkPremium()
        fireAlarm()
        assertEquals(0, notifications.size())

        Purchases.sharedInstance.setPurchased("premium", false)
        checkPremium()
        RemoteConfigManager.registerFallback(object : ValueProvider("test") {
            override fun getBoolean(key: String) = if (key == "periodic_notification_enable") false else null
            override fun getLong(key: String): Long? = null
            override fun getString(key: String): String? = null
        })
        fireAlarm()
        assertEquals(0, notifications.size())
    }

    @Test
    fun bootRestoresThePendingAlarm() {
        val pending = alarms.peekNextScheduledAlarm()!!
        (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending.operation!!)
        assertEquals(0, alarms.scheduledAlarms.size)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        ShadowLooper.idleMainLooper()
        assertEquals(pending.triggerAtTime, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
    }
}
