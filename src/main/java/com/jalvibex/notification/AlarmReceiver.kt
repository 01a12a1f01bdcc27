/*
 * Handles a scheduled alarm broadcast. It does nothing for premium users, for a null context or
 * when alarms are disabled, and otherwise shows the next pending alarm, if one exists.
 */
package com.jalvibex.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import premium.PremiumStatus
import notification.AlarmScheduler

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (PremiumStatus.get()?.premium == true) return
        context?.let {
            val alarm = AlarmScheduler(it)
            if (!alarm.isEnabled()) return
            alarm.nextAlarm()?.also { alarm.show(it) }
        }
    }
}
