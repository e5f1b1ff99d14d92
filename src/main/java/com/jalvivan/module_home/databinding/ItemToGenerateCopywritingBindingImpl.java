/*
 * Concrete binding for that item. A static table places the content and copy views in slots 1 and
 * 2, and the constructor casts them into the parent's fields. The rebind hooks do nothing because
 * no variables exist.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

public class ItemToGenerateCopywritingBindingImpl extends ItemToGenerateCopywritingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.tvCopy, 2);
    }

    public ItemToGenerateCopywritingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus indexes 1 and 2 from the table; the count must stay above the
        // highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemToGenerateCopywritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        // The root's tag is cleared, and setRootTag then links this binding to the root view.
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
