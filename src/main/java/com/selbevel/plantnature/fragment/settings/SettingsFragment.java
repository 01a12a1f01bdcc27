/*
 * Sets up the settings screen's four controls once the view exists. The privacy-options button
 * asks ConsentManager to show options or consent, then shows a toast saying whether ads are
 * personalised. The consent button opens the consent form. The switch shows PrivacySettings'
 * limit-ads value and writes changes back. The rate button opens a RatePopup for this app's
 * package. The activity is captured once and used by every listener.
 */
package com.selbevel.plantnature.fragment.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.databinding.PltFragmentSettingsBinding;

import app.consent.AdmobConsentDialog;
import app.consent.ConsentManager;
import kotlin.Unit;
import privacy.PrivacySettings;
import ratepopup.RatePopup;

/**
 * Privacy and consent options, ad personalisation, and rating the app.
 */
public class SettingsFragment extends Fragment {

    private PltFragmentSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PltFragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = requireActivity();
        binding.btnPrivacyOptions.setOnClickListener(v -> ConsentManager.INSTANCE.showOptionsOrConsent(
                AdmobConsentDialog.INSTANCE, activity, personalised -> {
                    Toast.makeText(activity, personalised ? R.string.ads_personalised
                            : R.string.ads_not_personalised, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }));
        binding.btnConsentForm.setOnClickListener(v -> ConsentManager.INSTANCE.showConsentForm(
                AdmobConsentDialog.INSTANCE, activity, true));

        PrivacySettings privacySettings = PrivacySettings.getInstance();
        // The stored value is set before the listener is attached, so setting it does not write
        // the same value straight back.
        binding.switchLimitAds.setChecked(privacySettings.getLimitAds());
        binding.switchLimitAds.setOnCheckedChangeListener(
                (button, checked) -> privacySettings.setLimitAds(checked));

        binding.btnRate.setOnClickListener(v -> new RatePopup(activity, activity.getPackageName())
                .show(true, dialog -> { }));
    }
}
