package androidx.camera.core.processing.concurrent;

import android.graphics.Bitmap;

import app.pdf.PdfThumbnailLoader;

import com.lorradex.template.ThumbnailCallback;

public final class d_2 implements Runnable {

    public final PdfThumbnailLoader loader;
    public final ThumbnailCallback callback;
    public final Bitmap bitmap;
    public final int action;

    public d_2(PdfThumbnailLoader loader, ThumbnailCallback callback, Bitmap bitmap, int action) {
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
