/*
 * Data-binding base for the user info layout, which exposes no views by id. It holds only the two
 * bindable variables: the UserInfoActivity that receives the logout click, and the UserInfoBean
 * whose fields are shown. ActivityUserInfoBindingImpl implements both setters.
 */
package com.galtalio.module_user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.activity.UserInfoActivity;
import com.wellemex.libdatarepository.bean.UserInfoBean;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

  @Bindable
  protected UserInfoActivity mView;

  @Bindable
  protected UserInfoBean mData;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable UserInfoActivity view);

  public abstract void setData(@Nullable UserInfoBean data);
}
