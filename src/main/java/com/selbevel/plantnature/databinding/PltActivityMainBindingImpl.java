/*
 * Concrete binding for the main activity layout that keeps the native container's visibility in
 * step with showNative. The constructor resolves the four views into an array with mapBindings,
 * hands them to the parent, then calls invalidateAll so a first pass is scheduled. setShowNative
 * and setVariable set a dirty bit and request a rebind. executeBindings later reads and clears the
 * bits and sets nativeContainer to VISIBLE or GONE. Each method that touches mDirtyFlags does so
 * inside synchronized(this).
 */
package com.selbevel.plantnature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbevel.plantnature.R;

public class PltActivityMainBindingImpl extends PltActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only appBar and fragmentContainerView are located by id, in slots 2 and 3. The
        // constructor reads slots 0 and 1 as the root layout and the native container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.fragmentContainerView, 3);
    }

    public PltActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total: the two tagged views plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PltActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags that were used to locate these views while mapping.
        this.layoutMainActivity.setTag(null);
        this.nativeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the catch-all bit. Because executeBindings masks with 0x3,
                // this is enough to recompute the visibility even if showNative was never set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 9 is the binding id of the showNative variable
        if (9 == variableId) {
            // The cast means a value of any type other than Boolean or null throws
            // ClassCastException here.
            setShowNative((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowNative(@Nullable java.lang.Boolean ShowNative) {
        this.mShowNative = ShowNative;
        synchronized(this) {
            // OR-ing in flag 0 keeps a pending full invalidation (0x2), so both bits survive until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for binding id 9 before the rebind is scheduled.
        notifyPropertyChanged(9);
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter running during this pass sets
            // a fresh bit and gets another pass; its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both checks below use the same value.
        java.lang.Boolean showNative = mShowNative;
        int showNativeViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers showNative and full invalidation. For example, showNative null gives
        // safeUnbox false and therefore GONE, while Boolean.TRUE gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    showNativeViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(showNative)
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.nativeContainer.setVisibility(showNativeViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showNative
        flag 1 (0x2L): null
    flag mapping end*/
}
