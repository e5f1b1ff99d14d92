/*
 * Opens the phone login and user info screens through their routes and checks the stored user
 * state and the EventBus events they leave. support records event codes and the screens it opened.
 * tearDown closes it, so neither its listener nor those screens reach later tests.
 */
package com.galtalio.module_user;

import static com.galtalio.module_user.UserTestSupport.click;
import static com.galtalio.module_user.UserTestSupport.enterPhoneAndCode;
import static com.galtalio.module_user.UserTestSupport.texts;
import static com.galtalio.module_user.UserTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galtalio.module_user.activity.PhoneLoginActivity;
import com.galtalio.module_user.activity.UserInfoActivity;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.module_route.UserModuleRoute;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mine page's login and profile routes. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndProfileTest {
    /**
     * Created anew for each test, so events holds only this test's events.
     */
    private final UserTestSupport support = new UserTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void phoneLoginAsksForBothFieldsThenStoresTheTokenAndThePhoneUser() throws Exception {
        Intent intent = UserTestSupport.route(UserModuleRoute.USER_PHONE_LOGIN);
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());
        PhoneLoginActivity screen = support.open(PhoneLoginActivity.class, intent);

        click(screen, R.string.user_get_code);
        // Each field is checked in turn: a code request without a phone, then a login without a
        // code, each answered by a toast. toast() joins the toast's texts as a list, hence the
        // brackets.
        assertEquals("[请输入手机号]", toast());
        ((EditText) screen.findViewById(R.id.etPhone)).setText("13800001111");
        click(screen, R.string.user_login);
        assertEquals("[请输入验证码]", toast());

        // Reads the code the test server printed and waits for the screen to finish, so the login
        // state is set before the checks.
        enterPhoneAndCode(screen, "13800001111", R.string.user_login);
        assertFalse(UserInfoUtils.getInstance().getToken().isEmpty());
        assertEquals("13800001111", UserInfoUtils.getInstance().getUserInfo().phone);
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertTrue(support.events.contains(EventBusConstants.LOGIN_SUCCESS));
    }

    @Test
    public void userInfoShowsTheStoredUserAndLogOutForgetsIt() {
        // The user and token are stored before the screen opens, so it finds them when it is
        // created.
        UserInfoBean user = new UserInfoBean();
        user.account = "小明";
        user.phone = "13800002222";
        user.type = "1";
        UserInfoUtils.getInstance().saveUserInfoToLocal(user);
        UserInfoUtils.getInstance().setToken("t-1");

        Intent intent = UserTestSupport.route(UserModuleRoute.USER_INFO_ACTIVITY);
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoActivity screen = support.open(UserInfoActivity.class, intent);
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("小明") && shown.contains("13800002222"));

        click(screen, R.string.user_logout);
        assertNull(UserInfoUtils.getInstance().getUserInfo());
        // Log-out leaves the token as an empty string, not null.
        assertEquals("", UserInfoUtils.getInstance().getToken());
        // Matching the whole list shows log-out sends LOGIN_OUT and nothing else.
        assertEquals(List.of(EventBusConstants.LOGIN_OUT), support.events);
        assertTrue(screen.isFinishing());
    }
}
