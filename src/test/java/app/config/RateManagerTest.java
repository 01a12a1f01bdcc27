/*
 * Drives RateManager through ten rate clicks on one activity and records which of the two
 * callbacks each click runs. The first click to run its popup callback is the third, and the next
 * is the tenth, seven clicks later. The popup callback runs when the dialog opens, and that
 * click's closing callback runs only after the dialog is dismissed. Every other click runs its
 * closing callback at once. On the first dialog the test also checks that the star toggles follow
 * the chosen rating.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CompoundButton;

import com.selbevel.plantnature.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RateManagerTest {

    @Test
    public void popupOnThirdThenEverySeventhClick_starsFollowTheRate_closingRunsOnDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // RateManager is a single shared instance, so the context it builds its dialog on is
        // pointed at this fresh activity first.
        RateManager.INSTANCE.setContext(activity);
        List<String> calls = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // The lambdas need an effectively final copy of the loop counter.
            int n = i;
            // The first callback logs "popupN" and the second logs "doneN", so the list records
            // both the order and the click that ran each one.
            RateManager.INSTANCE.recordRateClick(() -> calls.add("popup" + n), () -> calls.add("done" + n));
            if (n == 3) {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // The dialog is fetched first, then the looper runs so that the dialog's views are
                // bound before the assertions.
                settle();
                assertTrue(dialog.isShowing());
                // Clicks 1 and 2 close at once. Click 3 runs only its popup callback, and "done3"
                // is still missing while the dialog is open.
                assertEquals(Arrays.asList("done1", "done2", "popup3"), calls);
                // a star click checks the stars up to it, a lower one unchecks the rest
                click(dialog, R.id.star4);
                assertStars(dialog, true, true, true, true, false);
                click(dialog, R.id.star2);
                assertStars(dialog, true, true, false, false, false);
                // Dismissing with the negative button is what lets click 3's closing callback run,
                // once the looper has settled.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                settle();
                assertEquals("done3", calls.get(calls.size() - 1));
            }
        }
        // Click 10 is 3 + 7, so it shows the popup again. "done10" is absent because that dialog
        // is never dismissed.
        assertEquals(Arrays.asList("done1", "done2", "popup3", "done3", "done4", "done5", "done6",
                "done7", "done8", "done9", "popup10"), calls);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Runs the pending frames, where the binding rebinds. */
    private static void settle() {
        // Advancing the clock by a second also runs delayed messages, which a plain idle() of the
        // current queue would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(AlertDialog dialog, int id) {
        // Each click is followed by settle(), so the rebinding it triggers reaches the views
        // before the stars are read.
        dialog.findViewById(id).performClick();
        settle();
    }

    private static void assertStars(AlertDialog dialog, boolean... checked) {
        // The ids are in star order: checked[i] is compared with star i + 1, so callers pass
        // exactly five values.
        int[] ids = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < ids.length; i++) {
            // The message names the star that failed, for example "star3".
            assertEquals("star" + (i + 1), checked[i], ((CompoundButton) dialog.findViewById(ids[i])).isChecked());
        }
    }
}
