/*
 * Binds one goods row to a GoodsBean, a position and a VipActivity. Each setter marks its bit and
 * requests a rebind. executeBindings takes and clears the bits and attaches the row click listener
 * only on full invalidation. It rewrites the selected state, name and price when itemData changed
 * or on full invalidation. A row click reads presenter, position and item at click time, so a
 * reused row reports whatever was last set on it.
 */
package com.galtalio.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtalio.module_user.BR;
import com.galtalio.module_user.R;
import com.galtalio.module_user.activity.VipActivity;
import com.galtalio.module_user.generated.callback.OnClickListener;
import com.wellemex.libdatarepository.bean.GoodsBean;

/**
 * Bits of mDirtyFlags: 0x1 itemPosition, 0x2 itemData, 0x4 presenter, 0x8 full invalidation. The
 * row is selected while itemData.isSelect; its price shows in yuan ("¥" + price / 100.0).
 */
public class ItemGoodsBindingImpl extends ItemGoodsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvOriginalPrice has an id but no expression, so it fills slot 3 of the array that
        // mapBindings returns. Slots 0 to 2 are the tagged row, name and price views.
        sViewsWithIds.put(R.id.tvOriginalPrice, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x8, so a
     * pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because masks 0x8 and 0xa tested below both contain
                // this bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemPosition == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (BR.itemData == variableId) {
            setItemData((GoodsBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((VipActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no branch tests. The position matters only to the click callback, which
     * reads mItemPosition itself.
     */
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in mask 0xa, so the next pass recomputes selection, name and price. The bean's
     * fields are not observed, so toggling isSelect on the same object shows only after
     * setItemData or invalidateAll runs again.
     */
    public void setItemData(@Nullable GoodsBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which no branch tests, because the click callback reads mPresenter when the
     * row is clicked.
     */
    public void setPresenter(@Nullable VipActivity Presenter) {
        this.mPresenter = Presenter;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsBean itemData = mItemData;
        String itemDataName = null;
        int itemDataPrice = 0;
        boolean itemDataIsSelect = false;
        String priceText = null;

        // With itemData null, the price stays 0 so the text is "¥0.0", the name is null and the
        // row is unselected. Otherwise the price is divided as a double: 1990 gives "¥19.9" and
        // 1000 gives "¥10.0".
        if ((dirtyFlags & 0xaL) != 0) {
                if (itemData != null) {
                    // read itemData.name
                    itemDataName = itemData.name;
                    // read itemData.price
                    itemDataPrice = itemData.price;
                    // read itemData.isSelect
                    itemDataIsSelect = itemData.isSelect;
                }
                // read "¥" + itemData.price / 100.0
                priceText = ("¥") + ((itemDataPrice) / (100.0));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The row root's selected state follows isSelect on every pass that touches itemData,
            // so a reused row loses an old selection when isSelect is false.
            this.mboundView0.setSelected(itemDataIsSelect);
            TextViewBindingAdapter.setText(this.mboundView1, itemDataName);
            TextViewBindingAdapter.setText(this.mboundView2, priceText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter.onItemClick(itemPosition, itemData), read at click time
        VipActivity presenter = mPresenter;
        Integer itemPosition = mItemPosition;
        if (presenter != null) {
            // A null position is passed as 0 and a null item is passed as null. Nothing happens
            // while presenter is null.
            presenter.onItemClick(itemPosition == null ? 0 : itemPosition, mItemData);
        }
    }
}
