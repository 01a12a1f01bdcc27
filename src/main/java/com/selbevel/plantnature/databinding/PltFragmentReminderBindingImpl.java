/*
 * Connects the reminder layout's add button to the handler. The constructor collects five view
 * slots, builds one click listener and invalidates, so the first executeBindings pass attaches it.
 * A click lands in _internalCallbackOnClick, which calls onAddClicked on the handler present at
 * that moment. setHandler, invalidateAll, hasPendingBindings and executeBindings coordinate
 * through mDirtyFlags under the instance lock.
 */
package com.selbevel.plantnature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import com.selbevel.plantnature.R;

/**
 * Slots 0 and 1 are the tagged root and add button, 2 to 4 come from the id map.
 */
public class PltFragmentReminderBindingImpl extends PltFragmentReminderBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reminderLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.noReminderLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public PltFragmentReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PltFragmentReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass parameter order: 1 for the button, 4 for the
        // empty text, 3 for the list and 2 for its container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.btnAddReminder.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // With only one listener there is nothing to dispatch on, so _internalCallbackOnClick
        // ignores sourceId; invalidating here makes the first pass attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the bindings that use no variable, which are the only ones
                // executeBindings acts on.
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
        // Id 2 maps to the handler; other ids return false without side effects.
        if (2 == variableId) {
            setHandler((com.selbevel.plantnature.fragment.reminder.ReminderFragment.ReminderHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.selbevel.plantnature.fragment.reminder.ReminderFragment.ReminderHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Raising only 0x1 means a handler change does not reattach the listener; the listener
            // reads mHandler on each click, so it need not.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the 0x2 left by the constructor passes this test and attaches the listener; a
        // later setHandler leaves 0x1, which fails it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAddReminder.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.selbevel.plantnature.fragment.reminder.ReminderFragment.ReminderHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Reading mHandler once into a local keeps the check and the call on the same object even
        // if setHandler runs in between; a null handler ignores the click.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onAddClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
