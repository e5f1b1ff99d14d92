/*
 * Data-binding base for one goods row. tvOriginalPrice is exposed as a field because no expression
 * in the binding sets it. Three bindable variables hold the VipActivity that receives the row
 * click, the GoodsBean shown and the row's position. ItemGoodsBindingImpl implements the setters
 * and the binding pass.
 */
package com.galtalio.module_user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.activity.VipActivity;
import com.wellemex.libdatarepository.bean.GoodsBean;

public abstract class ItemGoodsBinding extends ViewDataBinding {

  public final TextView tvOriginalPrice;

  @Bindable
  protected VipActivity mPresenter;

  @Bindable
  protected GoodsBean mItemData;

  @Bindable
  protected Integer mItemPosition;

  protected ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOriginalPrice = tvOriginalPrice;
  }

  public abstract void setPresenter(@Nullable VipActivity presenter);

  public abstract void setItemData(@Nullable GoodsBean itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);
}
