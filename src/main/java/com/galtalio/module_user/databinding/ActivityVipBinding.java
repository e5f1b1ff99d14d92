/*
 * Data-binding base for the VIP layout. The two selection images and two RecyclerViews that have
 * ids are exposed as final fields, since no expression in the binding touches them. The bindable
 * mView receives the four click callbacks and mData supplies the name shown.
 * ActivityVipBindingImpl fills the fields from its mapped view array and implements both setters.
 */
package com.galtalio.module_user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_user.activity.VipActivity;
import com.wellemex.libdatarepository.bean.UserInfoBean;

public abstract class ActivityVipBinding extends ViewDataBinding {

  public final ImageView ivSelWx;

  public final ImageView ivSelZfb;

  public final RecyclerView recyclerView;

  public final RecyclerView tqRecyclerView;

  @Bindable
  protected VipActivity mView;

  @Bindable
  protected UserInfoBean mData;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelWx, ImageView ivSelZfb, RecyclerView recyclerView, RecyclerView tqRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelWx = ivSelWx;
    this.ivSelZfb = ivSelZfb;
    this.recyclerView = recyclerView;
    this.tqRecyclerView = tqRecyclerView;
  }

  public abstract void setView(@Nullable VipActivity view);

  public abstract void setData(@Nullable UserInfoBean data);
}
