/*
 * Declares the contract for the add-teleprompter dialog's binding. It exposes no views and holds
 * the AddTeleprompterDialogFragment that its two click targets call; @Bindable makes mView
 * observable.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_teleprompter.dialogfragment.AddTeleprompterDialogFragment;

public abstract class DialogFragmentAddTeleprompterBinding extends ViewDataBinding {
  @Bindable
  protected AddTeleprompterDialogFragment mView;

  protected DialogFragmentAddTeleprompterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable AddTeleprompterDialogFragment view);
}
