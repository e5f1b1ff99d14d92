package com.jalvivan.libbasecoreui.baseswitch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;

public class PublicFunction {
    public static final String USER_VIP_ACTIVITY = com.jalvivan.module_route.UserModuleRoute.USER_VIP_ACTIVITY;

    /** Purchase gate: with "key_pay" on, a non-VIP user is sent to the VIP page and false is returned. */
    public static boolean checkCanNext() {
        if (MmkvUtils.get("key_pay", false) && !UserInfoUtils.getInstance().isVip()) {
            ARouter.getInstance().build(USER_VIP_ACTIVITY).navigation();
            return false;
        }
        return true;
    }
}
