/*
 * Callbacks VipModel fires on success, one per request: member-level goods, the created pay order,
 * and the current user.
 */
package com.galtalio.module_user.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.List;

public interface VipView extends BaseMVVMView {
    void returnMemberLevel(List<GoodsBean> list);

    void returnPayOrder(OrderBean orderBean);

    void returnUserInfo(UserInfoBean bean);
}
