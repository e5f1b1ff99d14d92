/*
 * Shows one VipPrivilegesBean as an icon and a label. setItemData stores the bean, marks it dirty
 * and requests a rebind. executeBindings takes and clears the dirty bits and, when the bean
 * changed or on full invalidation, sets the icon from its res id and the label from its name. The
 * row has no click handling.
 */
package com.galtalio.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtalio.module_user.BR;
import com.galtalio.module_user.bean.VipPrivilegesBean;

/**
 * Bits of mDirtyFlags: 0x1 itemData, 0x2 full invalidation. itemPosition and presenter are not
 * variables of this layout, so setVariable answers false for them.
 */
public class ItemVipPrivilesBindingImpl extends ItemVipPrivilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id, so all three slots that mapBindings fills are the tagged root,
     * icon and label.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2, so
     * hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public ItemVipPrivilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemVipPrivilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because the only mask tested below, 0x3, includes
                // this bit.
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
        boolean variableSet = true;
        if (BR.itemData == variableId) {
            setItemData((VipPrivilegesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean's fields are not observed, so changing res or name on the same object shows only
     * after another setItemData or invalidateAll.
     */
    public void setItemData(@Nullable VipPrivilegesBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipPrivilegesBean itemData = mItemData;
        int itemDataRes = 0;
        String itemDataName = null;

        // With itemData null, res stays 0 and name stays null, and both are still written below,
        // so a row bound to null gets resource id 0 and a null label.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemData != null) {
                    // read itemData.res
                    itemDataRes = itemData.res;
                    // read itemData.name
                    itemDataName = itemData.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(itemDataRes);
            TextViewBindingAdapter.setText(this.mboundView2, itemDataName);
        }
    }
}
