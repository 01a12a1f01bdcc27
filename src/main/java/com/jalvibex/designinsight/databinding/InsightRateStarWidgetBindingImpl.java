/*
 * Implements the star rating binding: setting rate checks the first N switches, and a click on any
 * switch is forwarded to the bound popup with that star's number. State lives in mDirtyFlags,
 * where bit 0x1 is popup, 0x2 is rate and 0x4 means everything. Setters and invalidateAll set bits
 * and request a rebind, and executeBindings later takes and clears the bits and updates only what
 * they cover. The popup is never pushed into views; it is read at click time, so a popup change
 * alone needs no view update.
 */
package com.jalvibex.designinsight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ratepopup.BindingVariables;
import ratepopup.RatePopup;

import callback.ClickCallback;

public class InsightRateStarWidgetBindingImpl extends InsightRateStarWidgetBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  @Nullable
  private final android.view.View.OnClickListener mCallback9;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  private long mDirtyFlags = -1L;

  public InsightRateStarWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and collects 6 views, the root layout plus the five switches,
    // into the array whose indexes the constructor below relies on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private InsightRateStarWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.SwitchCompat) bindings[1]
      , (androidx.appcompat.widget.SwitchCompat) bindings[2]
      , (androidx.appcompat.widget.SwitchCompat) bindings[3]
      , (androidx.appcompat.widget.SwitchCompat) bindings[4]
      , (androidx.appcompat.widget.SwitchCompat) bindings[5]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.star1.setTag(null);
    this.star2.setTag(null);
    this.star3.setTag(null);
    this.star4.setTag(null);
    this.star5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new ClickCallback(this, 4);
    mCallback6 = new ClickCallback(this, 2);
    mCallback9 = new ClickCallback(this, 5);
    mCallback7 = new ClickCallback(this, 3);
    mCallback5 = new ClickCallback(this, 1);
    // Queues a full rebind so the listeners and checked states are set on the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x4 already covers both the star states and the
        // listeners, which makes any earlier popup or rate bits redundant.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means executeBindings still has work; the initial -1L counts as pending
        // until the first run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for variable ids this layout does not declare, so callers can tell that the
    // value was ignored.
    if (BindingVariables.popup == variableId) {
      setPopup((RatePopup) variable);
    }
    else if (BindingVariables.rate == variableId) {
      setRate((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPopup(@Nullable RatePopup Popup) {
    this.mPopup = Popup;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs observers of this binding, while requestRebind schedules
    // executeBindings rather than running it immediately.
    notifyPropertyChanged(BindingVariables.popup);
    super.requestRebind();
  }

  @Override
  public void setRate(@Nullable Integer Rate) {
    this.mRate = Rate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.rate);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the constructor passes a local field count of 0, so
    // no field change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock lets a setter that runs during this pass set
    // fresh bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer rate = mRate;
    boolean star2Checked = false;
    boolean star5Checked = false;
    boolean star4Checked = false;
    boolean star3Checked = false;
    boolean star1Checked = false;
    int starCount = 0;

    if ((dirtyFlags & 0x6L) != 0) {

        // A null rate leaves starCount at 0, so every switch ends up unchecked.
        if (rate != null) {
            starCount = rate;
        }

        // star n is checked once the rate reaches n
        star1Checked = (starCount) > (0);
        star2Checked = (starCount) > (1);
        star3Checked = (starCount) > (2);
        star4Checked = (starCount) > (3);
        star5Checked = (starCount) > (4);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.star1, star1Checked);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.star2, star2Checked);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.star3, star3Checked);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.star4, star4Checked);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.star5, star5Checked);
    }
    // Listeners are set only on a full invalidate, so they are attached once rather than on every
    // rate change.
    if ((dirtyFlags & 0x4L) != 0) {

        this.star1.setOnClickListener(mCallback5);
        this.star2.setOnClickListener(mCallback6);
        this.star3.setOnClickListener(mCallback7);
        this.star4.setOnClickListener(mCallback8);
        this.star5.setOnClickListener(mCallback9);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // popup != null
    boolean popupJavaLangObjectNull = false;
    // popup != null
    boolean popupJavaLangObjectNull1 = false;
    // popup != null
    boolean popupJavaLangObjectNull2 = false;
    // popup != null
    boolean popupJavaLangObjectNull3 = false;
    // popup != null
    boolean popupJavaLangObjectNull4 = false;
    // Reading mPopup once means the null check and the call below use the same reference even if
    // setPopup runs in the meantime.
    RatePopup popup = mPopup;



    // An id outside 1 to 5 matches no case and is ignored; for a matching id, a null popup means
    // the click is dropped.
    switch(sourceId) {
      case 1: {
        // popup != null
        popupJavaLangObjectNull = (popup) != (null);
        if (popupJavaLangObjectNull) {



          popup.onStarClicked(1);
        }
        break;
      }
      case 2: {
        // popup != null
        popupJavaLangObjectNull1 = (popup) != (null);
        if (popupJavaLangObjectNull1) {



          popup.onStarClicked(2);
        }
        break;
      }
      case 3: {
        // popup != null
        popupJavaLangObjectNull2 = (popup) != (null);
        if (popupJavaLangObjectNull2) {



          popup.onStarClicked(3);
        }
        break;
      }
      case 4: {
        // popup != null
        popupJavaLangObjectNull3 = (popup) != (null);
        if (popupJavaLangObjectNull3) {



          popup.onStarClicked(4);
        }
        break;
      }
      case 5: {
        // popup != null
        popupJavaLangObjectNull4 = (popup) != (null);
        if (popupJavaLangObjectNull4) {



          popup.onStarClicked(5);
        }
        break;
      }
    }
  }
}
