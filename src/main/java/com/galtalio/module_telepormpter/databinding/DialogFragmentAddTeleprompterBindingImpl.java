/*
 * Connects the add dialog's layout to an AddTeleprompterDialogFragment. The first TextView calls
 * onCreateLines and the second calls onCreateDirectory. The constructor maps three tagged views
 * (root LinearLayout, then the two TextViews), clears their tags and builds two callbacks for
 * slots 1 and 2. invalidateAll sets bit 0x2 and requests a rebind. The next executeBindings
 * attaches both callbacks. Later setView calls only set bit 0x1 and notify observers, because each
 * click reads mView at that moment. All changes to mDirtyFlags are made under the instance lock.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtalio.module_telepormpter.BR;

public class DialogFragmentAddTeleprompterBindingImpl extends DialogFragmentAddTeleprompterBinding implements com.galtalio.module_telepormpter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id table, so mapBindings fills its three slots from tagged views
        // only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are created once and reused. Their slot numbers 1 and 2 select the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;

    public DialogFragmentAddTeleprompterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFragmentAddTeleprompterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new com.galtalio.module_telepormpter.generated.callback.OnClickListener(this, 1);
        // Example: a tap on mboundView2 goes through mCallback2, arrives as sourceId 2 and calls
        // onCreateDirectory.
        mCallback2 = new com.galtalio.module_telepormpter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting all-bits value with only the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.view is accepted; any other id returns false without changing state.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.galtalio.module_teleprompter.dialogfragment.AddTeleprompterDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.galtalio.module_teleprompter.dialogfragment.AddTeleprompterDialogFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is cleared by the next executeBindings, which does nothing else with it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so bits set by a concurrent setView
        // after this point wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a pass caused by setView alone leaves them
        // as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.galtalio.module_teleprompter.dialogfragment.AddTeleprompterDialogFragment view = mView;
        // Clicks made before a fragment is set are ignored.
        if (view == null) {
            return;
        }
        // A sourceId other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                view.onCreateLines();
                break;
            }
            case 2: {
                view.onCreateDirectory();
                break;
            }
        }
    }
    // flag 0 (0x1L): view, flag 1 (0x2L): all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
