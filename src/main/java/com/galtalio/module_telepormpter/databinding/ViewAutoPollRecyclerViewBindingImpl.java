/*
 * Holds one binding variable, the ViewAutoPollRecyclerView, and one binding, the play-status click
 * handler. Two dirty bits track pending work: 0x2 for a full invalidation, which is the only case
 * that installs the listener, and 0x1 for a newly set view variable. The listener reads mView only
 * when a click arrives, so replacing the variable never needs a new listener.
 */
package com.galtalio.module_telepormpter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.galtalio.module_telepormpter.BR;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.generated.callback.OnClickListener;
import com.galtalio.module_teleprompter.widget.AutoPollRecyclerView;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;

/** Clicks: slot 1 (ivPlayStatus) -> view.onStartPlay(). */
public class ViewAutoPollRecyclerViewBindingImpl extends ViewAutoPollRecyclerViewBinding implements OnClickListener.Listener {
    /**
     * Six binding slots: 0 is the root, 1 the clicked view, 2 the included panel layout, and 3 to
     * 5 the id-only views registered below.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // the root's included item_teleprompter_panel_text gets its own binding in slot 2
        sIncludes.setIncludes(0, new String[] {"item_teleprompter_panel_text"}, new int[] {2},
                new int[] {R.layout.item_teleprompter_panel_text});
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.view_red_line, 4);
        sViewsWithIds.put(R.id.iv_play_time, 5);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewAutoPollRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewAutoPollRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing here is observable, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[5],
                (ItemTeleprompterPanelTextBinding) bindings[2], (AutoPollRecyclerView) bindings[3], (View) bindings[4]);
        // mapBindings located these views through their generated tags; clearing the tags once the
        // views are held leaves them free for app code.
        root.setTag(null);
        ivPlayStatus.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which is where the click listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings acts only on 0x2
        // anyway.
        mDirtyFlags = 0x2L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other variable id, so the caller knows the variable was not taken.
        if (BR.view != variableId) return false;
        setView((ViewAutoPollRecyclerView) variable);
        return true;
    }

    @Override
    public void setView(ViewAutoPollRecyclerView view) {
        mView = view;
        // ORs the bit in, so a pending 0x2 from invalidateAll is kept and the listener still gets
        // attached.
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
        if ((mDirtyFlags & 0x2L) != 0) ivPlayStatus.setOnClickListener(new OnClickListener(this, 1));
        // Cleared after running, so hasPendingBindings reports false until the next invalidate or
        // setView.
        mDirtyFlags = 0;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because 1 is the only callback id. A click before setView is
        // ignored.
        if (mView != null) mView.onStartPlay();
    }
}
