/*
 * Binds a color swatch row so that a tap on the row's root passes the row's color string to a
 * TeleprompterSettingFragment. Each setter stores its value and goes through one helper that marks
 * the bit, notifies and schedules a rebind. executeBindings only installs the root listener, and
 * only on a full rebind.
 */
package com.galtalio.module_telepormpter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galtalio.module_telepormpter.BR;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.generated.callback.OnClickListener;
import com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment;

/** Dirty bits: 0x1 itemData, 0x2 itemPosition, 0x4 presenter, 0x8 full. Root click -> presenter.onSelectItemColor(itemData). */
public class ItemTeleprompterSettingColorBindingImpl extends ItemTeleprompterSettingColorBinding implements OnClickListener.Listener {
    /**
     * Puts the swatch view, R.id.view_color, in slot 1 by its id, so it is found without a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_color, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemTeleprompterSettingColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemTeleprompterSettingColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes viewColor; slot 0, the root, is not read from the array.
        super(bindingComponent, root, 0, (View) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 0x8L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted id falls through to return true; the final else returns false for any
        // other id.
        if (BR.itemData == variableId) setItemData((String) variable);
        else if (BR.itemPosition == variableId) setItemPosition((Integer) variable);
        else if (BR.presenter == variableId) setPresenter((TeleprompterSettingFragment) variable);
        else return false;
        return true;
    }

    @Override
    public void setItemData(String itemData) {
        mItemData = itemData;
        changed(0x1L, BR.itemData);
    }

    @Override
    public void setItemPosition(Integer itemPosition) {
        mItemPosition = itemPosition;
        changed(0x2L, BR.itemPosition);
    }

    @Override
    public void setPresenter(TeleprompterSettingFragment presenter) {
        mPresenter = presenter;
        changed(0x4L, BR.presenter);
    }

    private void changed(long flag, int id) {
        // All three setters follow the same order: mark the bit, announce the property, then
        // schedule the pass.
        mDirtyFlags |= flag;
        notifyPropertyChanged(id);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the full bit matters here. The data, position and presenter bits are cleared
        // without touching any view, because those values are read at click time.
        if ((mDirtyFlags & 0x8L) != 0) getRoot().setOnClickListener(new OnClickListener(this, 1));
        mDirtyFlags = 0;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // presenter and itemData are read at click time
        if (mPresenter != null) mPresenter.onSelectItemColor(mItemData);
    }
}
