/*
 * Connects the video preview layout to a TeleprompterVideoPreActivity and sends its single click
 * to onSaveVideo. The constructor maps four slots: tagged views in 0 and 1, the action bar in 2
 * and the player in 3. It passes the two id-mapped views to the base, clears the tags on the
 * tagged ones and calls invalidateAll. That sets bit 0x2 and asks for a rebind. The later
 * executeBindings attaches the click listener, then zeroes the flags. setView only marks bit 0x1
 * and notifies observers, because the handler looks up mView when the click happens.
 */
package com.galtalio.module_telepormpter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import cn.jzvd.JzvdStd;
import com.galtalio.module_telepormpter.BR;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.generated.callback.OnClickListener;
import com.galtalio.module_teleprompter.activity.TeleprompterVideoPreActivity;
import com.jalvivan.libbasecoreui.widget.MyActionBar;

/** Clicks: slot 1 -> view.onSaveVideo(). */
public class ActivityTeleprompterVideoPreBindingImpl extends ActivityTeleprompterVideoPreBinding implements OnClickListener.Listener {
    /**
     * Places the action bar in slot 2 and the player in slot 3. The constructor passes them to the
     * base with the player first, matching its parameter order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_action_bar, 2);
        sViewsWithIds.put(R.id.jz_video, 3);
    }

    private final View[] mClickViews;
    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only 0x2. Bit 0x1
     * means a new view, bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityTeleprompterVideoPreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityTeleprompterVideoPreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (JzvdStd) bindings[3], (MyActionBar) bindings[2]);
        for (int i = 0; i < 2; i++) ((View) bindings[i]).setTag(null);
        // Only slot 1 is clickable. Slots 2 and 3 are reached through the id table and the tag
        // loop does not touch them.
        mClickViews = new View[] {(View) bindings[1]};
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
        setView((TeleprompterVideoPreActivity) variable);
        return true;
    }

    @Override
    public void setView(TeleprompterVideoPreActivity view) {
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
            // Listener i gets slot i + 1, so this single view reports sourceId 1. A new listener
            // object is made on each full rebind.
            for (int i = 0; i < mClickViews.length; i++) mClickViews[i].setOnClickListener(new OnClickListener(this, i + 1));
        }
        mDirtyFlags = 0;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TeleprompterVideoPreActivity view = mView;
        // A click before setView, or after setView(null), ends here without calling onSaveVideo.
        if (view == null) return;
        view.onSaveVideo();
    }
}
