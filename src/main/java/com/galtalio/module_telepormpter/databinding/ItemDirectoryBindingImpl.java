/*
 * Binds an item_directory row to one TeleprompterLinesEntity and routes its three clickable views
 * to the activity presenter. Each setter sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears the bits under the lock and updates only the views those
 * bits cover. Title, content and formatted creation time are refreshed when the item changes.
 * Click listeners are attached once, and each click reads the current presenter, position and item
 * when it fires, so later setter calls take effect without rebinding listeners.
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
import com.galtalio.module_teleprompter.activity.TeleprompterDirectoryActivity;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.util.TimeUtils;

@SuppressWarnings("unchecked")
public class ItemDirectoryBindingImpl extends ItemDirectoryBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up
     * only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView editView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView timeView;
    @Nullable
    private final LinearLayout mboundView5;
    @Nullable
    private final View.OnClickListener mItemClickCallback;
    @Nullable
    private final View.OnClickListener mEditClickCallback;
    @Nullable
    private final View.OnClickListener mMoreClickCallback;
    /**
     * Bit 0x1 is position, 0x2 is item, 0x4 is presenter and 0x8 is a full refresh. The
     * constructor's invalidateAll replaces this start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected from the tagged layout; index 0 is the root row, and indexes 1
        // to 5 become the fields below in the same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                );
        // Clears the tag the layout used to mark this view for binding, so the tag is free
        // afterwards.
        this.llItemContent.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.editView = (ImageView) bindings[2];
        this.editView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);


        // Stores this binding on the root view so that a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mItemClickCallback = new OnClickListener(this, 1);
        mEditClickCallback = new OnClickListener(this, 2);
        mMoreClickCallback = new OnClickListener(this, 3);
        // Forces the first executeBindings pass to attach the listeners and fill the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits rather than OR-ing them, because 0x8 already covers
                // every view update.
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
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // value was ignored.
        boolean variableSet = true;
        if (BR.itemPosition == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (BR.itemData == variableId) {
            setItemData((TeleprompterLinesEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((TeleprompterDirectoryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which is outside the 0xa mask in executeBindings. A position change therefore
     * updates no view; it is only read when a click fires.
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
     * Sets bit 0x2, which makes the next pass rewrite all three text views.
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
     * Sets bit 0x4, which triggers no view update, since click handlers read mPresenter at click
     * time.
     */
    public void setPresenter(@Nullable TeleprompterDirectoryActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a setter running between them cannot
            // have its bit lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemPosition = mItemPosition;
        TeleprompterLinesEntity itemData = mItemData;
        String dataTitle = null;
        TeleprompterDirectoryActivity presenter = mPresenter;
        String dataContent = null;
        long dataCreateTime = 0;
        String stringParseTimeLongDataCreateTime = null;

        // The mask 0xa means item change or full refresh. For example, after setItemPosition only,
        // 0x1 & 0xa = 0 and nothing is rebound. With a null item, the title and content become
        // null, createTime stays 0, and TimeUtils.parseTimeLong(0) is shown. createTime is
        // integer-divided by 1000 first, so 1500 becomes 1.
        if ((dirtyFlags & 0xaL) != 0) {



                if (itemData != null) {
                    // read itemData.title
                    dataTitle = itemData.getTitle();
                    // read itemData.content
                    dataContent = itemData.getContent();
                    // read itemData.createTime
                    dataCreateTime = itemData.getCreateTime();
                }


                // read TimeUtils.parseTimeLong(itemData.createTime)
                stringParseTimeLongDataCreateTime = TimeUtils.parseTimeLong(dataCreateTime/1000);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on a full refresh because the callback objects never change.
            this.llItemContent.setOnClickListener(mItemClickCallback);
            this.editView.setOnClickListener(mEditClickCallback);
            this.mboundView5.setOnClickListener(mMoreClickCallback);
        }
        // Reuses the values computed above under the same mask, so text views change only when the
        // item changes or on a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, dataTitle);
            TextViewBindingAdapter.setText(this.contentView, dataContent);
            TextViewBindingAdapter.setText(this.timeView, stringParseTimeLongDataCreateTime);

        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemData
        TeleprompterLinesEntity itemData = mItemData;
        // presenter
        TeleprompterDirectoryActivity presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // itemPosition
        Integer itemPosition = mItemPosition;

        // A null presenter makes every case a no-op. itemPosition is passed as is and may be null
        // if setItemPosition was never called.
        switch(sourceId) {
            case 1: {
                // itemData
                itemData = mItemData;
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);


                // Row click: passes the current position and item to the presenter's item handler.
                if (presenterJavaLangObjectNull) {
            		// presenter.onItemClick(itemPosition, itemData)
            		presenter.onItemClick(itemPosition, itemData);
                }
                break;
            }
            case 2: {
                // itemData
                itemData = mItemData;
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);


                // Edit icon click: sends the same position and item to the presenter's edit
                // handler.
                if (presenterJavaLangObjectNull) {
            		// presenter.onTeleprompterLinesEdit(itemPosition, itemData)
            		presenter.onTeleprompterLinesEdit(itemPosition, itemData);
                }
                break;
            }
            case 3: {
                // itemData
                itemData = mItemData;
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);


                // Click on the view at index 5 calls onTeleprompterLinesModel with the same
                // arguments.
                if (presenterJavaLangObjectNull) {
            		// presenter.onTeleprompterLinesModel(itemPosition, itemData)
            		presenter.onTeleprompterLinesModel(itemPosition, itemData);
                }
                break;
            }
        }
    }
}
