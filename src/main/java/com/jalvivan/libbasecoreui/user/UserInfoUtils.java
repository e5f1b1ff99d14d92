/*
 * Every read goes back to MmkvUtils and re-parses the stored JSON, so the singleton holds no
 * cached state and reflects the last save.
 */
package com.jalvivan.libbasecoreui.user;

import com.blankj.utilcode.util.GsonUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;

/** Token and user info, kept in MmkvUtils. User type "2" is a device-only login. */
public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user_info";

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return MmkvUtils.get(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        // A null token is stored as "", the same value getToken returns when none is saved.
        MmkvUtils.save(KEY_TOKEN, token == null ? "" : token);
    }

    public UserInfoBean getUserInfo() {
        String json = MmkvUtils.get(KEY_USER, "");
        // An empty stored string means no user; saving null writes that empty string.
        return json.isEmpty() ? null : GsonUtils.fromJson(json, UserInfoBean.class);
    }

    public void setUserInfo(UserInfoBean bean) {
        saveUserInfoToLocal(bean);
    }

    public void saveUserInfoToLocal(UserInfoBean bean) {
        MmkvUtils.save(KEY_USER, bean == null ? "" : GsonUtils.toJson(bean));
    }

    public boolean isLogin() {
        UserInfoBean user = getUserInfo();
        // A stored user of type "2" does not count as logged in.
        return user != null && !"2".equals(user.type);
    }

    public boolean isVip() {
        UserInfoBean user = getUserInfo();
        return user != null && user.level > 0;
    }

    public boolean isForeverVip() {
        UserInfoBean user = getUserInfo();
        // Level exactly 9; such a user also passes isVip.
        return user != null && user.level == 9;
    }
}
