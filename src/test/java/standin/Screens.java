package standin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.module_host.activity.LauncherActivity;
import com.jalvivan.module_host.activity.MainActivity;

import java.time.Duration;
import java.util.*;
import java.util.function.*;

import io.reactivex.Observable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the tests: the main looper, waiting, views by text, toasts, started activities, server calls. */
public final class Screens {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets that much time pass on the main looper. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles and sleeps in turns until done holds (for about a minute at most), idles once more and asserts it. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The first view under v (v included) that passes the test, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Predicate<View> p) {
        if (p.test(v)) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), p);
            if (r != null) return (T) r;
        }
        return null;
    }

    /** The shown text view under root with the text s, or null. */
    public static TextView text(View root, String s) {
        return find(root, v -> v instanceof TextView && s.contentEquals(((TextView) v).getText()) && v.isShown());
    }

    public static void click(View root, String s) {
        TextView v = text(root, s);
        assertNotNull(s, v);
        v.performClick();
        idle();
    }

    /** The text of the latest toast, read once: null when none has shown since the last read. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        ShadowToast.reset();
        return toast == null ? null : ((TextView) find(toast.getView(), v -> v instanceof TextView)).getText().toString();
    }

    /** The next activity the app starts, waited for. */
    public static Intent started() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets 50 ms pass, then asserts that no activity was started that has not been taken. */
    public static void assertNothingStarted() {
        pass(50);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The app's own start: LauncherActivity signs in, then opens the main screen, whose intent is returned. */
    public static Intent launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** Subscribes to a server call as the app does, without the loading dialog (the only use of its activity), and waits for
     *  its answer: what reached _onNext, or "code msg" from _onError. */
    public static Object await(Observable<?> call) {
        List<Object> got = new ArrayList<>();
        call.subscribe(new ProgressObserver<Object>(null, false) {
            @Override
            public void _onNext(Object t) {
                got.add(t);
            }

            @Override
            public void _onError(String msg, int code) {
                got.add(code + " " + msg);
            }
        });
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }
}
