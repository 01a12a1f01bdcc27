/*
 * Declares the binding for the five-switch star rating layout. It holds the five SwitchCompat
 * references and the popup and rate variables, and leaves the setters abstract so a subclass can
 * mark state dirty and refresh the views. Callers get an instance through inflate or bind, and
 * every overload ends in ViewDataBinding with the insight_rate_star_widget layout resource.
 */
package com.jalvibex.designinsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.designinsight.R;

import ratepopup.RatePopup;

public abstract class InsightRateStarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat star1;

  @NonNull
  public final SwitchCompat star2;

  @NonNull
  public final SwitchCompat star3;

  @NonNull
  public final SwitchCompat star4;

  @NonNull
  public final SwitchCompat star5;

  /**
   * Read back by getPopup and written only through the abstract setPopup, so the subclass can flag
   * a rebind whenever it changes.
   */
  @Bindable
  protected RatePopup mPopup;

  /**
   * Boxed so that an unset or cleared rate can be null; the implementation treats null as zero
   * stars.
   */
  @Bindable
  protected Integer mRate;

  /**
   * The five switches arrive already found in the inflated view tree, and _localFieldCount is
   * passed straight on to ViewDataBinding.
   */
  protected InsightRateStarWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat star1, SwitchCompat star2, SwitchCompat star3, SwitchCompat star4,
      SwitchCompat star5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  public abstract void setPopup(@Nullable RatePopup popup);

  @Nullable
  public RatePopup getPopup() {
    return mPopup;
  }

  public abstract void setRate(@Nullable Integer rate);

  @Nullable
  public Integer getRate() {
    return mRate;
  }

  @NonNull
  public static InsightRateStarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; inflateInternal both inflates the layout and creates
    // the binding for its root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InsightRateStarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view hierarchy that was already inflated from insight_rate_star_widget instead of
   * inflating a new one.
   */
  public static InsightRateStarWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InsightRateStarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InsightRateStarWidgetBinding>inflateInternal(inflater, R.layout.insight_rate_star_widget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InsightRateStarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root is inflated detached, so no layout params from a parent are
    // applied to it.
    return ViewDataBinding.<InsightRateStarWidgetBinding>inflateInternal(inflater, R.layout.insight_rate_star_widget, null, false, component);
  }

  @Deprecated
  public static InsightRateStarWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (InsightRateStarWidgetBinding)bind(component, view, R.layout.insight_rate_star_widget);
  }
}
