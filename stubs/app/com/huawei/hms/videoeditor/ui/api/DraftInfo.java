// Stands in for Huawei's video editor kit: one saved draft.
package com.huawei.hms.videoeditor.ui.api;

public class DraftInfo {
    String draftId, draftName;
    long draftUpdateTime;

    public String getDraftId() {
        return draftId;
    }

    public String getDraftName() {
        return draftName;
    }
}
