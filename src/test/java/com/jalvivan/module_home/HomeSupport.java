/*
 * Shared setup and input builders for the home tests. begin prepares each test: it calls
 * TestServer.url, points ARouter's internal context at this test's application by reflection,
 * grants permissions and runs launch. Other helpers resolve route targets, host fragments, read
 * the clipboard and answer a content picker. The last three write input files: a PNG drawn with
 * AWT, an MP4 encoded by an external ffmpeg process, and a one-page PDF built by hand with its
 * cross-reference table.
 */
package com.jalvivan.module_home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.*;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.TestServer;

/** Shared steps of the home package's tests. */
public final class HomeSupport {
    /**
     * Route of the create-script screen; tests resolve it with target and compare started intents
     * with the result.
     */
    public static final String CREATE = "/teleprompter/route/CREATE_TELEPROMPTER_ACTIVITY";

    /** Server stand-in, storage/phone permissions granted; ARouter keeps the first test's app, so it starts from this one's.
     *  Then the app's start: the device user signed in and the payment switch stored as the server answers it. */
    public static void begin() throws Exception {
        TestServer.url();
        Application app = RuntimeEnvironment.getApplication();
        // The field is static, so set(null, app) replaces the value for the whole process.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // Granted before launch, so permission checks made during the start and by later screens
        // find them granted.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO");
        launch();
    }

    /** The stored user at that member level. */
    public static void member(int level) {
        // Changes only the level and keeps the rest of the stored user; it needs a stored user,
        // which begin's launch leaves, otherwise user.level throws.
        UserInfoBean user = UserInfoUtils.getInstance().getUserInfo();
        user.level = level;
        UserInfoUtils.getInstance().saveUserInfoToLocal(user);
    }

    /** Class behind a route. */
    public static String target(String path) {
        Postcard card = ARouter.getInstance().build(path);
        // completion fills the postcard's destination from the route table without navigating, so
        // the class name can be read.
        LogisticsCenter.completion(card);
        return card.getDestination().getName();
    }

    public static FragmentActivity show(Fragment... fragments) {
        // A plain FragmentActivity hosts the fragments. Each is added to its content view with
        // commitNow so its views exist on return, and idle then runs any posted work; show(tool,
        // mine) puts both into one activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment f : fragments) activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return activity;
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the first item of the primary clip; this throws if nothing has been copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Answers the system picker that the activity opened with this file. */
    public static void pick(Activity activity, File file) {
        // Waits for a result request and checks that it is a GET_CONTENT picker. It also removes
        // that intent from the plain started queue so later started() calls don't return it, then
        // delivers RESULT_OK with a file Uri.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(picker, shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A picture with the text in large black letters. */
    public static File png(String name, String text) throws Exception {
        // Headless mode lets AWT draw without a display and must be set before AWT is first used.
        System.setProperty("java.awt.headless", "true");
        // A white 800x200 canvas; black 64-point bold sans serif text with its baseline at
        // (30,130) stays inside the picture for short strings.
        BufferedImage img = new BufferedImage(800, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 800, 200);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 64));
        g.drawString(text, 30, 130);
        // Written to the app's cache directory; a file with the same name is replaced.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Two seconds of video showing the picture. */
    public static File video(File png) throws Exception {
        // The output is always clip.mp4 next to the picture, and -y makes a second call overwrite
        // the first.
        File file = new File(png.getParentFile(), "clip.mp4");
        // Needs ffmpeg on the PATH. The picture is looped for 2 seconds at 5 frames per second,
        // giving 10 frames of MPEG-4, and any non-zero exit code fails the assertion.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-loop", "1", "-i", png.getPath(),
                "-t", "2", "-r", "5", "-c:v", "mpeg4", file.getPath()).inheritIO().start().waitFor());
        return file;
    }

    /** A one-page PDF with the text in Helvetica. */
    public static void pdf(File file, String text) throws Exception {
        // Content stream: begin text, font F1 at 32 points, move to (40,90), show the string, end.
        // The text goes between parentheses unescaped, so it must not contain parentheses or
        // backslashes.
        String page = "BT /F1 32 Tf 40 90 Td (" + text + ") Tj ET";
        // Objects 1 to 5 in order: catalog, page tree, the single page, its content stream with
        // /Length set to the stream's character count, and the font.
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 600 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        // The xref table opens with the free entry for object 0, and its "0 6" header covers
        // objects 0 to 5.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each entry is the ten-digit offset at which its object starts, taken before the
            // object is appended. Object 1 sits at 9, the length of "%PDF-1.4\n". Offsets equal
            // byte counts only while the text is ASCII.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // Offset of the xref table, written after startxref so a reader can find the table.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        // Creates missing parent folders, so nested paths such as talks/speech.pdf can be written.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), pdf);
    }
}
