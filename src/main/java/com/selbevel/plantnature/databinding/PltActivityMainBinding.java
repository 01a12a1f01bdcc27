/*
 * Declares the view holder for the main activity layout. It exposes the four laid-out views as
 * final fields and holds a nullable showNative value. Its static factories either inflate
 * plt_activity_main or attach to a view that is already inflated. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass the layout id to ViewDataBinding. A new showNative value reaches the views only
 * through the abstract setShowNative.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selbevel.plantnature.R;

public abstract class PltActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final View appBar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearLayout layoutMainActivity;

  @NonNull
  public final LinearLayout nativeContainer;

  /**
   * Nullable Boolean. The implementing subclass unboxes null as false, so null hides the native
   * container just as Boolean.FALSE does.
   */
  @Bindable
  protected Boolean mShowNative;

  protected PltActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBar, FragmentContainerView fragmentContainerView,
      LinearLayout layoutMainActivity, LinearLayout nativeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutMainActivity = layoutMainActivity;
    this.nativeContainer = nativeContainer;
  }

  @NonNull
  public static PltActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, its layout params are applied to the inflated root. attachToRoot
    // decides whether the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // has no parent layout params.
    return ViewDataBinding.<PltActivityMainBinding>inflateInternal(inflater, R.layout.plt_activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PltActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltActivityMainBinding>inflateInternal(inflater, R.layout.plt_activity_main, root, attachToRoot, component);
  }

  public static PltActivityMainBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (PltActivityMainBinding)bind(component, view, R.layout.plt_activity_main);
  }

  @Nullable
  public Boolean getShowNative() {
    // Returns the value last stored by setShowNative, or null if it was never called.
    return mShowNative;
  }

  public abstract void setShowNative(@Nullable Boolean showNative);
}
