/*
 * Shows the menu as a vertical list and turns each item click into navigation, navigation after an
 * ad, or a share action. The host must be MainActivity: onCreate casts it and caches the context,
 * and both are used later by the adapter, by event reporting and by the navigation controller. The
 * view binding exists only from onCreateView on, so the adapter is wired in onViewCreated. Clicks
 * come back through the MenuItemListener callback, which reports the item's event before deciding
 * what to do.
 */
package com.selbevel.plantnature.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import navigation.NavigationHelper;
import share.ShareHelper;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.adapter.MenuAdapter;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.databinding.PltFragmentMenuBinding;
import com.selbevel.plantnature.model.ItemMenu;

import ads.AdMenuInters;

import utils.NavAnimations;

import s5.MenuItemListener;

public class MenuFragment extends Fragment implements MenuItemListener {

    /**
     * Set in onCreate; the cast throws ClassCastException if any other activity hosts this
     * fragment.
     */
    private MainActivity mainActivity;
    private PltFragmentMenuBinding binding;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                       @Nullable ViewGroup container,
                       @Nullable Bundle savedInstanceState) {
        binding = PltFragmentMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onItemMenuClicked(@NonNull ItemMenu itemMenu) {
        // The event is reported for every click, including items that then do nothing.
        mainActivity.firebaseEvent(itemMenu.event);

        // NO_DESTINATION marks an entry with nowhere to navigate; of those only SHARE does
        // anything, the rest are ignored.
        if (itemMenu.destination != MainActivity.NO_DESTINATION) {
            Bundle bundle = new Bundle();
            // The enum constant name, for example "SETTINGS", is passed to the destination as the
            // "identifier" argument and is also stored as this fragment's own arguments.
            bundle.putString("identifier", itemMenu.name());
            setArguments(bundle);

            // HOME and SETTINGS navigate at once; any other destination navigates only when the
            // interstitial call runs its callback.
            if (itemMenu.equals(ItemMenu.HOME) || itemMenu.equals(ItemMenu.SETTINGS)) {
                goToFragment(itemMenu, bundle);
            } else {
                AdMenuInters.INSTANCE.showSecondaryInters(() -> goToFragment(itemMenu, bundle));
            }
        } else {
            if (itemMenu.equals(ItemMenu.SHARE)) {
                ShareHelper.share(mContext, mContext.getPackageName(), getString(R.string.share_message));
            }
        }
    }

    private void goToFragment(@NonNull ItemMenu itemMenu, Bundle bundle) {
        // menuFragment is given as the current destination id, together with the bundle and the
        // default animations.
        NavigationHelper.navigate(mainActivity.navController, itemMenu.destination, R.id.menuFragment, bundle, NavAnimations.defaultAnimations());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();

    }

    private void initAdapter() {
        // Uses the activity as the context and this fragment as the click listener.
        MenuAdapter adapter = new MenuAdapter(mainActivity, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        binding.recyclerView.setAdapter(adapter);
    }

    private void initView() {
        mainActivity = (MainActivity) requireActivity();
        mContext = requireContext();

    }
}
