/*
 * Three independent repository calls for the VIP page, each answering through one VipView
 * callback: goods for the member levels, the created pay order, and the current user. Only
 * addPayOrder shows a loading dialog; the two reads load quietly.
 */
package com.galtalio.module_user.model;

import com.galtalio.module_user.view.VipView;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.List;
import java.util.Map;

public class VipModel extends BaseViewModel<VipView> {
    public void memberLevel() {
        // false means no dialog, so the list can load behind the page.
        RepositoryManager.getInstance().getUserRepository().memberLevel(mView.getLifecycleOwner()).subscribe(new ProgressObserver<List<GoodsBean>>(mView.getFragmentActivity(), false) {
            @Override
            public void _onNext(List<GoodsBean> list) {
                mView.returnMemberLevel(list);
            }
        });
    }

    public void addPayOrder(Map<String, Object> params) {
        // params goes to the repository as given. The order reaches the view only on success; a
        // failure is toasted by the observer's default handler.
        RepositoryManager.getInstance().getUserRepository().addPayOrder(mView.getLifecycleOwner(), params).subscribe(new ProgressObserver<OrderBean>(mView.getFragmentActivity()) {
            @Override
            public void _onNext(OrderBean orderBean) {
                mView.returnPayOrder(orderBean);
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
}
