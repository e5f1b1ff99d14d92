/*
 * Declares the contract for a binding over a layout holding one auto-scrolling list. The concrete
 * binding supplies that list from the inflated views and keeps the TeleprompterSuspendView that a
 * click in the layout is sent to.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.galtalio.module_teleprompter.view.TeleprompterSuspendView;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;

public abstract class ActivityTeleprompterSuspendBinding extends ViewDataBinding {
    public final ViewAutoPollRecyclerView recyclerViewContentLoop;
    /**
     * Read by the subclass when a click happens, not when bindings run; while it is null, clicks
     * are dropped.
     */
    protected TeleprompterSuspendView mView;

    protected ActivityTeleprompterSuspendBinding(Object bindingComponent, View root, int localFieldCount, ViewAutoPollRecyclerView recyclerViewContentLoop) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewContentLoop = recyclerViewContentLoop;
    }

    public abstract void setView(TeleprompterSuspendView view);
}
