/*
 * Lays out a crop window from the scale code, the view size and the padding, fits the picture
 * under it, and lets drag and pinch gestures move the picture while limitImage keeps the window
 * covered. Every setter and size change runs refresh, which recomputes the window and resets the
 * picture matrix, so a setting change discards the user's gestures. The matrix maps picture pixels
 * to view pixels and is shared by onDraw and clip, so the cut matches what is seen. Callers read
 * the window through getCropX/Y/W/H and pass it back to clip.
 */
package com.quatato.picturelib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.quatato.picturelib.PhotoPicker;

/**
 * Crop view: the picture can be dragged and pinched under a fixed crop window, and clip() cuts out
 * what lies under the window.
 * The window follows the scale code of setScale: 0 none (the whole picture); 1-9 the shape rows
 * (1:1, 3:4, 4:3 square-cornered, the same three with round corners, a circle, then 3:4 and 4:3
 * capsules); 100 a page background (1080:1920); 101 a handbook cover (3:4); 102 a photo frame, whose
 * inner area (the frame less the setWithin insets) is the window; 103 an avatar (1:1 under a circle).
 */
public class ClipImageLayout extends FrameLayout {

    /**
     * Longest side kept by setImageBitmapSecure; larger pictures are scaled down first.
     */
    private static final int MAX_SIDE = 2048;

    /**
     * Null until setImageBitmapSecure; while null, touches are refused, nothing is drawn, and clip
     * returns a blank bitmap.
     */
    private Bitmap bitmap;
    /**
     * Maps picture pixels to view pixels; rebuilt from scratch by fitImage, then changed in place
     * by gestures and limitImage.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The scale code described above; 0 means no window.
     */
    private int scale = 0;
    /**
     * Gap between each side of the view and the available area; vertically it is capped at a
     * quarter of the view height.
     */
    private int horizontalPadding;
    private Bitmap frameBitmap;
    /**
     * Insets of the frame's inner area in frame pixels, turned into view pixels by frameScale in
     * layoutWindow.
     */
    private int withinLeft, withinTop, withinRight, withinBottom;
    /**
     * The window in view pixels; for a frame, frameRect is the frame and frameScale its scale
     * from frame pixels to view pixels.
     */
    private final RectF cropRect = new RectF();
    private final RectF frameRect = new RectF();
    private float frameScale = 1f;

    /**
     * Bitmap filtering smooths the picture when the matrix scales it.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * Last pointer position, turned into a translation delta on the next move.
     */
    private float lastX, lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default, and the picture, mask and window are all drawn
        // there.
        setWillNotDraw(false);
        // Translucent black that dims everything outside the window.
        maskPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp2px(1));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                // Runs after every pinch step so that pinching in cannot shrink the picture below
                // the window.
                limitImage();
                invalidate();
                return true;
            }
        });
    }

    public void setScale(int scale) {
        this.scale = scale;
        refresh();
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        refresh();
    }

    /**
     * Shows the picture, scaled down first when its longer side passes MAX_SIDE.
     */
    public void setImageBitmapSecure(Bitmap bitmap) {
        // e.g. a 4096×3072 picture gives ratio 0.5 and becomes 2048×1536; Math.max(1, ...) keeps a
        // very thin picture at least one pixel on each side.
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            float ratio = (float) MAX_SIDE / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        this.bitmap = bitmap;
        refresh();
    }

    /**
     * The frame shown over the picture in frame mode (102); null shows the picture without one.
     */
    public void setFrameBitmap(Bitmap frameBitmap) {
        this.frameBitmap = frameBitmap;
        refresh();
    }

    /**
     * Insets of the frame's inner area, in frame pixels.
     */
    public void setWithin(int left, int top, int right, int bottom) {
        withinLeft = left;
        withinTop = top;
        withinRight = right;
        withinBottom = bottom;
        refresh();
    }

    public int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getCropX() {
        return Math.round(cropRect.left);
    }

    public int getCropY() {
        return Math.round(cropRect.top);
    }

    public int getCropW() {
        return Math.round(cropRect.width());
    }

    public int getCropH() {
        return Math.round(cropRect.height());
    }

    /**
     * What the picture shows in the view rectangle (x, y, w, h), at view pixels; in frame mode at
     * frame pixels, so that it fills the frame's inner area.
     */
    public Bitmap clip(int x, int y, int w, int h) {
        // In frame mode the view rectangle is divided by frameScale, so a 600px wide window at
        // frameScale 0.5 yields a 1200px wide cut.
        float ratio = isFrame() ? frameScale : 1f;
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(w / ratio)), Math.max(1, Math.round(h / ratio)),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Scale, then translate: a view point p ends at (p − x) / ratio, so the rectangle's
        // top-left lands at the bitmap origin.
        canvas.scale(1f / ratio, 1f / ratio);
        canvas.translate(-x, -y);
        if (bitmap != null) {
            // Drawn with the same matrix as onDraw, so the cut shows exactly what lay under the
            // window.
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        return out;
    }

    private boolean isFrame() {
        // Frame mode needs a frame bitmap; code 102 without one is treated as having no window at
        // all.
        return scale == PhotoPicker.ADD_FRAME_CODE && frameBitmap != null;
    }

    private boolean hasWindow() {
        // False for code 0, and for code 102 before a frame bitmap is set.
        return scale != 0 && (scale != PhotoPicker.ADD_FRAME_CODE || frameBitmap != null);
    }

    /**
     * Width over height of the window of the current scale code.
     */
    private float ratio() {
        // Codes 1, 4, 7, the avatar code and any unknown code fall through to 1:1.
        switch (scale) {
            case 2:
            case 5:
            case 8:
            case PhotoPicker.CLIP_HAND_CODE:
                return 3f / 4f;
            case 3:
            case 6:
            case 9:
                return 4f / 3f;
            case PhotoPicker.CLIP_BG_CODE:
                return 1080f / 1920f;
            default:
                return 1f;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The window depends on the view size, so it is rebuilt here; before the first layout the
        // size is 0 and layoutWindow leaves cropRect empty.
        refresh();
    }

    private void refresh() {
        // The window must exist before fitImage, which sizes the picture from cropRect.
        layoutWindow();
        fitImage();
        invalidate();
    }

    private void layoutWindow() {
        float availableW = getWidth() - 2f * horizontalPadding;
        // Vertical padding is capped at a quarter of the height so a short view keeps at least
        // half its height; e.g. height 400 and padding 150 give 400 − 2×100 = 200.
        float availableH = getHeight() - 2f * Math.min(horizontalPadding, getHeight() / 4);
        // A view too small for its padding gets an empty window, which fitImage, limitImage and
        // onDraw all skip.
        if (availableW <= 0 || availableH <= 0) {
            cropRect.setEmpty();
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (isFrame()) {
            // The frame fits whole into the available area; e.g. a 1000×1500 frame in 800×1000
            // gives min(0.8, 0.667) = 0.667.
            frameScale = Math.min(availableW / frameBitmap.getWidth(), availableH / frameBitmap.getHeight());
            float fw = frameBitmap.getWidth() * frameScale;
            float fh = frameBitmap.getHeight() * frameScale;
            frameRect.set(cx - fw / 2, cy - fh / 2, cx + fw / 2, cy + fh / 2);
            // The window is the frame rectangle shrunk by the insets, each scaled to view pixels.
            cropRect.set(frameRect.left + withinLeft * frameScale, frameRect.top + withinTop * frameScale,
                    frameRect.right - withinRight * frameScale, frameRect.bottom - withinBottom * frameScale);
        } else if (hasWindow()) {
            float ratio = ratio();
            float cw = availableW;
            // Width first, then limited by height; e.g. 3:4 in 1000×1000 asks 1333 tall, too tall,
            // so it becomes 1000 tall and 750 wide.
            float ch = cw / ratio;
            if (ch > availableH) {
                ch = availableH;
                cw = ch * ratio;
            }
            cropRect.set(cx - cw / 2, cy - ch / 2, cx + cw / 2, cy + ch / 2);
        } else {
            // Without a window the whole view stands in for it, so fitImage centres the picture in
            // the view and getCrop* report the full view.
            cropRect.set(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Centres the picture on the window: covering it when there is a window, fitting the view
     * when there is none.
     */
    private void fitImage() {
        matrix.reset();
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float sx = cropRect.width() / bitmap.getWidth();
        float sy = cropRect.height() / bitmap.getHeight();
        // Covering takes the larger factor and fitting the smaller; e.g. a 2000×1000 picture under
        // a 500×500 window gives sx 0.25 and sy 0.5, so 0.5 covers it.
        float s = hasWindow() ? Math.max(sx, sy) : Math.min(sx, sy);
        matrix.postScale(s, s);
        matrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * s / 2, cropRect.centerY() - bitmap.getHeight() * s / 2);
    }

    private RectF imageRect() {
        // Reads bitmap without a null check; both callers return early when it is null.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the window covered: the picture is never smaller than the window nor leaves a gap in
     * it. Without a window the picture only keeps at least its fitting size.
     */
    private void limitImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF rect = imageRect();
        // The factor that would restore covering size, or fitting size without a window; it passes
        // 1 only when the picture has shrunk too far.
        float minScale = hasWindow() ? Math.max(cropRect.width() / rect.width(), cropRect.height() / rect.height())
                : Math.min(cropRect.width() / rect.width(), cropRect.height() / rect.height());
        if (minScale > 1f) {
            // Growing about the window centre keeps the picture over the window while it is
            // restored.
            matrix.postScale(minScale, minScale, cropRect.centerX(), cropRect.centerY());
            rect = imageRect();
        }
        if (!hasWindow()) {
            return;
        }
        float dx = 0, dy = 0;
        // Each picture edge that lies inside the window is pushed back to the window edge; e.g.
        // picture left at 120 and window left at 100 give dx = −20.
        if (rect.left > cropRect.left) dx = cropRect.left - rect.left;
        if (rect.right < cropRect.right) dx = cropRect.right - rect.right;
        if (rect.top > cropRect.top) dy = cropRect.top - rect.top;
        if (rect.bottom < cropRect.bottom) dy = cropRect.bottom - rect.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The detector sees every event, so a pinch is tracked even though the drag branch below
        // ignores multi-finger moves.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Follows the last pointer; when that pointer is the one lifting, the one before it is
        // used, so lastX and lastY stay on a finger still down.
        int index = event.getPointerCount() - 1;
        if (action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == index) {
            index--;
        }
        float x = event.getX(index);
        float y = event.getY(index);
        // Drags only with one finger and no pinch running; lastX and lastY still update on every
        // event, so the first move after a pinch does not jump.
        if (action == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
            matrix.postTranslate(x - lastX, y - lastY);
            limitImage();
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Shape of the window by scale code: 4 to 6 get a 10px corner radius, 8 and 9 a radius of half
     * the width, 7 and the avatar code a circle, and all others square corners.
     */
    private Path windowPath() {
        Path path = new Path();
        float radius;
        switch (scale) {
            case 4:
            case 5:
            case 6:
                radius = 10f;
                break;
            case 7:
            case PhotoPicker.CLIP_HEAD_CODE:
                path.addOval(cropRect, Path.Direction.CW);
                return path;
            case 8:
            case 9:
                radius = cropRect.width() / 2;
                break;
            default:
                radius = 0f;
        }
        path.addRoundRect(cropRect, radius, radius, Path.Direction.CW);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (!hasWindow() || cropRect.isEmpty()) {
            return;
        }
        Path window = windowPath();
        Path mask = new Path();
        // Even-odd fill turns the window inside the full-view rectangle into a hole, so only the
        // outside is dimmed.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addPath(window);
        canvas.drawPath(mask, maskPaint);
        // The frame bitmap is drawn over the picture everywhere except inside the window, so the
        // picture shows through the inner area.
        if (isFrame()) {
            canvas.save();
            // clipOutRect exists from API 26; older versions get the same clip through the
            // DIFFERENCE region op.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(cropRect);
            } else {
                canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
            }
            canvas.drawBitmap(frameBitmap, null, frameRect, bitmapPaint);
            // Restores the canvas so the clip does not confine later drawing.
            canvas.restore();
        } else {
            // Other windows get a 1dp white outline in the window's shape.
            canvas.drawPath(window, borderPaint);
        }
    }
}
