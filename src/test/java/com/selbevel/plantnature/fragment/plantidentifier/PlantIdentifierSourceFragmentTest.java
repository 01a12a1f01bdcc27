/*
 * Exercises the screen that identifies a picked image. A picked image is classified by a local
 * model file, stored in history and shown on the result screen, while a pick with no model file
 * ends in a snackbar. Model files go into a TemporaryFolder that
 * FirebaseModelDownloader.MODELS_DIR_PROPERTY points at, and setUp grants the storage permissions.
 * The DeviceMedia shadow makes MediaStore decode the picked stream. pick registers the image bytes
 * under a fixed content URI, clicks the pick button and answers the captured request with
 * RESULT_OK.
 */
package com.selbevel.plantnature.fragment.plantidentifier;

import static com.selbevel.plantnature.fragment.Screens.open;
import static com.selbevel.plantnature.fragment.Screens.snackbarText;
import static com.selbevel.plantnature.fragment.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader;
import com.selbevel.plantnature.R;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.db.PlantIdentifierDatabase;
import com.selbevel.plantnature.model.ItemMenu;
import com.selbevel.plantnature.model.PlantInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = PlantIdentifierSourceFragmentTest.DeviceMedia.class)
public class PlantIdentifierSourceFragmentTest {

    /** MediaStore as a device has it: decodes the file, and throws for one that isn't an image (Robolectric's answers a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) throw new IOException("Not an image: " + uri);
                return bitmap;
            }
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Set before each test so the model lookup reads this test's folder; tearDown clears it
        // again.
        System.setProperty(FirebaseModelDownloader.MODELS_DIR_PROPERTY, folder.getRoot().getPath());
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseModelDownloader.MODELS_DIR_PROPERTY);
    }

    @Test
    public void pickedImageIsStoredClassifiedAndShown() throws Exception {
        // Insect model: I1 weighs the red mean, I2 the green mean, the other classes score 0.
        byte[] weights = new byte[4 * 1022];
        weights[0] = 127;
        weights[5] = 127;
        try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), "insect-identifier.tflite"))) {
            // The model file is a US-ASCII header line followed directly by the raw weight bytes.
            out.write("UINT8 UINT8 1022\n".getBytes(StandardCharsets.US_ASCII));
            out.write(weights);
        }
        Bundle arguments = new Bundle();
        // The identifier goes in as the enum's name string here and as the serialized enum in the
        // other test, and both reach the matching screen.
        arguments.putString("identifier", ItemMenu.INSECT.name());
        MainActivity rotated = open(R.id.plantIdentifierSourceFragment, arguments);

        // A rotation while the result is on its way: the screen comes back, and the next pick goes on.
        pick(rotated, Color.rgb(200, 100, 0));
        // The rotation waits for a second dialog, so it lands while the first pick is still in
        // progress.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        rotated.recreate();
        // Three seconds of looper time let the recreated activity and whatever the first pick left
        // running settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // recreate replaces the instance, so the resumed one is looked up through the lifecycle
        // monitor instead of reusing the old reference.
        MainActivity activity = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertEquals(R.id.plantIdentifierSourceFragment, activity.navController.getCurrentDestination().getId());
        // The insect title shows the identifier argument survived the recreation.
        assertEquals(activity.getString(R.string.insect_fragment_title), ((TextView) activity.findViewById(R.id.fragmentTitle)).getText().toString());

        // Same colour again; this time the pick must reach the result screen.
        pick(activity, Color.rgb(200, 100, 0));
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.resultFragment);

        // The scores travel in the result destination's arguments under "probability"; only the
        // two nonzero classes are listed, the higher first.
        ArrayList<PlantInfo> scores = activity.navController.getCurrentBackStackEntry().getArguments().getParcelableArrayList("probability");
        assertEquals(2, scores.size());
        assertEquals("I1", scores.get(0).getName());
        // rgb(200, 100, 0) on a uniform image gives a red mean of 200 and a green mean of 100, so
        // I1 scores 200/255 ≈ 0.784 and I2 100/255 ≈ 0.392, each within 0.01.
        assertEquals(200 / 255f, scores.get(0).getProbability(), 0.01f);
        assertEquals("I2", scores.get(1).getName());
        assertEquals(100 / 255f, scores.get(1).getProbability(), 0.01f);
        LinearLayout list = activity.findViewById(R.id.resultList);
        // 0.784 is shown as a percentage with one decimal, giving the row text "I1: 78.4%".
        assertEquals("I1: 78.4%", ((TextView) list.getChildAt(0)).getText().toString());

        // Reads the history table directly through the open helper; the stored uri must be a path
        // to an existing file, so the pick was saved to a file rather than kept only as the
        // content URI.
        try (Cursor row = PlantIdentifierDatabase.getInstance(activity).getOpenHelper().getReadableDatabase().query("SELECT uri FROM history")) {
            assertTrue(row.moveToFirst());
            assertTrue(new File(Uri.parse(row.getString(0)).getPath()).isFile());
        }
    }

    @Test
    public void modelMissingFromTheFolderShowsTheSnackbar() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putSerializable("identifier", ItemMenu.MUSHROOM);
        MainActivity activity = open(R.id.plantIdentifierSourceFragment, arguments);

        // A file that isn't an image goes on without a bitmap.
        File text = folder.newFile();
        // With DeviceMedia, these text bytes make getBitmap throw its IOException.
        Files.write(text.toPath(), "not an image".getBytes(StandardCharsets.US_ASCII));
        pick(activity, text);
        waitFor(() -> snackbarText(activity) != null);

        // The snackbar names the model that was looked up, and the screen stays put with
        // nativeContainer visible.
        assertEquals("Model mushroom-identifier is not available", snackbarText(activity));
        assertEquals(R.id.plantIdentifierSourceFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nativeContainer).getVisibility());

        // With the model there, the same file leaves no spinner over the screen.
        Dialog download = ShadowDialog.getLatestDialog();
        // A model file with a one-line header and a single weight byte is present for the second
        // pick.
        Files.write(new File(folder.getRoot(), "mushroom-identifier.tflite").toPath(), "UINT8 UINT8 1\n1".getBytes(StandardCharsets.US_ASCII));
        pick(activity, text);
        // The first pick's dialog is kept so the wait ends only once a new dialog has appeared,
        // and that new one must already be closed.
        waitFor(() -> ShadowDialog.getLatestDialog() != download);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.id.plantIdentifierSourceFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nativeContainer).getVisibility());
    }

    /**
     * A uniform 64x64 image of the colour, so each channel mean equals that component of the
     * colour exactly.
     */
    private void pick(MainActivity activity, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(activity, file);
    }

    private void pick(MainActivity activity, File file) throws Exception {
        // Each pick registers the same fixed URI again with the new file's stream.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new FileInputStream(file));

        activity.findViewById(R.id.btnPickImage).performClick();
        // The click must start an activity for result; the request is taken from the shadow and
        // answered with the URI as data, as a picker would.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }
}
