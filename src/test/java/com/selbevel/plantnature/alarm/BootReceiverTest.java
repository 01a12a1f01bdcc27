/*
 * Stores two reminders, sends BOOT_COMPLETED straight to BootReceiver, and waits until one alarm
 * exists for each stored reminder. It then checks that exactly one of those alarms fires at the
 * time ReminderTimeCalculator gives for Fern.
 */
package com.selbevel.plantnature.alarm;

import static com.selbevel.plantnature.db.ReminderServiceTest.await;
import static com.selbevel.plantnature.db.ReminderServiceTest.reminder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;


import com.selbevel.plantnature.db.Reminder;
import com.selbevel.plantnature.db.ReminderService;
import com.selbevel.plantnature.model.Day;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import io.reactivex.rxjava3.schedulers.Schedulers;
import utils.ReminderTimeCalculator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BootReceiverTest {
    @Test
    public void bootSchedulesEveryStoredReminder() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ReminderService service = new ReminderService(app);
        Reminder fern = reminder("Fern", 7, Day.MONDAY);
        service.insert(fern).subscribeOn(Schedulers.io()).blockingGet();
        service.insert(reminder("Rose", 20, Day.SATURDAY, Day.SUNDAY)).subscribeOn(Schedulers.io()).blockingGet();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        // setClass makes the broadcast explicit, so Robolectric delivers it to BootReceiver
        // without an intent filter match.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver.class));

        // Polls until both alarms exist instead of reading the count once.
        await(() -> alarms.getScheduledAlarms().size() == 2);
        long fernTime = ReminderTimeCalculator.calculate(fern).getTimeInMillis();
        // Exactly one alarm matches Fern's time. The other alarm belongs to Rose.
        assertEquals(1, alarms.getScheduledAlarms().stream().filter(a -> a.getTriggerAtMs() == fernTime).count());
    }
}
