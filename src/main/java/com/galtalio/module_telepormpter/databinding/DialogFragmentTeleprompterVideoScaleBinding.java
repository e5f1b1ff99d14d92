/*
 * Abstract binding for a video scale dialog layout that holds the dialog fragment; the concrete
 * subclass implements setView and wires the click.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterVideoScaleDialogFragment;

public abstract class DialogFragmentTeleprompterVideoScaleBinding extends ViewDataBinding {
    /**
     * Written by setView and read at click time.
     */
    protected TeleprompterVideoScaleDialogFragment mView;

    protected DialogFragmentTeleprompterVideoScaleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setView(TeleprompterVideoScaleDialogFragment view);
}
