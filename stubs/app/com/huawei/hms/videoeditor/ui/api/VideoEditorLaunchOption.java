// Stands in for Huawei's video editor kit: how the editor starts (start mode 2 = open a draft).
package com.huawei.hms.videoeditor.ui.api;

public class VideoEditorLaunchOption {
    int startMode;
    String draftId;

    public static class Builder {
        private final VideoEditorLaunchOption option = new VideoEditorLaunchOption();

        public Builder setStartMode(int startMode) {
            option.startMode = startMode;
            return this;
        }

        public Builder setDraftId(String draftId) {
            option.draftId = draftId;
            return this;
        }

        public VideoEditorLaunchOption build() {
            return option;
        }
    }
}
