/*
 * Copies System.out into a buffer so the test server's printed verification codes can be read
 * back. It also gives tests route lookup, tap-by-text, toast text and a record of EventBus event
 * codes. The static block runs once, before any instance, and calls TestServer.url() only after
 * the copy is in place, so anything printed from then on is captured. Each instance registers with
 * EventBus when built and must be closed, which unregisters it and destroys every activity opened
 * through open.
 */
package com.galtalio.module_user;

import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.iqoo.prompter.wxapi.WXPayEntryActivity;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import standin.TestServer;

/** Shared steps of this package's tests: the server's printed codes, clicks by text, toasts, events. */
public final class UserTestSupport {
    /**
     * Shared by all instances and never cleared, so code() has to take the last match.
     */
    private static final ByteArrayOutputStream SERVER_OUT = new ByteArrayOutputStream();
    /**
     * Codes of the received EventEntity events, in arrival order.
     */
    public final List<Integer> events = new ArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Each byte goes to the real console and to the buffer, with autoflush on.
                out.write(b);
                SERVER_OUT.write(b);
            }
        }, true));
        TestServer.url();
    }

    UserTestSupport() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(EventEntity event) {
        events.add(event.getCode());
    }

    /** Destroys the screens the test opened, so none of them answers a later test's events. */
    void close() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> screen : opened) screen.destroy();
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Kept so close can destroy it.
        opened.add(controller);
        return controller.get();
    }

    /** The activity that navigating to path starts. */
    static Intent route(String path) {
        // ARouter starts the activity through the application context. Robolectric records that
        // intent instead of launching it, and the recorded intent is returned for the test to
        // build.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The last verification code the server printed for phone. */
    static String code(String phone) {
        Pattern printed = Pattern.compile("code for " + phone + ": (\\d{6})");
        // Waits for a first match, then walks every match, so the newest code wins when the same
        // phone asked before.
        waitFor(() -> printed.matcher(SERVER_OUT.toString()).find());
        Matcher m = printed.matcher(SERVER_OUT.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    static String toast() {
        idle();
        // Null when no toast was shown. Otherwise the toast view's texts come back as a list
        // string such as [text].
        return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView()).toString();
    }

    static List<View> views(View view) {
        List<View> all = new ArrayList<>(List.of(view));
        // Depth first, with a parent listed before its children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        return all;
    }

    static List<String> texts(View view) {
        return views(view).stream().filter(v -> v instanceof TextView).map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    /** A tap on the text: the nearest view from it upwards that listens for clicks gets it. */
    static void click(Activity activity, int text) {
        // Climbs to the nearest ancestor with a click listener, so the text must sit inside a
        // clickable view.
        View view = text(activity.getWindow().getDecorView(), activity.getString(text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** What WeChat hands to the app's payment result screen for a payment with that outcome. */
    static Intent wechatPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes errCode and the other response fields into the extras.
        resp.toBundle(extras);
        // Adds the extras of a WeChat pay message. The checksum extra is computed from the same
        // content, version and package values set beside it.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "pay")
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("pay", 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    /** Phone and code into a login or bind-phone screen, then its submit button. */
    static void enterPhoneAndCode(Activity screen, String phone, int submit) {
        ((EditText) screen.findViewById(R.id.etPhone)).setText(phone);
        click(screen, R.string.user_get_code);
        ((EditText) screen.findViewById(R.id.etCode)).setText(code(phone));
        click(screen, submit);
        // The screen finishing marks the submit as complete.
        waitFor(screen::isFinishing);
    }
}
