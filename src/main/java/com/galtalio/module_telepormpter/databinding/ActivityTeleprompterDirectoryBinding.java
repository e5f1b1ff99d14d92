/*
 * Declares the binding type for the teleprompter-directory layout: the constructor forwards the
 * binding arguments to ViewDataBinding and keeps the refreshable list layout and the title text
 * that ActivityTeleprompterDirectoryBindingImpl takes from its bindings array. The @Bindable mView
 * holds the TeleprompterDirectoryActivity, and setView is implemented by that subclass.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_teleprompter.activity.TeleprompterDirectoryActivity;

public abstract class ActivityTeleprompterDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final com.wellemex.librecyclerview.recyclerview.RecyclerRefreshViewLayout recyclerView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected TeleprompterDirectoryActivity mView;

  protected ActivityTeleprompterDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.wellemex.librecyclerview.recyclerview.RecyclerRefreshViewLayout recyclerView,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable TeleprompterDirectoryActivity view);
}
