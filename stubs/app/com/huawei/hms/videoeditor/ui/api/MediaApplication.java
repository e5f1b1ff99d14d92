// Stands in for Huawei's video editor kit as a plain editor that keeps drafts: launching creates a
// draft, start mode 2 opens the named one; drafts live in files/video_drafts.json. "Opening" sends
// the intent ACTION_EDIT with extra EXTRA_DRAFT_ID (no editor screen; a toast when nothing takes it).
package com.huawei.hms.videoeditor.ui.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class MediaApplication {
    public static final String ACTION_EDIT = "com.huawei.hms.videoeditor.action.EDIT", EXTRA_DRAFT_ID = "draftId";
    private static final MediaApplication INSTANCE = new MediaApplication();
    private String licenseId, apiKey;
    private MediaExportCallBack exportCallBack;

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    /**
     * The licence ID and the API key below are only stored, never read, in this stub, whereas the
     * kit needs them to authenticate before its editor works.
     */
    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Kept but never called here, since this stub exports nothing; in the kit it is called when an
     * edited video has been exported or the export fails.
     */
    public void setOnMediaExportCallBack(MediaExportCallBack callBack) {
        exportCallBack = callBack;
    }

    public void launchEditorActivity(Context context, VideoEditorLaunchOption option) {
        List<DraftInfo> drafts = getDraftList();
        DraftInfo draft = null;
        if (option != null && option.startMode == 2) {
            for (DraftInfo d : drafts) if (d.draftId.equals(option.draftId)) draft = d;
            if (draft == null) {
                Toast.makeText(context, "草稿不存在", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            draft = new DraftInfo();
            draft.draftId = UUID.randomUUID().toString();
            draft.draftName = "草稿" + (drafts.size() + 1);
            drafts.add(draft);
        }
        draft.draftUpdateTime = System.currentTimeMillis();
        save(drafts);
        Intent intent = new Intent(ACTION_EDIT).putExtra(EXTRA_DRAFT_ID, draft.draftId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "已打开" + draft.draftName + "（剪辑器替身）", Toast.LENGTH_SHORT).show();
        }
    }

    public List<DraftInfo> getDraftList() {
        try {
            List<DraftInfo> list = new Gson().fromJson(Files.readString(file().toPath()), new TypeToken<List<DraftInfo>>() {}.getType());
            list.sort(Comparator.comparingLong((DraftInfo d) -> d.draftUpdateTime).reversed());
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void deleteDrafts(List<String> draftIds) {
        List<DraftInfo> drafts = getDraftList();
        drafts.removeIf(d -> draftIds.contains(d.draftId));
        save(drafts);
    }

    private static File file() {
        return new File(Utils.getApp().getFilesDir(), "video_drafts.json");
    }

    private static void save(List<DraftInfo> drafts) {
        try {
            Files.writeString(file().toPath(), new Gson().toJson(drafts), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
