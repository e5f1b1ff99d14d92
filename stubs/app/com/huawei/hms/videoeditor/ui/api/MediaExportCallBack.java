// Stands in for Huawei's video editor kit: export callbacks (the plain editor stand-in exports nothing).
package com.huawei.hms.videoeditor.ui.api;

public interface MediaExportCallBack {
    void onMediaExportSuccess(MediaInfo info);

    void onMediaExportFailed(int errorCode);
}
