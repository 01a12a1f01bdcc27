/*
 * Keeps the subscription screen's views in step with four variables by recording changes in a bit
 * mask and updating only the affected views in executeBindings. Each setter stores its value, ORs
 * its bit into mDirtyFlags under the object's lock, notifies its property id and requests a
 * rebind. executeBindings takes and clears the mask under the same lock, then reads the fields.
 * The 0x10L bit written by invalidateAll is part of every mask tested there, so a full pass
 * refreshes all five views.
 */
package com.selbevel.plantnature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bindings array has 6 slots: 0 is the root, 1 to 5 are the tagged views; no view is found by id alone.
 */
public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order: 1 close, 5 purchase, 4 progress, 2
        // offers list, 3 best price.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnClose.setTag(null);
        this.btnPurchase.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.rvOffers.setTag(null);
        this.tvBestPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because 0x10L alone selects every block
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id fails with
        // ClassCastException at its cast.
        boolean variableSet = true;
        // 6 offers, 1 bestPrice, 3 isLoaded, 2 handler (the mapper's BR ids)
        if (6 == variableId) {
            // The cast is unchecked, so a list holding other element types gets through here and
            // fails only where an element is used.
            setOffers((java.util.List<com.revenuecat.purchases.Package>) variable);
        }
        else if (1 == variableId) {
            setBestPrice((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setIsLoaded((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffers(@Nullable java.util.List<com.revenuecat.purchases.Package> Offers) {
        this.mOffers = Offers;
        synchronized(this) {
            // ORing keeps the bits set by other setters whose changes have not been applied yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBestPrice(@Nullable java.lang.String BestPrice) {
        this.mBestPrice = BestPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIsLoaded(@Nullable java.lang.Boolean IsLoaded) {
        this.mIsLoaded = IsLoaded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means that a setter running during this pass sets
        // a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.revenuecat.purchases.Package> offers = mOffers;
        java.lang.String bestPrice = mBestPrice;
        java.lang.Boolean isLoaded = mIsLoaded;
        android.view.View.OnClickListener handler = mHandler;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoaded = false;
        int isLoadedViewGONEViewVISIBLE = 0;

        // 0x14L is the isLoaded bit 0x4L plus the full bit 0x10L. For example, setIsLoaded(true)
        // leaves 0x4L, the test passes, safeUnbox gives true and the progress becomes GONE.
        if ((dirtyFlags & 0x14L) != 0) {

                // isLoaded null counts as false: the progress shows and the button stays disabled
                androidxDatabindingViewDataBindingSafeUnboxIsLoaded = androidx.databinding.ViewDataBinding.safeUnbox(isLoaded);
                isLoadedViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxIsLoaded
                    ? android.view.View.GONE
                    : android.view.View.VISIBLE;
        }
        // 0x18L: a new handler (0x8L) or a full pass.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnClose.setOnClickListener(handler);
            this.btnPurchase.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The button is enabled exactly when the progress is hidden, since both come from the
            // same unboxed value.
            this.btnPurchase.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsLoaded);
            this.progress.setVisibility(isLoadedViewGONEViewVISIBLE);
        }
        // 0x11L: new offers or a full pass. The list, null included, goes to OfferAdapter's static
        // setOffers together with the RecyclerView.
        if ((dirtyFlags & 0x11L) != 0) {
            com.selbevel.plantnature.fragment.subscription.OfferAdapter.setOffers(this.rvOffers, offers);
        }
        // 0x12L: a new best price or a full pass.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBestPrice, bestPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offers
        flag 1 (0x2L): bestPrice
        flag 2 (0x4L): isLoaded
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
