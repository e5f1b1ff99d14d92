/*
 * Shows the stored user's details and handles logout. initView gives the binding this activity as
 * the click target and the UserInfoBean from UserInfoUtils as the data. The binding's logout click
 * comes back to onLogout, which clears the stored token and user, posts LOGIN_OUT on EventBus, and
 * closes the screen.
 */
package com.galtalio.module_user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.ActivityUserInfoBinding;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.module_route.UserModuleRoute;
import com.wellemex.libcore.base.BaseCommonActivity;

import org.greenrobot.eventbus.EventBus;

/** 个人信息: the stored user; logging out forgets user and token and posts LOGIN_OUT. */
@Route(path = UserModuleRoute.USER_INFO_ACTIVITY)
public class UserInfoActivity extends BaseCommonActivity<ActivityUserInfoBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        // The bean is read once here, and the binding does not observe its fields, so later
        // changes to the stored user are not shown.
        mBinding.setData(UserInfoUtils.getInstance().getUserInfo());
    }

    public void onLogout() {
        UserInfoUtils.getInstance().setToken("");
        UserInfoUtils.getInstance().saveUserInfoToLocal(null);
        // Token and user are both cleared before this post, so a subscriber that reads
        // UserInfoUtils while handling LOGIN_OUT sees neither.
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT));
        finish();
    }
}
