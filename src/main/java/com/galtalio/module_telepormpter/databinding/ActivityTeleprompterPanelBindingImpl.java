/*
 * Binds the teleprompter panel layout to a TeleprompterPanelView. mapBindings gathers 7 slots,
 * with the list at 5 and rl_bottom_action at 6 found through sViewsWithIds; the constructor passes
 * those, plus slots 3 and 2 as tvTypeLand and tvTypePortrait, to the base class and keeps slots
 * 1–4 as click targets. invalidateAll marks a full rebind, executeBindings gives each target an
 * OnClickListener numbered 1 to 4, and _internalCallbackOnClick turns a click id into a call on
 * mView.
 */
package com.galtalio.module_telepormpter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.galtalio.module_telepormpter.BR;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.generated.callback.OnClickListener;
import com.galtalio.module_teleprompter.view.TeleprompterPanelView;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;

/** Clicks: slot 1 -> view.onFinishActivity(), slot 2 -> view.onTypePortrait(), slot 3 -> view.onTypeLand(), slot 4 -> view.onSetting(). */
public class ActivityTeleprompterPanelBindingImpl extends ActivityTeleprompterPanelBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.rl_bottom_action, 6);
    }

    private final View[] mClickViews;
    /**
     * Bit 0x1 marks a new view and 0x2 a full invalidation; the constructor overwrites the -1
     * start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTeleprompterPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityTeleprompterPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewAutoPollRecyclerView) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        for (int i = 0; i < 5; i++) ((View) bindings[i]).setTag(null);
        // Position sets the callback id: bindings[2] (tvTypePortrait) gets id 2 and bindings[3]
        // (tvTypeLand) gets id 3, matching the switch.
        mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]};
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
        if (BR.view != variableId) return false;
        setView((TeleprompterPanelView) variable);
        return true;
    }

    @Override
    public void setView(TeleprompterPanelView view) {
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
            // Runs only on a full pass; a setView alone needs no new listeners, since clicks read
            // mView at click time.
            for (int i = 0; i < mClickViews.length; i++) mClickViews[i].setOnClickListener(new OnClickListener(this, i + 1));
        }
        mDirtyFlags = 0;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TeleprompterPanelView view = mView;
        // With no view set, the click is ignored.
        if (view == null) return;
        switch (sourceId) {
            case 1: view.onFinishActivity(); break;
            case 2: view.onTypePortrait(); break;
            case 3: view.onTypeLand(); break;
            case 4: view.onSetting(); break;
        }
    }
}
