/*
 * Keeps one offer row in step with three variables through a four-bit mask: offer 0x1L, isSelected
 * 0x2L, handler 0x4L, and 0x8L for a full refresh. Setters store the value, OR their bit under the
 * lock, notify the property id and request a rebind. executeBindings takes and clears the mask,
 * then touches only the views whose own bit, or the full bit, is set. The title and price text
 * come from OfferFormatter.INSTANCE and are computed only for a non-null offer.
 */
package com.selbevel.plantnature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bindings array has 4 slots: 0 is the root row, 1 to 3 are the tagged views.
 */
public class ItemOfferBindingImpl extends ItemOfferBinding {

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

    public ItemOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row root and three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order: slot 1 radio button, slot 3 price, slot 2 title.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbSelected.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L alone selects every block in executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves the row unchanged.
        boolean variableSet = true;
        // 5 offer, 4 isSelected, 2 handler (the mapper's BR ids)
        if (5 == variableId) {
            setOffer((com.revenuecat.purchases.Package) variable);
        }
        else if (4 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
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
    public void setOffer(@Nullable com.revenuecat.purchases.Package Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            // ORing keeps the bits of other pending changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and zeroing under one lock means that a change made during this pass sets a new
        // bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.revenuecat.purchases.Package offer = mOffer;
        java.lang.Boolean isSelected = mIsSelected;
        android.view.View.OnClickListener handler = mHandler;
        // These defaults are used only by blocks whose own test fails, so they never reach a view.
        int offerFormatterGetTitleResIdOffer = 0;
        java.lang.String offerFormatterFormatPriceOffer = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;

        // the formatter is only asked once an offer is bound
        if ((dirtyFlags & 0x9L) != 0 && offer != null) {

                // The title comes back as a string resource id and the price as a ready String.
                offerFormatterGetTitleResIdOffer = com.selbevel.plantnature.fragment.subscription.OfferFormatter.INSTANCE.getTitleResId(offer);
                offerFormatterFormatPriceOffer = com.selbevel.plantnature.fragment.subscription.OfferFormatter.INSTANCE.formatPrice(offer);
        }
        // 0xaL is the isSelected bit 0x2L plus the full bit.
        if ((dirtyFlags & 0xaL) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        // 0xcL: a new handler or a full pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSelected, androidxDatabindingViewDataBindingSafeUnboxIsSelected);
        }
        // This is the same test as the formatter block. After setOffer(null) the mask is 0x1L but
        // the offer is null, so the title and price keep their previous text.
        if ((dirtyFlags & 0x9L) != 0 && offer != null) {
            // setText with an int resolves a string resource from the id.
            this.tvTitle.setText(offerFormatterGetTitleResIdOffer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, offerFormatterFormatPriceOffer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
