/*
 * Checks the recording path: the camera screen's settings and ratio dialogs, recording then
 * stopping, and the preview screen that saves or goes back to recording. It reuses the play test's
 * open helper and script. The started intents show the content and video path carried from camera
 * to preview and back.
 */
package com.galtalio.module_teleprompter;

import static com.galtalio.module_teleprompter.TeleprompterSupport.*;
import static com.galtalio.module_teleprompter.TeleprompterPlayTest.TEXT;
import static com.galtalio.module_teleprompter.TeleprompterPlayTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.activity.TeleprompterVideoCameraActivity;
import com.galtalio.module_teleprompter.activity.TeleprompterVideoPreActivity;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterSettingDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterVideoScaleDialogFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Recording with the prompter and the video preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeleprompterVideoTest {
    @Test
    public void cameraSettingsScaleThenRecordAndStopOpensPreview() {
        TeleprompterVideoCameraActivity a = open(TeleprompterVideoCameraActivity.class);
        View root = a.getWindow().getDecorView();
        click(root, "设置");
        View d = dialog(a.getSupportFragmentManager(), TeleprompterSettingDialogFragment.class);
        // On the camera screen, the settings dialog hides its ll_select_bg_color section.
        assertEquals(View.GONE, d.findViewById(R.id.ll_select_bg_color).getVisibility());
        d.findViewById(R.id.iv_close_dialog).performClick();
        click(root, "比例");
        click(dialog(a.getSupportFragmentManager(), TeleprompterVideoScaleDialogFragment.class), "确定");
        // Confirming the ratio closes that dialog.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("TeleprompterVideoScaleDialogFragment"));

        click(root, "录制");
        // Records for 3.5 seconds before stopping.
        pass(3500);
        click(root, "停止");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TeleprompterVideoPreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TEXT, next.getStringExtra("content"));
        String path = next.getStringExtra("videoPath");
        // Stopping passes the same script and a path to the preview. The path lies under the app's
        // external Movies folder and ends in .mp4, and the camera screen then finishes.
        assertTrue(path, path.startsWith(a.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath()) && path.endsWith(".mp4"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void previewSavesThroughMediaScanAndReRecords() {
        Application app = RuntimeEnvironment.getApplication();
        // The test never writes this file; saving is checked by the scan broadcast and the toast
        // alone.
        String path = new File(app.getFilesDir(), "v.mp4").getPath();
        Intent i = new Intent(app, TeleprompterVideoPreActivity.class).putExtra("videoPath", path).putExtra("content", TEXT);
        Activity a = Robolectric.buildActivity(TeleprompterVideoPreActivity.class, i).setup().get();
        click(a.getWindow().getDecorView(), "保存视频");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The newest broadcast must ask the media scanner to scan the video as a file URI.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(path)), scan.getData());
        assertEquals("视频保存至" + path, toast());
        assertTrue(a.isFinishing());

        // A fresh preview is built because saving finished the first one.
        a = Robolectric.buildActivity(TeleprompterVideoPreActivity.class, i).setup().get();
        click(a.getWindow().getDecorView(), "重新录制");
        Intent next = shadowOf(a).getNextStartedActivity();
        // Re-recording sends the script back to the camera screen and closes the preview.
        assertEquals(TeleprompterVideoCameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TEXT, next.getStringExtra("content"));
        assertTrue(a.isFinishing());
    }
}
