/*
 * Concrete binding for the create-reminder layout that routes five clickable views to the handler
 * object. The constructor maps eleven views, creates five ClickCallback listeners, each tagged
 * with a source id from 1 to 5 and pointing back at this binding, and then invalidates so a first
 * pass attaches them. executeBindings sets the listeners only when the catch-all flag 0x2 is set,
 * so a later setHandler does not reattach them. ClickCallback.Listener is implemented by
 * _internalCallbackOnClick, which reads mHandler at click time and picks a handler method from the
 * source id. mDirtyFlags is read and reset under synchronized(this).
 */
package com.selbevel.plantnature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import com.selbevel.plantnature.R;

/**
 * Implements ClickCallback.Listener so the ClickCallback instances built in the constructor can
 * hand clicks back to this binding together with their source id.
 */
public class PltFragmentCreateReminderBindingImpl extends PltFragmentCreateReminderBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five views found by id get slots 6 to 10. Slots 0 to 5 hold the views located by
        // tag, which the constructor casts below.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.et_plant_name, 7);
        sViewsWithIds.put(R.id.et_alarm_name, 8);
        sViewsWithIds.put(R.id.et_date, 9);
        sViewsWithIds.put(R.id.frameLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // click listeners, each forwarding its source id to _internalCallbackOnClick
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    public PltFragmentCreateReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the five tagged clickable views and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PltFragmentCreateReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the views that were located by tag, once the mapping has used them.
        this.alarmPhoto.setTag(null);
        this.btnCreateReminder.setTag(null);
        this.buttonDeleteImage.setTag(null);
        this.imageIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 4);
        mCallback6 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 1);
        // Runs after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2, which is the bit executeBindings checks before
                // attaching listeners.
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
        // 2 is the binding id of the handler variable
        if (2 == variableId) {
            setHandler((com.selbevel.plantnature.fragment.reminder.CreateReminderFragment.CreateReminderHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.selbevel.plantnature.fragment.reminder.CreateReminderFragment.CreateReminderHandler Handler) {
        // The new handler takes effect on the next click without any rebind, because the click
        // path reads mHandler directly.
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x1 is recorded, but executeBindings tests only 0x2, so the pass this triggers
            // changes no views.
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
            // Zeroed under the lock, so bits set by a concurrent setter lead to a fresh pass.
            mDirtyFlags = 0;
        }
        // Example: the first pass after the constructor sees 0x2 and sets all five listeners,
        // while a pass triggered only by setHandler sees 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.alarmPhoto.setOnClickListener(mCallback3);
            this.btnCreateReminder.setOnClickListener(mCallback6);
            this.buttonDeleteImage.setOnClickListener(mCallback4);
            this.imageIcon.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.selbevel.plantnature.fragment.reminder.CreateReminderFragment.CreateReminderHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // mHandler is read once, so the null check and the call below use the same object even if
        // setHandler runs in between.
        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler drops the click silently; nothing is queued for later.
        if (handlerJavaLangObjectNull) {




            switch(sourceId) {
                // Source 1 comes from mboundView1, the ImageView in slot 1.
                case 1: {
                    handler.onCancelClicked();
                    break;
                }
                case 2: {
                    handler.onPickImageClicked();
                    break;
                }
                case 3: {
                    handler.onDeleteImageClicked();
                    break;
                }
                // Source 4, from imageIcon, calls onPickImageClicked, the same method as source 2
                // from alarmPhoto.
                case 4: {
                    handler.onPickImageClicked();
                    break;
                }
                // Source 5 comes from btnCreateReminder.
                case 5: {
                    handler.onSaveClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
