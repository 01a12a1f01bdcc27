/*
 * Reads and writes the single optional navigation argument "reminder" for the create/edit form.
 * fromBundle and fromSavedStateHandle always put the key into the internal map, storing null when
 * it is absent, so getReminder returns null in create mode. toBundle and toSavedStateHandle write
 * the value back, storing it as Parcelable or Serializable depending on what Reminder implements.
 * equals, hashCode and toString depend on that one value.
 */
package com.selbevel.plantnature.fragment.reminder;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.selbevel.plantnature.db.Reminder;

import java.io.Serializable;
import java.util.HashMap;

public class CreateReminderFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CreateReminderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CreateReminderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreateReminderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateReminderFragmentArgs __result = new CreateReminderFragmentArgs();
    // The class loader is set so the Bundle can unmarshal a Reminder from its parcel.
    bundle.setClassLoader(CreateReminderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reminder")) {
      // The check is on the Reminder class, not on the value; if Reminder implemented neither
      // interface, any bundle containing the key would throw here.
      if (Parcelable.class.isAssignableFrom(Reminder.class) || Serializable.class.isAssignableFrom(Reminder.class)) {
        Reminder reminder = (Reminder) bundle.get("reminder");
        __result.arguments.put("reminder", reminder);
      } else {
        throw new UnsupportedOperationException(Reminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Storing an explicit null keeps containsKey true, so equals and toBundle treat an absent
      // argument as present but null.
      __result.arguments.put("reminder", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreateReminderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CreateReminderFragmentArgs __result = new CreateReminderFragmentArgs();
    if (savedStateHandle.contains("reminder")) {
      Reminder reminder = savedStateHandle.get("reminder");
      __result.arguments.put("reminder", reminder);
    } else {
      __result.arguments.put("reminder", null);
    }
    return __result;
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
    CreateReminderFragmentArgs that = (CreateReminderFragmentArgs) object;
    // First compares whether the key is present, then compares the values with Reminder.equals,
    // treating two nulls as equal.
    if (arguments.containsKey("reminder") != that.arguments.containsKey("reminder")) {
      return false;
    }
    if (getReminder() != null ? !getReminder().equals(that.getReminder()) : that.getReminder() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a null reminder the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getReminder() != null ? getReminder().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("reminder")) {
      Reminder reminder = (Reminder) arguments.get("reminder");
      // A null value always takes this branch; Parcelable.class.cast(null) returns null, so it is
      // stored as a null parcelable whatever Reminder implements.
      if (Parcelable.class.isAssignableFrom(Reminder.class) || reminder == null) {
        __result.putParcelable("reminder", Parcelable.class.cast(reminder));
      } else if (Serializable.class.isAssignableFrom(Reminder.class)) {
        __result.putSerializable("reminder", Serializable.class.cast(reminder));
      } else {
        throw new UnsupportedOperationException(Reminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("reminder", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reminder")) {
      Reminder reminder = (Reminder) arguments.get("reminder");
      // Same rule as toBundle: null or Parcelable values are stored as Parcelable, otherwise as
      // Serializable.
      if (Parcelable.class.isAssignableFrom(Reminder.class) || reminder == null) {
        __result.set("reminder", Parcelable.class.cast(reminder));
      } else if (Serializable.class.isAssignableFrom(Reminder.class)) {
        __result.set("reminder", Serializable.class.cast(reminder));
      } else {
        throw new UnsupportedOperationException(Reminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("reminder", null);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "CreateReminderFragmentArgs{"
        + "reminder=" + getReminder()
        + "}";
  }
}
