/*
 * Robolectric tests of pages opened from the mine page: feedback, the protocol pages, about-us and
 * the customer-service mail intent. A page is reached either by clicking a row of a newly shown
 * MinePageFragment and building the activity from the intent it started, or directly through
 * PrivacyWebActivity.start. Tests set static fields on PrivacyConstantsUtils and AppConfigInfo
 * before building a page, because the page is expected to show those values once it is set up.
 */
package com.jalvivan.libbasecoreui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalvivan.module_home.HomeSupport.show;
import static standin.Screens.click;
import static standin.Screens.started;
import static standin.Screens.toast;
import static standin.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.module_home.fragment.MinePageFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {
    /**
     * The Robolectric application, used to start protocol pages and to read the intent each start
     * produced.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Text of the TextView with that id as a String, for equality checks.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the mine page's row with that text; returns what it started. */
    private static Intent row(String text) {
        // Each call shows a new MinePageFragment in a new host activity, so the row reflects the
        // current state.
        click(show(new MinePageFragment()).getWindow().getDecorView(), text);
        return started();
    }

    @Test
    public void feedbackNeedsTextThenReachesServer() throws Exception {
        // TestServer is set up before the page is built, because a filled-in submit has to get an
        // answer from a server.
        TestServer.url();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class, row("意见反馈")).setup().get();
        // An empty submit is refused with a toast and the page stays open.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", toast());
        ((EditText) a.findViewById(R.id.et_content)).setText("滚动速度希望能更细");
        a.findViewById(R.id.btn_submit).performClick();
        // The success toast is read only after the page has finished.
        waitFor(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    @Test
    public void eachProtocolPageNamesAppAndCompany() {
        // Set before any page is built; a leftover "{" in the text would mean a placeholder was
        // not replaced with these values.
        PrivacyConstantsUtils.appName = "提词器";
        PrivacyConstantsUtils.companyName = "示例科技有限公司";
        Set<String> pages = new HashSet<>();
        for (PrivacyConstantsUtils.ProtocolType type : PrivacyConstantsUtils.ProtocolType.values()) {
            // Each type goes through start and the next started intent, so it reaches the page
            // only by way of that intent.
            PrivacyWebActivity.start(app, type);
            Intent intent = shadowOf(app).getNextStartedActivity();
            String text = shown(Robolectric.buildActivity(PrivacyWebActivity.class, intent).setup().get(), R.id.tv_content);
            assertTrue(text, text.contains("提词器") && text.contains("示例科技有限公司") && !text.contains("{"));
            pages.add(text);
        }
        // The set keeps only distinct texts, so a size of four means the types produced four
        // different pages.
        assertEquals(4, pages.size());
    }

    @Test
    public void aboutUsShowsNameVersionCompany() {
        AppConfigInfo.APP_NAME = "提词器";
        AppConfigInfo.VERSION_NAME = "1.0.6";
        AppConfigInfo.APP_COMPANY = "示例科技有限公司";
        // The version is expected to appear with the 版本 prefix and a space.
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class, row("关于我们")).setup().get();
        assertEquals("提词器", shown(a, R.id.tv_app_name));
        assertEquals("版本 1.0.6", shown(a, R.id.tv_version));
        assertEquals("示例科技有限公司", shown(a, R.id.tv_company));
    }

    @Test
    public void customerServiceStartsMail() {
        // No activity is built here: the row must start a SENDTO intent whose data string equals
        // CUSTOMER_SERVICE exactly.
        Intent intent = row("联系客服");
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals(AppConfigInfo.CUSTOMER_SERVICE, intent.getDataString());
    }
}
