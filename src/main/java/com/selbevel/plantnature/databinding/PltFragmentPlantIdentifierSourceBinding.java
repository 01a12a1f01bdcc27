/*
 * Declares the views of the plant identifier source screen that code can reach: two clickable
 * FrameLayouts and the title TextView. It also holds a nullable handler variable and supplies
 * static factories that inflate plt_fragment_plant_identifier_source or bind a view already
 * inflated from it. The short inflate and bind overloads insert the default binding component and
 * forward to the overloads that call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * handler is stored here but changed only through the abstract setHandler, so the subclass can
 * mark it dirty and notify observers. getHandler returns the current value, which may be null.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.fragment.plantidentifier.PlantIdentifierSourceFragment;

/**
 * Binding for plt_fragment_plant_identifier_source; the handler takes the two buttons' clicks.
 */
public abstract class PltFragmentPlantIdentifierSourceBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout btnPickImage;

  @NonNull
  public final FrameLayout btnTakePhoto;

  @NonNull
  public final TextView fragmentTitle;

  @Bindable
  protected PlantIdentifierSourceFragment.PermissionHandler mHandler;

  protected PltFragmentPlantIdentifierSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnPickImage, FrameLayout btnTakePhoto,
      TextView fragmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickImage = btnPickImage;
    this.btnTakePhoto = btnTakePhoto;
    this.fragmentTitle = fragmentTitle;
  }

  @NonNull
  public static PltFragmentPlantIdentifierSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltFragmentPlantIdentifierSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltFragmentPlantIdentifierSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root comes back detached, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<PltFragmentPlantIdentifierSourceBinding>inflateInternal(inflater, R.layout.plt_fragment_plant_identifier_source, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PltFragmentPlantIdentifierSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltFragmentPlantIdentifierSourceBinding>inflateInternal(inflater, R.layout.plt_fragment_plant_identifier_source, root, attachToRoot, component);
  }

  public static PltFragmentPlantIdentifierSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltFragmentPlantIdentifierSourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PltFragmentPlantIdentifierSourceBinding)bind(component, view, R.layout.plt_fragment_plant_identifier_source);
  }

  @Nullable
  public PlantIdentifierSourceFragment.PermissionHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the value in mHandler and request a rebind; null is accepted, and the
   * buttons' clicks then do nothing.
   */
  public abstract void setHandler(@Nullable PlantIdentifierSourceFragment.PermissionHandler handler);
}
