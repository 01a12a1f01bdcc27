/*
 * Robolectric creates the manifest's application class before the test runs, so the test only
 * inspects what that startup left behind. It checks notification channel "1", a ConfigCache whose
 * values equal the defaults, an Adjust ad id, a completed AdMost init, and two alarms set about
 * one day ahead.
 */
package com.selbevel.plantnature.core

import admost.sdk.AdMost
import ads.remote.ConfigCache
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.config.DefaultConfig
import com.adjust.sdk.Adjust
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartSetsChannelDefaultsTrackingAdsAndBothAlarms() {
        // The cast holds because no @Config replaces the manifest's application with a plain
        // Application.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertNotNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("1"))
        assertEquals(DefaultConfig.defaults, ConfigCache.requireInstance()!!.values)
        assertNotNull(Adjust.getAdid())
        assertTrue(AdMost.getInstance().isInitCompleted)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
        // periodic_notification_hour is 24 by default, the default notification comes a day later too
        val day = System.currentTimeMillis() + 24 * AlarmManager.INTERVAL_HOUR
        alarms.forEach { assertTrue(Math.abs(it.triggerAtTime - day) < 60_000) }
    }
}
