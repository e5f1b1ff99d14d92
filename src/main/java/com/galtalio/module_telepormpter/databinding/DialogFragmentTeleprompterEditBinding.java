/*
 * Abstract holder for an edit dialog's layout binding: it keeps the one exposed text view, tvMove,
 * and the dialog fragment whose methods handle clicks, while the concrete subclass supplies
 * setView and the binding logic.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_teleprompter.dialogfragment.TeleprompterEditDialogFragment;

public abstract class DialogFragmentTeleprompterEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMove;

  /**
   * Set only through setView and read by the subclass when a click arrives.
   */
  @Bindable
  protected TeleprompterEditDialogFragment mView;

  protected DialogFragmentTeleprompterEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMove = tvMove;
  }

  public abstract void setView(@Nullable TeleprompterEditDialogFragment view);
}
