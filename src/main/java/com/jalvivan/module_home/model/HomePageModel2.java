package com.jalvivan.module_home.model;

import com.blankj.utilcode.util.LogUtils;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.utils.ChannelUtils;
import com.jalvivan.module_home.view.HomePageView2;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.HashMap;
import java.util.List;

public class HomePageModel2 extends BaseViewModel<HomePageView2> {
    public void sendRequest() {
        mView.showLoading("");
        // Content is cleared to null before the request, so the view holds no stale version while
        // the call is pending.
        mView.showContent(null);
        RepositoryManager.getInstance().getUserRepository().getAppVersion(mView.getLifecycleOwner(),"YOUR_APP_ID",AppConfigInfo.VERSION_NAME, ChannelUtils.getChannel()).subscribe(new ProgressObserver<AppVersionBean>(mView.getFragmentActivity(),false) {
            @Override
            public void _onNext(AppVersionBean appVersionBean) {
                LogUtils.d(appVersionBean.toString());
                mView.showContent(appVersionBean);
            }
        });
    }
    public void getBookChapterList() {
        mView.showLoading("");
        HashMap<String, Object> hashMap = new HashMap<>();
        // Only one query parameter is sent: a page size of 3.
        hashMap.put("pageSize",3);
        RepositoryManager.getInstance().getUserRepository().getResExtList(mView.getLifecycleOwner(),hashMap).subscribe(new ProgressObserver<List<ResExtBean>>(mView.getFragmentActivity(),false) {
            @Override
            public void _onNext(List<ResExtBean> resExtList) {
                // The list is written to the log; no view method receives it.
                LogUtils.d(resExtList);

            }
        });
    }
}
