package com.wellemex.libdatarepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.Screens.await;

import androidx.fragment.app.FragmentActivity;

import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.libdatarepository.repository.UserRepository;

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

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void deviceLoginGivesTokenOfThatUser() throws Exception {
        String token = (String) await(repo.getUserLogin(owner, map("type", "2", "unionId", "dev-7", "unionInfo", "dev-7")));
        UserInfoUtils.getInstance().setToken(token);
        UserInfoBean me = (UserInfoBean) await(repo.getUserInfo(owner));
        assertEquals("dev-7", me.account);
        assertEquals("2", me.type);
    }

    @Test
    public void serverFailureReachesOnErrorWithMsgAndCode() throws Exception {
        assertEquals("401 未登录", await(repo.getUserInfo(owner)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void resExtListFiltersAndPages() throws Exception {
        Map<String, Object> filter = map("nameLike", "励志", "contentType", 5);
        List<ResExtBean> first = (List<ResExtBean>) await(repo.getResExtList(owner, map("param", filter, "pageNum", 1, "pageSize", 3)));
        List<ResExtBean> second = (List<ResExtBean>) await(repo.getResExtList(owner, map("param", filter, "pageNum", 2, "pageSize", 3)));
        assertEquals(3, first.size());
        assertEquals(1, second.size());
        for (ResExtBean b : first) assertTrue((b.name + b.stDesc).contains("励志"));
        assertEquals(0, ((List<?>) await(repo.getResExtList(owner, map("param", map("nameLike", "直播", "contentType", 5))))).size());
    }

    @Test
    public void nullDataCallEmitsTheMsg() throws Exception {
        assertEquals("感谢您的反馈", await(repo.getFeedback(owner, map("content", "好用"))));
    }

    @Test
    public void accountCallsReachTheServerAndReturnItsAnswer() throws Exception {
        assertEquals("注册成功", await(repo.register(owner, map("account", "anna", "password", "pw1"))));
        assertEquals("400 账号已存在", await(repo.register(owner, map("account", "anna", "password", "pw2"))));
        String token = (String) await(repo.getAccountLogin(owner, map("account", "anna", "password", "pw1")));
        UserInfoUtils.getInstance().setToken(token);
        assertEquals("anna", ((UserInfoBean) await(repo.getUserInfo(owner))).account);
        assertEquals("收藏成功", await(repo.collectionRes(owner, "r1", 1)));
        assertEquals("账号已注销", await(repo.logoff(owner, map())));
        assertEquals("401 未登录", await(repo.getUserInfo(owner)));
        assertEquals("400 账号或密码错误", await(repo.getAccountLogin(owner, map("account", "anna", "password", "pw1"))));
    }
}
