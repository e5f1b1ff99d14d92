/*
 * Concrete tool page binding. The constructor clears slots 0 to 6, attaches six click listeners
 * that forward to the current ToolFragment, and calls invalidateAll. The dirty-flag methods mirror
 * the mine page binding, and executeBindings only resets the flags.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.fragment.ToolFragment;

/** Clicks read mView when they happen, so they are attached once in the constructor. */
public class FragmentToolBindingImpl extends FragmentToolBinding {
    /**
     * Slot 7 is the only view found by id; slots 0 to 6 are handled in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTj, 7);
    }

    /**
     * Bit 0x1 marks a new view variable and 0x2 a full rebind. The initial -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the highest index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]);
        // Every slot from 0 to 6 is cast to View, so each must hold a view in the layout.
        for (int i = 0; i < 7; i++) ((View) bindings[i]).setTag(null);
        ((View) bindings[1]).setOnClickListener(v -> { if (mView != null) mView.onPicture(); });
        ((View) bindings[2]).setOnClickListener(v -> { if (mView != null) mView.onVideo(); });
        ((View) bindings[3]).setOnClickListener(v -> { if (mView != null) mView.onDocument(); });
        ((View) bindings[4]).setOnClickListener(v -> { if (mView != null) mView.onCreateTeleprompter(); });
        ((View) bindings[5]).setOnClickListener(v -> { if (mView != null) mView.onVideoEdit(); });
        ((View) bindings[6]).setOnClickListener(v -> { if (mView != null) mView.onAutoCopywriting(); });
        setRootTag(root);
        // Called after the listeners are attached, so hasPendingBindings is true from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops any pending 0x1 bit, which a full rebind covers anyway.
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
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.view is handled; other ids return false.
        if (BR.view == variableId) {
            setView((ToolFragment) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setView(ToolFragment view) {
        // A null fragment makes every click listener a no-op.
        this.mView = view;
        synchronized(this) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing together under the lock keeps a concurrent setView's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
