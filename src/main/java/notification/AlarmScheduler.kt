package notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import ads.remote.NotificationChecker
import ads.remote.RemoteConfigManager
import com.jalvibex.notification.AlarmReceiver
import org.json.JSONObject

/**
 * Periodic notifications: each one is named by its remote-config keys and kept in preferences, so the receivers
 * find it in a new process. A tap opens the launch activity with the boolean extra "from_notification" set true.
 */
class AlarmScheduler(private val context: Context) {
    private val prefs = context.getSharedPreferences("periodic_notifications", Context.MODE_PRIVATE)
    /**
     * Starts empty; the setters fill it in, and [schedule] stores a copy of it with its due time.
     */
    private var alarm = Alarm("", "", "", null, 0, "", 0L)

    /** One stored notification; [time] is when it is due next. */
    data class Alarm(
        val enableKey: String, val titleKey: String, val messageKey: String, val hourKey: String?,
        val icon: Int, val launchActivity: String, val time: Long
    )

    /**
     * The enable key names the notification: it is the preferences key, the request code of both
     * PendingIntents and the notification id. Two schedulers with the same enable key replace each
     * other.
     */
    fun setRemoteConfigKeys(enableKey: String, titleKey: String, messageKey: String, hourKey: String?): AlarmScheduler {
        alarm = alarm.copy(enableKey = enableKey, titleKey = titleKey, messageKey = messageKey, hourKey = hourKey)
        return this
    }

    fun setIcon(icon: Int): AlarmScheduler {
        alarm = alarm.copy(icon = icon)
        return this
    }

    fun setLaunchActivity(activity: Class<*>): AlarmScheduler {
        alarm = alarm.copy(launchActivity = activity.name)
        return this
    }

    /** Sets the notification one period from now (the hour key's hours, a day without one), when it is enabled. */
    fun schedule() {
        // When the key is off, nothing is stored and no alarm is set.
        if (RemoteConfigManager.getBoolean(alarm.enableKey)) setAlarm(alarm.copy(time = nextTime(alarm)))
    }

    /** Whether a stored notification is enabled: only enabled ones are listed. */
    fun isEnabled(): Boolean = nextAlarm() != null

    /** The enabled stored notification that is due first, or null when none is. */
    fun nextAlarm(): Alarm? = alarms().minByOrNull { it.time }

    /** Posts the notification with its remote-config title and message, then sets its next period. */
    fun show(alarm: Alarm) {
        // CLEAR_TOP reuses a running instance of the activity and clears what is above it, rather
        // than stacking another.
        val launch = Intent().setClassName(context, alarm.launchActivity)
            .putExtra(NotificationChecker.EXTRA_FROM_NOTIFICATION, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(alarm.icon)
            .setContentTitle(RemoteConfigManager.getString(alarm.titleKey))
            .setContentText(RemoteConfigManager.getString(alarm.messageKey))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, alarm.enableKey.hashCode(), launch, FLAGS))
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(alarm.enableKey.hashCode(), notification)
        // Each showing sets the next one, so the notification repeats without a repeating alarm.
        setAlarm(alarm.copy(time = nextTime(alarm)))
    }

    /** Sets every enabled stored notification in AlarmManager again (alarms don't outlive a reboot). */
    fun restore() {
        alarms().forEach(::setAlarm)
    }

    /** The stored notifications whose enable key is on; a disabled one is neither shown nor set again. */
    private fun alarms(): List<Alarm> =
        prefs.all.values.map { read(it as String) }.filter { RemoteConfigManager.getBoolean(it.enableKey) }

    private fun nextTime(alarm: Alarm): Long {
        // A missing hour key, or a value of zero or less, falls back to 24 hours. For example, 6
        // gives now + 6 × 3 600 000 ms.
        val hours = alarm.hourKey?.let { RemoteConfigManager.getLong(it) }?.takeIf { it > 0 } ?: 24L
        return System.currentTimeMillis() + hours * AlarmManager.INTERVAL_HOUR
    }

    private fun setAlarm(alarm: Alarm) {
        // Stored before the alarm is set, so a receiver that fires finds the entry. The same key
        // overwrites the earlier time.
        prefs.edit().putString(alarm.enableKey, write(alarm)).apply()
        // The broadcast carries no extras; receivers find the notification through the stored
        // entries.
        val intent = Intent(context, AlarmReceiver::class.java)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
            AlarmManager.RTC_WAKEUP, alarm.time,
            PendingIntent.getBroadcast(context, alarm.enableKey.hashCode(), intent, FLAGS)
        )
    }

    /**
     * A null hour key is written as an empty string, and [read] turns that back into null.
     */
    private fun write(alarm: Alarm): String = JSONObject()
        .put("enable", alarm.enableKey).put("title", alarm.titleKey).put("message", alarm.messageKey)
        .put("hour", alarm.hourKey ?: "").put("icon", alarm.icon).put("activity", alarm.launchActivity)
        .put("time", alarm.time).toString()

    /**
     * Throws JSONException when a stored entry lacks a field.
     */
    private fun read(text: String): Alarm = JSONObject(text).run {
        Alarm(
            getString("enable"), getString("title"), getString("message"),
            getString("hour").ifEmpty { null }, getInt("icon"), getString("activity"), getLong("time")
        )
    }

    companion object {
        /** The channel that the application creates (MyApplication.CHANNEL_ID). */
        private const val CHANNEL_ID = "1"
        /**
         * Immutable, since the platform asks for an explicit mutability flag. UPDATE_CURRENT lets
         * a later intent with the same request code replace the earlier one's extras.
         */
        private const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
