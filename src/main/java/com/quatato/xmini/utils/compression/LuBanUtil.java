/*
 * Compresses a list of picture files one after another on a single worker thread and reports each
 * outcome through a main-looper handler. LuBan only schedules the work. compress handles one file
 * and either returns the resulting File or throws, and the worker turns a throw into onError for
 * that file before moving on. compress is static and shares no state, so it can also be called
 * directly off the main thread.
 */
package com.quatato.xmini.utils.compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compresses pictures on a worker thread into a folder: the longer side comes down to at most
 * MAX_SIDE, PNG stays PNG (it may carry transparency), anything else becomes JPEG at QUALITY.
 * A file of at most ignoreKb kilobytes is handed back as it is.
 */
public class LuBanUtil {

    static final int MAX_SIDE = 1280;
    static final int QUALITY = 60;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void LuBan(Context context, String outDir, int ignoreKb, String path, OnCompressListener listener) {
        LuBan(context, outDir, ignoreKb, new ArrayList<>(Collections.singletonList(path)), listener);
    }

    public void LuBan(Context context, String outDir, int ignoreKb, ArrayList<String> paths, OnCompressListener listener) {
        // The list is copied so that later changes to the caller's list do not reach the worker.
        // onStart runs on the calling thread before any result arrives.
        final List<String> sources = new ArrayList<>(paths);
        listener.onStart();
        new Thread(() -> {
            for (String source : sources) {
                try {
                    File file = compress(source, outDir, ignoreKb);
                    // One thread posts the results in loop order, so they arrive in the order of
                    // paths. A failure does not stop the remaining pictures.
                    mainHandler.post(() -> listener.onSuccess(file));
                } catch (Exception e) {
                    mainHandler.post(() -> listener.onError(e));
                }
            }
        }, "LuBan").start();
    }

    static File compress(String source, String outDir, int ignoreKb) throws IOException {
        File in = new File(source);
        if (!in.isFile()) {
            throw new IOException("no such picture: " + source);
        }
        // Example: ignoreKb 100 returns files of up to 102400 bytes as the source File itself, not
        // as a copy in outDir.
        if (in.length() <= ignoreKb * 1024L) {
            return in;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) {
            throw new IOException("not a picture: " + source);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The loop doubles while half the decode would still reach MAX_SIDE. Example: 4000 px
        // stops at inSampleSize 2 and decodes to 2000, and the scaling below brings that to 1280.
        while (longest / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        float ratio = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (ratio < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        boolean png = "image/png".equals(options.outMimeType);
        File dir = new File(outDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + outDir);
        }
        File out = File.createTempFile("luban_", png ? ".png" : ".jpg", dir);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        return out;
    }
}
