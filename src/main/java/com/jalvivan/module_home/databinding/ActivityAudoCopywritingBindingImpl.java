/*
 * Maps the layout's views into a bindings array, passes the views that have ids to the base
 * fields, and wires two clicks to the current view's toFinish and toGenerate. Dirty flags record
 * whether a rebind is pending, and executeBindings only takes and clears them.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.AutoCopyWritingActivity;
import com.wellemex.librecyclerview.recyclerview.RecyclerRefreshViewLayout;

/** Clicks read mView when they happen, so they are attached once in the constructor. */
public class ActivityAudoCopywritingBindingImpl extends ActivityAudoCopywritingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id views take slots 3 and 4, after the tagged slots 0 to 2 (the root and the two
        // clickable views), so mapBindings fills a 5-slot array.
        sViewsWithIds.put(R.id.editCopyWriting, 3);
        sViewsWithIds.put(R.id.recyclerViewLayout, 4);
    }

    /**
     * Starting at -1, with all bits set, keeps bindings pending until invalidateAll resets the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityAudoCopywritingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAudoCopywritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (RecyclerRefreshViewLayout) bindings[4]);
        // Slots 0 to 2 are the views found by their binding tags, and those tags are cleared once
        // the views are found.
        for (int i = 0; i < 3; i++) ((View) bindings[i]).setTag(null);
        ((View) bindings[1]).setOnClickListener(v -> { if (mView != null) mView.toFinish(); });
        ((View) bindings[2]).setOnClickListener(v -> { if (mView != null) mView.toGenerate(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind and bit 0x1 a changed view variable; either bit makes
            // hasPendingBindings true.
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
        // Only the view variable id is accepted. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.view == variableId) {
            setView((AutoCopyWritingActivity) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setView(AutoCopyWritingActivity view) {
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
            // The flags are read and cleared under the lock, so a setView running at the same time
            // sets its bit either before or after the clear, never halfway through.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
