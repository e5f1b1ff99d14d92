/*
 * Robolectric tests for the script editing activity. Each test opens the activity through open,
 * which builds it with the given extras, runs setup and calls idle, and then acts on its views and
 * checks toasts, stored rows and EditText contents. The tests cover the required-field checks when
 * creating a script, editing a script passed in through the title, content and id extras, and
 * voice input that appends recognized sentences until stopped, including how refused permissions
 * change that.
 */
package com.galtalio.module_teleprompter;

import static com.galtalio.module_teleprompter.TeleprompterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.*;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.*;

import com.baidu.speech.EventManagerFactory;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.activity.CreateTeleprompterActivity;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

/** Create, edit and voice input on the script screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateTeleprompterTest {
    private CreateTeleprompterActivity a;

    /**
     * Keeps the activity in a, so the helpers and assertions that follow act on the screen opened
     * most recently. Returns the decor view for clicks by text.
     */
    private View open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTeleprompterActivity.class).putExtras(extras);
        a = Robolectric.buildActivity(CreateTeleprompterActivity.class, intent).setup().get();
        idle();
        return a.getWindow().getDecorView();
    }

    private EditText edit(int id) {
        return a.findViewById(id);
    }

    @Test
    public void createChecksFieldsThenSavesAndTheListShowsIt() {
        // The list page is opened first so that the last check can see the new script appear there
        // after the save.
        View page = openPage().requireView();
        View root = open(new Intent());
        click(root, "保存");
        // The title is checked before the content, so the first save with both empty reports the
        // title.
        assertEquals("请输入台本标题", toast());
        // Padded with spaces; the stored title is expected trimmed to "开场白".
        edit(R.id.etTitle).setText("  开场白 ");
        click(root, "保存");
        assertEquals("请输入台本内容", toast());
        edit(R.id.etMsg).setText("大家好");
        click(root, "保存");
        // The save ends by finishing the activity, so the test waits for that before reading the
        // toast and the stored rows.
        waitFor(a::isFinishing);
        assertEquals("创建文本成功", toast());
        List<TeleprompterLinesEntity> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("开场白", rows.get(0).getTitle());
        assertEquals("大家好", rows.get(0).getContent());
        // A script typed in by hand is stored with view type 0.
        assertEquals(0, rows.get(0).getViewType());
        waitFor(() -> text(page, "开场白") != null);
    }

    @Test
    public void editOpensWithExtrasAndReplacesTheScript() {
        // Seeds one stored script, whose id is passed in below so that the screen opens in edit
        // mode.
        long id = row(null, "旧标题", "旧内容", 0, null, null).getId();
        View root = open(new Intent().putExtra("title", "旧标题").putExtra("content", "旧内容").putExtra("id", id));
        assertEquals("修改台本", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("旧标题", edit(R.id.etTitle).getText().toString());
        edit(R.id.etMsg).setText("新内容");
        click(root, "保存");
        waitFor(a::isFinishing);
        // Still one row after saving, because the edit replaces the seeded script instead of
        // adding one, and it keeps its title.
        assertEquals(1, rows().size());
        assertEquals("旧标题", rows().get(0).getTitle());
        assertEquals("新内容", rows().get(0).getContent());
    }

    /**
     * Answers the screen's latest permission request with a denial for every permission it asked
     * for, so grants come only from the application shadow.
     */
    private void denyRequestedPermissions() {
        idle();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        int[] denied = new int[r.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, denied);
        idle();
    }

    @Test
    public void voiceFinalResultsAreAppendedUntilStopped() {
        // Sets the sentences reported as recognized for this test. Only the first two appear in
        // the text before the stop below.
        System.setProperty(EventManagerFactory.INPUT_PROPERTY, "今天天气很好。我们开始录制吧！谢谢。");
        // the microphone refused: nothing records; storage refused alone (as Android 13+ does): it records
        open(new Intent());
        a.findViewById(R.id.ivRecord).performClick();
        denyRequestedPermissions();
        // With the microphone refused, the record button stays enabled and the recording panel
        // stays hidden.
        assertTrue(a.findViewById(R.id.ivRecord).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.containerRecording).getVisibility());
        // The grant is on the application, so the activity opened next already has the microphone,
        // and the denial below covers only the rest.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View root = open(new Intent());
        // The trailing space is not kept: the expected text joins "开头" directly to the first
        // sentence.
        edit(R.id.etMsg).setText("开头 ");
        View record = a.findViewById(R.id.ivRecord);
        record.performClick();
        denyRequestedPermissions();
        // While recording, the button is disabled and the panel is shown.
        assertFalse(record.isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.containerRecording).getVisibility());
        pass(550);
        // After pass(550), only the first two sentences have been appended, not the third.
        assertEquals("开头今天天气很好。我们开始录制吧！", edit(R.id.etMsg).getText().toString());
        click(root, "停止");
        assertTrue(record.isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.containerRecording).getVisibility());
        pass(1000);
        // More time passing after the stop adds nothing, so the third sentence never arrives once
        // recording has stopped.
        assertEquals("开头今天天气很好。我们开始录制吧！", edit(R.id.etMsg).getText().toString());
        System.clearProperty(EventManagerFactory.INPUT_PROPERTY);
    }
}
