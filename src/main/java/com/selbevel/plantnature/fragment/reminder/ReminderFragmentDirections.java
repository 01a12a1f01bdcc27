/*
 * Builds the navigation action from the reminder list to the create/edit form, with an optional
 * "reminder" argument. getActionId returns a fixed action id, and getArguments turns the argument
 * map into the Bundle that CreateReminderFragmentArgs.fromBundle later reads. equals and hashCode
 * combine the argument and the action id.
 */
package com.selbevel.plantnature.fragment.reminder;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.db.Reminder;

import java.io.Serializable;
import java.util.HashMap;

public class ReminderFragmentDirections {
  @NonNull
  public static ActionReminderFragmentToCreateReminderFragment actionToCreateReminder() {
    return new ActionReminderFragmentToCreateReminderFragment();
  }

  public static class ActionReminderFragmentToCreateReminderFragment implements NavDirections {
    /**
     * The key appears only after setReminder is called; a fresh action has an empty map.
     */
    private final HashMap arguments = new HashMap();

    private ActionReminderFragmentToCreateReminderFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionReminderFragmentToCreateReminderFragment setReminder(@Nullable Reminder reminder) {
      // Null is accepted and still adds the key, so an action given setReminder(null) is not equal
      // to one where setReminder was never called, because equals compares key presence.
      this.arguments.put("reminder", reminder);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("reminder")) {
        Reminder reminder = (Reminder) arguments.get("reminder");
        // A null value always takes this branch; Parcelable.class.cast(null) is null, so it is
        // stored as a null parcelable.
        if (Parcelable.class.isAssignableFrom(Reminder.class) || reminder == null) {
          __result.putParcelable("reminder", Parcelable.class.cast(reminder));
        } else if (Serializable.class.isAssignableFrom(Reminder.class)) {
          __result.putSerializable("reminder", Serializable.class.cast(reminder));
        } else {
          throw new UnsupportedOperationException(Reminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Even without setReminder, a null is written under the key, so the receiving form reads
        // null and stays in create mode.
        __result.putSerializable("reminder", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_reminderFragment_to_createReminderFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Reminder getReminder() {
      return (Reminder) arguments.get("reminder");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionReminderFragmentToCreateReminderFragment that = (ActionReminderFragmentToCreateReminderFragment) object;
      if (arguments.containsKey("reminder") != that.arguments.containsKey("reminder")) {
        return false;
      }
      if (getReminder() != null ? !getReminder().equals(that.getReminder()) : that.getReminder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getReminder() != null ? getReminder().hashCode() : 0);
      // For a null reminder the result is (31 * 1 + 0) * 31 + actionId, which is 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReminderFragmentToCreateReminderFragment(actionId=" + getActionId() + "){"
          + "reminder=" + getReminder()
          + "}";
    }
  }
}
