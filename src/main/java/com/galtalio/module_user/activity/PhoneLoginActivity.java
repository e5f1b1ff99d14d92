/*
 * Control goes from the layout's buttons into PhoneLoginModel, which answers through returnToken
 * and then returnUserInfo. returnToken stores the token before asking for the user. submit and
 * doneEvent are the hooks a subclass overrides to reuse this screen with another request and
 * another completion event.
 */
package com.galtalio.module_user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.ActivityPhoneLoginBinding;
import com.galtalio.module_user.model.PhoneLoginModel;
import com.galtalio.module_user.view.PhoneLoginView;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.module_route.UserModuleRoute;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录: a code is sent to the phone, phone and code give a token, then the user is fetched,
 * saved and LOGIN_SUCCESS posted.
 */
@Route(path = UserModuleRoute.USER_PHONE_LOGIN)
@CreateViewModel(PhoneLoginModel.class)
public class PhoneLoginActivity extends BaseMVVMActivity<PhoneLoginModel, ActivityPhoneLoginBinding> implements PhoneLoginView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
    }

    public void onGetCode() {
        // Trimming makes a spaces-only entry count as empty.
        String phone = mBinding.etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Only the phone is needed to request a code.
        mViewModel.getVCode(phone);
    }

    public void onSubmit() {
        String phone = mBinding.etPhone.getText().toString().trim();
        String code = mBinding.etCode.getText().toString().trim();
        // The phone is checked first, so with both fields empty only the phone prompt appears.
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
        } else if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码");
        } else {
            submit(phone, code);
        }
    }

    /**
     * Subclasses override this to send phone and code elsewhere; the checks in onSubmit still run
     * first.
     */
    protected void submit(String phone, String code) {
        mViewModel.phoneLogin(phone, code);
    }

    @Override
    public void returnToken(String token) {
        UserInfoUtils.getInstance().setToken(token);
        mViewModel.getUserInfo();
    }

    @Override
    public void returnUserInfo(UserInfoBean bean) {
        // Saved before the event is posted, so a subscriber that reads the stored user on this
        // event finds the new one.
        UserInfoUtils.getInstance().saveUserInfoToLocal(bean);
        EventBus.getDefault().post(new EventEntity(doneEvent()));
        finish();
    }

    /**
     * The default completion event; subclasses return another code to signal a different outcome.
     */
    protected int doneEvent() {
        return EventBusConstants.LOGIN_SUCCESS;
    }
}
