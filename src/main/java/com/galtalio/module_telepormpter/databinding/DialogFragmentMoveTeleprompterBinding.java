/*
 * Declares the contract for the move dialog's binding. The concrete binding supplies the
 * RecyclerView found in the layout and keeps the MoveTeleprompterDialogFragment that the dialog's
 * clicks call.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_teleprompter.dialogfragment.MoveTeleprompterDialogFragment;

public abstract class DialogFragmentMoveTeleprompterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected MoveTeleprompterDialogFragment mView;

  /**
   * The RecyclerView arrives from slot 3 of the mapped array, the slot the subclass's id table
   * assigns to it.
   */
  protected DialogFragmentMoveTeleprompterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setView(@Nullable MoveTeleprompterDialogFragment view);
}
