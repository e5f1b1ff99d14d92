package com.jalvivan.module_home.model;

import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.utils.ChannelUtils;
import com.jalvivan.module_home.view.MinePageView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

public class MinePageModel extends BaseViewModel<MinePageView> {
    public void login(){
        Map<String,Object> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("type","2");
        // unionInfo and unionId both carry the same AppConfigInfo.UNIQUE_ID value.
        map.put("unionInfo",AppConfigInfo.UNIQUE_ID);
        map.put("unionId",AppConfigInfo.UNIQUE_ID);
        map.put("channel",ChannelUtils.getLoginChannel());
        RepositoryManager.getInstance().getUserRepository().getUserLogin(mView.getLifecycleOwner(),map).subscribe(new ProgressObserver<String>(mView.getFragmentActivity(),true) {
            @Override
            public void _onNext(String s) {
                // The raw string from the repository is handed over as is; this model keeps no
                // copy of it.
                mView.returnToken(s);
            }
        });
    }
    public void getUserInfo(){
        RepositoryManager.getInstance().getUserRepository().getUserInfo(mView.getLifecycleOwner()).subscribe(new ProgressObserver<UserInfoBean>(mView.getFragmentActivity(),false) {
            @Override
            public void _onNext(UserInfoBean userInfoBean) {
                mView.returnUserInfo(userInfoBean);
            }
        });
    }
}
