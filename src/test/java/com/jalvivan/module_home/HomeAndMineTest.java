/*
 * Robolectric tests of the home fragment's three tabs and of the mine page: how it shows the
 * stored user, logging out, the recommend switch that retitles the tools page, and the draft list.
 * Each test starts with HomeSupport.begin, which also runs the app's start, so a user is stored
 * before any fragment is shown. The mine and tool fragments are fields placed into a host activity
 * by HomeSupport.show. User changes reach them by saving a UserInfoBean through UserInfoUtils and
 * posting an EventEntity on the default EventBus, and the views are read after that.
 */
package com.jalvivan.module_home;

import static com.jalvivan.module_home.HomeSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.*;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtalio.module_user.activity.UserInfoActivity;
import com.huawei.hms.videoeditor.ui.api.DraftInfo;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.widget.tablayout.TabLayout;
import com.jalvivan.module_home.activity.DraftListActivity;
import com.jalvivan.module_home.fragment.HomePageFragment;
import com.jalvivan.module_home.fragment.MinePageFragment;
import com.jalvivan.module_home.fragment.TeleprompterHelpFragment;
import com.jalvivan.module_home.fragment.ToolFragment;
import com.wellemex.libcore.base.BaseFragmentAdapter;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The home tabs and the mine page. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndMineTest {
    /**
     * Created anew for each test instance, so each test shows them into its own host activity.
     */
    private final MinePageFragment mine = new MinePageFragment();
    private final ToolFragment tool = new ToolFragment();

    @Before
    public void setUp() throws Exception {
        begin();
    }

    /** 台本 (the routed script page), 工具 and 教程; a tapped tab turns the page, a turned page selects its tab. */
    @Test
    public void tabsAndPagesFollowEachOther() {
        // The class the script route resolves to, compared with the first page by name because
        // that fragment class is not referenced directly.
        String scripts = target("/teleprompter/route/TELEPROMPTER_PAGE");
        HomePageFragment home = new HomePageFragment();
        show(home);
        TabLayout tabs = home.requireView().findViewById(R.id.tabLayout);
        ViewPager pager = home.requireView().findViewById(R.id.viewPager);
        BaseFragmentAdapter pages = (BaseFragmentAdapter) pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals(scripts, pages.getItem(0).getClass().getName());
        assertTrue(pages.getItem(1) instanceof ToolFragment);
        assertTrue(pages.getItem(2) instanceof TeleprompterHelpFragment);
        assertTabs(tabs, 0);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTabs(tabs, 2);
        // The reverse direction: a page changed from code must select the matching tab.
        pager.setCurrentItem(1);
        idle();
        assertTabs(tabs, 1);
    }

    /**
     * For all three tabs, checks the title, plain white text only on the selected tab and white
     * with alpha 0x99 on the others, and the ivTab mark VISIBLE only on the selected tab.
     */
    private static void assertTabs(TabLayout tabs, int selected) {
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            TextView title = tab.findViewById(R.id.tvTab);
            assertEquals(new String[]{"台本", "工具", "教程"}[i], title.getText().toString());
            assertEquals(i == selected ? Color.WHITE : 0x99FFFFFF, title.getCurrentTextColor());
            assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, tab.findViewById(R.id.ivTab).getVisibility());
        }
    }

    /**
     * Any field that is not shown reads as "-", and the three are compared joined together. For
     * example, nickname 小明 at level 9 gives 小明永久会员立即续费. The VIP container's visibility is checked
     * on its own.
     */
    private void assertMine(String name, String level, boolean vipArea, String vipButton) {
        String[] shown = new String[3];
        int[] ids = {R.id.tvName, R.id.tvLevel, R.id.tvKtVip};
        for (int i = 0; i < 3; i++) {
            TextView view = mine.requireView().findViewById(ids[i]);
            shown[i] = view.isShown() ? view.getText().toString() : "-";
        }
        assertEquals(name + level + vipButton, shown[0] + shown[1] + shown[2]);
        assertEquals(vipArea, mine.requireView().findViewById(R.id.containerVip).isShown());
    }

    /**
     * Saves a user with a fixed account and due date, then posts the given event code, so each
     * code used can be shown to trigger a redraw.
     */
    private static void store(String type, String nickName, int level, int event) {
        UserInfoBean user = new UserInfoBean();
        user.account = "u100";
        user.type = type;
        user.nickName = nickName;
        user.level = level;
        user.dueTime = "2030-01-01";
        UserInfoUtils.getInstance().saveUserInfoToLocal(user);
        EventBus.getDefault().post(new EventEntity(event));
    }

    /** Name, level and VIP area follow the stored user and the "key_pay" switch that the start stored, redrawn on
     *  each user event. */
    @Test
    public void mineShowsStoredUser() {
        show(mine);
        assertMine("登录/注册", "普通用户", true, "开通会员");
        // An empty nickname falls back to the account "u100", and level 3 shows the due date.
        store("1", "", 3, EventBusConstants.UPDATE_USER_INFO);
        assertMine("u100", "会员到期时间: 2030-01-01", true, "立即续费");
        store("1", "小明", 9, EventBusConstants.PAY_SUCCESS);
        assertMine("小明", "永久会员", true, "立即续费");
        // Type "2" must show as not logged in even though a name is set.
        store("2", "device", 0, EventBusConstants.LOGIN_SUCCESS);
        assertMine("登录/注册", "普通用户", true, "开通会员");
    }

    /** 退出登录 on the profile opened from the mine page signs the device in again with a new token. */
    @Test
    public void logOutBringsTheDeviceUserBack() {
        show(mine);
        store("1", "", 3, EventBusConstants.UPDATE_USER_INFO);
        // Taken before logout so the sign-in that follows can be shown to issue a different token.
        String token = UserInfoUtils.getInstance().getToken();
        // Clicking the shown name starts the profile, which is then built from that intent.
        click(mine.requireView(), "u100");
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class, started()).setup().get();
        click(profile.getWindow().getDecorView(), "退出登录");
        // The new sign-in completes later, so the test polls until a user is stored again.
        waitFor(() -> UserInfoUtils.getInstance().getUserInfo() != null);
        assertEquals("2", UserInfoUtils.getInstance().getUserInfo().type);
        assertNotEquals(token, UserInfoUtils.getInstance().getToken());
        assertMine("登录/注册", "普通用户", true, "开通会员");
    }

    /** The recommend switch is saved and retitles the tools heading. */
    @Test
    public void recommendSwitchRetitlesTools() {
        // Both fragments share one host, so the mine page's toggle can be seen changing the tool
        // page's heading.
        show(tool, mine);
        TextView heading = tool.requireView().findViewById(R.id.tvTj);
        View toggle = mine.requireView().findViewById(R.id.toggleButtonLingsheng);
        assertEquals("实用工具", heading.getText().toString());
        // The first click saves true under RECOMMEND_SWITCH and retitles the heading; the second
        // click restores the original title.
        toggle.performClick();
        assertEquals("工具推荐", heading.getText().toString());
        assertTrue(MmkvUtils.get(MinePageFragment.RECOMMEND_SWITCH, false));
        toggle.performClick();
        assertEquals("实用工具", heading.getText().toString());
    }

    /** Drafts made by the editor are listed from the mine page, open in the editor, and delete from the menu. */
    @Test
    public void draftsOpenAndDelete() throws Exception {
        // Level 1 lets the tool page open the editor; at level 0 a tool click goes to the VIP page
        // instead, as ToolsTest checks.
        member(1);
        show(tool, mine);
        // Each 视频剪辑 click makes one draft, and started() consumes the editor intent so that the
        // next started intent is the draft list's.
        for (int i = 0; i < 2; i++) {
            click(tool.requireView(), "视频剪辑");
            started();
        }
        click(mine.requireView(), "草稿箱");
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class, started()).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        idle();
        // Drafts read back from MediaApplication in list order, so row i is compared with
        // saved.get(i).
        List<DraftInfo> saved = MediaApplication.getInstance().getDraftList();
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) assertNotNull(text(list.getChildAt(i), saved.get(i).getDraftName()));
        // Tapping row 0 must start the editor with that draft's id.
        list.getChildAt(0).performClick();
        assertEquals(saved.get(0).getDraftId(), started().getStringExtra(MediaApplication.EXTRA_DRAFT_ID));

        list.getChildAt(1).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The delete item is fired through the shadow's click listener; afterwards only draft 0
        // may remain, in both storage and the list.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        idle();
        List<DraftInfo> left = MediaApplication.getInstance().getDraftList();
        assertEquals(1, left.size());
        assertEquals(saved.get(0).getDraftId(), left.get(0).getDraftId());
        assertEquals(1, list.getChildCount());
    }
}
