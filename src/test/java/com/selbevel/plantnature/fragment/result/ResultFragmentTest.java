/*
 * Runs the result screen on Robolectric with two scored plants, a bitmap and a type, and checks
 * its list, image, Save and Share. The list must come out highest score first with each score as a
 * percentage. Save must insert one JPEG row into the MediaStore images collection and show the
 * saved snackbar. Share must insert a second row and start a chooser that streams that row's URI.
 * A second test repeats the save on a small mdpi screen.
 */
package com.selbevel.plantnature.fragment.result;

import static com.selbevel.plantnature.fragment.Screens.open;
import static com.selbevel.plantnature.fragment.Screens.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.model.ItemMenu;
import com.selbevel.plantnature.model.PlantInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, so the saved screen holds an actual
 * image; the qualifiers fix a 411x891 dp xxhdpi display for every test here unless one overrides
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ResultFragmentTest {

    private static Bundle arguments() {
        Bundle arguments = new Bundle();
        // The plants go in lowest score first, so the list checks below show that the screen sorts
        // by score rather than keeping input order; 0.75f is shown as "75.0%".
        arguments.putParcelableArrayList("probability", new ArrayList<>(Arrays.asList(
                new PlantInfo("M2", "M2", 0.25f), new PlantInfo("M1", "M1", 0.75f))));
        // A tiny 8x8 bitmap is enough for the ImageView to get a drawable.
        arguments.putParcelable("bitmap", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        arguments.putSerializable("type", ItemMenu.MUSHROOM);
        return arguments;
    }

    @Test
    public void listsTheScoresThenSavesAndSharesTheScreen() {
        MainActivity activity = open(R.id.resultFragment, arguments());

        LinearLayout list = activity.findViewById(R.id.resultList);
        assertEquals(2, list.getChildCount());
        assertEquals("M1: 75.0%", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("M2: 25.0%", ((TextView) list.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());

        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        activity.findViewById(R.id.btnSave).performClick();
        // Idling the main looper runs whatever the click posted, so the insert and the snackbar
        // exist before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("image/jpeg", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(activity.getString(R.string.saved), snackbarText(activity));

        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Share inserts a row of its own instead of reusing the saved one, so the count goes from
        // 1 to 2.
        assertEquals(2, resolver.getInsertStatements().size());
        // The shared URI is the images collection URI plus a numeric row id; stripping the
        // trailing "/digits" compares only the collection, since the id is not fixed.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), shared.toString().replaceAll("/\\d+$", ""));
    }

    /** A short low-density screen is saved too: the cut at its bottom is in dp. */
    @Test
    @Config(qualifiers = "w480dp-h320dp-mdpi")
    public void savesTheScreenOfAShortLowDensityDisplay() {
        MainActivity activity = open(R.id.resultFragment, arguments());
        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.saved), snackbarText(activity));
    }
}
