/*
 * Typed navigation from home to the identifier-source screen. The factory creates an action whose
 * single argument, identifier, waits in a map until getArguments turns it into a Bundle. If
 * setIdentifier was never called, the Bundle still gets PLANT_IDENTIFIER, but getIdentifier
 * returns null. equals and hashCode use whether an identifier is set, its value and the action id,
 * so two actions for the same entry are equal and hash alike.
 */
package com.selbevel.plantnature.fragment.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selbevel.plantnature.model.ItemMenu;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from the home screen.
 */
public class HomeFragmentDirections {
  /**
   * No instances are made; the class only holds the static factory.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeFragmentToPlantIdentifierSourceFragment actionHomeFragmentToPlantIdentifierSourceFragment() {
    return new ActionHomeFragmentToPlantIdentifierSourceFragment();
  }

  public static class ActionHomeFragmentToPlantIdentifierSourceFragment implements NavDirections {
    /**
     * A raw map keyed by argument name; "identifier" is the only key ever put in it.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToPlantIdentifierSourceFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToPlantIdentifierSourceFragment setIdentifier(
        @NonNull ItemMenu identifier) {
      // The @NonNull annotation does not stop Java callers from passing null, so the check throws
      // here at the call and not later, when the Bundle is built.
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("identifier", identifier);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("identifier")) {
        ItemMenu identifier = (ItemMenu) arguments.get("identifier");
        // The storage branch depends on ItemMenu's type, not on the value: a Parcelable type goes
        // in with putParcelable, and otherwise a Serializable type goes in with putSerializable.
        if (Parcelable.class.isAssignableFrom(ItemMenu.class) || identifier == null) {
          __result.putParcelable("identifier", Parcelable.class.cast(identifier));
        } else if (Serializable.class.isAssignableFrom(ItemMenu.class)) {
          __result.putSerializable("identifier", Serializable.class.cast(identifier));
        } else {
          // If ItemMenu is neither Parcelable nor Serializable, every call made with an identifier
          // set throws here.
          throw new UnsupportedOperationException(ItemMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An action built without setIdentifier still sends PLANT_IDENTIFIER, so the target screen
        // finds an identifier in the arguments of this action.
        __result.putSerializable("identifier", ItemMenu.PLANT_IDENTIFIER);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return com.selbevel.plantnature.R.id.action_homeFragment_to_plantIdentifierSourceFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemMenu getIdentifier() {
      // Returns null when setIdentifier was not called, even though getArguments supplies the
      // default in that case.
      return (ItemMenu) arguments.get("identifier");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToPlantIdentifierSourceFragment that = (ActionHomeFragmentToPlantIdentifierSourceFragment) object;
      // An action with the identifier set never equals one without it.
      if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
        return false;
      }
      if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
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
      // A 31-multiplier hash over the identifier and the action id, the same values equals
      // compares, so equal actions give equal hashes.
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToPlantIdentifierSourceFragment(actionId=" + getActionId() + "){"
          + "identifier=" + getIdentifier()
          + "}";
    }
  }
}
