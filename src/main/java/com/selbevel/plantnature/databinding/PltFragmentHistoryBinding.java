/*
 * Declares the view holder for the history layout. It exposes a FrameLayout, two LinearLayouts and
 * a RecyclerView as final public fields and holds one bindable handler of type
 * HistoryFragment.HistoryFragmentHandler. The static factories without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which use the
 * plt_fragment_history layout id. The handler is read with getHandler and replaced with the
 * abstract setHandler, whose subclass implementation decides how the change reaches the views.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.fragment.history.HistoryFragment;

public abstract class PltFragmentHistoryBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout btnStartExplore;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout noHistoryLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nullable and protected. Set it through setHandler so the subclass can react to the change.
   */
  @Bindable
  protected HistoryFragment.HistoryFragmentHandler mHandler;

  /**
   * Stores the four views exactly as passed. The base constructor receives the component, the root
   * and the count of observable fields.
   */
  protected PltFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnStartExplore, LinearLayout historyLayout, LinearLayout noHistoryLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartExplore = btnStartExplore;
    this.historyLayout = historyLayout;
    this.noHistoryLayout = noHistoryLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PltFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so a component registered there applies to
    // this inflation too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<PltFragmentHistoryBinding>inflateInternal(inflater, R.layout.plt_fragment_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PltFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltFragmentHistoryBinding>inflateInternal(inflater, R.layout.plt_fragment_history, root, attachToRoot, component);
  }

  public static PltFragmentHistoryBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltFragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PltFragmentHistoryBinding)bind(component, view, R.layout.plt_fragment_history);
  }

  @Nullable
  public HistoryFragment.HistoryFragmentHandler getHandler() {
    // Null until setHandler has been called with a handler.
    return mHandler;
  }

  /**
   * Abstract so that the concrete binding, which holds the layout's views, can store the handler
   * and schedule any update.
   */
  public abstract void setHandler(@Nullable HistoryFragment.HistoryFragmentHandler handler);
}
