/*
 * Exposes the one RecyclerView of the plt_fragment_menu layout as a typed field, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component fill in the library's default binding component. They forward to the
 * overloads that take one, which pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. No variables are declared, so the subclass only tracks whether a rebind is
 * pending.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbevel.plantnature.R;

public abstract class PltFragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected PltFragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the subclass's slot array; the field is final, so it points at the same
    // view for the binding's whole life.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PltFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltFragmentMenuBinding>inflateInternal(inflater, R.layout.plt_fragment_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PltFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller has to place the returned
    // root view itself.
    return ViewDataBinding.<PltFragmentMenuBinding>inflateInternal(inflater, R.layout.plt_fragment_menu, null, false, component);
  }

  public static PltFragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltFragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (PltFragmentMenuBinding)bind(component, view, R.layout.plt_fragment_menu);
  }
}
