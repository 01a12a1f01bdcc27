/*
 * Re-registers the saved alarm after the broadcast arrives. It does this only when an alarm is
 * pending and alarms are enabled.
 */
package com.jalvibex.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import notification.AlarmScheduler

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val alarm = AlarmScheduler(it)
            if (alarm.nextAlarm() != null && alarm.isEnabled())
                alarm.restore()
        }
    }
}
