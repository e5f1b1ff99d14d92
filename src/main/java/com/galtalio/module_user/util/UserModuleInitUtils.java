package com.galtalio.module_user.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivan.libbasecoreui.user.UserInfoUtils;

public class UserModuleInitUtils {
    public static void init(Context context) {
        // A stored user is only signed in together with its token: without one it is dropped, so the
        // pages offer the login again instead of showing a user the server no longer knows.
        UserInfoUtils user = UserInfoUtils.getInstance();
        if (user.getUserInfo() != null && TextUtils.isEmpty(user.getToken())) {
            user.saveUserInfoToLocal(null);
        }
    }
}
