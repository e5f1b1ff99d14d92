/*
 * Robolectric tests that reach the VIP screen through its route and wait for its three-row goods
 * list. They then check level selection, the pay-method switch and which installed client it asks
 * for, the refusal for a permanent member, the agreement link, the WeChat result screen and phone
 * binding. One UserTestSupport per test opens the screens and exposes an events collection that
 * tests query for EventBusConstants codes. Several tests depend on the user kept in the
 * UserInfoUtils singleton, so that user is stored, directly or by logging in, before openVip
 * builds the screen that reads it.
 */
package com.galtalio.module_user;

import static com.galtalio.module_user.UserTestSupport.click;
import static com.galtalio.module_user.UserTestSupport.enterPhoneAndCode;
import static com.galtalio.module_user.UserTestSupport.texts;
import static com.galtalio.module_user.UserTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.launch;
import static standin.Screens.started;
import static standin.Screens.waitFor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_user.activity.BindPhoneActivity;
import com.galtalio.module_user.activity.PhoneLoginActivity;
import com.galtalio.module_user.activity.VipActivity;
import com.iqoo.prompter.wxapi.WXPayEntryActivity;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.libbasecoreui.baseswitch.PublicFunction;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The VIP page, its payment and phone binding. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets a new support
     * object, and tearDown closes it so nothing it opened carries into the next test.
     */
    private final UserTestSupport support = new UserTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /**
     * Resolves the VIP route to an intent, asserts that it targets VipActivity, and opens the
     * screen with that intent.
     */
    private VipActivity openVip() {
        Intent intent = UserTestSupport.route(PublicFunction.USER_VIP_ACTIVITY);
        assertEquals(VipActivity.class.getName(), intent.getComponent().getClassName());
        VipActivity vip = support.open(VipActivity.class, intent);
        RecyclerView goods = vip.findViewById(R.id.recyclerView);
        // getChildAt only sees laid-out children, so row and every check on positions 0 to 2
        // depend on this wait for exactly three rows.
        waitFor(() -> goods.getChildCount() == 3);
        return vip;
    }

    /**
     * Returns the laid-out child at that position, not the adapter item; it is null for a position
     * that has not been bound.
     */
    private static View row(VipActivity vip, int position) {
        return ((RecyclerView) vip.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    /**
     * Reads, through Robolectric's drawable shadow, which resource the image's current drawable
     * was created from, so check marks can be compared with R.mipmap ids.
     */
    private static int image(VipActivity vip, int id) {
        return shadowOf(((ImageView) vip.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Registers a package with only its name in the shadow package manager, so a lookup by that
     * package name finds it installed.
     */
    private static void installClient(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void levelsAreListedAndTheSelectionMoves() throws Exception {
        VipActivity vip = openVip();
        // The first row's visible texts in order: the level name, the price with the currency
        // sign, and the original price without it.
        assertEquals("[月度会员, ¥19.9, 29.9]", texts(row(vip, 0)).toString());
        CharSequence original = ((TextView) row(vip, 0).findViewById(R.id.tvOriginalPrice)).getText();
        // getSpans(0, 4) returns spans overlapping the first four characters, which for "29.9" is
        // the whole text, and exactly one strikethrough must be there.
        assertEquals(1, ((Spanned) original).getSpans(0, 4, StrikethroughSpan.class).length);
        // Counted through the adapter rather than through children, so all 8 items count even if
        // some are not laid out.
        assertEquals(8, ((RecyclerView) vip.findViewById(R.id.tqRecyclerView)).getAdapter().getItemCount());
        assertTrue(row(vip, 0).isSelected());

        // Clicking row 2 must move the selection there and clear it from row 0, which was selected
        // on open.
        row(vip, 2).performClick();
        waitFor(() -> row(vip, 2).isSelected());
        assertFalse(row(vip, 0).isSelected());
    }

    @Test
    public void payWithTheClientPresentMakesAnOrderThatStaysUnpaid() throws Exception {
        // Logs in by phone first, so the order is placed for a logged-in user.
        enterPhoneAndCode(support.open(PhoneLoginActivity.class, null), "13800003333", R.string.user_login);
        VipActivity vip = openVip();
        // Installed after the screen opens but before paying, so the client check at pay time
        // passes and an order request is made.
        installClient("com.eg.android.AlipayGphone");

        click(vip, R.string.user_pay_zfb);
        click(vip, R.string.user_pay_now);
        // Either toast is accepted; what matters is that neither the pay-success event nor VIP
        // status follows.
        waitFor(() -> "[支付取消]".equals(toast()) || "[支付失败]".equals(toast()));
        assertFalse(support.events.contains(EventBusConstants.PAY_SUCCESS));
        assertFalse(UserInfoUtils.getInstance().isVip());
    }

    @Test
    public void permanentMemberIsToldAndTheAgreementOpensTheBuyProtocol() throws Exception {
        UserInfoBean user = new UserInfoBean();
        // Type "1" with level 9 is what the screens treat as a permanent member, as the mine page
        // test also expects.
        user.type = "1";
        user.level = 9;
        UserInfoUtils.getInstance().saveUserInfoToLocal(user);
        VipActivity vip = openVip();

        // Pay now is refused with a toast instead of starting a payment.
        click(vip, R.string.user_pay_now);
        assertEquals("[您已经是永久会员了,无需继续购买]", toast());

        click(vip, R.string.user_pay_agreement);
        // The next started intent must open PrivacyWebActivity with the buy-protocol type as its
        // serializable "type" extra.
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL, next.getSerializableExtra("type"));
    }

    /** A WeChat cancel handed to the app's result screen only toasts; a success refreshes the user, and one without a
     *  phone is sent to bind one. */
    @Test
    public void wechatResultScreenPostsPaySuccess() throws Exception {
        // launch runs the app's start sequence, so a signed-in user is stored before the result
        // screen refreshes the user.
        launch();
        openVip();
        support.open(WXPayEntryActivity.class, UserTestSupport.wechatPayResult(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("[支付取消]", toast());
        assertFalse(support.events.contains(EventBusConstants.PAY_SUCCESS));

        // isFinishing must already be true right after the success result is delivered.
        assertTrue(support.open(WXPayEntryActivity.class, UserTestSupport.wechatPayResult(BaseResp.ErrCode.ERR_OK)).isFinishing());
        assertTrue(support.events.contains(EventBusConstants.PAY_SUCCESS));
        assertEquals(BindPhoneActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(support.events.contains(EventBusConstants.UPDATE_USER_INFO));
    }

    /** A phone bound to the device account makes it a phone account: logging in with that phone is a login. */
    @Test
    public void boundPhoneLogsInAsTheDeviceAccount() throws Exception {
        launch();
        // The account signed in by launch is kept so the later phone login can be compared with
        // it.
        String account = UserInfoUtils.getInstance().getUserInfo().account;
        // Binding must write the phone into the stored user and post UPDATE_USER_INFO.
        enterPhoneAndCode(support.open(BindPhoneActivity.class, null), "13800004444", R.string.user_bind);
        assertEquals("13800004444", UserInfoUtils.getInstance().getUserInfo().phone);
        assertTrue(support.events.contains(EventBusConstants.UPDATE_USER_INFO));

        // A login with the same phone must keep that account rather than produce a different one.
        enterPhoneAndCode(support.open(PhoneLoginActivity.class, null), "13800004444", R.string.user_login);
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertEquals(account, UserInfoUtils.getInstance().getUserInfo().account);
    }

    @Test
    public void payMethodSwitchMovesTheCheckAndWhichClientIsNeeded() throws Exception {
        VipActivity vip = openVip();
        // No client is installed and no method has been picked, so the toast asking for the WeChat
        // client shows that WeChat is selected by default.
        click(vip, R.string.user_pay_now);
        assertEquals("[请先安装微信客户端！]", toast());

        // Each switch moves the selected check image and changes which client pay now asks for;
        // the check images are compared by resource id.
        click(vip, R.string.user_pay_zfb);
        assertEquals(R.mipmap.ic_vip_check_sel, image(vip, R.id.ivSelZfb));
        assertEquals(R.mipmap.ic_vip_check_nor, image(vip, R.id.ivSelWx));
        click(vip, R.string.user_pay_now);
        assertEquals("[请先安装支付宝客户端！]", toast());

        click(vip, R.string.user_pay_wx);
        assertEquals(R.mipmap.ic_vip_check_sel, image(vip, R.id.ivSelWx));
        assertEquals(R.mipmap.ic_vip_check_nor, image(vip, R.id.ivSelZfb));
    }
}
