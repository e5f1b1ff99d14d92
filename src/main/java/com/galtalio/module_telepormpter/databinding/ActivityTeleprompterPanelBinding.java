/*
 * Declares the binding type for the teleprompter panel layout: the constructor forwards the
 * binding arguments to ViewDataBinding and keeps the list, the rlBottomAction layout and the
 * tvTypeLand and tvTypePortrait text views that ActivityTeleprompterPanelBindingImpl supplies.
 * mView holds the TeleprompterPanelView that receives clicks, and setView is implemented by that
 * subclass.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.galtalio.module_teleprompter.view.TeleprompterPanelView;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;

public abstract class ActivityTeleprompterPanelBinding extends ViewDataBinding {
    public final ViewAutoPollRecyclerView recyclerView;
    public final RelativeLayout rlBottomAction;
    public final TextView tvTypeLand;
    public final TextView tvTypePortrait;
    protected TeleprompterPanelView mView;

    protected ActivityTeleprompterPanelBinding(Object bindingComponent, View root, int localFieldCount, ViewAutoPollRecyclerView recyclerView, RelativeLayout rlBottomAction, TextView tvTypeLand, TextView tvTypePortrait) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rlBottomAction = rlBottomAction;
        this.tvTypeLand = tvTypeLand;
        this.tvTypePortrait = tvTypePortrait;
    }

    public abstract void setView(TeleprompterPanelView view);
}
