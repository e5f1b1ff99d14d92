/*
 * Abstract binding for an auto-scrolling list view. It exposes a status text, a play-time image, a
 * red line view, the AutoPollRecyclerView and a nested panel-text binding used as the empty
 * placeholder, plus the ViewAutoPollRecyclerView it is bound to.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.galtalio.module_teleprompter.widget.AutoPollRecyclerView;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;

public abstract class ViewAutoPollRecyclerViewBinding extends ViewDataBinding {
    public final TextView ivPlayStatus;
    public final ImageView ivPlayTime;
    /**
     * This is a nested binding, so its text is reached as llEmptyPlaceholder.tvContent.
     */
    public final ItemTeleprompterPanelTextBinding llEmptyPlaceholder;
    public final AutoPollRecyclerView recyclerView;
    public final View viewRedLine;
    /**
     * Filled through setView.
     */
    protected ViewAutoPollRecyclerView mView;

    protected ViewAutoPollRecyclerViewBinding(Object bindingComponent, View root, int localFieldCount, TextView ivPlayStatus,
            ImageView ivPlayTime, ItemTeleprompterPanelTextBinding llEmptyPlaceholder, AutoPollRecyclerView recyclerView, View viewRedLine) {
        super(bindingComponent, root, localFieldCount);
        this.ivPlayStatus = ivPlayStatus;
        this.ivPlayTime = ivPlayTime;
        this.llEmptyPlaceholder = llEmptyPlaceholder;
        this.recyclerView = recyclerView;
        this.viewRedLine = viewRedLine;
    }

    public abstract void setView(ViewAutoPollRecyclerView view);
}
