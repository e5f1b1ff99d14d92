/*
 * Data-binding base for the phone login layout. The four views that have ids are exposed as final
 * fields. The bindable mView holds the PhoneLoginActivity that receives the two click callbacks.
 * ActivityPhoneLoginBindingImpl supplies the constructor arguments from its mapped view array and
 * implements setView.
 */
package com.galtalio.module_user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.activity.PhoneLoginActivity;
import com.jalvivan.libbasecoreui.widget.MyActionBar;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {

  public final MyActionBar actionBar;

  public final EditText etCode;

  public final EditText etPhone;

  public final TextView tvSubmit;

  @Bindable
  protected PhoneLoginActivity mView;

  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyActionBar actionBar, EditText etCode, EditText etPhone, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setView(@Nullable PhoneLoginActivity view);
}
