/*
 * Fills the base fields from the mapped views and wires the generate view and tvCopy to the
 * current view's toGenerate and toCopy. Dirty flags track pending work exactly as in the
 * copywriting binding, and executeBindings only clears them.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.AutoWzActivity;

/** Clicks read mView when they happen, so they are attached once in the constructor. */
public class ActivityAudoWzBindingImpl extends ActivityAudoWzBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id views take slots 2 to 6, after the root (0) and the tagged generate view (1), so the
        // bindings array has 7 slots.
        sViewsWithIds.put(R.id.editCopyWriting, 2);
        sViewsWithIds.put(R.id.llEmpty, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvCopy, 5);
        sViewsWithIds.put(R.id.tvTips, 6);
    }

    /**
     * All bits set at start, so a rebind counts as pending until invalidateAll sets only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAudoWzBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityAudoWzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        // Slots 0 and 1 were found by their binding tags, and those tags are cleared once the
        // views are found.
        for (int i = 0; i < 2; i++) ((View) bindings[i]).setTag(null);
        ((View) bindings[1]).setOnClickListener(v -> { if (mView != null) mView.toGenerate(); });
        // tvCopy has an id, so its handler is attached through the base field rather than the
        // bindings array.
        this.tvCopy.setOnClickListener(v -> { if (mView != null) mView.toCopy(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than view is refused with false.
        if (BR.view == variableId) {
            setView((AutoWzActivity) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setView(AutoWzActivity view) {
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
        // The flags are taken and reset under the lock, so a concurrent setView sets its bit
        // either before or after the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
