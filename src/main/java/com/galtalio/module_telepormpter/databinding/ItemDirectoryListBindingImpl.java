/*
 * Binds an item_directory_list row to one TeleprompterLinesEntity and styles it by the item's
 * isSelect flag. Setters mark bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, then sets the name text, background drawable and text color
 * when the item changes or on a full refresh. The single click listener sits on the name view and
 * forwards the current position and item to the dialog fragment presenter when clicked.
 */
package com.galtalio.module_telepormpter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galtalio.module_telepormpter.BR;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.generated.callback.OnClickListener;
import com.galtalio.module_teleprompter.dialogfragment.MoveTeleprompterDialogFragment;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;

@SuppressWarnings("unchecked")
public class ItemDirectoryListBindingImpl extends ItemDirectoryListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Index 0 of the bindings array is the root layout and index 1 is the name text view.
     */
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final TextView nameView;
    @Nullable
    private final View.OnClickListener mItemClickCallback;
    /**
     * Bits: 0x1 position, 0x2 item, 0x4 presenter, 0x8 full refresh; the constructor's
     * invalidateAll leaves exactly 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemDirectoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are collected: the root at index 0 and the name text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDirectoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);

        setRootTag(root);
        // listeners
        mItemClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which already covers every view update.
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
        // Returns false for ids this layout does not declare, so callers can tell the value was
        // ignored.
        if (BR.itemPosition == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (BR.itemData == variableId) {
            setItemData((TeleprompterLinesEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((MoveTeleprompterDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is outside the 0xa mask in executeBindings, so a position change alone updates no
     * view.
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
     * Bit 0x2 makes the next pass restyle the name view from the new item.
     */
    public void setItemData(@Nullable TeleprompterLinesEntity ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    /**
     * Bit 0x4 updates no view; the click handler reads mPresenter when the click fires.
     */
    public void setPresenter(@Nullable MoveTeleprompterDialogFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a setter running in between keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemPosition = mItemPosition;
        TeleprompterLinesEntity itemData = mItemData;
        boolean itemDataIsSelect = false;
        String dataName = null;
        MoveTeleprompterDialogFragment presenter = mPresenter;
        Drawable nameBackground = null;
        int nameTextColor = 0;

        // Runs on an item change (0x2) or a full refresh (0x8). For example, the first pass has
        // 0x8 & 0xa = 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null item leaves isSelect false and the name null, so the row shows empty text
                // with the unselected style. When isSelect is true, the row gets
                // shape_black22_12dp_bg with R.color.white text; otherwise it gets
                // shape_gray_f5_12dp with R.color.black_66 text.
                if (itemData != null) {
                    // read itemData.isSelect
                    itemDataIsSelect = itemData.isSelect;
                    // read itemData.name
                    dataName = itemData.getName();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemDataIsSelect) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // background depends on the selection state
                nameBackground = AppCompatResources.getDrawable(nameView.getContext(), itemDataIsSelect ? R.drawable.shape_black22_12dp_bg : R.drawable.shape_gray_f5_12dp);
                // text color depends on the selection state
                nameTextColor = itemDataIsSelect ? getColorFromResource(nameView, R.color.white) : getColorFromResource(nameView, R.color.black_66);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the name view receives clicks; the root layout has no listener.
            this.nameView.setOnClickListener(mItemClickCallback);
        }
        // Applies the text, background and color computed above under the same mask.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, dataName);
            ViewBindingAdapter.setBackground(this.nameView, nameBackground);
            this.nameView.setTextColor(nameTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemData
        TeleprompterLinesEntity itemData = mItemData;
        // presenter
        MoveTeleprompterDialogFragment presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // itemPosition
        Integer itemPosition = mItemPosition;

        // itemData
        itemData = mItemData;
        // presenter
        presenter = mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);


        // With a null presenter the click is ignored. Otherwise the current position, which may be
        // null, and the current item are passed on.
        if (presenterJavaLangObjectNull) {
        // presenter.onItemClick(itemPosition, itemData)
        presenter.onItemClick(itemPosition, itemData);
        }
    }
}
