/*
 * Sends login, app-version and user-info requests through the user repository, each tied to the
 * view's lifecycle owner. Results are handed back through LauncherView callbacks. Every login path
 * ends in returnToken on success. authLogin, accountLogin and phoneLogin fall back on error to
 * login with type "2" and the device's unique id. login has no fallback of its own, so the chain
 * stops there.
 */
package com.jalvivan.module_host.viewmodel;

import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.utils.ChannelUtils;
import com.jalvivan.module_host.view.LauncherView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

public class LauncherViewModel extends BaseViewModel<LauncherView> {

  public void login(String type, String usrName) {
    Map<String, Object> params = new HashMap<>();
    params.put("appId", "YOUR_APP_ID");
    params.put("type", type);
    params.put("channel", ChannelUtils.getLoginChannel());
    params.put("unionId", AppConfigInfo.UNIQUE_ID);
    // unionId is always the device id, while unionInfo carries the caller's usrName.
    params.put("unionInfo", usrName);

    RepositoryManager.getInstance().getUserRepository().getUserLogin(mView.getLifecycleOwner(),
        params).subscribe(new ProgressObserver<String>(mView.getFragmentActivity(), false) {
      @Override
      public void _onNext(String token) {
        mView.returnToken(token);
      }
    });
  }

  public void authLogin(String type, String usrName) {
    Map<String, Object> params = new HashMap<>();
    // Here usrName goes under "account", and unionInfo repeats the device id instead.
    params.put("account", usrName);
    params.put("type", type);
    params.put("appId", "YOUR_APP_ID");
    params.put("unionId", AppConfigInfo.UNIQUE_ID);
    params.put("unionInfo", AppConfigInfo.UNIQUE_ID);
    params.put("channel", ChannelUtils.getLoginChannel());

    RepositoryManager.getInstance().getUserRepository().getUserLogin(mView.getLifecycleOwner(),
        params).subscribe(new ProgressObserver<String>(mView.getFragmentActivity(), false) {
      @Override
      public void _onNext(String token) {
        mView.returnToken(token);
      }

      @Override
      public void onError(Throwable e) {
        // Overrides onError, not _onError, and calls super first so the observer's own error
        // handling still runs before the fallback.
        super.onError(e);
        // Retries as type "2" with the device id, for example after a failed third-party login.
        login("2", AppConfigInfo.UNIQUE_ID);
      }
    });
  }


  public void accountLogin(Map<String, Object> params) {
    RepositoryManager.getInstance().getUserRepository().getAccountLogin(mView.getLifecycleOwner(),
        params).subscribe(new ProgressObserver<String>(mView.getFragmentActivity(), false) {
      @Override
      public void _onNext(String token) {
        mView.returnToken(token);
      }

      @Override
      public void _onError(String msg, int code) {
        // Calls super before retrying, so the observer's error handling for this msg and code runs
        // before the type "2" login.
        super._onError(msg, code);
        login("2", AppConfigInfo.UNIQUE_ID);
      }
    });
  }


  public void phoneLogin(Map<String, Object> params) {
    RepositoryManager.getInstance().getUserRepository().getPhoneLogin(mView.getLifecycleOwner(),
        params).subscribe(new ProgressObserver<String>(mView.getFragmentActivity(), false) {
      @Override
      public void _onNext(String token) {
        mView.returnToken(token);
      }

      @Override
      public void _onError(String msg, int code) {
        super._onError(msg, code);
        // Same fallback as accountLogin: a failed phone login becomes a type "2" login with the
        // device id.
        login("2", AppConfigInfo.UNIQUE_ID);
      }
    });
  }

  public void getAppVersion() {
    // The request sends the app id, the current version name and the distribution channel, and the
    // view receives the whole AppVersionBean.
    RepositoryManager.getInstance().getUserRepository().getAppVersion(mView.getLifecycleOwner(),
        "YOUR_APP_ID", AppConfigInfo.VERSION_NAME, ChannelUtils.getChannel())
        .subscribe(new ProgressObserver<AppVersionBean>(mView.getFragmentActivity(),
            false) {
          @Override
          public void _onNext(AppVersionBean appVersionBean) {
            mView.returnAppVersion(appVersionBean);
          }
        });
  }

  public void getUserInfo() {
    // Takes no parameters besides the lifecycle owner.
    RepositoryManager.getInstance().getUserRepository().getUserInfo(mView.getLifecycleOwner())
        .subscribe(new ProgressObserver<UserInfoBean>(mView.getFragmentActivity(),
            false) {
          @Override
          public void _onNext(UserInfoBean userInfoBean) {
            mView.returnUserInfo(userInfoBean);
          }
        });
  }
}
