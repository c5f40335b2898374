/*
 * Checks under Robolectric how DownloadSVGImageTask draws an SVG into an ImageView. desenhar
 * writes a 10×20 SVG to a temp file, deleting it when the URL should be unreadable. It runs the
 * task on the file URI and waits for it, then drains the main looper so work posted to the UI
 * thread runs before the drawable is read.
 */
package br.com.calmenia.taxi.drivermachine.taxista.tasks.DownloadImageTask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadSVGImageTaskTest {

    private static Drawable desenhar(boolean urlLegivel, Integer width, Integer height, Integer color) throws Exception {
        File svg = File.createTempFile("icone", ".svg");
        Files.write(svg.toPath(), "<svg xmlns='http://www.w3.org/2000/svg' width='10' height='20'/>".getBytes());
        if (!urlLegivel) {
            svg.delete();
        }
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        new DownloadSVGImageTask(RuntimeEnvironment.getApplication(), imageView)
                .execute(new DownloadSVGImageTaskParams(svg.toURI().toString(), width, height, color)).get();
        shadowOf(Looper.getMainLooper()).idle();
        return imageView.getDrawable();
    }

    @Test
    public void tamanhoDadoSoComLarguraEAltura() throws Exception {
        Drawable dado = desenhar(true, 40, 30, 0xFF336699);
        // Same 40 width as above, but with height and colour null.
        Drawable doSvg = desenhar(true, 40, null, null);
        // With both width and height given, the drawable takes that 40×30 size, while the SVG's
        // own 10×20 is expected when height is missing, even though width is 40.
        assertEquals(40, dado.getIntrinsicWidth());
        assertEquals(30, dado.getIntrinsicHeight());
        assertEquals(10, doSvg.getIntrinsicWidth());
        assertEquals(20, doSvg.getIntrinsicHeight());
    }

    @Test
    public void urlIlegivelDeixaImageView() throws Exception {
        // An unreadable file must leave the ImageView with no drawable.
        assertNull(desenhar(false, 40, 30, null));
    }
}
