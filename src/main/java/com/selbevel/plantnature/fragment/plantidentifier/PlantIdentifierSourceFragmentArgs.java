/*
 * Carries the identifier argument of the source fragment between a Bundle, a SavedStateHandle and
 * a typed getter. Both factory methods store PLANT_IDENTIFIER when the key is absent and reject an
 * explicit null, so an instance built by them always holds a non-null ItemMenu. toBundle and
 * toSavedStateHandle write it back under the same key. equals and hashCode compare only that
 * value.
 */
package com.selbevel.plantnature.fragment.plantidentifier;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.selbevel.plantnature.model.ItemMenu;

import java.io.Serializable;
import java.util.HashMap;

public class PlantIdentifierSourceFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; identifier is the only key read or written.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Being private, the constructors leave fromBundle and fromSavedStateHandle as the ways to
     * build an instance.
     */
    private PlantIdentifierSourceFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PlantIdentifierSourceFragmentArgs(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PlantIdentifierSourceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PlantIdentifierSourceFragmentArgs __result = new PlantIdentifierSourceFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal an ItemMenu stored as Parcelable or
        // Serializable.
        bundle.setClassLoader(PlantIdentifierSourceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("identifier")) {
            // Guards the cast below: ItemMenu must be Parcelable or Serializable, and an enum
            // passes because every Java enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(ItemMenu.class) &&
                    !Serializable.class.isAssignableFrom(ItemMenu.class)) {
                throw new UnsupportedOperationException(ItemMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type under this key throws ClassCastException here.
            ItemMenu identifier = (ItemMenu) bundle.get("identifier");
            if (identifier == null) {
                throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("identifier", identifier);
            }
        } else {
            __result.arguments.put("identifier", ItemMenu.PLANT_IDENTIFIER);
        }
        return __result;
    }

    @NonNull
    public static PlantIdentifierSourceFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PlantIdentifierSourceFragmentArgs __result = new PlantIdentifierSourceFragmentArgs();
        if (savedStateHandle.contains("identifier")) {
            // Unlike fromBundle, no type check runs first; the stored value is read directly as
            // ItemMenu.
            ItemMenu identifier = savedStateHandle.get("identifier");
            if (identifier == null) {
                throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("identifier", identifier);
            }
        } else {
            __result.arguments.put("identifier", ItemMenu.PLANT_IDENTIFIER);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemMenu getIdentifier() {
        // Unchecked cast from the raw map; both factories store only ItemMenu values under this
        // key.
        return (ItemMenu) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("identifier")) {
            ItemMenu identifier = (ItemMenu) arguments.get("identifier");
            // Parcelable is tried first. When ItemMenu is not Parcelable but is Serializable, as a
            // plain enum is, the value goes through putSerializable instead.
            if (Parcelable.class.isAssignableFrom(ItemMenu.class) || identifier == null) {
                __result.putParcelable("identifier", Parcelable.class.cast(identifier));
            } else if (Serializable.class.isAssignableFrom(ItemMenu.class)) {
                __result.putSerializable("identifier", Serializable.class.cast(identifier));
            } else {
                throw new UnsupportedOperationException(ItemMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("identifier", ItemMenu.PLANT_IDENTIFIER);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("identifier")) {
            ItemMenu identifier = (ItemMenu) arguments.get("identifier");
            if (Parcelable.class.isAssignableFrom(ItemMenu.class) || identifier == null) {
                __result.set("identifier", Parcelable.class.cast(identifier));
            } else if (Serializable.class.isAssignableFrom(ItemMenu.class)) {
                __result.set("identifier", Serializable.class.cast(identifier));
            } else {
                throw new UnsupportedOperationException(ItemMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("identifier", ItemMenu.PLANT_IDENTIFIER);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlantIdentifierSourceFragmentArgs that = (PlantIdentifierSourceFragmentArgs) object;
        // Key presence is compared first, then the values, with null allowed on either side.
        if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
            return false;
        }
        if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null identifier the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the enum's
        // hash.
        result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlantIdentifierSourceFragmentArgs{"
                + "identifier=" + getIdentifier()
                + "}";
    }
}
