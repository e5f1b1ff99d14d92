/*
 * Requests a set of runtime permissions for a FragmentActivity in one call through PermissionX.
 * The grant result arrives later through the callback.
 */
package com.jalvivan.libbasecoreui.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

public class PermissionUtil {
    public static void requestPermissions(FragmentActivity activity, String[] permissions, RequestCallback callback) {
        PermissionX.init(activity).permissions(permissions).request(callback);
    }
}
