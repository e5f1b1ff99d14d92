/*
 * Base Application that stores itself as a static Context and runs initNormalSdk, then
 * initThirdSdk. Subclasses override these hooks and appIsDebug.
 */
package com.jalvivan.libbasecoreui;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        initNormalSdk();
        initThirdSdk();
    }

    public void initNormalSdk() {
        Utils.init(this);
        // appIsDebug returns false here, so ARouter's log and debug modes open only when a
        // subclass overrides it.
        if (appIsDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // Cleared first so that calling this again does not stack a second adapter.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public void initThirdSdk() {
    }

    public boolean appIsDebug() {
        return false;
    }

    public String getChannel() {
        return AppConfigInfo.CHANNEL;
    }
}
