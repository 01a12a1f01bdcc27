/*
 * Runs when a reminder's alarm fires: it reads the reminder's fields from the start intent, posts
 * a high-priority notification that opens MainActivity with the same extras, tells a bound
 * listener the reminder id, then loads the reminder from storage to schedule its next alarm and
 * save its next time. A client in the same process can bind, get the instance through LocalBinder
 * and set the listener, which otherwise stays null. The service stops itself for this start id
 * once the rescheduling ends, with or without an error.
 */
package com.selbevel.plantnature.alarm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.core.MyApplication;
import com.selbevel.plantnature.db.ReminderService;

import java.io.IOException;

import alarm.AlarmScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import s5.AlarmListener;
import utils.ReminderTimeCalculator;

public class AlarmService extends Service {
    private final IBinder binder = new LocalBinder();

    private AlarmListener listener;

    public void setListener(AlarmListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing id becomes -1, which is still passed to the listener and to the lookup below.
        long id = intent.getLongExtra("reminder_id", -1);
        String plantName = intent.getStringExtra("reminder_plant_name");
        String alarmName = intent.getStringExtra("reminder_alarm_name");
        String imageUri = intent.getStringExtra("reminder_image_uri");

        Intent activityIntent = new Intent(this, MainActivity.class);
        activityIntent.putExtras(intent);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 1 and notification id 1 are fixed, so a newer alarm replaces the earlier
        // pending intent's extras through FLAG_UPDATE_CURRENT, and it also replaces the earlier
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap bitmap = null;

        // If reading the picture fails, bitmap stays null and the notification has no large icon;
        // only a missing URI uses the default drawable.
        if (imageUri != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(imageUri));
            } catch (IOException e) {
                Log.e("AlarmService", "onStartCommand: ", e);
            }
        }
        else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_reminder_default);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, MyApplication.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(bitmap)
                .setContentTitle(alarmName)
                .setContentText(plantName)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        Notification notification = builder.build();
        NotificationManagerCompat.from(this).notify(1, notification);
        // Below Android 12 AlarmReceiver starts this service with startForegroundService, which
        // obliges it to go foreground; the notification then stays when the service stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            startForeground(1, notification);
            stopForeground(STOP_FOREGROUND_DETACH);
        }

        if (listener != null) {
            listener.onNotifyReminder(id);
        }

        // The fired alarm was a one-shot: set the reminder's next one and store its next time.
        ReminderService reminderService = new ReminderService(getApplication());
        // Lookup, scheduling and update run on an io thread, off the main thread that calls
        // onStartCommand; stopSelf(startId) stops the service only if no later start has arrived
        // meanwhile.
        reminderService.getById(id)
                .flatMapCompletable(reminder -> {
                    new AlarmScheduler(this).schedule(reminder);
                    reminder.setClosestReminderTime(ReminderTimeCalculator.calculate(reminder).getTimeInMillis());
                    return reminderService.update(reminder);
                })
                .subscribeOn(Schedulers.io())
                .doFinally(() -> stopSelf(startId))
                .subscribe(() -> { }, e -> Log.e("AlarmService", "reschedule: ", e));

        // START_NOT_STICKY: if the process is killed, the service is not restarted to post this
        // again. The service stops itself once the next alarm is set.
        return START_NOT_STICKY;
    }

    /**
     * Returned by onBind, so clients in this process get the service object itself and can call
     * setListener.
     */
    public class LocalBinder extends Binder {
        public AlarmService getService() {
            return AlarmService.this;
        }
    }
}
