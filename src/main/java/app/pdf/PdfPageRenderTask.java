/*
 * Renders one PDF page to a thumbnail bitmap and posts it to the loader's handler for delivery.
 * The loader's cache is checked first and filled after a successful render. The renderer and file
 * descriptor are opened on first use and kept on the loader for later tasks. Failures are logged
 * and end the task without posting anything.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.lorradex.template.ThumbnailCallback;

import mathutil.MathUtils;
import rangeutil.RangeUtils;

public final class PdfPageRenderTask implements Runnable {

    public final PdfThumbnailLoader loader;
    public final int pageIndex;
    public final ThumbnailCallback callback;

    public PdfPageRenderTask(PdfThumbnailLoader loader, int pageIndex, ThumbnailCallback callback) {
        this.loader = loader;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bitmap b = loader.cache.get(pageIndex);
        if (b == null) {
            b = renderPage(loader, pageIndex);
            if (b == null) return;
            loader.cache.put(pageIndex, b);
        }

        loader.handler.post(new ThumbnailDelivery(loader, callback, b, 5));
    }

    private static Bitmap renderPage(PdfThumbnailLoader loader, int pageIndex) {
        // A closed loader yields no bitmap, so run posts no delivery.
        if (loader.closed) return null;

        PdfRenderer renderer;
        try {
            renderer = loader.renderer;
            if (renderer == null) {
                // opens the file
                ParcelFileDescriptor pfd = ParcelFileDescriptor.open(loader.file, ParcelFileDescriptor.MODE_READ_ONLY);
                loader.descriptor = pfd;
                loader.renderer = renderer = new PdfRenderer(pfd); // creating renderer
            }
        } catch (Exception e) {
            FileUtils.closeQuietly(loader.descriptor);
            Log.w("PdfThumbnailLoader", "Cannot render page " + pageIndex, e);
            return null;
        }

        int targetWidth = TARGET_WIDTH;

        // opens the page by pageIndex
        try (PdfRenderer.Page page = renderer.openPage(pageIndex)) {
            // This is height over width, with the width floored at 1 to avoid dividing by zero.
            float aspectRatio = (float)page.getHeight() / Math.max(page.getWidth(), 1);
            float canvasArea = TARGET_WIDTH * TARGET_WIDTH;

            // narrow the thumbnail so its pixel area stays within one million
            if (canvasArea * aspectRatio > 1000000) {
                // For example, a ratio of 20 gives 240*240*20 = 1,152,000, which is over the
                // limit, so the width becomes sqrt(50000), about 223; the height of 4460 is then
                // clamped to 892.
                targetWidth = (int) (float) Math.sqrt(1000000 / aspectRatio);
                if (targetWidth < 1) targetWidth = 1;
            } else targetWidth = TARGET_WIDTH;

            // Height follows the aspect ratio but stays between 1 and four times the width.
            int h = RangeUtils.clamp(MathUtils.roundToInt(targetWidth * aspectRatio), 1, targetWidth * 4);

            Bitmap bitmap = Bitmap.createBitmap(targetWidth, h, Bitmap.Config.ARGB_8888);
            // A white fill gives the thumbnail an opaque background before the page is drawn.
            bitmap.eraseColor(Color.WHITE);

            // RENDERS the PAGE
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            return bitmap;
        } catch (Exception e) {
            Log.w("PdfThumbnailLoader", "Cannot render page " + pageIndex, e);
            return null;
        }
    }

    private static final int TARGET_WIDTH = 240;
}
