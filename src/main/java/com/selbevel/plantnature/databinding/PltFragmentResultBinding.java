/*
 * Declares the result screen's reachable views and a nullable handler variable. The views are the
 * save and share FrameLayouts, an ImageView, a list container and a title. Factories inflate
 * plt_fragment_result or bind a view already inflated from it. The short inflate and bind
 * overloads add the default binding component and forward to the overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The handler is changed only through the
 * abstract setHandler, so the subclass can record the change, and getHandler returns the last
 * value, possibly null.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.fragment.result.ResultFragment;

/**
 * Binding for plt_fragment_result; the handler takes the share and save clicks.
 */
public abstract class PltFragmentResultBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout btnSave;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout resultList;

  @NonNull
  public final TextView resultTitle;

  /**
   * Read by the subclass when a button is clicked, not when bindings run, so a new handler takes
   * effect at the next click.
   */
  @Bindable
  protected ResultFragment.ResultHandler mHandler;

  protected PltFragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnSave, FrameLayout btnShare, ImageView image, LinearLayout resultList,
      TextView resultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.image = image;
    this.resultList = resultList;
    this.resultTitle = resultTitle;
  }

  @NonNull
  public static PltFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the root detached for the caller to place.
    return ViewDataBinding.<PltFragmentResultBinding>inflateInternal(inflater, R.layout.plt_fragment_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PltFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltFragmentResultBinding>inflateInternal(inflater, R.layout.plt_fragment_result, root, attachToRoot, component);
  }

  public static PltFragmentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltFragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (PltFragmentResultBinding)bind(component, view, R.layout.plt_fragment_result);
  }

  @Nullable
  public ResultFragment.ResultHandler getHandler() {
    return mHandler;
  }

  /**
   * Null is allowed and makes share and save clicks do nothing.
   */
  public abstract void setHandler(@Nullable ResultFragment.ResultHandler handler);
}
