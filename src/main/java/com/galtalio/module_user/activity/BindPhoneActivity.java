package com.galtalio.module_user.activity;

import com.galtalio.module_user.R;
import com.galtalio.module_user.model.PhoneLoginModel;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;

/**
 * 绑定手机号: the login screen's phone and code bind the phone to the signed-in user, whose info is
 * then refreshed (UPDATE_USER_INFO).
 */
@CreateViewModel(PhoneLoginModel.class)
public class BindPhoneActivity extends PhoneLoginActivity {

    @Override
    public void initView() {
        super.initView();
        mBinding.actionBar.setTitle(getString(R.string.user_bind_phone));
        mBinding.tvSubmit.setText(R.string.user_bind);
    }

    @Override
    protected void submit(String phone, String code) {
        mViewModel.bindPhone(phone, code);
    }

    @Override
    protected int doneEvent() {
        return EventBusConstants.UPDATE_USER_INFO;
    }
}
