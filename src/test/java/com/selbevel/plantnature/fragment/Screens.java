package com.selbevel.plantnature.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.selbevel.plantnature.alarm.AlarmService;
import com.selbevel.plantnature.core.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Opens MainActivity at a destination and waits for work that other threads hand to the main looper.
 */
public final class Screens {

    public static MainActivity open(int destination, Bundle arguments) {
        // The factory keeps the first test's Application in a static; a process has only one.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // The system binds the real AlarmService when MainActivity asks for it in onStart.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class),
                Robolectric.buildService(AlarmService.class).create().get().onBind(null));
        // setup() runs through onStart, so the binder has to be registered before this line.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navController.navigate(destination, arguments);
        // A single idle finishes the navigation. Slower work goes through waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 100 ms looper time plus 20 ms real sleep; stops as soon as done is
        // true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked again so that a timeout fails here instead of looping silently.
        assertTrue(done.getAsBoolean());
    }

    public static String snackbarText(MainActivity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null while no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }
}
