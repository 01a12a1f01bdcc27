/*
 * Follows one reminder from storage to a fired alarm. It stores Fern's reminder, schedules its
 * alarm, fires that alarm's PendingIntent, and passes the recorded start intent to an AlarmService
 * created by the test. Then it checks the posted notification, that a single alarm is scheduled
 * again, and that the stored closest time moved to the next computed time. A second pass clears
 * the service's listener and the stored time, replays the same start intent, and checks that the
 * service writes the next time by itself.
 */
package com.selbevel.plantnature.alarm;

import static com.selbevel.plantnature.db.ReminderServiceTest.await;
import static com.selbevel.plantnature.db.ReminderServiceTest.reminder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.db.Reminder;
import com.selbevel.plantnature.db.ReminderService;
import com.selbevel.plantnature.model.Day;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.remote.ConfigCache;
import alarm.AlarmScheduler;
import app.config.DefaultConfig;
import io.reactivex.rxjava3.schedulers.Schedulers;
import utils.ReminderTimeCalculator;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = Application.class)
public class AlarmServiceTest {
    /** The alarm fires, AlarmService posts the notification, sets the next alarm and stores the next time, also without MainActivity. */
    @Test
    public void firedAlarmPostsTheNotificationAndMovesTheNextTime() throws Exception {
        // A ConfigCache built from the defaults is in place before the service and activity run.
        new ConfigCache.Builder(DefaultConfig.INSTANCE.getDefaults()).build();
        Application app = RuntimeEnvironment.getApplication();
        ReminderService reminders = new ReminderService(app);
        Reminder fern = reminder("Fern", 7, Day.MONDAY);
        // blockingGet returns the new row id. It is set on fern so that scheduling and the later
        // lookups use the stored row.
        long id = reminders.insert(fern).subscribeOn(Schedulers.io()).blockingGet();
        fern.setId(id);
        new AlarmScheduler(app).schedule(fern);

        AlarmService service = Robolectric.buildService(AlarmService.class).create().get();
        // When bindService targets AlarmService, Robolectric hands back this service's binder, so
        // the activity binds the same instance the test drives.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class), service.onBind(null));
        Robolectric.buildActivity(MainActivity.class).setup();

        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // Only one alarm is scheduled at this point. It is cancelled before sending, so the size
        // check below counts only the alarm set after firing.
        PendingIntent fired = shadowOf(alarmManager).getNextScheduledAlarm().operation;
        alarmManager.cancel(fired);
        // Under Robolectric, sending records a service start rather than running the service, so
        // the intent is passed to onStartCommand by hand.
        fired.send();
        // The last service start is the alarm's (MainActivity's bind is recorded first).
        Intent started = null;
        // Drains every recorded start and keeps the last one.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) started = i;
        service.onStartCommand(started, 0, 1);

        // The notification is read by id 1.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Water Fern", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fern", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("1", notification.getChannelId());
        // The next time is computed now, after the fired alarm, and both later checks compare
        // against it.
        long next = ReminderTimeCalculator.calculate(fern).getTimeInMillis();
        // The stored time is polled with await because it is written asynchronously.
        await(() -> shadowOf(alarmManager).getScheduledAlarms().size() == 1);
        await(() -> reminders.getById(id).subscribeOn(Schedulers.io()).blockingGet().getClosestReminderTime() == next);

        // The app closed: the service stores the next time itself.
        service.setListener(null);
        // Resetting the stored time to 0 means the await below passes only if the service writes
        // the time again.
        fern.setClosestReminderTime(0);
        reminders.update(fern).subscribeOn(Schedulers.io()).blockingAwait();
        // A new start id stands for a second delivery of the same alarm.
        service.onStartCommand(started, 0, 2);
        await(() -> reminders.getById(id).subscribeOn(Schedulers.io()).blockingGet().getClosestReminderTime() == next);
    }
}
