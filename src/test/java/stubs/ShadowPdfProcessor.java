/*
 * Robolectric shadow for PdfProcessor: each /MediaBox entry found in the file becomes one page,
 * sized by its coordinates, and the page methods look that size up by index.
 */
package stubs;

import android.graphics.*;
import android.graphics.pdf.*;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.util.*;
import org.robolectric.annotation.*;

/** Stand-in for PdfRenderer's PDF engine, which Robolectric lacks: sizes from /MediaBox, no drawing. */
@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {

    private final List<float[]> sizes = new ArrayList<>();

    // Left open: PdfRenderer owns the descriptor.
    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) {
        // Whitespace and ']' both separate tokens, so '792]' reads as 792; the root locale keeps
        // '.' as the decimal point.
        Scanner pdf = new Scanner(new FileInputStream(input.getFileDescriptor()))
                .useDelimiter("[\\s\\]]+").useLocale(Locale.ROOT);
        // A horizon of 0 searches all remaining input, so every /MediaBox is found, in file order.
        while (pdf.findWithinHorizon("/MediaBox\\s*\\[", 0) != null) {
            float x = pdf.nextFloat(), y = pdf.nextFloat();
            // Width and height are the corner differences: [0 0 612 792] gives 612x792.
            sizes.add(new float[] {pdf.nextFloat() - x, pdf.nextFloat() - y});
        }
    }

    @Implementation protected int getNumPages() { return sizes.size(); }
    @Implementation protected int getPageWidth(int page) { return Math.round(sizes.get(page)[0]); }
    @Implementation protected int getPageHeight(int page) { return Math.round(sizes.get(page)[1]); }
    @Implementation protected void renderPage(int page, Bitmap b, Rect clip, Matrix m, RenderParams p, boolean f) { }
    @Implementation protected void retainPage(int page) { }
    @Implementation protected void releasePage(int page) { }
}
