/*
 * Copies build constants into shared config, then starts the teleprompter module, the user module
 * and the HMS video editor. initNormalSdk copies app name, company, channel and version into
 * AppConfigInfo and PrivacyConstantsUtils. initThirdSdk stores a unique id, runs the module
 * initializers and configures the editor with a license id, API key and export callback. The debug
 * flag and channel reported to the base class come from BuildConfig.
 */
package com.jalvivan.moduledev;

import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.MediaExportCallBack;
import com.huawei.hms.videoeditor.ui.api.MediaInfo;
import com.jalvivan.libbasecoreui.BaseApplication;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.utils.CommonUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.galtalio.module_teleprompter.util.TeleprompterModuleInitUtils;
import com.galtalio.module_user.util.UserModuleInitUtils;

import java.util.UUID;

public class MyApplication extends BaseApplication {
    @Override
    public void initNormalSdk() {
        super.initNormalSdk();
        initAppInfo();
        initPrivacy();
    }

    @Override
    public void initThirdSdk() {
        super.initThirdSdk();
        // Stored globally in AppConfigInfo ahead of the module initializers.
        AppConfigInfo.UNIQUE_ID = CommonUtils.getUniqueID(this);
        // 初始化teleprompter模块
        TeleprompterModuleInitUtils.init(this);
        // 初始化用户模块
        UserModuleInitUtils.init(this);
        // 初始化视频剪辑
        initHuaweiVideoEdit();
    }

    @Override
    public boolean appIsDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getChannel() {
        return BuildConfig.FLAVOR;
    }

    /**
     * 华为视频剪辑初始化
     */
    private void initHuaweiVideoEdit() {
        // A fresh random UUID is made on every call, so the license id differs each time this
        // runs.
        UUID uuid = UUID.randomUUID();
        String randomUUIDString = uuid.toString();
        MediaApplication.getInstance().setLicenseId(randomUUIDString);
        AGConnectServicesConfig agConnectServicesConfig = AGConnectServicesConfig.fromContext(this);
        // Reads the API key from the AGConnect services configuration under the path
        // client/api_key.
        String string = agConnectServicesConfig.getString("client/api_key");
        MediaApplication.getInstance().setApiKey(string);
        MediaApplication.getInstance().setOnMediaExportCallBack(CALL_BACK);
    }

    /**
     * Static, so it exists before initHuaweiVideoEdit registers it; both handlers only log,
     * success with the exported file path and failure with the error code.
     */
    private static final MediaExportCallBack CALL_BACK = new MediaExportCallBack() {
        @Override
        public void onMediaExportSuccess(MediaInfo info) {
            Log.i("TAG", "The current video export path is" + info.getMediaPath());
        }

        @Override
        public void onMediaExportFailed(int errorCode) {
            Log.d("TAG", "errorCode" + errorCode);
        }
    };

    private void initAppInfo() {
        // Publishes BuildConfig values through AppConfigInfo, e.g. VERSION_CODE 7 and VERSION_NAME
        // 1.0.6.
        AppConfigInfo.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfigInfo.APP_COMPANY = BuildConfig.COMPANY_NAME;
        AppConfigInfo.APP_DEBUG = BuildConfig.DEBUG;
        AppConfigInfo.APP_NAME = BuildConfig.APP_NAME;
        AppConfigInfo.CHANNEL = BuildConfig.FLAVOR;
        AppConfigInfo.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppConfigInfo.VERSION_NAME = BuildConfig.VERSION_NAME;
    }

    private void initPrivacy() {
        PrivacyConstantsUtils.appName = BuildConfig.APP_NAME;
        PrivacyConstantsUtils.companyName = BuildConfig.COMPANY_NAME;
    }
}
