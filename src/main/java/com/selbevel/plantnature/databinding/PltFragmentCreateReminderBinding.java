/*
 * Declares the view holder for the create-reminder layout. It exposes nine views as final public
 * fields, among them three EditText inputs, a CircularImageView and an AppCompatButton, and holds
 * one bindable handler of type CreateReminderFragment.CreateReminderHandler that clicks are routed
 * to. Callers obtain an instance through the static inflate or bind factories. The overloads
 * without a component delegate to deprecated ones that carry the plt_fragment_create_reminder
 * layout id. The handler is read through getHandler and must be changed through the abstract
 * setHandler, so the subclass can mark the binding dirty and request a rebind.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.selbevel.plantnature.R;
import com.selbevel.plantnature.fragment.reminder.CreateReminderFragment;

public abstract class PltFragmentCreateReminderBinding extends ViewDataBinding {

  @NonNull
  public final CircularImageView alarmPhoto;

  @NonNull
  public final AppCompatButton btnCreateReminder;

  @NonNull
  public final ImageView buttonDeleteImage;

  @NonNull
  public final EditText etAlarmName;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etPlantName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView title;

  /**
   * Nullable. While it is null, the subclass's click dispatch does nothing, so clicks made before
   * setHandler are dropped.
   */
  @Bindable
  protected CreateReminderFragment.CreateReminderHandler mHandler;

  /**
   * Stores each view as given. The subclass decides which mapped slot feeds each parameter, so
   * reordering these parameters breaks that mapping.
   */
  protected PltFragmentCreateReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImageView alarmPhoto, AppCompatButton btnCreateReminder,
      ImageView buttonDeleteImage, EditText etAlarmName, EditText etDate, EditText etPlantName,
      FrameLayout frameLayout, ImageView imageIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmPhoto = alarmPhoto;
    this.btnCreateReminder = btnCreateReminder;
    this.buttonDeleteImage = buttonDeleteImage;
    this.etAlarmName = etAlarmName;
    this.etDate = etDate;
    this.etPlantName = etPlantName;
    this.frameLayout = frameLayout;
    this.imageIcon = imageIcon;
    this.title = title;
  }

  @NonNull
  public static PltFragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, its layout params are applied to the inflated root. attachToRoot
    // decides whether the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PltFragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PltFragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root is detached and the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<PltFragmentCreateReminderBinding>inflateInternal(inflater, R.layout.plt_fragment_create_reminder, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PltFragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PltFragmentCreateReminderBinding>inflateInternal(inflater, R.layout.plt_fragment_create_reminder, root, attachToRoot, component);
  }

  public static PltFragmentCreateReminderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PltFragmentCreateReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PltFragmentCreateReminderBinding)bind(component, view, R.layout.plt_fragment_create_reminder);
  }

  @Nullable
  public CreateReminderFragment.CreateReminderHandler getHandler() {
    // Returns the handler most recently passed to setHandler, or null before any call.
    return mHandler;
  }

  /**
   * Assigning mHandler directly would skip the notify and rebind steps the implementation
   * performs.
   */
  public abstract void setHandler(@Nullable CreateReminderFragment.CreateReminderHandler handler);
}
