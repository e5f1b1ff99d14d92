/*
 * Runs a chain in which each view-model callback starts the next step. initData starts a login or
 * authLogin, returnToken stores the token and asks for user info, returnUserInfo stores the user
 * and asks for the app version, and returnAppVersion opens MainActivity and closes this screen.
 * The chain moves on only when the view model calls back.
 */
package com.jalvivan.module_host.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.module_host.R;
import com.jalvivan.module_host.view.LauncherView;
import com.jalvivan.module_host.viewmodel.LauncherViewModel;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

/**
 * Start screen: signs the device in when no token is stored, else signs the stored user in again
 * (the device when that fails); keeps the user, checks the app version and stores the server's
 * payment switch, then opens the main screen.
 */
@CreateViewModel(LauncherViewModel.class)
public class LauncherActivity extends BaseMVVMActivity<LauncherViewModel, ViewDataBinding> implements LauncherView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty is true for null as well as "", so both take the login path with the
        // fixed type "2" and AppConfigInfo.UNIQUE_ID.
        if (TextUtils.isEmpty(UserInfoUtils.getInstance().getToken())) {
            mViewModel.login("2", AppConfigInfo.UNIQUE_ID);
        } else {
            UserInfoBean user = UserInfoUtils.getInstance().getUserInfo();
            // A stored token without a stored user falls back to the same "2" and UNIQUE_ID pair,
            // but through authLogin rather than login.
            if (user == null) {
                mViewModel.authLogin("2", AppConfigInfo.UNIQUE_ID);
            } else {
                // The stored user's own type and account are reused, so this branch depends on
                // returnUserInfo having saved them on an earlier start.
                mViewModel.authLogin(user.type, user.account);
            }
        }
    }

    @Override
    public void returnToken(String token) {
        UserInfoUtils.getInstance().setToken(token);
        mViewModel.getUserInfo();
    }

    @Override
    public void returnUserInfo(UserInfoBean userInfoBean) {
        UserInfoUtils.getInstance().setUserInfo(userInfoBean);
        // The user is kept in memory and also saved locally; getUserInfo in initData can return it
        // on a later start to choose authLogin's arguments.
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfoBean);
        mViewModel.getAppVersion();
    }

    @Override
    public void returnAppVersion(AppVersionBean appVersionBean) {
        // The toast appears only when needUpdate is set, and the app continues to the main screen
        // either way.
        if (appVersionBean.needUpdate) {
            ToastUtils.showLong(getString(R.string.host_new_version, appVersionBean.latestV, appVersionBean.desc));
        }
        // The pay switch is written under "key_pay" on every start, replacing the previous value.
        MmkvUtils.save("key_pay", appVersionBean.paySwitch);
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so going back from MainActivity does not return here.
        finish();
    }
}
