/*
 * Receives the bitmap that ThumbnailDelivery hands over.
 */
package com.lorradex.template;

import android.graphics.Bitmap;

public interface ThumbnailCallback {

    void onThumbnail(Bitmap bitmap);
}
