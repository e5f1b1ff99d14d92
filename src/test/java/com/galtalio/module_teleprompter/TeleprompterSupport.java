/*
 * Gives the teleprompter tests one way to seed and read rows through TeleprompterDbManager, open
 * the script page as the app routes it, and reach rows and dialogs from their labels. row saves an
 * entity with a fixed create time and blocks until the save emits, so the data is stored before
 * any screen opens; rows and byId read it straight back. item and clickEdit climb from a label to
 * its list row, and dialog finds a dialog fragment by its class's simple name as tag.
 */
package com.galtalio.module_teleprompter;

import static org.junit.Assert.*;
import static standin.Screens.*;

import android.view.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.fragment.TeleprompterPageFragment;
import com.galtalio.module_teleprompter.manager.TeleprompterDbManager;
import com.jalvivan.module_route.TeleprompterModuleRoute;

import java.util.*;

import org.robolectric.*;

/** Shared steps of the script tests: rows, the script page, list rows, dialogs. */
public final class TeleprompterSupport {
    public static final TeleprompterDbManager DB = TeleprompterDbManager.getInstance();

    public static TeleprompterLinesEntity row(Long id, String title, String content, int type, String name, String lines) {
        // Every seeded row gets create time 1700000000000 ms. The constructor takes lines before
        // name, the reverse of row's parameter order. With a null id the tests later read an
        // assigned id from e.
        TeleprompterLinesEntity e = new TeleprompterLinesEntity(id, title, content, 1700000000000L, type, lines, name);
        // blockingFirst holds the caller until the save has emitted.
        DB.saveTeleprompterLines(e).blockingFirst();
        return e;
    }

    public static List<TeleprompterLinesEntity> rows() {
        return DB.getTeleprompterData();
    }

    public static TeleprompterLinesEntity byId(long id) {
        List<TeleprompterLinesEntity> l = DB.getTeleprompterLinesData(id);
        // Returns null when no row has the id, rather than failing.
        return l.isEmpty() ? null : l.get(0);
    }

    public static String json(TeleprompterLinesEntity... items) {
        return GsonUtils.toJson(Arrays.asList(items));
    }

    /** The page from its route in a plain activity, first load done. */
    public static TeleprompterPageFragment openPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built through ARouter so the page is created the way the app's route creates it.
        TeleprompterPageFragment page = (TeleprompterPageFragment) ARouter.getInstance().build(TeleprompterModuleRoute.TELEPROMPTER_PAGE).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The first load counts as done once the refresh layout stops refreshing.
        waitFor(() -> !((SwipeRefreshLayout) page.requireView().findViewById(R.id.recyclerView)).isRefreshing());
        return page;
    }

    /** The list row that shows the text. */
    public static View item(View root, String s) {
        // Climbs until the parent is the RecyclerView, so the result is the whole row. A label
        // that is not found fails the assertion with that label.
        View v = text(root, s);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        assertNotNull(s, v);
        return v;
    }

    public static void clickEdit(View root, String s) {
        // The edit control is found by its content description, only within that row.
        find(item(root, s), v -> "编辑".equals(String.valueOf(v.getContentDescription()))).performClick();
        idle();
    }

    public static View dialog(FragmentManager fm, Class<? extends DialogFragment> type) {
        // Idles first so a dialog shown by the last click is attached before the lookup. A missing
        // tag fails with the class name.
        idle();
        DialogFragment d = (DialogFragment) fm.findFragmentByTag(type.getSimpleName());
        assertNotNull(type.getSimpleName(), d);
        return d.requireDialog().getWindow().getDecorView();
    }
}
