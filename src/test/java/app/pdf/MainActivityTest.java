/*
 * Drives MainActivity under Robolectric on a temp file holding only /MediaBox entries, and checks
 * the bitmaps the ImageView ends up showing. Pages are requested through OK clicks or the keyboard
 * GO action. Each check drains the render executor and then the main looper, and the last check
 * follows destroying the activity mid-request.
 */
package app.pdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ImageView page;
    PdfThumbnailLoader loader;

    // Idles first: the show listener wires OK.
    static EditText ok(String n) {
        idleMainLooper();
        var prompt = ShadowAlertDialog.getLatestAlertDialog();
        var field = (EditText) shadowOf(prompt).getView();
        field.setText(n);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return field;
    }

    // Waits for renders; runs what they posted.
    Bitmap shown() throws Exception {
        // The executor is single-threaded, so once this empty task completes every earlier render
        // has finished.
        loader.executor.submit(() -> { }).get();
        idleMainLooper();
        return ((BitmapDrawable) page.getDrawable()).getBitmap();
    }

    @Test
    public void asksForPagesAndShowsThemUntilClosed() throws Exception {
        // Two /MediaBox entries give a two-page file, sized 612x792 and 100x2500.
        var pdf = Files.writeString(Files.createTempFile("pages", ".pdf"), "/MediaBox [0 0 612 792] /MediaBox [0 0 100 2500]");
        var app = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf.toFile()))).setup();
        loader = app.get().loader;
        page = (ImageView) shadowOf(app.get()).getContentView();

        // OK with empty text must leave the prompt open.
        var field = ok("");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        field.setText("1");
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        var first = shown();
        assertEquals("240x311", first.getWidth() + "x" + first.getHeight());
        page.performClick();
        ok("3");
        // Page 3 is past the second page, so the image must stay the same.
        assertSame(first, shown());
        page.performClick();
        ok("2");
        assertEquals("200x800", shown().getWidth() + "x" + shown().getHeight());
        page.performClick();
        ok("1");
        // Page 1 again must yield the very bitmap object from the first render.
        assertSame(first, shown());

        page.performClick();
        ok("2");
        // Destroyed right after asking for page 2, so close() queues its cleanup behind that
        // render.
        app.destroy();
        while (!loader.executor.isTerminated()) Thread.sleep(9);
        idleMainLooper();
        assertSame(first, ((BitmapDrawable) page.getDrawable()).getBitmap());
        assertFalse(loader.descriptor.getFileDescriptor().valid());
    }
}
