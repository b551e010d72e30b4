/*
 * Keeps three picture-sized bitmaps: the decoded photo, a mask whose alpha marks kept pixels, and
 * result, which is the photo cut by the mask. Touches are mapped through inverse into picture
 * pixels and collected into a Path. On release, commit changes the mask according to mode and
 * rebuilds result, and onDraw shows the dimmed photo under result through matrix. setPhoto must
 * come first: without a decoded photo, touches are refused and drawing and saving do nothing.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quatato.xmini.utils.BitmapUtils;
import com.quatato.xmini.utils.FileUtil;

/**
 * Cutting a picture out by hand. A mask over the picture says what is kept; it starts empty.
 * Mode 1 (cut): the traced outline becomes the kept part. Mode 2 (daub): strokes of daubSize add to
 * it. Mode 3 (erase): strokes of eraserSize take from it. The kept part shows at full strength over
 * the dimmed picture; preview() shows it alone. Sizes are in dp of the screen.
 */
public class CutView extends View {

    public static final int MODE_CUT = 1;
    public static final int MODE_DAUB = 2;
    public static final int MODE_ERASE = 3;

    /**
     * commit treats any value other than MODE_CUT as a stroke, and only MODE_ERASE as erasing.
     */
    private int mode = MODE_CUT;
    private float eraserSize = 30f;
    private float daubSize = 30f;
    private boolean previewing;
    private OnCutListener onCutListener;

    private Bitmap photo;
    private Bitmap mask;
    private Bitmap result;
    /**
     * Counts commits since setPhoto. It only grows here and is the number canBack reports.
     */
    private int steps;
    /**
     * matrix maps picture pixels to view pixels and inverse maps them back. Both are set by
     * layoutPhoto.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private Path path;
    private final Paint dimPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setAlpha(90);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public interface OnCutListener {
        void showLoading();

        void dismissLoading();

        /**
         * The number of steps drawn so far.
         */
        void canBack(int count);
    }

    public void setOnCutListener(OnCutListener onCutListener) {
        this.onCutListener = onCutListener;
    }

    /**
     * Loads the picture at path with an empty mask; a path that is no picture leaves the view
     * empty.
     */
    public void setPhoto(String path) {
        if (onCutListener != null) onCutListener.showLoading();
        // Decoding runs on the calling thread. The longer side is capped near 2048 px, so mask and
        // result match the decoded size, not the file's.
        photo = BitmapUtils.getBitmapWithStream(path);
        steps = 0;
        if (photo != null) {
            mask = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            // Before the view has a size, layoutPhoto does nothing, and onSizeChanged lays the
            // picture out later.
            layoutPhoto();
        }
        if (onCutListener != null) onCutListener.dismissLoading();
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getEraserSize() {
        return eraserSize;
    }

    public void setEraseSize(float eraserSize) {
        this.eraserSize = eraserSize;
    }

    public float getDaubSize() {
        return daubSize;
    }

    public void setDaubSize(float daubSize) {
        this.daubSize = daubSize;
    }

    public void preview() {
        previewing = true;
        invalidate();
    }

    public void unpreview() {
        previewing = false;
        invalidate();
    }

    /**
     * Saves the kept part, cropped to its bounds, as a PNG in the cut-picture folder; its path, or
     * "" when nothing is kept or the file could not be written.
     */
    public String saveCutBitmap() {
        if (photo == null) {
            return "";
        }
        Rect bounds = keptBounds();
        if (bounds == null) {
            return "";
        }
        if (onCutListener != null) onCutListener.showLoading();
        // The bounds' right and bottom are exclusive, so the crop is exactly the kept span. The
        // .png ending makes saveBitmap write PNG, which keeps the cleared outside transparent.
        Bitmap cut = Bitmap.createBitmap(result, bounds.left, bounds.top, bounds.width(), bounds.height());
        String path = BitmapUtils.saveBitmap(cut, FileUtil.INSTANCE.getCutPicturePath() + "cut_" + System.currentTimeMillis() + ".png");
        if (onCutListener != null) onCutListener.dismissLoading();
        return path;
    }

    /**
     * The smallest rectangle holding every kept pixel, or null when none is kept.
     */
    private Rect keptBounds() {
        int w = mask.getWidth(), h = mask.getHeight();
        int[] pixels = new int[w * h];
        mask.getPixels(pixels, 0, w, 0, 0, w, h);
        // The bounds start inverted, so any kept pixel pulls them in, and a right of -1 means none
        // was found. Example: kept pixels only at (10, 4) and (12, 7) give Rect(10, 4, 13, 8).
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        return right < 0 ? null : new Rect(left, top, right + 1, bottom + 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPhoto();
    }

    /**
     * Fits the picture in the view, centred.
     */
    private void layoutPhoto() {
        matrix.reset();
        if (photo == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole picture fit. Example: a 1080x1920 view and a 2000x1500
        // picture give 0.54, so the picture is 1080x810 and is moved down by 555.
        float scale = Math.min((float) getWidth() / photo.getWidth(), (float) getHeight() / photo.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - photo.getWidth() * scale) / 2, (getHeight() - photo.getHeight() * scale) / 2);
        matrix.invert(inverse);
    }

    /**
     * Stroke width in picture pixels for a size in dp.
     */
    private float strokeWidth(float size) {
        // mapRadius(1f) gives the picture-to-view scale, so the width stays the same on screen.
        // Example: 30 dp at density 3 is 90 view pixels, which at scale 0.5 is 180 picture pixels.
        return size * getResources().getDisplayMetrics().density / matrix.mapRadius(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (photo == null || previewing) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        // Points are stored in picture pixels so the path can be drawn straight onto mask.
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) path.lineTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    path.lineTo(point[0], point[1]);
                    commit(path);
                    path = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without changing the mask or steps.
                path = null;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Applies a finished stroke or outline to the mask.
     */
    private void commit(Path stroke) {
        steps++;
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        if (mode == MODE_CUT) {
            // Each outline replaces the earlier mask. A tap without movement closes into an empty
            // shape, so in cut mode it leaves nothing kept.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            stroke.close();
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth(mode == MODE_ERASE ? eraserSize : daubSize));
            if (mode == MODE_ERASE) {
                // CLEAR zeroes mask alpha under the stroke, while daub strokes draw opaque black
                // and add to the kept area.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
        }
        canvas.drawPath(stroke, paint);
        Canvas out = new Canvas(result);
        // result is rebuilt from scratch each time: the photo is drawn, then DST_IN keeps each
        // photo pixel scaled by the mask's alpha.
        out.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        out.drawBitmap(photo, 0, 0, null);
        Paint keep = new Paint();
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        out.drawBitmap(mask, 0, 0, keep);
        if (onCutListener != null) onCutListener.canBack(steps);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (photo == null) {
            return;
        }
        if (!previewing) {
            // Previewing leaves out the dimmed photo, so only result shows over the background.
            canvas.drawBitmap(photo, matrix, dimPaint);
        }
        canvas.drawBitmap(result, matrix, bitmapPaint);
        if (path != null) {
            canvas.save();
            // Concatenating matrix puts the picture-space path under the finger. The cut outline
            // shows 2 dp wide, while strokes show at their real width.
            canvas.concat(matrix);
            linePaint.setColor(mode == MODE_ERASE ? Color.parseColor("#80FF5252") : Color.parseColor("#8000C853"));
            linePaint.setStrokeWidth(mode == MODE_CUT ? strokeWidth(2f) : strokeWidth(mode == MODE_ERASE ? eraserSize : daubSize));
            canvas.drawPath(path, linePaint);
            canvas.restore();
        }
    }
}
