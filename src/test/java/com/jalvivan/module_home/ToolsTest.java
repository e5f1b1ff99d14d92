package com.jalvivan.module_home;

import static com.jalvivan.module_home.HomeSupport.*;
import static org.junit.Assert.*;
import static standin.Screens.*;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.jalvivan.module_home.activity.AutoCopyWritingActivity;
import com.jalvivan.module_home.activity.AutoWzActivity;
import com.jalvivan.module_home.activity.PdfOcrActivity;
import com.jalvivan.module_home.fragment.ToolFragment;
import com.jalvivan.module_home.model.PdfOcrModel;
import com.jalvivan.module_home.util.FileUtils;
import com.jalvivan.module_route.HomeModuleRoute;
import com.wellemex.libdatarepository.bean.OcrDocumentResultBean;
import com.wellemex.libdatarepository.bean.OcrImgResultBean;
import com.wellemex.libdatarepository.bean.OcrVideoResultBean;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tools page (ToolFragment) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final ToolFragment tool = new ToolFragment();
    private FragmentActivity activity;
    private View root;
    private String create;

    @Before
    public void setUp() throws Exception {
        begin();
        member(1);
        create = target(CREATE);
        activity = show(tool);
        root = tool.requireView();
    }

    private String script() {
        Intent next = started();
        assertEquals(create, next.getComponent().getClassName());
        return next.getStringExtra("content");
    }

    /** With "key_pay" on as the start stores it, each tool sends a non-VIP user to the VIP page and does nothing else;
     *  a VIP passes. */
    @Test
    public void gateSendsNonVipToVipPage() throws Exception {
        String vip = target("/usermodule/route/USER_VIP_ACTIVITY");
        member(0);
        for (String name : new String[]{"图片转台本", "视频转台本", "文档转台本", "新建台本", "视频剪辑", "自动文案"}) {
            click(root, name);
            assertEquals(name, vip, started().getComponent().getClassName());
            assertNothingStarted();
        }
        assertTrue(MediaApplication.getInstance().getDraftList().isEmpty());
        member(1);
        click(root, "自动文案");
        assertEquals(AutoWzActivity.class.getName(), started().getComponent().getClassName());
    }

    /** A picked picture is uploaded, read by the server and opens the new-script screen with its text. */
    @Test
    public void pictureBecomesScript() throws Exception {
        click(root, "图片转台本");
        pick(activity, png("card.png", "HELLO PROMPTER"));
        assertEquals("HELLO PROMPTER\n", script());
    }

    /** A picked video goes through upload, the video job and its result into a new script. */
    @Test
    public void videoBecomesScript() throws Exception {
        click(root, "视频转台本");
        pick(activity, video(png("frame.png", "VIDEO SCRIPT")));
        assertEquals("VIDEO SCRIPT\n", script());
    }

    /** The PDFs under Documents are listed; the tapped one is read by the server into a new script. */
    @Test
    public void pdfBecomesScript() throws Exception {
        File documents = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS);
        pdf(new File(documents, "talks/speech.pdf"), "PDF PROMPTER TEXT");
        Files.writeString(new File(documents, "notes.txt").toPath(), "no pdf");
        click(root, "文档转台本");
        PdfOcrActivity page = Robolectric.buildActivity(PdfOcrActivity.class, started()).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertNotNull(text(list, "speech.pdf"));
        list.getChildAt(0).performClick();
        assertEquals("PDF PROMPTER TEXT\n", script());
    }

    /** New script opens the create screen empty; the video editor starts on a new draft. */
    @Test
    public void newScriptAndEditor() throws Exception {
        click(root, "新建台本");
        assertNull(script());
        click(root, "视频剪辑");
        Intent next = started();
        assertEquals(MediaApplication.ACTION_EDIT, next.getAction());
        assertEquals(MediaApplication.getInstance().getDraftList().get(0).getDraftId(),
                next.getStringExtra(MediaApplication.EXTRA_DRAFT_ID));
    }

    /** An empty keyword toasts; a keyword gives text written around it, which copies. */
    @Test
    public void autoTextForKeywordAndCopy() throws Exception {
        click(root, "自动文案");
        AutoWzActivity wz = Robolectric.buildActivity(AutoWzActivity.class, started()).setup().get();
        View page = wz.getWindow().getDecorView();
        pass(1000); // taps less than 1 s apart are dropped
        click(page, "生成");
        assertEquals("关键词不能为空!", toast());
        pass(1000);
        ((EditText) wz.findViewById(R.id.editCopyWriting)).setText(" 春天 ");
        click(page, "生成");
        TextView content = wz.findViewById(R.id.tvContent);
        waitFor(() -> content.length() > 0);
        assertTrue(content.getText().toString(), content.getText().toString().contains("春天"));
        assertFalse(wz.findViewById(R.id.llEmpty).isShown());
        click(page, "复制");
        assertEquals(content.getText().toString(), clipboard());
        assertEquals("复制成功", toast());
    }

    /** The copywriting list pages 20 rows at a time; a keyword search replaces it; a row copies its text. */
    @Test
    public void copywritingSearchPagesAndCopies() throws Exception {
        ARouter.getInstance().build(HomeModuleRoute.AUTO_COPYWRITING_ACTIVITY).navigation();
        AutoCopyWritingActivity page = Robolectric.buildActivity(AutoCopyWritingActivity.class, started()).setup().get();
        View view = page.getWindow().getDecorView();
        RecyclerView list = find(view, v -> v instanceof RecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        click(view, "搜索");
        assertEquals("关键词不能为空!", toast());
        ((EditText) page.findViewById(R.id.editCopyWriting)).setText("晚安");
        click(view, "搜索");
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        click(list.getChildAt(0), "复制");
        assertEquals("晚安，愿你今夜好梦，明天醒来依旧温柔。", clipboard());
        assertEquals("复制成功", toast());
    }

    /** Recognised texts are joined line by line, skipping empty ones; nothing recognised only toasts. */
    @Test
    public void resultsJoinedOrToasted() throws Exception {
        tool.returnOcrResult(Arrays.asList(img("第一行"), img(""), img(null), img("second")));
        assertEquals("第一行\nsecond\n", script());
        OcrVideoResultBean frame = new OcrVideoResultBean(), none = new OcrVideoResultBean();
        frame.elements = Arrays.asList(new OcrVideoResultBean.ElementsBean(), null, new OcrVideoResultBean.ElementsBean());
        frame.elements.get(0).text = "甲";
        tool.returnOcrVideoResult(Arrays.asList(frame, none));
        assertEquals("甲\n", script());

        tool.returnOcrResult(List.of(img("")));
        assertEquals("未识别到文字", toast());
        tool.returnOcrVideoResult(List.of(none));
        assertEquals("未识别到文字", toast());
        assertNothingStarted();
    }

    private static OcrImgResultBean img(String text) {
        OcrImgResultBean b = new OcrImgResultBean();
        b.text = text;
        return b;
    }

    /** No PDF shows the empty note, no words only toast; readable PDFs are found at any depth, suffix in any case. */
    @Test
    public void pdfRules() throws Exception {
        PdfOcrActivity page = Robolectric.buildActivity(PdfOcrActivity.class).setup().get();
        waitFor(() -> page.findViewById(R.id.tvEmpty).isShown());
        page.returnOcrResult(List.of(new OcrDocumentResultBean()));
        assertEquals("未识别到文字", toast());
        assertNothingStarted();

        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS);
        pdf(new File(dir, "a.pdf"), "A");
        pdf(new File(dir, "deep/er/B.PDF"), "B");
        Files.writeString(new File(dir, "deep/c.pdf.txt").toPath(), "x");
        Files.writeString(new File(dir, "pdf").toPath(), "x");
        Set<String> found = new TreeSet<>();
        for (File f : PdfOcrModel.listFiles(dir).toList().blockingGet()) found.add(f.getName());
        assertEquals(Set.of("B.PDF", "a.pdf"), found);
        assertTrue(PdfOcrModel.listFiles(new File(dir, "missing.pdf")).toList().blockingGet().isEmpty());
        assertFalse(FileUtils.checkSuffix("a.pdf", new String[]{".doc", ".txt"}));
    }
}
