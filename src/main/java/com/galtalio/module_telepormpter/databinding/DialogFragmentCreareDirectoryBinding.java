/*
 * Declares the contract for the create-directory dialog's binding. The concrete binding supplies
 * the name EditText and the title TextView from the layout and keeps the
 * CreateDirectoryDialogFragment that the dialog's clicks call.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_teleprompter.dialogfragment.CreateDirectoryDialogFragment;

public abstract class DialogFragmentCreareDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected CreateDirectoryDialogFragment mView;

  /**
   * The two views come from the id table: etName from slot 4 and tvTitle from slot 3, passed in
   * that order.
   */
  protected DialogFragmentCreareDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etName,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable CreateDirectoryDialogFragment view);
}
