/*
 * Data-binding base for one privilege row. It exposes no views by id and holds only the bindable
 * VipPrivilegesBean whose icon and label ItemVipPrivilesBindingImpl writes.
 */
package com.galtalio.module_user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.bean.VipPrivilegesBean;

public abstract class ItemVipPrivilesBinding extends ViewDataBinding {

  @Bindable
  protected VipPrivilegesBean mItemData;

  protected ItemVipPrivilesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable VipPrivilegesBean itemData);
}
