/*
 * Declares the variables of the item_directory_list row layout: a MoveTeleprompterDialogFragment
 * presenter, a TeleprompterLinesEntity item and its position. Unlike the other row bindings, it
 * exposes no public view fields, so callers reach the views only through the root. Instances come
 * from inflate or bind, both tied to R.layout.item_directory_list, and values go in through the
 * abstract setters that a subclass implements.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.dialogfragment.MoveTeleprompterDialogFragment;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;

public abstract class ItemDirectoryListBinding extends ViewDataBinding {

  /**
   * Set only through the subclass setters; the getters return null until the matching setter has
   * been called.
   */
  @Bindable
  protected MoveTeleprompterDialogFragment mPresenter;

  @Bindable
  protected TeleprompterLinesEntity mItemData;

  @Bindable
  protected Integer mItemPosition;

  /**
   * Takes no view arguments, since this layout exposes no public views.
   */
  protected ItemDirectoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable MoveTeleprompterDialogFragment presenter);

  @Nullable
  public MoveTeleprompterDialogFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setItemData(@Nullable TeleprompterLinesEntity itemData);

  @Nullable
  public TeleprompterLinesEntity getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params and
    // the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_directory_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row gets no layout params from a container.
    return inflateInternal(inflater, R.layout.item_directory_list, null, false, component);
  }

  @NonNull
  public static ItemDirectoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_directory_list.
    return (ItemDirectoryListBinding) bind(component, view, R.layout.item_directory_list);
  }
}
