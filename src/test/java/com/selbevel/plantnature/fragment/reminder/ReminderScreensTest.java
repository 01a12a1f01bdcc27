/*
 * Walks the reminder list and the create and edit form inside MainActivity, checking what they
 * store in the database and schedule in AlarmManager. start clears the static
 * AndroidViewModelFactory instance and builds a ConfigCache from DefaultConfig's defaults. It then
 * binds a real AlarmService for MainActivity and sets the activity up. store seeds reminders
 * through ReminderService and AlarmScheduler. all, rows, at and text read the database, the list's
 * children, the current destination and view texts. Waits go through ReminderServiceTest.await
 * because Room, Rx and list updates finish outside the test thread.
 */
package com.selbevel.plantnature.fragment.reminder;

import static com.selbevel.plantnature.db.ReminderServiceTest.await;
import static com.selbevel.plantnature.db.ReminderServiceTest.reminder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.alarm.AlarmService;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.db.PlantIdentifierDatabase;
import com.selbevel.plantnature.db.Reminder;
import com.selbevel.plantnature.db.ReminderService;
import com.selbevel.plantnature.model.Day;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import ads.remote.ConfigCache;
import alarm.AlarmScheduler;
import app.config.DefaultConfig;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import utils.ReminderTimeCalculator;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = Application.class)
public class ReminderScreensTest {
    private Application app;
    private ShadowAlarmManager alarms;
    /**
     * Kept so createAndEditReminder can recreate the activity; activity is then reassigned to the
     * new instance, which list, rows and at read.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The factory keeps the Application of the JVM's first test; ViewModels must get this one's.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        new ConfigCache.Builder(DefaultConfig.INSTANCE.getDefaults()).build();
        app = RuntimeEnvironment.getApplication();
        // The shadow records alarms set and cancelled through the Application's AlarmManager;
        // tests count them and read their trigger times.
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // bindService for AlarmService is answered with the binder of a real, created
        // AlarmService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class),
                Robolectric.buildService(AlarmService.class).create().get().onBind(null));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Rows with the countdown on the first only; edit opens the filled form; delete drops the row and its alarm. */
    @Test
    public void reminderListRows() throws Exception {
        long fern = store("Fern", 7, Day.MONDAY);
        long rose = store("Rose", 20, Day.SATURDAY);
        // store returns each reminder's next trigger time, and the earlier one is listed first, so
        // the first row's plant is chosen by comparing the two times.
        String first = fern < rose ? "Fern" : "Rose";
        activity.navController.navigate(R.id.tab_reminder);
        // Both rows must be laid out before children are read; rows gives -1 while the list is not
        // yet in the view tree.
        await(() -> rows() == 2);
        assertEquals(first, text(list().getChildAt(0), R.id.plant_name));
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.countdown).getVisibility());
        // The first row's countdown text colour must differ from the row's ColorDrawable
        // background colour.
        assertNotEquals(((ColorDrawable) list().getChildAt(0).getBackground()).getColor(), ((TextView) list().getChildAt(0).findViewById(R.id.countdown)).getCurrentTextColor());
        assertEquals(View.GONE, list().getChildAt(1).findViewById(R.id.countdown).getVisibility());
        // Rose was stored at hour 20, so its date text ends in " 20:00"; the index picks whichever
        // row holds Rose.
        assertTrue(text(list().getChildAt(first.equals("Rose") ? 0 : 1), R.id.alarm_date).endsWith(" 20:00"));

        list().getChildAt(0).findViewById(R.id.btn_edit).performClick();
        await(() -> at(R.id.createReminderFragment));
        assertEquals(first, text(activity.findViewById(R.id.et_plant_name)));
        assertEquals(activity.getString(R.string.edit_reminder), text(activity.findViewById(R.id.title)));

        // The photo deleted, then Cancel: the stored reminder and a later edit keep it.
        activity.findViewById(R.id.button_delete_image).performClick();
        ((ViewGroup) activity.findViewById(R.id.title).getParent()).getChildAt(0).performClick();
        await(() -> rows() == 2);
        list().getChildAt(0).findViewById(R.id.btn_edit).performClick();
        await(() -> at(R.id.createReminderFragment));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.alarm_photo).getVisibility());
        // Every stored reminder still has its image URI, so the photo deletion in the cancelled
        // form was never saved.
        assertTrue(all().stream().allMatch(stored -> stored.getImageUri() != null));
        activity.navController.popBackStack();
        await(() -> rows() == 2);
        list().getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // Deleting the first row removes the reminder and cancels its alarm, leaving one reminder
        // and one alarm.
        await(() -> rows() == 1 && alarms.getScheduledAlarms().size() == 1);
        // The remaining alarm fires at the other reminder's stored time, e.g. deleting Fern leaves
        // Rose's time.
        assertEquals(first.equals("Fern") ? rose : fern, alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    /** Save needs all three fields; the last day stays; save inserts and sets the alarm; edit updates and moves it. */
    @Test
    public void createAndEditReminder() throws Exception {
        activity.navController.navigate(R.id.tab_reminder);
        // rows() >= 0 only waits until the reminder list is in the view tree, whatever its row
        // count.
        await(() -> rows() >= 0);
        activity.findViewById(R.id.btnAddReminder).performClick();
        await(() -> at(R.id.createReminderFragment));
        ((TextView) activity.findViewById(R.id.et_plant_name)).setText("Fern");
        ((TextView) activity.findViewById(R.id.et_alarm_name)).setText("Water Fern");
        // Plant name and alarm name are set but the date is not, so Save stays on the form and
        // nothing is stored.
        activity.findViewById(R.id.btn_create_reminder).performClick();
        await(() -> at(R.id.createReminderFragment));
        assertEquals(0, all().size());

        // The date field opens a seven-row day list under the same recyclerView id, which list and
        // rows then read.
        activity.findViewById(R.id.et_date).performClick();
        await(() -> rows() == 7);
        // A rotation with the time picker open: the form gets it back.
        activity = controller.recreate().get();
        await(() -> rows() == 7);
        // Clicking every row ends with only the seventh still checked and the keep_one_day toast,
        // so the form refuses to clear the last day; the seventh row is SUNDAY, as the saved days
        // show.
        for (int i = 0; i < 7; i++) list().getChildAt(i).performClick();
        assertEquals(activity.getString(R.string.keep_one_day), ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckedTextView) list().getChildAt(6)).isChecked());
        activity.findViewById(R.id.btn_create_reminder).performClick();
        // Once every field is set, Save returns to the list and schedules exactly one alarm.
        await(() -> at(R.id.reminderFragment) && alarms.getScheduledAlarms().size() == 1);
        Reminder saved = all().get(0);
        assertEquals("Water Fern", saved.getAlarmName());
        assertEquals(Arrays.asList(Day.SUNDAY), saved.getRepeatDays());
        // The alarm's trigger time must match what ReminderTimeCalculator gives for the stored
        // reminder.
        assertEquals(ReminderTimeCalculator.calculate(saved).getTimeInMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());

        await(() -> rows() == 1);
        list().getChildAt(0).findViewById(R.id.btn_edit).performClick();
        await(() -> at(R.id.createReminderFragment));
        ((TextView) activity.findViewById(R.id.et_plant_name)).setText("Fern 2");
        activity.findViewById(R.id.et_date).performClick();
        await(() -> rows() == 7);
        // Row 0 is MONDAY and row 6 SUNDAY; Monday is checked before Sunday is unchecked, because
        // unchecking Sunday first would hit the keep-one-day rule.
        list().getChildAt(0).performClick();
        list().getChildAt(6).performClick();
        activity.findViewById(R.id.btn_create_reminder).performClick();
        await(() -> at(R.id.reminderFragment) && all().get(0).getPlantName().equals("Fern 2"));
        Reminder edited = all().get(0);
        assertEquals(Arrays.asList(Day.MONDAY), edited.getRepeatDays());
        // Editing moves the existing alarm instead of adding a second one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(ReminderTimeCalculator.calculate(edited).getTimeInMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    private long store(String plant, int hour, Day day) {
        Reminder reminder = reminder(plant, hour, day);
        // A drawable resource URI gives each seeded reminder a photo that exists in the app
        // package.
        reminder.setImageUri("android.resource://" + app.getPackageName() + "/" + R.drawable.ic_edit);
        // The next trigger time is set before insert, and the same value is returned to the test.
        reminder.setClosestReminderTime(ReminderTimeCalculator.calculate(reminder).getTimeInMillis());
        // The generated id is set back before scheduling, so the scheduled reminder carries its
        // stored id.
        reminder.setId(new ReminderService(app).insert(reminder).subscribeOn(Schedulers.io()).blockingGet());
        new AlarmScheduler(app).schedule(reminder);
        return reminder.getClosestReminderTime();
    }

    private List<Reminder> all() {
        // Reads straight from the DAO on an io thread, bypassing the screens, so assertions see
        // exactly what was stored.
        return Single.fromCallable(() -> PlantIdentifierDatabase.getInstance(app).reminderDao().getReminderList())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private int rows() {
        RecyclerView list = list();
        // -1 means the list is not in the current view tree, which keeps that case apart from an
        // empty list.
        return list == null ? -1 : list.getChildCount();
    }

    private boolean at(int destination) {
        return activity.navController.getCurrentDestination().getId() == destination;
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
