/*
 * Shows the saved identification history in a three-column grid, or an empty-state layout when
 * there is none. The list comes from a PlantIdentifierViewModel scoped to the activity, so it is
 * the same instance that other screens of that activity use. Its LiveData is observed with the
 * view lifecycle, so updates stop when the view is destroyed. A data-binding handler gives the
 * layout an action that navigates to the plant identifier source screen.
 */
package com.selbevel.plantnature.fragment.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import navigation.NavigationHelper;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.adapter.HistoryAdapter;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.core.PlantIdentifierViewModel;
import com.selbevel.plantnature.databinding.PltFragmentHistoryBinding;
import com.selbevel.plantnature.db.History;

import utils.NavAnimations;

import s5.HistoryClickListener;

public class HistoryFragment extends Fragment implements HistoryClickListener {

    private PltFragmentHistoryBinding binding;
    MainActivity mainActivity;
    Context context;
    private HistoryFragmentHandler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires MainActivity as the host; the handler uses its navController.
        mainActivity = (MainActivity) requireActivity();
        context = requireContext();
        handler = new HistoryFragmentHandler();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                       @Nullable ViewGroup container,
                       @Nullable Bundle savedInstanceState) {
        binding = PltFragmentHistoryBinding.inflate(inflater, container, false);
        // Gives the layout's bound expressions access to the handler and its navigation action.
        binding.setHandler(handler);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        HistoryAdapter adapter = new HistoryAdapter(requireActivity(),
                this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));

        PlantIdentifierViewModel viewModel = new ViewModelProvider(requireActivity())
                .get(PlantIdentifierViewModel.class);

        viewModel.historyList.observe(getViewLifecycleOwner(), adapter::setHistoryList);

        viewModel.historyList.observe(getViewLifecycleOwner(), historyList -> {
            // An empty list shows noHistoryLayout and hides historyLayout; one or more entries
            // does the reverse.
            binding.noHistoryLayout.setVisibility(historyList.size() > 0 ? View.GONE : View.VISIBLE);
            binding.historyLayout.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
            adapter.setHistoryList(historyList);
        });
    }

    /**
     * An inner, non-static class, so it can reach the enclosing fragment's mainActivity.
     */
    public class HistoryFragmentHandler {

        public void openPlantIdentifier() {
            // Navigates from historyFragment to plantIdentifierSourceFragment with no arguments
            // and with the back animations.
            NavigationHelper.navigate(mainActivity.navController, R.id.plantIdentifierSourceFragment, R.id.historyFragment, null, NavAnimations.backAnimations());
        }
    }

    @Override
    public void onClickedHistory(History history) {
    }
}
