/*
 * Binds a panel text item layout that has no variables. It locates tvContent by id, clears the
 * root's mapping tag and runs a binding pass that does nothing but clear the flags.
 */
package com.galtalio.module_telepormpter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.galtalio.module_telepormpter.R;

public class ItemTeleprompterPanelTextBindingImpl extends ItemTeleprompterPanelTextBinding {
    /**
     * Maps R.id.tv_content to slot 1 so that mapBindings places that view by its id rather than by
     * a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemTeleprompterPanelTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemTeleprompterPanelTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // Only slot 0, the root, has its tag cleared; the view found by id in slot 1 is left
        // untouched.
        for (int i = 0; i < 1; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 0x2L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags is what makes hasPendingBindings report
        // false.
        mDirtyFlags = 0;
    }
}
