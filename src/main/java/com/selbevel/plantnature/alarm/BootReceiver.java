package com.selbevel.plantnature.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.selbevel.plantnature.db.PlantIdentifierDatabase;
import com.selbevel.plantnature.db.Reminder;

import m5.AlarmScheduler;

import m6.p_2;

import p6.c_2;

/**
 * Alarms set with AlarmManager are cleared by a reboot, so on boot every stored reminder is
 * scheduled again.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the action means an intent with no action throws here.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            AlarmScheduler alarmScheduler = new AlarmScheduler(context);

            // Reschedule every stored reminder after a reboot
            PlantIdentifierDatabase.getInstance(context)
                    .reminderDao()
                    .getAllReminders()
                    .k()
                    .d(reminders -> reminders)
                    .j(f7.a_2.b())
                    .g(o6.a_2.a())
                    .a(new p_2<Reminder>() {
                        @Override
                        public void a(@NonNull c_2 d) { }

                        @Override
                        public void b(@NonNull Reminder reminder) {
                            alarmScheduler.scheduleAlarm(reminder);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) { }

                        @Override
                        public void onComplete() { }
                    });
        }
    }
}
