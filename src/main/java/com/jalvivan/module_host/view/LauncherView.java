/*
 * Callbacks through which a view receives a token string, an AppVersionBean and a UserInfoBean, on
 * top of the lifecycle owner and activity that BaseMVVMView requires.
 */
package com.jalvivan.module_host.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

public interface LauncherView extends BaseMVVMView {
  void returnToken(String token);

  void returnAppVersion(AppVersionBean appVersionBean);

  void returnUserInfo(UserInfoBean userInfoBean);
}
