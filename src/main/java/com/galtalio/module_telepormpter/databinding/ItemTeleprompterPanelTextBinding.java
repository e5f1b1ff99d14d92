/*
 * Abstract binding for a panel text item that exposes its content TextView, passed in by the
 * subclass; it has no bound variables.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTeleprompterPanelTextBinding extends ViewDataBinding {
    public final TextView tvContent;

    protected ItemTeleprompterPanelTextBinding(Object bindingComponent, View root, int localFieldCount, TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }
}
