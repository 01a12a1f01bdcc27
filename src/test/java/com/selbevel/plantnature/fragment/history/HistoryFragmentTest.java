/*
 * Opens the history screen inside MainActivity through Screens.open and checks its two states.
 * With no saved history the empty layout shows, and its start button navigates to the identifier
 * source screen. With four saved images the grid layout shows them three per row. The images are
 * real PNG files in a TemporaryFolder, stored as file URIs through HistoryService before the
 * activity opens. Native graphics mode lets them decode into drawables.
 */
package com.selbevel.plantnature.fragment.history;

import static com.selbevel.plantnature.fragment.Screens.open;
import static com.selbevel.plantnature.fragment.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.core.PlantIdentifierViewModel;
import com.selbevel.plantnature.db.History;
import com.selbevel.plantnature.db.HistoryService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HistoryFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void emptyHistoryLeadsToTheIdentifier() throws Exception {
        MainActivity activity = open(R.id.historyFragment, null);
        PlantIdentifierViewModel viewModel = new ViewModelProvider(activity).get(PlantIdentifierViewModel.class);
        // The layout visibility only means something once the list has loaded; null means the
        // first query has not returned yet.
        waitFor(() -> viewModel.historyList.getValue() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noHistoryLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.historyLayout).getVisibility());

        activity.findViewById(R.id.btnStartExplore).performClick();
        // The click's effect is read from the NavController's current destination, waited for
        // since navigation may be posted.
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.plantIdentifierSourceFragment);
    }

    @Test
    public void savedImagesFillTheGrid() throws Exception {
        HistoryService service = new HistoryService(RuntimeEnvironment.getApplication());
        // Each 16x16 bitmap is compressed to PNG in its own new file, so the four rows have
        // distinct names and URIs.
        for (int i = 0; i < 4; i++) {
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            File file = folder.newFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            History history = new History();
            history.setName(file.getName());
            history.setUri(Uri.fromFile(file).toString());
            // Stored before the screen opens, so the test waits on the grid rather than on later
            // inserts.
            service.insert(history).subscribeOn(Schedulers.io()).blockingAwait();
        }
        MainActivity activity = open(R.id.historyFragment, null);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The cells are ImageViews, and the fourth one's drawable is checked because image loading
        // can finish after the cells are laid out.
        waitFor(() -> grid.getChildCount() == 4
                && ((ImageView) grid.getChildAt(3)).getDrawable() != null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.historyLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.noHistoryLayout).getVisibility());
        // The grid must lay out three cells per row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < 4; i++) {
            // With span count 3, cells 0 to 2 share the first row's top and cell 3 starts the
            // second row.
            assertEquals(i < 3 ? grid.getChildAt(0).getTop() : grid.getChildAt(3).getTop(), grid.getChildAt(i).getTop());
        }
    }
}
