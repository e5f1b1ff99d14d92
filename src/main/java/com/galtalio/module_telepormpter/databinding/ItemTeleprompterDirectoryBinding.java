/*
 * Declares the views and variables of the item_teleprompter_directory row layout. It holds the
 * root row llItemContent and three bindable variables: a TeleprompterPageFragment presenter, a
 * TeleprompterLinesEntity item and its position. It has the same shape as the activity's directory
 * row, but it points at a different layout and a fragment presenter. Instances come from inflate
 * or bind, both tied to R.layout.item_teleprompter_directory. Values are set through the abstract
 * setters, which a subclass implements, and the getters return the stored fields unchanged.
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
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.fragment.TeleprompterPageFragment;

public abstract class ItemTeleprompterDirectoryBinding extends ViewDataBinding {

  /**
   * Root row of the layout, supplied by the subclass constructor and fixed after construction.
   */
  public final LinearLayout llItemContent;

  /**
   * The protected fields are filled only by the subclass setters, so each getter returns null
   * until its setter has run.
   */
  @Bindable
  protected TeleprompterPageFragment mPresenter;

  @Bindable
  protected TeleprompterLinesEntity mItemData;

  @Bindable
  protected Integer mItemPosition;

  protected ItemTeleprompterDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemContent = llItemContent;
  }

  public abstract void setPresenter(@Nullable TeleprompterPageFragment presenter);

  @Nullable
  public TeleprompterPageFragment getPresenter() {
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
   * Uses the default component. With attachToRoot false, root only supplies layout params and the
   * row is not added to it.
   */
  @NonNull
  public static ItemTeleprompterDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeleprompterDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_teleprompter_directory, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemTeleprompterDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeleprompterDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no layout params from a container.
    return inflateInternal(inflater, R.layout.item_teleprompter_directory, null, false, component);
  }

  @NonNull
  public static ItemTeleprompterDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeleprompterDirectoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from item_teleprompter_directory instead of inflating a new
    // one.
    return (ItemTeleprompterDirectoryBinding) bind(component, view,
        R.layout.item_teleprompter_directory);
  }
}
