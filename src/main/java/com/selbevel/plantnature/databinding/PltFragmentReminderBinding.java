/*
 * Declares the reminder screen's reachable views (the add button, the empty-state text, the list
 * and its container) and a nullable handler variable. A single factory inflates
 * plt_fragment_reminder with the default binding component. It offers no bind or component-taking
 * overloads, so callers can only obtain it by inflating. The handler reaches the subclass through
 * the abstract setHandler, and getHandler returns whatever was last set, possibly null.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.fragment.reminder.ReminderFragment;

/**
 * Binding for plt_fragment_reminder; the add button's clicks go to the handler variable.
 */
public abstract class PltFragmentReminderBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAddReminder;

  @NonNull
  public final TextView noReminderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reminderLayout;

  @Bindable
  protected ReminderFragment.ReminderHandler mHandler;

  protected PltFragmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddReminder, TextView noReminderLayout, RecyclerView recyclerView,
      LinearLayout reminderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddReminder = btnAddReminder;
    this.noReminderLayout = noReminderLayout;
    this.recyclerView = recyclerView;
    this.reminderLayout = reminderLayout;
  }

  @NonNull
  public static PltFragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed directly, so the caller can choose the parent and attach
    // flag but not the component.
    return ViewDataBinding.<PltFragmentReminderBinding>inflateInternal(inflater, R.layout.plt_fragment_reminder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ReminderFragment.ReminderHandler getHandler() {
    return mHandler;
  }

  /**
   * Null is accepted; a click on btnAddReminder then has no effect.
   */
  public abstract void setHandler(@Nullable ReminderFragment.ReminderHandler handler);
}
