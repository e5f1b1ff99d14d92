/*
 * Binds a directory list row to a TeleprompterLinesEntity and a TeleprompterPageFragment. Setters
 * store the position, data or fragment and mark dirty bits. executeBindings fills the name, a
 * count text and a formatted creation time when the data changed or everything is dirty, and
 * attaches two click callbacks on a full rebind. Clicks go to _internalCallbackOnClick, which
 * passes the current position and data to the fragment.
 */
package com.galtalio.module_telepormpter.databinding;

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

import com.galtalio.module_telepormpter.BR;
import com.galtalio.module_telepormpter.generated.callback.OnClickListener;
import com.galtalio.module_teleprompter.fragment.TeleprompterPageFragment;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.util.DataBindingUtil;
import com.galtalio.module_teleprompter.util.TimeUtils;

@SuppressWarnings("unchecked")
public class ItemTeleprompterDirectoryBindingImpl extends ItemTeleprompterDirectoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * nameView is slot 1, editView slot 2, countView slot 3 and timeView slot 4; slot 0 is the row
     * container llItemContent held by the base class.
     */
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView editView;
    @NonNull
    private final TextView countView;
    @NonNull
    private final TextView timeView;
    @Nullable
    private final View.OnClickListener mItemClickCallback;
    @Nullable
    private final View.OnClickListener mEditClickCallback;
    /**
     * Bits are 0x1 itemPosition, 0x2 itemData, 0x4 presenter and 0x8 full rebind. The word starts
     * as all ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemTeleprompterDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTeleprompterDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                );
        this.llItemContent.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.editView = (ImageView) bindings[2];
        this.editView.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 pick the row-click and edit-click branches in _internalCallbackOnClick.
        mItemClickCallback = new OnClickListener(this, 1);
        mEditClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItemData((TeleprompterLinesEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((TeleprompterPageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            // The position is only read when a click arrives, so this bit triggers no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }
    public void setItemData(@Nullable TeleprompterLinesEntity ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    public void setPresenter(@Nullable TeleprompterPageFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Like the position, the presenter is read at click time, so this bit redraws nothing.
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
        TeleprompterLinesEntity itemData = mItemData;
        String dataName = null;
        String dataLinesContent = null;
        long dataCreateTime = 0;
        String stringParseTimeLongDataCreateTime = null;

        // 0xa is 0x2 | 0x8, so the text is rebuilt when the data changed or on a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null entity leaves the name and content null and the time value 0, and that 0
                // is still formatted.
                if (itemData != null) {
                    dataName = itemData.getName();
                    dataLinesContent = itemData.getLinesContent();
                    dataCreateTime = itemData.getCreateTime();
                }
                // The stored time is divided by 1000 before formatting. For example,
                // 1,500,000,000,000 becomes 1,500,000,000; because the division is integer, any
                // remainder below 1000 is dropped.
                stringParseTimeLongDataCreateTime = TimeUtils.parseTimeLong(dataCreateTime/1000);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.llItemContent.setOnClickListener(mItemClickCallback);
            this.editView.setOnClickListener(mEditClickCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, dataName);
            // countView is set through DataBindingUtil.onDirectoryText with the raw lines content
            // rather than by plain setText.
            DataBindingUtil.onDirectoryText(this.countView, dataLinesContent);
            TextViewBindingAdapter.setText(this.timeView, stringParseTimeLongDataCreateTime);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        TeleprompterPageFragment presenter = mPresenter;
        // With no presenter, clicks do nothing.
        if (presenter == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Position and data are read at click time, so the fragment gets the latest values
                // even if they changed after the last binding pass; mItemPosition is null if it
                // was never set.
                presenter.onItemClick(mItemPosition, mItemData);
                break;
            }
            case 2: {
                presenter.onTeleprompterLinesEdit(mItemPosition, mItemData);
                break;
            }
        }
    }
}
