/*
 * Binds the settings dialog's layout without any variables or listeners. The constructor maps the
 * single root slot, clears its tag and calls invalidateAll. Each executeBindings then only zeroes
 * the flags.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogFragmentSettingTeleprompterBindingImpl extends DialogFragmentSettingTeleprompterBinding {
    private long mDirtyFlags = -1L;

    public DialogFragmentSettingTeleprompterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, the root, with no includes and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DialogFragmentSettingTeleprompterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Clears the tag on the root, the only mapped view.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so a pass only clears the flags and makes hasPendingBindings report
        // false.
        mDirtyFlags = 0;
    }
}
