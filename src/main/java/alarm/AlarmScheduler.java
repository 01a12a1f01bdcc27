package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selbevel.plantnature.db.Reminder;

import utils.ReminderTimeCalculator;

/**
 * Sets and cancels a reminder's alarm in AlarmManager, one per reminder (the request code is its
 * id). Below Android 12 the alarm is a broadcast to AlarmReceiver, which starts AlarmService; from
 * Android 12 on, AlarmReceiver leaves that to the alarm itself, so the alarm starts AlarmService.
 */
public class AlarmScheduler {
    private static final String PACKAGE = "com.selbevel.plantnature.alarm.";
    private final Context context;
    private final AlarmManager alarmManager;

    public AlarmScheduler(Context context) {
        // Keeps the application context, so holding this scheduler does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Fires at the next time ReminderTimeCalculator gives; exact when the app may set exact
     * alarms.
     */
    public void schedule(Reminder reminder) {
        long time = ReminderTimeCalculator.calculate(reminder).getTimeInMillis();
        PendingIntent pendingIntent = pendingIntent(reminder);
        // From Android 12 on, exact alarms need the app's permission. Without it the alarm is
        // inexact and the system may delay it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            // AllowWhileIdle lets the alarm fire in Doze as well.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }

    public void cancel(Reminder reminder) {
        PendingIntent pendingIntent = pendingIntent(reminder);
        alarmManager.cancel(pendingIntent);
        // Also cancels the PendingIntent itself, so the system drops it along with the alarm.
        pendingIntent.cancel();
    }

    private PendingIntent pendingIntent(Reminder reminder) {
        boolean service = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        // schedule and cancel build the same component and request code, so cancel matches the
        // alarm that schedule set. The extras do not take part in the match.
        Intent intent = new Intent().setClassName(context, PACKAGE + (service ? "AlarmService" : "AlarmReceiver"))
                .putExtra("reminder_id", reminder.getId())
                .putExtra("reminder_plant_name", reminder.getPlantName())
                .putExtra("reminder_alarm_name", reminder.getAlarmName())
                .putExtra("reminder_image_uri", reminder.getImageUri());
        // UPDATE_CURRENT puts the new extras into an existing PendingIntent. IMMUTABLE is required
        // from Android 12 on.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The long id is narrowed to int, so ids that differ only above 32 bits share a request
        // code.
        return service
                ? PendingIntent.getService(context, (int) reminder.getId(), intent, flags)
                : PendingIntent.getBroadcast(context, (int) reminder.getId(), intent, flags);
    }
}
