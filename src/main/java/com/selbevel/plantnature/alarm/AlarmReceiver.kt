/*
 * Forwards alarm broadcasts to AlarmService below Android S, copying every extra from the
 * broadcast. It starts a foreground service from Android O onward, a plain service before that,
 * and does nothing from S upward.
 */
package com.selbevel.plantnature.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        {
            val serviceIntent = Intent(context, AlarmService::class.java)
            serviceIntent.putExtras(intent)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }
}
