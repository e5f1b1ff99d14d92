/*
 * Concrete row binding. The constructor keeps the text views from slots 1 and 2, sends root clicks
 * to the presenter with the current position and item, and schedules a first rebind. Each setter
 * ORs its own dirty bit. executeBindings writes the item's name and path into the two text views
 * only when the item or a full rebind is pending.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalvivan.module_home.BR;
import com.wellemex.libdatarepository.bean.FileInfo;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;

public class ItemDocumentListBindingImpl extends ItemDocumentListBinding {
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Bits: 0x1 item, 0x2 position, 0x4 presenter, 0x8 full rebind. The initial -1 is replaced by
     * 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemDocumentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is passed; all three slots are cast to View below, so each must hold a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemDocumentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        // Position and item are read when the click happens, so the row reports whatever was set
        // last. Without a presenter the click does nothing.
        root.setOnClickListener(v -> { if (mPresenter != null) mPresenter.onItemClick(mItemPosition, mItemData); });
        for (int i = 0; i < 3; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit; it lies inside executeBindings' 0x9 mask, so the texts are
            // refreshed.
            mDirtyFlags = 0x8L;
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
        if (BR.itemData == variableId) {
            setItemData((FileInfo) variable);
        }
        else if (BR.itemPosition == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((BaseBindingItemPresenter<FileInfo>) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setItemData(FileInfo itemData) {
        this.mItemData = itemData;
        synchronized(this) {
            // Bit 0x1 is what makes executeBindings rewrite the two texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    public void setItemPosition(Integer itemPosition) {
        this.mItemPosition = itemPosition;
        synchronized(this) {
            // The position bit 0x2 and presenter bit 0x4 fall outside the 0x9 mask, so changing
            // only these rewrites no text; the click listener reads the new values directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }

    public void setPresenter(BaseBindingItemPresenter<FileInfo> presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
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
            // Copying and zeroing under one lock keeps a setter that runs concurrently from losing
            // its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // texts follow itemData (0x1) or a full rebind (0x8)
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: after only setItemPosition and setPresenter the flags are 0x6, and 0x6 &
            // 0x9 is 0, so this block is skipped; after setItemData, 0x1 & 0x9 is 0x1 and it runs.
            FileInfo itemData = mItemData;
            // A null item writes null to both texts instead of leaving the previous row's values.
            TextViewBindingAdapter.setText(this.mboundView1, itemData == null ? null : itemData.name);
            TextViewBindingAdapter.setText(this.mboundView2, itemData == null ? null : itemData.path);
        }
    }
}
