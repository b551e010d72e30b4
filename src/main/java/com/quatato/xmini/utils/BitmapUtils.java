/*
 * Decodes picture files, either capped in size or at full size, shapes bitmaps into rounded or
 * circular cut-outs, lays a bitmap over a frame resource, and writes bitmaps to a path or into the
 * shared image collection. Every writer picks PNG or JPEG through formatOf from the name's ending,
 * so the caller chooses the format by the extension it passes. saveBitmap is the one file writer:
 * saveCoverBitmap, the listener overload and putBitmapToMedia below Android Q all call it and
 * treat its "" result as failure. Both decoders go through decodeStream, which forces ARGB_8888
 * and turns any read or decode failure into null.
 */
package com.quatato.xmini.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.quatato.xmini.listener.OnSavePictureListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reading, shaping and writing pictures. A file whose name ends in ".png" is written as PNG (and
 * keeps its transparency), any other as JPEG.
 */
public class BitmapUtils {

    /**
     * Longest side getBitmapWithStream decodes to.
     */
    private static final int MAX_SIDE = 2048;

    /**
     * Writes the handbook cover; false when it could not be written.
     */
    public static boolean saveCoverBitmap(Bitmap bitmap, String path) {
        // saveBitmap returns the path on success and "" on every failure, so a non-empty result is
        // the whole success test.
        return !saveBitmap(bitmap, path).isEmpty();
    }

    /**
     * Writes the bitmap to path (an existing file is replaced) and returns path, or "" when it
     * could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return "";
        }
        File file = new File(path);
        if (!FileUtil.INSTANCE.createFile(file)) {
            return "";
        }
        // Quality 90 affects JPEG only, because PNG is lossless and Android ignores the number for
        // it. try-with-resources closes the stream before the method returns or deletes the file.
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(formatOf(path), 90, out)) {
                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached when compress reports false or the write throws. The partial file is
        // removed so that a failed save leaves no broken picture at path.
        file.delete();
        return "";
    }

    public static void saveBitmap(Bitmap bitmap, String path, OnSavePictureListener listener) {
        // The listener gets (true, path) or (false, ""). A null listener just drops the result.
        String saved = saveBitmap(bitmap, path);
        if (listener != null) {
            listener.onSaveFile(!saved.isEmpty(), saved);
        }
    }

    /**
     * Puts the bitmap in the device's album (Pictures) under name; the new entry's uri, or null.
     */
    public static Uri putBitmapToMedia(Context context, String name, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, formatOf(name) == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        // From Q on, the entry is created first with a relative folder and filled through the
        // resolver. Below Q, the file is written straight into the public Pictures directory, and
        // the entry only records its path in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String saved = saveBitmap(bitmap, new File(dir, name).getPath());
            if (saved.isEmpty()) {
                return null;
            }
            values.put(MediaStore.Images.Media.DATA, saved);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Below Q the bytes are already on disk, so the inserted uri is the whole result. A null
        // uri from insert is passed back as it is.
        if (uri == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return uri;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(formatOf(name), 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return uri;
    }

    /**
     * Decodes the file with its longer side at most MAX_SIDE; null when it is no picture.
     */
    public static Bitmap getBitmapWithStream(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. The loop doubles inSampleSize until the longer side
        // divided by it is at most MAX_SIDE. Example: 5000 px gives 5000 and 2500, both above
        // 2048, then stops at 1250 with inSampleSize 4. If the size cannot be read, the sides are
        // -1 and the loop does not run.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decodeStream(path, options);
    }

    /**
     * Decodes the file at its full size; null when it is no picture.
     */
    public static Bitmap getOBitmapWithStream(String path) {
        if (path == null) {
            return null;
        }
        return decodeStream(path, new BitmapFactory.Options());
    }

    private static Bitmap decodeStream(String path, BitmapFactory.Options options) {
        // Setting the config here makes every decoded bitmap ARGB_8888. A missing file throws
        // inside the try and comes back as null.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap decodeBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * The bitmap with its corners rounded by radius, transparent outside.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The round rectangle is drawn opaque with the paint's default colour and serves as a
        // mask. SRC_IN then keeps each bitmap pixel only where the mask has alpha, so the
        // anti-aliased edge fades out.
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /**
     * The largest centred circle of the bitmap, on a square transparent outside it.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The crop offsets centre the square on the longer axis. Example: 300x200 gives size 200,
        // left 50 and top 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return out;
    }

    /**
     * The frame (resource frameRes) with the bitmap laid on it at (left, top), in the frame's
     * pixels.
     */
    public static Bitmap addFrame(Context context, Bitmap bitmap, int frameRes, float left, float top) {
        Bitmap frame = decodeBitmap(context, frameRes);
        // The result takes the frame's size. Any part of bitmap past the frame's edges is cut off,
        // and bitmap is drawn over the frame.
        Bitmap out = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(frame, 0, 0, null);
        canvas.drawBitmap(bitmap, left, top, null);
        return out;
    }

    private static Bitmap.CompressFormat formatOf(String path) {
        // The test ignores case: "x.PNG" gives PNG, while "x" or "x.jpeg" give JPEG.
        return path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }
}
