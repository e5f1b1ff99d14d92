/*
 * Declares the views and variables of the item_directory row layout. It holds the root row
 * llItemContent and three bindable variables: a TeleprompterDirectoryActivity presenter, a
 * TeleprompterLinesEntity item and that item's list position. Callers get an instance from inflate
 * or bind, which both resolve R.layout.item_directory, and then push values through the abstract
 * setters. A subclass implements those setters to store each value and schedule a view refresh,
 * while the getters here only return what was last set.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.activity.TeleprompterDirectoryActivity;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;

public abstract class ItemDirectoryBinding extends ViewDataBinding {

  /**
   * Root row of the layout, passed in by the subclass constructor and fixed for the life of the
   * binding.
   */
  public final LinearLayout llItemContent;

  /**
   * The protected fields are written by the subclass setters and read back by the getters, so a
   * getter returns null until the matching setter has run.
   */
  @Bindable
  protected TeleprompterDirectoryActivity mPresenter;

  @Bindable
  protected TeleprompterLinesEntity mItemData;

  @Bindable
  protected Integer mItemPosition;

  protected ItemDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemContent = llItemContent;
  }

  public abstract void setPresenter(@Nullable TeleprompterDirectoryActivity presenter);

  @Nullable
  public TeleprompterDirectoryActivity getPresenter() {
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

  /**
   * Uses the library's default component. With attachToRoot false, root only supplies layout
   * params and the row is not added to it.
   */
  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row gets no layout params from a container.
    return inflateInternal(inflater, R.layout.item_directory, null, false, component);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_directory instead of inflating a new one.
    return (ItemDirectoryBinding) bind(component, view, R.layout.item_directory);
  }
}
