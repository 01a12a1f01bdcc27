/*
 * Declares the home screen's five text tiles as fields, and the entry points that create a binding
 * for plt_fragment_home; it has no bindable variables. The constructor assigns the tiles once,
 * from views a subclass has already found. Every inflate overload ends in inflateInternal with
 * that layout, using DataBindingUtil's default component unless one is passed.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbevel.plantnature.R;

public abstract class PltFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tilePlant;

  @NonNull
  public final TextView tileMushroom;

  @NonNull
  public final TextView tileInsect;

  @NonNull
  public final TextView tileHealth;

  @NonNull
  public final TextView tileReminder;

  /**
   * The tile parameters must come in this order; PltFragmentHomeBindingImpl passes slots 1 to 5 to
   * match.
   */
  protected PltFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tilePlant, TextView tileMushroom, TextView tileInsect, TextView tileHealth, TextView tileReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tilePlant = tilePlant;
    this.tileMushroom = tileMushroom;
    this.tileInsect = tileInsect;
    this.tileHealth = tileHealth;
    this.tileReminder = tileReminder;
  }

  @NonNull
  public static PltFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates in the context of root; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltFragmentHomeBinding>inflateInternal(inflater, R.layout.plt_fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PltFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PltFragmentHomeBinding>inflateInternal(inflater, R.layout.plt_fragment_home, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast below assumes it came from plt_fragment_home.
   */
  public static PltFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PltFragmentHomeBinding)bind(component, view, R.layout.plt_fragment_home);
  }
}
