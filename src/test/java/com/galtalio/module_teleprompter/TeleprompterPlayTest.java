/*
 * Opens the three play screens with a long script and checks countdown, auto-scroll, pause,
 * orientation, text settings, the floating window's controls and the line-breaking utility. Native
 * graphics mode lets text be really measured. open passes the script as the content extra and
 * settles queued work, and line picks a row of script text for the size and colour checks. Time is
 * advanced with pass, and scroll progress is read from the RecyclerView wrapped inside
 * ViewAutoPollRecyclerView.
 */
package com.galtalio.module_teleprompter;

import static com.galtalio.module_teleprompter.TeleprompterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.*;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.activity.TeleprompterPanelActivity;
import com.galtalio.module_teleprompter.activity.TeleprompterSuspendActivity;
import com.galtalio.module_teleprompter.activity.TeleprompterVideoCameraActivity;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterModelDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterSettingDialogFragment;
import com.galtalio.module_teleprompter.util.StringUtils;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Play modes, panel prompter, floating prompter and the line breaking they show. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the prompter sizes its lines from real text bounds
public class TeleprompterPlayTest {
    /**
     * Forty copies of one sentence, long enough that the list must wrap over many rows and have
     * room to scroll.
     */
    static final String TEXT = "提词器滚动显示台词内容。".repeat(40);

    static <T extends FragmentActivity> T open(Class<T> type) {
        T a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("content", TEXT)).setup().get();
        // Settles work the screen posted during setup, so its list is filled before the caller
        // reads it.
        idle();
        return a;
    }

    /** The first line of script text that the list shows. */
    static TextView line(View list) {
        // Skips empty TextViews, so the result carries script text whose size and colour reflect
        // the settings.
        return find(list, v -> v instanceof TextView && ((TextView) v).length() > 0);
    }

    @Test
    public void playModeDialogOpensEachScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Permissions are granted up front so the recording choice goes straight to its screen.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        TeleprompterModelDialogFragment d = new TeleprompterModelDialogFragment();
        d.setContentText("台词");
        d.show(host.getSupportFragmentManager());
        View v = dialog(host.getSupportFragmentManager(), TeleprompterModelDialogFragment.class);
        String[] labels = {"提词板", "悬浮窗提词", "录制视频提词"};
        Class<?>[] screens = {TeleprompterPanelActivity.class, TeleprompterSuspendActivity.class,
                TeleprompterVideoCameraActivity.class};
        // One dialog is clicked three times. Each choice must start its own screen and pass on the
        // same content extra.
        for (int i = 0; i < 3; i++) {
            click(v, labels[i]);
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("台词", next.getStringExtra("content"));
        }
    }

    @Test
    public void panelCountdownScrollPauseOrientationAndSettings() {
        TeleprompterPanelActivity a = open(TeleprompterPanelActivity.class);
        View root = a.getWindow().getDecorView();
        RecyclerView list = ((ViewAutoPollRecyclerView) root.findViewById(R.id.recyclerView)).getAutoPollRecyclerView();
        View bar = root.findViewById(R.id.rl_bottom_action);
        // Starting play first shows a countdown image: 3, then 1 after two seconds.
        click(root, "开始播放");
        ImageView time = root.findViewById(R.id.iv_play_time);
        assertEquals(R.mipmap.ic_tele_play_time_3, shadowOf(time.getDrawable()).getCreatedFromResId());
        pass(2000);
        assertEquals(R.mipmap.ic_tele_play_time_1, shadowOf(time.getDrawable()).getCreatedFromResId());
        // The list does not scroll while the countdown runs.
        assertEquals(0, list.computeVerticalScrollOffset());
        pass(2000);
        // Four seconds after start, the countdown and the bottom bar are hidden and scrolling has
        // begun.
        assertEquals(View.GONE, time.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        int scrolled = list.computeVerticalScrollOffset();
        assertTrue(scrolled > 0);

        // Tapping a line pauses play. The bar and start button return, and the offset stays where
        // it stopped even after another second.
        line(list).performClick();
        pass(1000);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertNotNull(text(root, "开始播放"));
        assertEquals(scrolled, list.computeVerticalScrollOffset());

        click(root, "横屏");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // Portrait goes back to an unspecified orientation rather than forcing portrait.
        click(root, "竖屏");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());

        click(root, "设置");
        View d = dialog(a.getSupportFragmentManager(), TeleprompterSettingDialogFragment.class);
        ((SeekBar) d.findViewById(R.id.seekbar_text_size)).setProgress(30);
        ((SeekBar) d.findViewById(R.id.seekbar_speed)).setProgress(10);
        // The speed label shows the seekbar's progress as it is.
        assertEquals("10", ((TextView) d.findViewById(R.id.tv_speed_value)).getText().toString());
        ((View) text(d, "文字颜色").getParent()).performClick();
        RecyclerView colors = d.findViewById(R.id.recyclerView_color);
        // The colour list is filled after a layout pass, so the test idles before tapping the
        // fourth swatch. The check below shows that swatch is red.
        idle();
        colors.getChildAt(3).performClick();
        idle();
        // Both settings reach the prompter list while the dialog is still open; progress 30 reads
        // back as a 30-pixel text size here.
        assertEquals(30f, line(list).getTextSize(), 0.1);
        assertEquals(Color.RED, line(list).getCurrentTextColor());
        d.findViewById(R.id.iv_close_dialog).performClick();
        idle();
        // Closing removes the dialog fragment, which is tagged with its class's simple name.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("TeleprompterSettingDialogFragment"));

        // a panel list made endless wraps rows past its end back onto the script
        ViewAutoPollRecyclerView endless = new ViewAutoPollRecyclerView(a);
        endless.setType(1);
        endless.initContentText(TEXT);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = endless.getAutoPollRecyclerView().getAdapter();
        // count is read before the endless loop is switched on, so it is the script's own row
        // count.
        int count = rows.getItemCount();
        endless.setInfiniteLoop(true);
        RecyclerView.ViewHolder h = rows.createViewHolder(endless.getAutoPollRecyclerView(), 0);
        // With type 1 and the endless loop on, a position two past the count still binds, to a
        // non-empty row whose text is a prefix of the script.
        rows.onBindViewHolder(h, count + 2);
        TextView wrapped = h.itemView.findViewById(R.id.tv_content);
        assertTrue(wrapped.length() > 0 && TEXT.startsWith(wrapped.getText().toString()));
    }

    @Test
    public void floatingPreviewSettingsAndWindowControls() {
        // The overlay permission is granted so the floating window can be added.
        ShadowSettings.setCanDrawOverlays(true);
        View root = open(TeleprompterSuspendActivity.class).getWindow().getDecorView();
        RecyclerView loop = ((ViewAutoPollRecyclerView) root.findViewById(R.id.recyclerView_content_loop)).getAutoPollRecyclerView();
        // The preview list scrolls without a start tap, and no close label is shown on the
        // settings screen itself.
        pass(1000);
        assertTrue(loop.computeVerticalScrollOffset() > 0);
        assertNull(text(root, "关闭"));
        ((SeekBar) root.findViewById(R.id.seekbar_text_size)).setProgress(30);
        idle();
        // Here the seekbar is in sp: progress 30 gives 30 × scaledDensity pixels, and restoring
        // the defaults gives 20 sp.
        float sp = root.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(30 * sp, line(loop).getTextSize(), 0.1);
        click(root, "恢复默认");
        assertEquals(20 * sp, line(loop).getTextSize(), 0.1);

        click(root, "开启悬浮窗提词");
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
        // The floating prompter is the newest view added to the window manager. Its rl_container
        // holds the controls.
        View f = find(wm.getViews().get(wm.getViews().size() - 1), v -> v.getId() == R.id.rl_container);
        RecyclerView list = ((ViewAutoPollRecyclerView) f.findViewById(R.id.recyclerView_content_loop)).getAutoPollRecyclerView();
        View play = f.findViewById(R.id.iv_floating_play_status);
        // After four seconds of play, the play control is selected and the list has moved.
        play.performClick();
        pass(4000);
        assertTrue(play.isSelected());
        int scrolled = list.computeVerticalScrollOffset();
        assertTrue(scrolled > 0);
        // A second tap pauses. The offset read afterwards is the base for the line-step checks.
        play.performClick();
        pass(500);
        assertFalse(play.isSelected());
        scrolled = list.computeVerticalScrollOffset();
        // Next line moves the list forward, previous line moves it back, and reset returns it to
        // offset 0.
        f.findViewById(R.id.iv_play_next_line).performClick();
        pass(500);
        assertTrue(list.computeVerticalScrollOffset() > scrolled);
        scrolled = list.computeVerticalScrollOffset();
        f.findViewById(R.id.iv_play_pre_line).performClick();
        pass(500);
        assertTrue(list.computeVerticalScrollOffset() < scrolled);
        f.findViewById(R.id.iv_play_reset).performClick();
        pass(500);
        assertEquals(0, list.computeVerticalScrollOffset());

        View rotate = f.findViewById(R.id.fl_suspend_rotate), scale = f.findViewById(R.id.iv_scale);
        // Rotating turns the container 90 degrees and hides the scale handle. A second tap turns
        // it back to 0.
        rotate.performClick();
        pass(100);
        assertEquals(90f, f.getRotation(), 0.1);
        assertEquals(View.GONE, scale.getVisibility());
        rotate.performClick();
        pass(100);
        assertEquals(0f, f.getRotation(), 0.1);
        // Dragging the scale handle by 100 × 50 pixels grows the window from its dp_240 base by
        // exactly that much in each direction.
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 50, 0));
        int dp240 = f.getResources().getDimensionPixelSize(R.dimen.dp_240);
        assertEquals(dp240 + 100, f.getLayoutParams().width);
        assertEquals(dp240 + 50, f.getLayoutParams().height);

        f.findViewById(R.id.fl_suspend_close).performClick();
        // Closing removes the floating window's root view from the window manager.
        assertFalse(wm.getViews().contains(f.getParent()));
    }

    @Test
    public void linesBreakWithinWidthKeepingWordsWhole() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // Width fits exactly three CJK characters, rounded up, so seven characters break into 3, 3
        // and 1.
        int cjk = (int) Math.ceil(tv.getPaint().measureText("提词器"));
        assertEquals(Arrays.asList("提词器", "提词器", "提"), StringUtils.generateTextList(tv, "提词器提词器提", cjk));
        // The width fits "ab cd". "cdef " has a space after it and moves to its own line whole.
        int w = (int) Math.ceil(tv.getPaint().measureText("ab cd"));
        // a word with a space after it moves whole; the last word is cut by characters
        assertEquals(Arrays.asList("ab ", "cdef ", "gh"), StringUtils.generateTextList(tv, "ab cdef gh", w));
        // Here "cdef" has no space after it, so it is the last word and is split at the width
        // instead.
        assertEquals(Arrays.asList("ab cd", "ef"), StringUtils.generateTextList(tv, "ab cdef", w));
        // Empty text gives an empty list, not one empty line.
        assertTrue(StringUtils.generateTextList(tv, "", w).isEmpty());
        // to full width: printable ASCII shifts, control characters stay
        assertEquals("ＡＢ\u3000\r\n\t", StringUtils.toSBC("AB \r\n\t"));
    }
}
