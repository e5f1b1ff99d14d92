/*
 * Connects the mode dialog's layout to a TeleprompterModelDialogFragment, sending three clicks to
 * three methods. The constructor maps four tagged views with no id table and clears all their
 * tags. It lists slots 1 to 3 as click views and calls invalidateAll, which sets bit 0x2. The
 * following executeBindings gives each click view a listener numbered by its position, then clears
 * the flags. setView only marks bit 0x1 and notifies observers, since the handler reads mView when
 * each click arrives.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galtalio.module_telepormpter.BR;
import com.galtalio.module_telepormpter.generated.callback.OnClickListener;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterModelDialogFragment;

/** Clicks: slot 1 -> view.onModelPanel(), slot 2 -> view.onModelDialog(), slot 3 -> view.onModelRecord(). */
public class DialogFragmentModelTeleprompterBindingImpl extends DialogFragmentModelTeleprompterBinding implements OnClickListener.Listener {
    private final View[] mClickViews;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogFragmentModelTeleprompterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No includes and no id table; all four slots are filled from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogFragmentModelTeleprompterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        for (int i = 0; i < 4; i++) ((View) bindings[i]).setTag(null);
        // Array order fixes the slot numbers. Example: bindings[2] sits at index 1, so it gets
        // slot 2 and a tap on it calls onModelDialog.
        mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3]};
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
        // Any id other than BR.view returns false and leaves mView unchanged.
        if (BR.view != variableId) return false;
        setView((TeleprompterModelDialogFragment) variable);
        return true;
    }

    @Override
    public void setView(TeleprompterModelDialogFragment view) {
        mView = view;
        mDirtyFlags |= 0x1L;
        notifyPropertyChanged(BR.view);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // listeners are set once, on the full invalidation
        if ((mDirtyFlags & 0x2L) != 0) {
            // Position i gets slot i + 1, giving slots 1, 2 and 3. New listener objects are made
            // on each full rebind.
            for (int i = 0; i < mClickViews.length; i++) mClickViews[i].setOnClickListener(new OnClickListener(this, i + 1));
        }
        mDirtyFlags = 0;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TeleprompterModelDialogFragment view = mView;
        // Clicks before a fragment is set, or after it is cleared, are ignored.
        if (view == null) return;
        // A sourceId outside 1 to 3 matches no case and is ignored.
        switch (sourceId) {
            case 1: view.onModelPanel(); break;
            case 2: view.onModelDialog(); break;
            case 3: view.onModelRecord(); break;
        }
    }
}
