/*
 * Decodes picture files into bitmaps no larger than a requested size, reading the image size
 * before decoding any pixels.
 */
package com.quatato.drawingboard.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * Picture decoding for the board.
 */
public class ImageUtils {

    /**
     * Decodes the file so that it fits in maxWidth x maxHeight, keeping its aspect ratio: first by
     * sub-sampling, then by scaling down what is still too large. Null when the file cannot be
     * decoded.
     */
    public static Bitmap createBitmapFromPath(String path, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(path) || maxWidth <= 0 || maxHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only decode reads the size without allocating pixels; an unreadable file
        // leaves the size at zero or less.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size while halving once more would still reach the limit: 4000 x 3000
        // into 1000 x 1000 stops at 4 and decodes about 1000 x 750, which needs no further
        // scaling.
        while (options.outWidth / (sampleSize * 2) >= maxWidth
                || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // For an exact fit, 1500 x 1500 into 1000 x 1000 is not sub-sampled; a scale of 0.667 then
        // makes it 1000 x 1000.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale < 1) {
            int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // createScaledBitmap may return the same bitmap, which must not be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }
}
