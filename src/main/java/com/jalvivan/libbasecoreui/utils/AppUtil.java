/*
 * Opens the configured customer-service address from the application context. The intent action
 * depends on the address's scheme, and a short toast is shown when no installed app can handle the
 * intent.
 */
package com.jalvivan.libbasecoreui.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;

public final class AppUtil {
    /**
     * The single shared instance. The private constructor stops any other instance from being
     * made.
     */
    public static final AppUtil INSTANCE = new AppUtil();

    private AppUtil() {
    }

    /** Opens AppConfigInfo.CUSTOMER_SERVICE (a mailto: or web address). */
    public void openCustomerService() {
        Uri uri = Uri.parse(AppConfigInfo.CUSTOMER_SERVICE);
        // A mailto: address uses ACTION_SENDTO so that mail apps answer it, and every other scheme
        // uses ACTION_VIEW. NEW_TASK is needed because the start comes from the application
        // context, not from an Activity.
        Intent intent = new Intent("mailto".equals(uri.getScheme()) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到可用的应用");
        }
    }
}
