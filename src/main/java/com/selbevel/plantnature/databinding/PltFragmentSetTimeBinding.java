/*
 * Exposes the set-time screen's hour and minute NumberPicker widgets and its RecyclerView as typed
 * fields. The binding can only be created by inflating plt_fragment_set_time with the default
 * binding component. Callers set up the pickers' ranges and the list's adapter through these
 * fields.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevel.plantnature.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Binding for plt_fragment_set_time: the hour and minute pickers and the day list; no variables.
 */
public abstract class PltFragmentSetTimeBinding extends ViewDataBinding {

  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  @NonNull
  public final RecyclerView recyclerView;

  protected PltFragmentSetTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker pickerHour, NumberPicker pickerMinute, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PltFragmentSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only inflation is offered; there is no bind overload for an already inflated view.
    return ViewDataBinding.<PltFragmentSetTimeBinding>inflateInternal(inflater, R.layout.plt_fragment_set_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
