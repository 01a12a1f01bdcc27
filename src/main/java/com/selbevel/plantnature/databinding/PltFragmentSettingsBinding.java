/*
 * Gives typed access to the settings screen's controls: three clickable TextViews and a
 * SwitchCompat, stored once by the constructor from the inflated plt_fragment_settings tree.
 * Static factories either inflate that layout or wrap a view already inflated from it. The
 * overloads without a component supply the library's default one and forward to the overloads that
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class declares no variables,
 * so the caller must attach any click or change behaviour through these fields.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbevel.plantnature.R;

public abstract class PltFragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPrivacyOptions;

  @NonNull
  public final TextView btnConsentForm;

  @NonNull
  public final SwitchCompat switchLimitAds;

  @NonNull
  public final TextView btnRate;

  protected PltFragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPrivacyOptions, TextView btnConsentForm, SwitchCompat switchLimitAds, TextView btnRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrivacyOptions = btnPrivacyOptions;
    this.btnConsentForm = btnConsentForm;
    this.switchLimitAds = switchLimitAds;
    this.btnRate = btnRate;
  }

  @NonNull
  public static PltFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltFragmentSettingsBinding>inflateInternal(inflater, R.layout.plt_fragment_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PltFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<PltFragmentSettingsBinding>inflateInternal(inflater, R.layout.plt_fragment_settings, null, false, component);
  }

  public static PltFragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltFragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the settings layout id so the library builds the binding for this view, then casts
    // the result to this type.
    return (PltFragmentSettingsBinding)bind(component, view, R.layout.plt_fragment_settings);
  }
}
