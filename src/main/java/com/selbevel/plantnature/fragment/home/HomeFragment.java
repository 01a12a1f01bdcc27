/*
 * Fills the home screen's five tiles from ItemMenu entries and handles a tap on each. A tap logs
 * the entry's event through MainActivity and then navigates. Entries whose destination is the
 * identify tab use the typed home-to-source action, which carries the entry as its identifier
 * argument. Other entries go straight to their destination with no arguments. Both paths go
 * through NavigationHelper with homeFragment as the origin, so a tap navigates only while home is
 * still the current destination.
 */
package com.selbevel.plantnature.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.databinding.PltFragmentHomeBinding;
import com.selbevel.plantnature.model.ItemMenu;

import navigation.NavigationHelper;
import utils.NavAnimations;

/**
 * Start screen: a tile for each identifier, and one for the reminders, which the menu leaves out.
 */
public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView, before onViewCreated reads the tiles from it.
     */
    private PltFragmentHomeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PltFragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tile(binding.tilePlant, ItemMenu.PLANT_IDENTIFIER);
        tile(binding.tileMushroom, ItemMenu.MUSHROOM);
        tile(binding.tileInsect, ItemMenu.INSECT);
        tile(binding.tileHealth, ItemMenu.HEALTH);
        tile(binding.tileReminder, ItemMenu.REMINDER);
    }

    private void tile(TextView tile, ItemMenu itemMenu) {
        tile.setText(itemMenu.text);
        // The icon is drawn at the start edge (left in left-to-right layouts, right in
        // right-to-left ones) at its own size.
        tile.setCompoundDrawablesRelativeWithIntrinsicBounds(itemMenu.icon, 0, 0, 0);
        // Each tap first logs itemMenu.event through MainActivity; the cast throws if some other
        // activity hosts this fragment.
        tile.setOnClickListener(v -> {
            ((MainActivity) requireActivity()).firebaseEvent(itemMenu.event);
            NavController navController = NavHostFragment.findNavController(this);
            // Only identify-tab entries need to tell the next screen which identifier was tapped,
            // so only they build the typed action.
            if (itemMenu.destination == R.id.tab_identify) {
                HomeFragmentDirections.ActionHomeFragmentToPlantIdentifierSourceFragment action =
                        HomeFragmentDirections.actionHomeFragmentToPlantIdentifierSourceFragment()
                                .setIdentifier(itemMenu);
                // The action's id and Bundle are passed instead of the action object so that
                // NavigationHelper can check the origin first; the Bundle holds the tapped entry
                // under "identifier".
                NavigationHelper.navigate(navController, action.getActionId(), R.id.homeFragment,
                        action.getArguments(), NavAnimations.defaultAnimations());
            } else {
                // NavController accepts either a destination id or an action id here, with no
                // arguments.
                NavigationHelper.navigate(navController, itemMenu.destination, R.id.homeFragment,
                        null, NavAnimations.defaultAnimations());
            }
        });
    }
}
