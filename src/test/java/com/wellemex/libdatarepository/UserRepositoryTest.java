/*
 * Robolectric tests of UserRepository calls against the local test server, each answer read
 * through Screens.await: a value from _onNext as is, a failure as "code msg". Every test starts
 * with a fresh FragmentActivity as owner and an empty token.
 */
package com.wellemex.libdatarepository;

import static org.junit.Assert.assertEquals;
import static standin.Screens.await;

import androidx.fragment.app.FragmentActivity;

import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.libdatarepository.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    private FragmentActivity owner;
    private UserRepository repo;

    @Before
    public void setUp() {
        TestServer.url();
        owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        repo = RepositoryManager.getInstance().getUserRepository();
        UserInfoUtils.getInstance().setToken("");
    }

    /**
     * Pairs alternating arguments, e.g. map("account", "anna", "password", "pw1") gives two
     * entries; a repeated key keeps its last value, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void serverFailureReachesOnErrorWithMsgAndCode() throws Exception {
        // With the empty token from setUp, fetching user info must fail with code 401.
        assertEquals("401 未登录", await(repo.getUserInfo(owner)));
    }

    @Test
    public void accountCallsReachTheServerAndReturnItsAnswer() throws Exception {
        assertEquals("注册成功", await(repo.register(owner, map("account", "anna", "password", "pw1"))));
        assertEquals("400 账号已存在", await(repo.register(owner, map("account", "anna", "password", "pw2"))));
        // The login answer is the token itself; storing it makes the next getUserInfo answer as
        // anna.
        String token = (String) await(repo.getAccountLogin(owner, map("account", "anna", "password", "pw1")));
        UserInfoUtils.getInstance().setToken(token);
        assertEquals("anna", ((UserInfoBean) await(repo.getUserInfo(owner))).account);
        assertEquals("收藏成功", await(repo.collectionRes(owner, "r1", 1)));
        assertEquals("账号已注销", await(repo.logoff(owner, map())));
        // After logoff the same token is refused, and logging in as anna again must fail with code
        // 400.
        assertEquals("401 未登录", await(repo.getUserInfo(owner)));
        assertEquals("400 账号或密码错误", await(repo.getAccountLogin(owner, map("account", "anna", "password", "pw1"))));
    }
}
