/*
 * Concrete binding for that item layout. It maps only the root and clears its tag. All rebind
 * hooks do nothing, so it never has pending work and rejects every variable id.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemListDemoBindingImpl extends ItemListDemoBinding {

    public ItemListDemoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot for the root; no id table, so no child views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemListDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
