/*
 * Declares the contract for the mode-picker dialog's binding. It exposes no views and holds the
 * TeleprompterModelDialogFragment that its three click targets call.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterModelDialogFragment;

public abstract class DialogFragmentModelTeleprompterBinding extends ViewDataBinding {
    /**
     * Read when a click arrives; a null value makes the click do nothing.
     */
    protected TeleprompterModelDialogFragment mView;

    protected DialogFragmentModelTeleprompterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setView(TeleprompterModelDialogFragment view);
}
