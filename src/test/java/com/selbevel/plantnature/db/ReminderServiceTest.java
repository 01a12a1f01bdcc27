/*
 * Checks ReminderService's round trip through the database, and checks that
 * PlantIdentifierViewModel's LiveData lists pick up rows inserted by ReminderService and
 * HistoryService. Each Rx call is subscribed on Schedulers.io() and blocked on, so the database
 * call runs on an io thread while the test thread waits. The static await and reminder helpers are
 * also imported by the reminder screen tests. await idles the main looper in steps until a
 * condition holds, and reminder builds an unsaved Reminder.
 */
package com.selbevel.plantnature.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.selbevel.plantnature.core.PlantIdentifierViewModel;
import com.selbevel.plantnature.model.Day;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written by the observers registered in viewModelListsFollowInserts and read by await's
     * conditions; both stay null until the first emission.
     */
    private List<Reminder> reminders;
    private List<History> history;

    /** Idles the main looper until the condition holds (Room and Rx work on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 50 ms looper time plus a 10 ms real sleep, so main-looper posts and
        // background threads both progress; that is at most 25 s of looper time before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("condition not met");
    }

    public static Reminder reminder(String plant, int hour, Day... days) {
        Reminder reminder = new Reminder();
        reminder.setPlantName(plant);
        // The alarm name is derived from the plant, e.g. "Fern" gives "Water Fern"; the minute
        // keeps whatever Reminder starts with.
        reminder.setAlarmName("Water " + plant);
        reminder.setHour(hour);
        reminder.setRepeatDays(Arrays.asList(days));
        return reminder;
    }

    @Test
    public void storesReadsUpdatesAndDeletesAReminder() {
        ReminderService service = new ReminderService(app);
        Reminder reminder = reminder("Fern", 7, Day.SUNDAY, Day.MONDAY, Day.FRIDAY);
        // insert emits the new row id, which every later read, update and delete uses.
        long id = service.insert(reminder).subscribeOn(Schedulers.io()).blockingGet();

        Reminder stored = service.getById(id).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Fern", stored.getPlantName());
        // The repeat days come back as a list in the order they were stored.
        assertEquals(Arrays.asList(Day.SUNDAY, Day.MONDAY, Day.FRIDAY), stored.getRepeatDays());

        stored.setMinute(45);
        stored.setRepeatDays(Arrays.asList(Day.TUESDAY));
        service.update(stored).subscribeOn(Schedulers.io()).blockingAwait();
        Reminder updated = service.getById(id).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(45, updated.getMinute());
        assertEquals(Arrays.asList(Day.TUESDAY), updated.getRepeatDays());

        service.deleteById(id).subscribeOn(Schedulers.io()).blockingAwait();
        // After the delete getById finds no row; onErrorComplete turns either an error or an empty
        // result into an empty completion, so blockingGet returns null.
        assertNull(service.getById(id).subscribeOn(Schedulers.io()).onErrorComplete().blockingGet());
    }

    @Test
    public void viewModelListsFollowInserts() throws InterruptedException {
        PlantIdentifierViewModel viewModel = new PlantIdentifierViewModel(app);
        viewModel.reminderList.observeForever(list -> reminders = list);
        viewModel.historyList.observeForever(list -> history = list);
        // Waits for the first emission of both lists, which must be empty, so the later check sees
        // the inserts rather than the initial load.
        await(() -> reminders != null && reminders.isEmpty() && history != null && history.isEmpty());

        new ReminderService(app).insert(reminder("Rose", 9, Day.MONDAY)).subscribeOn(Schedulers.io()).blockingGet();
        History row = new History();
        row.setName("leaf.jpg");
        row.setUri("content://media/leaf.jpg");
        new HistoryService(app).insert(row).subscribeOn(Schedulers.io()).blockingAwait();

        // The rows were inserted through the services, not the ViewModel, so the lists change only
        // by observing the database; the wait covers both.
        await(() -> reminders.size() == 1 && history.size() == 1);
        assertEquals("Rose", reminders.get(0).getPlantName());
        assertEquals("content://media/leaf.jpg", history.get(0).getUri());
    }
}
