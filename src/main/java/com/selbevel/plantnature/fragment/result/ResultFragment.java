/*
 * Fills the result screen from its arguments. "bitmap" goes into the image, "type" sets the title,
 * and "probability" becomes one TextView row per PlantInfo after sorting by score. A missing or
 * empty list gives a single "none" row instead. A ResultHandler is set on the binding; its share
 * and save methods call the MainActivity captured in onCreate, passing the SHARE or SAVE mode.
 */
package com.selbevel.plantnature.fragment.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.databinding.PltFragmentResultBinding;
import com.selbevel.plantnature.model.ItemMenu;
import com.selbevel.plantnature.model.PlantInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the identified image and each label with its probability, highest first; share and save
 * take a screenshot through MainActivity.
 */
public class ResultFragment extends Fragment {

    MainActivity mainActivity;
    PltFragmentResultBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate so ResultHandler can reach it later; the cast throws if another
        // activity hosts this fragment.
        mainActivity = (MainActivity) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PltFragmentResultBinding.inflate(inflater, container, false);
        binding.setHandler(new ResultHandler());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The identifier sends no arguments when nothing scored.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        binding.image.setImageBitmap(arguments.getParcelable("bitmap"));
        ItemMenu type = (ItemMenu) arguments.getSerializable("type");
        // Without a "type" argument the title keeps the text from the layout.
        if (type != null) binding.resultTitle.setText(type.text);

        ArrayList<PlantInfo> list = arguments.getParcelableArrayList("probability");
        if (list == null || list.isEmpty()) {
            addRow(getString(R.string.result_none));
            return;
        }
        // Comparing b before a sorts in descending order: scores 0.2, 0.9 and 0.5 become 0.9, 0.5
        // and 0.2.
        Collections.sort(list, (a, b) -> Float.compare(b.getProbability(), a.getProbability()));
        for (PlantInfo plantInfo : list) {
            // The score is scaled to a percentage for the format string, so 0.873 is passed as
            // 87.3; the rounding depends on R.string.result_row.
            addRow(getString(R.string.result_row, plantInfo.getName(), plantInfo.getProbability() * 100));
        }
    }

    private void addRow(String text) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        // Text size is in scale-independent pixels, while the padding of 8 above and below is in
        // raw pixels.
        row.setTextSize(16);
        row.setPadding(0, 8, 0, 8);
        binding.resultList.addView(row);
    }

    /**
     * An inner class so that its methods can reach mainActivity; the binding gets an instance as
     * its handler.
     */
    public class ResultHandler {

        public void share() {
            mainActivity.takeScreenshot(MainActivity.SHARE);
        }

        public void save() {
            mainActivity.takeScreenshot(MainActivity.SAVE);
        }
    }
}
