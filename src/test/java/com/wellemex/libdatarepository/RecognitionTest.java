package com.wellemex.libdatarepository;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.wellemex.libdatarepository.bean.OcrDocumentResultBean;
import com.wellemex.libdatarepository.bean.OcrImgResultBean;
import com.wellemex.libdatarepository.bean.OcrVideoResultBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.libdatarepository.repository.UserRepository;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.Screens;
import standin.TestServer;

/** Recognition through the app's repository against the server stand-in (tesseract, ffmpeg, pdftotext). */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FragmentActivity owner;
    private UserRepository repo;

    @Before
    public void setUp() {
        TestServer.url();
        owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        repo = RepositoryManager.getInstance().getUserRepository();
    }

    /** What the call answers; an _onError answer ("code msg": none of these calls answers with a String) fails the test. */
    private <T> T await(Observable<T> call) {
        Object got = Screens.await(call);
        if (got instanceof String) throw new AssertionError(got);
        @SuppressWarnings("unchecked") T t = (T) got;
        return t;
    }

    private List<MultipartBody.Part> parts(File file) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build().parts();
    }

    /** A picture with the text drawn on the JVM side (Robolectric's Canvas draws no glyphs). */
    private File picture(String text) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(640, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 640, 120);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 40));
        g.drawString(text, 20, 75);
        File png = tmp.newFile("text.png");
        ImageIO.write(img, "png", png);
        return png;
    }

    @Test
    public void pictureGivesItsText() throws Exception {
        String url = await(repo.uploadFile(owner, parts(picture("Hello Prompter 42")))).url;
        List<OcrImgResultBean> lines = await(repo.aliOcrImg(owner, Map.of("imageURL", url, "type", 0)));
        assertEquals("Hello Prompter 42", lines.get(0).text);
    }

    @Test
    public void videoJobReadsItsFrames() throws Exception {
        File video = new File(tmp.getRoot(), "clip.mp4");
        Process p = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-loop", "1", "-i", picture("Scroll On Cue").getPath(),
                "-t", "2", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        UploadFileBean up = await(repo.uploadShangHai(owner, parts(video)));
        String id = await(repo.aliOcrVideoRequest(owner, Map.of("imageURL", up.url, "type", 3))).requestId;
        List<OcrVideoResultBean> frames = await(repo.aliOcrVideo(owner, Map.of("requestId", id, "type", 4)));
        assertEquals(1, frames.size());
        assertEquals("Scroll On Cue", frames.get(0).elements.get(0).text);
    }

    @Test
    public void pdfGivesItsWords() throws Exception {
        File pdf = tmp.newFile("doc.pdf");
        Files.writeString(pdf.toPath(), "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length 44>>stream\nBT /F1 18 Tf 20 40 Td (Read this aloud) Tj ET\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n");
        String url = await(repo.uploadFile(owner, parts(pdf))).url;
        List<OcrDocumentResultBean> words = await(repo.aliOcrDocument(owner, Map.of("imageURL", url, "type", 1)));
        assertEquals("Read this aloud", words.get(0).word);
    }
}
