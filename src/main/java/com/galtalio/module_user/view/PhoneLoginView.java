/*
 * Callbacks PhoneLoginModel fires on success: the login token, or the refreshed user.
 */
package com.galtalio.module_user.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.UserInfoBean;

public interface PhoneLoginView extends BaseMVVMView {
    void returnToken(String token);

    void returnUserInfo(UserInfoBean bean);
}
