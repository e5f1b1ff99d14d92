/*
 * Robolectric tests of the app's start and main screen against the local test server, each
 * starting from an empty stored token. The launcher tests build LauncherActivity, wait through
 * Screens for the next started activity and then read what UserInfoUtils and MmkvUtils hold. The
 * menu test drives MainActivity by shown text, and the last test calls LauncherViewModel directly
 * through a local LauncherView that records tokens.
 */
package com.jalvivan.module_host;

import static com.galtalio.module_teleprompter.TeleprompterSupport.dialog;
import static org.junit.Assert.*;
import static standin.Screens.*;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.galtalio.module_teleprompter.dialogfragment.AddTeleprompterDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.CreateDirectoryDialogFragment;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.module_host.activity.LauncherActivity;
import com.jalvivan.module_host.activity.MainActivity;
import com.jalvivan.module_host.view.LauncherView;
import com.jalvivan.module_host.viewmodel.LauncherViewModel;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        // Starts the server only on the first call in this JVM; later calls reuse the URL kept in
        // the app.server.url system property.
        TestServer.url();
        UserInfoUtils.getInstance().setToken("");
    }

    @Test
    public void launcherSignsTheDeviceInAndOpensTheMainScreen() {
        // setup() drives the launcher through create, start and resume; started() then idles the
        // looper until another activity has been started and takes that intent.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertFalse(UserInfoUtils.getInstance().getToken().isEmpty());
        UserInfoBean user = UserInfoUtils.getInstance().getUserInfo();
        assertEquals("2", user.type);
        assertEquals(AppConfigInfo.UNIQUE_ID, user.account);
        // The launcher must have written true under key_pay; false is only the default returned
        // when the key is missing.
        assertTrue(MmkvUtils.get("key_pay", false));
    }

    /** With a stored token: the stored user signs in again; one the server does not know falls back to the device. */
    @Test
    public void storedTokenSignsTheStoredUserInAgain() {
        // A stored user and token the server never issued: launching must replace the token and
        // end with the device's UNIQUE_ID account.
        UserInfoBean gone = new UserInfoBean();
        gone.type = "2";
        gone.account = "gone-device";
        UserInfoUtils.getInstance().saveUserInfoToLocal(gone);
        UserInfoUtils.getInstance().setToken("stale");
        launch();
        assertNotEquals("stale", UserInfoUtils.getInstance().getToken());
        assertEquals(AppConfigInfo.UNIQUE_ID, UserInfoUtils.getInstance().getUserInfo().account);

        // The phone account is registered on the server first, so the second launch has a user the
        // server knows; no activity is passed.
        await(RepositoryManager.getInstance().getUserRepository().register(null, Map.of("account", "13800005555", "password", "pw")));
        UserInfoBean phoneUser = new UserInfoBean();
        phoneUser.type = "1";
        phoneUser.account = "13800005555";
        // Only the stored user changes here; the token left by the first launch stays in place.
        UserInfoUtils.getInstance().saveUserInfoToLocal(phoneUser);
        launch();
        assertEquals("13800005555", UserInfoUtils.getInstance().getUserInfo().account);
        assertTrue(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void bottomMenuSwitchesPagesAndAddCreatesAFolderTheListShows() {
        // MainActivity is built directly, without the launcher, and idle() runs posted main-looper
        // work before the clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // click needs a shown TextView with exactly that label under the bottom bar; the pager
        // index then proves page 1, and after the next click page 0.
        click(main.findViewById(R.id.bbl), "我的");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        click(main.findViewById(R.id.bbl), "首页");
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        find(main.getWindow().getDecorView(), v -> "添加".contentEquals(String.valueOf(v.getContentDescription()))).performClick();
        click(dialog(main.getSupportFragmentManager(), AddTeleprompterDialogFragment.class), "新建台本夹");
        android.view.View create = dialog(main.getSupportFragmentManager(), CreateDirectoryDialogFragment.class);
        ((EditText) find(create, v -> v instanceof EditText)).setText("主持稿");
        click(create, "确定");
        // The new folder counts as listed once a shown TextView with its name appears; waitFor
        // allows about a minute before failing with "timed out".
        waitFor(() -> text(main.getWindow().getDecorView(), "主持稿") != null);
    }

    @Test
    public void failedSignInsFallBackToTheDeviceLogin() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> tokens = new ArrayList<>();
        // The annotation names the view model class built for this view on the next lines; the
        // class only records each token it is handed.
        @CreateViewModel(LauncherViewModel.class)
        class View implements LauncherView {
            public void returnToken(String token) { tokens.add(token); }
            public void returnAppVersion(AppVersionBean bean) { }
            public void returnUserInfo(UserInfoBean bean) { }
            public androidx.lifecycle.LifecycleOwner getLifecycleOwner() { return activity; }
            public FragmentActivity getFragmentActivity() { return activity; }
        }
        LauncherViewModel model = BaseViewModel.create(new View());
        Map<String, Object> wrong = new HashMap<>();
        wrong.put("account", "nobody");
        wrong.put("password", "x");
        model.accountLogin(wrong);
        waitFor(() -> tokens.size() == 1);
        Map<String, Object> noCode = new HashMap<>();
        noCode.put("phone", "13800000000");
        noCode.put("code", "000000");
        model.phoneLogin(noCode);
        waitFor(() -> tokens.size() == 2);
        assertFalse(tokens.get(0).isEmpty() || tokens.get(1).isEmpty());
    }
}
