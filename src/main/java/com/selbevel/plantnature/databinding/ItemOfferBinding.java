/*
 * Declares the three views and three bindable values of one offer row, and the ways to create its
 * binding from the item_offer layout. The constructor assigns the views once. The setters are left
 * to ItemOfferBindingImpl, and the getters return what it last stored.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.revenuecat.purchases.Package;
import com.selbevel.plantnature.R;

/**
 * Binding for item_offer: one offer's title and price (OfferFormatter), its selected state and the row's click
 * handler.
 */
public abstract class ItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * In ItemOfferBindingImpl the title and price are refreshed only while this is non-null.
   */
  @Bindable
  protected Package mOffer;

  /**
   * Null is shown as an unchecked radio button.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Attached to the row's root layout, so a tap anywhere on the row reaches it.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  protected ItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbSelected, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelected = rbSelected;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setOffer(@Nullable Package offer);

  @Nullable
  public Package getOffer() {
    return mOffer;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, passing the parent with attachToRoot false lets the root's layout parameters
    // be resolved without adding the view to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, root, attachToRoot, component);
  }

  public static ItemOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_offer.
    return (ItemOfferBinding)bind(component, view, R.layout.item_offer);
  }
}
