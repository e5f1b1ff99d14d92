package com.jalvivan.module_home.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.UserInfoBean;

/**
 * Contract for the mine page: nine click handlers, which FragmentMinePageBindingImpl calls, plus
 * callbacks that deliver a token string and a UserInfoBean.
 */
public interface MinePageView extends BaseMVVMView {
    void onLogin();

    void onVip();

    void onFeedback();

    void onYszc();

    void onYhxy();

    void onCjwt();

    void onLxkf();

    void onAboutUs();

    void onDraft();

    void returnToken(String token);

    void returnUserInfo(UserInfoBean userInfoBean);
}
