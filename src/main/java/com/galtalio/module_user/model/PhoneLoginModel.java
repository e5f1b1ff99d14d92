/*
 * Each method starts one user-repository call tied to the view's lifecycle owner and answers
 * through the view. The calls whose progress observer is built with the default setting show a
 * loading dialog; the user refresh does not. bindPhone chains into getUserInfo, so after a
 * successful bind the view receives the fresh user instead of a token, while phoneLogin ends at
 * returnToken.
 */
package com.galtalio.module_user.model;

import com.blankj.utilcode.util.ToastUtils;
import com.galtalio.module_user.view.PhoneLoginView;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

/** Phone and code: login (token to the view) or binding the phone to the current user (user refreshed). */
public class PhoneLoginModel extends BaseViewModel<PhoneLoginView> {
    public void getVCode(String phone) {
        RepositoryManager.getInstance().getUserRepository().getVCode(mView.getLifecycleOwner(), phone).subscribe(new ProgressObserver<Object>(mView.getFragmentActivity()) {
            @Override
            public void _onNext(Object msg) {
                // The server's answer is only shown as a toast; nothing goes back to the view,
                // which has no callback for the code request.
                ToastUtils.showShort(String.valueOf(msg));
            }
        });
    }

    public void phoneLogin(String phone, String code) {
        RepositoryManager.getInstance().getUserRepository().getPhoneLogin(mView.getLifecycleOwner(), params(phone, code)).subscribe(new ProgressObserver<String>(mView.getFragmentActivity()) {
            @Override
            public void _onNext(String token) {
                mView.returnToken(token);
            }
        });
    }

    public void bindPhone(String phone, String code) {
        RepositoryManager.getInstance().getUserRepository().bindPhone(mView.getLifecycleOwner(), params(phone, code)).subscribe(new ProgressObserver<Object>(mView.getFragmentActivity()) {
            @Override
            public void _onNext(Object msg) {
                // The bind result itself is ignored. Its loading dialog is already dismissed
                // before this runs, and the refresh shows none.
                getUserInfo();
            }
        });
    }

    public void getUserInfo() {
        RepositoryManager.getInstance().getUserRepository().getUserInfo(mView.getLifecycleOwner()).subscribe(new ProgressObserver<UserInfoBean>(mView.getFragmentActivity(), false) {
            @Override
            public void _onNext(UserInfoBean bean) {
                mView.returnUserInfo(bean);
            }
        });
    }

    private static Map<String, Object> params(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        return map;
    }
}
