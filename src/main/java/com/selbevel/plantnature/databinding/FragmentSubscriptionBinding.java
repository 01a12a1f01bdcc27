/*
 * Declares the views and bindable values of the subscription fragment's layout, and the entry
 * points that create a binding for it. The constructor fills the five view fields once, from views
 * a subclass has already found. Subclass setters store the four values, and the getters here
 * return whatever was last stored. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_subscription, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.selbevel.plantnature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.revenuecat.purchases.Package;
import com.selbevel.plantnature.R;

import java.util.List;

/**
 * Binding for fragment_subscription: the offers list, the best price, the loading state and the click handler of
 * the close and purchase buttons.
 */
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TextView tvBestPrice;

  /**
   * Null is allowed, and the getter hands back this same list reference.
   */
  @Bindable
  protected List<Package> mOffers;

  @Bindable
  protected String mBestPrice;

  @Bindable
  protected Boolean mIsLoaded;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentSubscriptionBindingImpl passes 0.
   */
  protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnPurchase, ProgressBar progress, RecyclerView rvOffers,
      TextView tvBestPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.progress = progress;
    this.rvOffers = rvOffers;
    this.tvBestPrice = tvBestPrice;
  }

  /**
   * In FragmentSubscriptionBindingImpl the list reaches the RecyclerView only on the next binding
   * pass, not during this call.
   */
  public abstract void setOffers(@Nullable List<Package> offers);

  @Nullable
  public List<Package> getOffers() {
    return mOffers;
  }

  public abstract void setBestPrice(@Nullable String bestPrice);

  @Nullable
  public String getBestPrice() {
    return mBestPrice;
  }

  /**
   * Until it is true the progress shows and the purchase button is disabled; null counts as false.
   */
  public abstract void setIsLoaded(@Nullable Boolean isLoaded);

  @Nullable
  public Boolean getIsLoaded() {
    return mIsLoaded;
  }

  /**
   * The same listener is attached to both the close and the purchase button, so it must tell them
   * apart by the clicked view.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below assumes the view came
   * from fragment_subscription.
   */
  public static FragmentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubscriptionBinding)bind(component, view, R.layout.fragment_subscription);
  }
}
