/*
 * Declares the view holder for the exit dialog layout. It exposes eight views (three FrameLayouts,
 * an ImageView, two LinearLayouts and two TextViews) as final public fields, so callers can attach
 * listeners and content directly. It declares no bindable variable, so a caller only inflates it
 * or binds it to an existing view. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * plt_dialog_exit layout id to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbevel.plantnature.R;

public abstract class PltDialogExitBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final ImageView btnExitDialog;

  @NonNull
  public final FrameLayout btnYes;

  @NonNull
  public final LinearLayout exitNativeContainer;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Only subclasses call this. The views arrive in alphabetical field order and are stored
   * unchanged, and _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected PltDialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnCancel, ImageView btnExitDialog, FrameLayout btnYes,
      LinearLayout exitNativeContainer, FrameLayout frameLayout3, LinearLayout linearLayout4,
      TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnExitDialog = btnExitDialog;
    this.btnYes = btnYes;
    this.exitNativeContainer = exitNativeContainer;
    this.frameLayout3 = frameLayout3;
    this.linearLayout4 = linearLayout4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @NonNull
  public static PltDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, its layout params are applied to the inflated root. attachToRoot
    // decides whether the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the dialog's root view comes back detached, ready
    // to be placed by the caller.
    return ViewDataBinding.<PltDialogExitBinding>inflateInternal(inflater, R.layout.plt_dialog_exit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PltDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltDialogExitBinding>inflateInternal(inflater, R.layout.plt_dialog_exit, root, attachToRoot, component);
  }

  public static PltDialogExitBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltDialogExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (PltDialogExitBinding)bind(component, view, R.layout.plt_dialog_exit);
  }
}
