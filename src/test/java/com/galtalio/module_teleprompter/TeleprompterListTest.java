/*
 * Drives the script page, its dialogs and the folder screen under Robolectric against the real
 * database manager. Rows are seeded with TeleprompterSupport.row, and each test then checks what
 * the views, toasts and stored rows show. A folder is a row of type 1 whose lines content holds a
 * JSON list of script entities. The tests move scripts into and out of that JSON and read it back
 * with byId.
 */
package com.galtalio.module_teleprompter;

import static com.galtalio.module_teleprompter.TeleprompterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.*;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.FragmentManager;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.activity.*;
import com.galtalio.module_teleprompter.dialogfragment.*;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.fragment.TeleprompterPageFragment;
import com.galtalio.module_teleprompter.util.*;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** List and tutorial, folders from the list's dialogs, the folder screen, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class TeleprompterListTest {
    /**
     * The tests never save these two entities as rows. They enter the database only as items in a
     * folder's JSON, and moving one out of a folder creates a row under its own id, 100 for a.
     */
    private final TeleprompterLinesEntity a = new TeleprompterLinesEntity(100L, "A", "甲", 0, 0, null, null);
    private final TeleprompterLinesEntity b = new TeleprompterLinesEntity(101L, "B", "乙", 0, 0, null, null);

    @Test
    public void listShowsScriptsAndFoldersOpensTutorialAndNewScript() {
        // Seeds one top-level script and one folder holding a and b. The folder row has no title
        // or content, only a name and its JSON.
        row(null, "S1", "内容一", 0, null, null);
        row(null, null, null, 1, "D1", json(a, b));
        TeleprompterPageFragment f = openPage();
        View page = f.requireView();
        assertNotNull(text(page, "内容一"));
        // The count label comes from the number of JSON items in the folder, here 2.
        assertNotNull(text(item(page, "D1"), "2条台本"));
        // row() stores the create time as 1700000000000 ms, yet the row shows
        // parseTimeLong(1700000000), so the page divides by 1000 before formatting.
        assertNotNull(text(item(page, "S1"), TimeUtils.parseTimeLong(1700000000L)));
        click(page, "教程");
        // The tutorial button starts an activity, not a dialog, so the started intent is built to
        // prove that screen opens.
        Intent next = shadowOf(f.requireActivity()).getNextStartedActivity();
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        assertNotNull(text(tutorial.getWindow().getDecorView(), "使用教程"));
        click(page, "新建");
        // The new button opens a chooser dialog in the page's child fragment manager, and its
        // script entry starts the create screen.
        click(dialog(f.getChildFragmentManager(), AddTeleprompterDialogFragment.class), "新建台本");
        assertEquals(CreateTeleprompterActivity.class.getName(), shadowOf(f.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // This row is saved after the page's first load. The page picks it up through the
        // UPDATE_LINES event, so the test posts the event and waits for S2 to appear.
        row(null, "S2", "内容二", 0, null, null);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_LINES));
        waitFor(() -> text(page, "S2") != null);
    }

    @Test
    public void foldersCreateMoveRenameDelete() {
        row(null, "S1", "内容一", 0, null, null);
        // D0 has null JSON and gives the move dialog an unselected entry whose colour can be
        // compared with the chosen one.
        row(null, null, null, 1, "D0", null);
        TeleprompterPageFragment f = openPage();
        FragmentManager fm = f.getChildFragmentManager();
        View page = f.requireView();
        click(page, "新建");
        click(dialog(fm, AddTeleprompterDialogFragment.class), "新建台本夹");
        View d = dialog(fm, CreateDirectoryDialogFragment.class);
        // Confirming with an empty name shows the prompt toast and creates nothing.
        click(d, "确定");
        assertEquals("请输入文件名", toast());
        ((EditText) d.findViewById(R.id.etName)).setText("D1");
        click(d, "确定");
        waitFor(() -> text(page, "D1") != null);
        assertEquals("创建台本夹成功", toast());

        // clickEdit opens the per-row edit dialog, which for a script offers a move into a folder.
        clickEdit(page, "S1");
        click(dialog(fm, TeleprompterEditDialogFragment.class), "移动到台本夹");
        View move = dialog(fm, MoveTeleprompterDialogFragment.class);
        waitFor(() -> text(move, "D1") != null);
        click(move, "D1");
        // A chosen folder's label turns white while the others keep a different colour. That
        // colour is the only selection mark checked.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.white), text(move, "D1").getCurrentTextColor());
        assertNotEquals(text(move, "D0").getCurrentTextColor(), text(move, "D1").getCurrentTextColor());
        click(move, "确定");
        // After the move, D1 counts one script and S1 no longer shows at top level.
        waitFor(() -> text(item(page, "D1"), "1条台本") != null);
        assertNull(text(page, "S1"));

        clickEdit(page, "D1");
        click(dialog(fm, TeleprompterEditDialogFragment.class), "修改文件名");
        // The create-folder dialog also serves renaming; the title tells the two uses apart.
        View rename = dialog(fm, CreateDirectoryDialogFragment.class);
        assertNotNull(text(rename, "修改文件名"));
        ((EditText) rename.findViewById(R.id.etName)).setText("D2");
        click(rename, "确定");
        waitFor(() -> text(page, "D2") != null);
        clickEdit(page, "D2");
        click(dialog(fm, TeleprompterEditDialogFragment.class), "删除");
        waitFor(() -> text(page, "D2") == null);
        assertEquals("删除成功", toast());
        // Deleting D2 also removes the S1 it held, so only D0 is left in the table.
        assertEquals(1, rows().size());
    }

    @Test
    public void folderScreenListsOpensMovesOutAndDeletes() {
        // The folder screen finds the folder by the directory_id extra, reads the folder's scripts
        // from its JSON, and titles itself with the name extra.
        long dir = row(null, null, null, 1, "D1", json(a, b)).getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeleprompterDirectoryActivity.class).putExtra("directory_id", dir).putExtra("name", "D1");
        TeleprompterDirectoryActivity act = Robolectric.buildActivity(TeleprompterDirectoryActivity.class, intent).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> text(root, "乙") != null);
        assertEquals("D1", ((TextView) act.findViewById(R.id.tvTitle)).getText().toString());
        // Tapping a script passes its content and its JSON id, 100 for a, to the next screen.
        item(root, "A").performClick();
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals("甲", edit.getStringExtra("content"));
        assertEquals(100L, edit.getLongExtra("id", 0));
        clickEdit(root, "A");
        // Moving a out removes it from the folder's list and saves it as its own row, still id 100
        // with the same content.
        click(dialog(act.getSupportFragmentManager(), TeleprompterEditDialogFragment.class), "移出");
        waitFor(() -> text(root, "A") == null);
        assertEquals("甲", byId(100).getContent());
        clickEdit(root, "B");
        click(dialog(act.getSupportFragmentManager(), TeleprompterEditDialogFragment.class), "删除");
        waitFor(() -> text(root, "B") == null);
        // Deleting the folder's last entry leaves an empty string as its lines content, not an
        // empty JSON array.
        assertEquals("", byId(dir).getLinesContent());
    }

    @Test
    public void folderJsonCountAndTime() {
        TeleprompterLinesEntity s = row(null, "A", "甲", 0, null, null);
        long dir = row(null, null, null, 1, "D", null).getId();
        // moveLinesToDirectory appends in call order. s keeps the create time it was saved with,
        // and b keeps its 0.
        DB.moveLinesToDirectory(s, dir);
        DB.moveLinesToDirectory(b, dir);
        assertEquals(json(new TeleprompterLinesEntity(s.getId(), "A", "甲", 1700000000000L, 0, null, null), b), byId(dir).getLinesContent());
        // s's own row is deleted first, so moveDirectoryToLines must rebuild it from the JSON
        // entry. The checks below show that both content and create time come back.
        DB.deleteLines(s.getId());
        DB.moveDirectoryToLines(dir, s.getId());
        assertEquals(json(b), byId(dir).getLinesContent());
        assertEquals("甲", byId(s.getId()).getContent());
        assertEquals(1700000000000L, byId(s.getId()).getCreateTime());
        // Removing b by id 101 empties the folder, again to an empty string.
        DB.deleteDirectoryLines(dir, 101L);
        assertEquals("", byId(dir).getLinesContent());

        TextView v = new TextView(RuntimeEnvironment.getApplication());
        // The count is the number of JSON items with duplicates kept, so a, a, b gives 3, and an
        // empty string gives 0.
        DataBindingUtil.onDirectoryText(v, "");
        assertEquals("0条台本", v.getText().toString());
        DataBindingUtil.onDirectoryText(v, json(a, a, b));
        assertEquals("3条台本", v.getText().toString());

        // parseTimeLong uses the default time zone, so the zone is fixed for this check to make
        // the expected text stable. It is put back afterwards for later tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("2023-11-15 06:13", TimeUtils.parseTimeLong(1700000000L));
        TimeZone.setDefault(zone);
    }
}
