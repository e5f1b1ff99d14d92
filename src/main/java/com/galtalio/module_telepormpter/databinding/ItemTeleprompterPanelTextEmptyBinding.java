/*
 * Abstract binding for an empty panel text placeholder layout; it exposes no views or variables
 * beyond the root.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTeleprompterPanelTextEmptyBinding extends ViewDataBinding {

    protected ItemTeleprompterPanelTextEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
