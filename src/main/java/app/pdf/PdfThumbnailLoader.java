/*
 * Bundles the per-file state that page renders share; renderer and descriptor are never assigned
 * here and start null.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.FileUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PdfThumbnailLoader {

    public final File file;
    public final SparseArray<Bitmap> cache = new SparseArray<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    // One thread: PdfRenderer allows one open page.
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile so that readers on other threads see the flag once the main thread sets it.
     */
    public volatile boolean closed;
    public PdfRenderer renderer;
    public ParcelFileDescriptor descriptor;

    public PdfThumbnailLoader(File file) {
        this.file = file;
    }

    public final void close() {
        closed = true;
        // Queued so it runs after pending renders on the renderer's thread; shutdown comes next so
        // this task is still accepted.
        executor.execute(() -> {
            FileUtils.closeQuietly(renderer);
            FileUtils.closeQuietly(descriptor);
        });
        executor.shutdown();
    }
}
