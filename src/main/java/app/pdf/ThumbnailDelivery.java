/*
 * Hands a bitmap to a callback when run, but only if its action code is 5 and the loader is not
 * yet closed, so deliveries that run after close() are dropped.
 */
package app.pdf;

import android.graphics.Bitmap;

import com.lorradex.template.ThumbnailCallback;

public final class ThumbnailDelivery implements Runnable {

    public final PdfThumbnailLoader loader;
    public final ThumbnailCallback callback;
    public final Bitmap bitmap;
    public final int action;

    public ThumbnailDelivery(PdfThumbnailLoader loader, ThumbnailCallback callback, Bitmap bitmap, int action) {
        this.loader = loader;
        this.callback = callback;
        this.bitmap = bitmap;
        this.action = action;
    }

    @Override
    public final void run() {
        if (action == 5 && !loader.closed) callback.onThumbnail(bitmap);
    }
}
