/*
 * Draws the selection decoration of an item that can be rotated and scaled, and hit-tests its four
 * corner handles in board coordinates. A handle's position is a bounds corner in the item's frame,
 * offset by the location and rotated about the pivot. drawAfter and isMark both use that same
 * transform, so a handle is hit where it is drawn. The handle radius is divided by the board's
 * scale, so handles keep the same size on screen at any zoom. Callers set the gesture flags; of
 * these, only the scroll and base-line flags change what is drawn.
 */
package com.quatato.drawingboard.item;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.util.BoardUtil;

/**
 * A selectable item with a selection frame and four corner handles: left-top deletes, right-top
 * flips (or, for text, drags the text-box width), left-bottom copies, right-bottom rotates and
 * scales. The handles are drawn with canvas shapes. While the item is dragged with the base line
 * on, guide lines through its centre and the page centre are drawn.
 */
public abstract class BoardRotatableItemBase extends BoardSelectableItemBase {
    /**
     * Handle radius, in board units.
     */
    private static final float HANDLE_RADIUS = 9;
    private static final int FRAME_COLOR = 0xFF5B8DEF;
    private static final int DELETE_COLOR = 0xFFE5534B;
    private static final int HANDLE_COLOR = 0xFF3A3A3A;

    /**
     * Kept for callers: the scale, rotating, zoom and open-zoom flags are stored and returned but
     * never read within this class.
     */
    private boolean mIsScale;
    private boolean mIsRotating;
    private boolean mIsScroll;
    private boolean mIsBaseLine;
    private boolean mIsZoom;
    private boolean mIsOpenZoom;

    /**
     * Shared by the frame, the handles and the guides; drawAfter and drawBaseLine reset it before
     * use, and drawHandle sets the style and colour each shape needs.
     */
    private final Paint mDecorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch point reused by every isMark call.
     */
    private final PointF mTemp = new PointF();
    private final RectF mRectF = new RectF();
    private final Path mGlyph = new Path();

    public BoardRotatableItemBase(IBoard doodle) {
        super(doodle);
    }

    /**
     * Whether the right-top handle drags the width (text) rather than flipping.
     */
    protected boolean isWidthHandle() {
        return false;
    }

    /**
     * Converts the fixed radius to board units: with unit size 2 and board scale 3, 9 * 2 / 3 = 6,
     * so zooming in shrinks the radius in board units while the handle keeps its size on screen.
     */
    private float handleRadius() {
        return HANDLE_RADIUS * getDoodle().getUnitSize() / getDoodle().getDoodleScale();
    }

    /**
     * Whether the board point (x, y) is on the handle at the given corner of the bounds.
     */
    private boolean isMark(float cornerX, float cornerY, float x, float y) {
        // The corner in the item frame plus the location gives the unrotated board point; rotating
        // it about the pivot by the item's rotation gives where the handle is actually drawn.
        BoardUtil.rotatePoint(mTemp, getItemRotate(), getLocation().x + cornerX, getLocation().y + cornerY,
                getPivotX(), getPivotY());
        // The touch tolerance is one and a half times the drawn radius, so with a radius of 6 any
        // touch up to 9 board units from the corner counts.
        return Math.hypot(x - mTemp.x, y - mTemp.y) <= handleRadius() * 1.5f;
    }

    public boolean isLTMark(float x, float y) {
        return isMark(getBounds().left, getBounds().top, x, y);
    }

    public boolean isRTMark(float x, float y) {
        return isMark(getBounds().right, getBounds().top, x, y);
    }

    public boolean isLBMark(float x, float y) {
        return isMark(getBounds().left, getBounds().bottom, x, y);
    }

    public boolean isRBMark(float x, float y) {
        return isMark(getBounds().right, getBounds().bottom, x, y);
    }

    public boolean isScale() {
        return mIsScale;
    }

    public void setIsScale(boolean isScale) {
        mIsScale = isScale;
    }

    public boolean isRotating() {
        return mIsRotating;
    }

    public void setIsRotating(boolean isRotating) {
        mIsRotating = isRotating;
    }

    /**
     * While the item is dragged its handles are hidden.
     */
    public void setIsScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }

    public void setIsBaseLine(boolean isBaseLine) {
        mIsBaseLine = isBaseLine;
        // Only this setter refreshes; setIsScroll also changes what is drawn but takes effect at
        // the next redraw.
        refresh();
    }

    public boolean isZoom() {
        return mIsZoom;
    }

    public void setIsZoom(boolean isZoom) {
        mIsZoom = isZoom;
    }

    public void setIsOpenZoom(boolean isOpenZoom) {
        mIsOpenZoom = isOpenZoom;
    }

    public boolean isOpenZoom() {
        return mIsOpenZoom;
    }

    @Override
    public void drawAfter(Canvas canvas) {
        // Stroke widths scale with unit size over board scale, like the handle radius, so lines
        // look equally thick at any zoom.
        float unit = getDoodle().getUnitSize() / getDoodle().getDoodleScale();
        if (mIsBaseLine) {
            // The guides are drawn before the selection check and before the canvas is
            // transformed, so they use board coordinates and appear even for an item that is not
            // selected.
            drawBaseLine(canvas, unit);
        }
        if (!isSelected()) {
            return;
        }
        int saveCount = canvas.save();
        PointF location = getLocation();
        // Moving the origin to the location lets the bounds, which are in the item frame, be drawn
        // as they are; the pivot is converted into that frame for the rotation.
        canvas.translate(location.x, location.y);
        canvas.rotate(getItemRotate(), getPivotX() - location.x, getPivotY() - location.y);
        Rect bounds = getBounds();
        mDecorPaint.reset();
        mDecorPaint.setAntiAlias(true);
        mDecorPaint.setStyle(Paint.Style.STROKE);
        mDecorPaint.setStrokeWidth(unit * 0.8f);
        mDecorPaint.setColor(FRAME_COLOR);
        canvas.drawRect(bounds, mDecorPaint);
        // While the item is dragged only the frame is drawn.
        if (!mIsScroll) {
            float r = handleRadius();
            drawHandle(canvas, bounds.left, bounds.top, r, DELETE_COLOR, 0);
            // Text items show the width arrow at the right-top corner; other items show the flip
            // mark.
            drawHandle(canvas, bounds.right, bounds.top, r, HANDLE_COLOR, isWidthHandle() ? 1 : 2);
            drawHandle(canvas, bounds.left, bounds.bottom, r, HANDLE_COLOR, 3);
            drawHandle(canvas, bounds.right, bounds.bottom, r, HANDLE_COLOR, 4);
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * A filled circle with a white glyph: 0 cross (delete), 1 double arrow (width), 2 mirrored
     * triangles (flip), 3 two squares (copy), 4 circular arrow (rotate and scale).
     */
    private void drawHandle(Canvas canvas, float cx, float cy, float r, int color, int glyph) {
        // Each glyph is white over the filled circle, 0.45 of the radius to each side, with a
        // stroke a sixth of the radius; for r = 6 it spans 2.7 units either side of the centre
        // with a 1-unit stroke.
        mDecorPaint.setStyle(Paint.Style.FILL);
        mDecorPaint.setColor(color);
        canvas.drawCircle(cx, cy, r, mDecorPaint);
        mDecorPaint.setColor(0xFFFFFFFF);
        mDecorPaint.setStyle(Paint.Style.STROKE);
        mDecorPaint.setStrokeWidth(r / 6);
        mDecorPaint.setStrokeCap(Paint.Cap.ROUND);
        float g = r * 0.45f;
        // Cleared for every handle because the same path is reused and each case only appends to
        // it.
        mGlyph.reset();
        switch (glyph) {
            case 0:
                canvas.drawLine(cx - g, cy - g, cx + g, cy + g, mDecorPaint);
                canvas.drawLine(cx - g, cy + g, cx + g, cy - g, mDecorPaint);
                break;
            case 1:
                canvas.drawLine(cx - g, cy, cx + g, cy, mDecorPaint);
                mGlyph.moveTo(cx - g / 2, cy - g / 2);
                mGlyph.lineTo(cx - g, cy);
                mGlyph.lineTo(cx - g / 2, cy + g / 2);
                mGlyph.moveTo(cx + g / 2, cy - g / 2);
                mGlyph.lineTo(cx + g, cy);
                mGlyph.lineTo(cx + g / 2, cy + g / 2);
                canvas.drawPath(mGlyph, mDecorPaint);
                break;
            case 2:
                canvas.drawLine(cx, cy - g, cx, cy + g, mDecorPaint);
                // Switched to fill so the two triangles are solid; the next handle sets its style
                // again.
                mDecorPaint.setStyle(Paint.Style.FILL);
                mGlyph.moveTo(cx - g / 4, cy - g / 2);
                mGlyph.lineTo(cx - g, cy);
                mGlyph.lineTo(cx - g / 4, cy + g / 2);
                mGlyph.close();
                mGlyph.moveTo(cx + g / 4, cy - g / 2);
                mGlyph.lineTo(cx + g, cy);
                mGlyph.lineTo(cx + g / 4, cy + g / 2);
                mGlyph.close();
                canvas.drawPath(mGlyph, mDecorPaint);
                break;
            case 3:
                canvas.drawRect(cx - g, cy - g, cx + g / 3, cy + g / 3, mDecorPaint);
                canvas.drawRect(cx - g / 3, cy - g / 3, cx + g, cy + g, mDecorPaint);
                break;
            default:
                mRectF.set(cx - g, cy - g, cx + g, cy + g);
                // The arc starts at 30 degrees and sweeps 270 clockwise, leaving a 90-degree gap
                // on the right where the arrowhead is drawn.
                canvas.drawArc(mRectF, 30, 270, false, mDecorPaint);
                mGlyph.moveTo(cx + g * 0.87f + g / 2, cy - g / 2 + g / 4);
                mGlyph.lineTo(cx + g * 0.87f, cy - g / 2 - g / 8);
                mGlyph.lineTo(cx + g * 0.87f - g / 2, cy - g / 2 + g / 4);
                canvas.drawPath(mGlyph, mDecorPaint);
                break;
        }
    }

    /**
     * Dashed guides through the item's centre across its page, and the page's vertical centre
     * line, which turns solid when the item's centre is on it.
     */
    private void drawBaseLine(Canvas canvas, float unit) {
        float pageWidth = getDoodle().getPageWidth();
        float pageHeight = getDoodle().getPageHeight();
        if (pageWidth <= 0 || pageHeight <= 0) {
            return;
        }
        // Pages are stacked vertically, so the page top is the pivot's y rounded down to a whole
        // page height; with height 1000 and pivot y 2350 the guides run from 2000 to 3000.
        float pageTop = (float) Math.floor(getPivotY() / pageHeight) * pageHeight;
        mDecorPaint.reset();
        mDecorPaint.setAntiAlias(true);
        mDecorPaint.setStyle(Paint.Style.STROKE);
        mDecorPaint.setStrokeWidth(unit * 0.6f);
        // Within two units of the page's horizontal centre, the centre line is drawn opaque
        // instead of translucent.
        boolean centred = Math.abs(getPivotX() - pageWidth / 2) <= unit * 2;
        mDecorPaint.setColor(centred ? 0xFFFF4081 : 0x66FF4081);
        canvas.drawLine(pageWidth / 2, pageTop, pageWidth / 2, pageTop + pageHeight, mDecorPaint);
        mDecorPaint.setColor(FRAME_COLOR);
        // Dashes of four units with gaps of three; the effect is cleared afterwards so later uses
        // of the shared paint draw solid lines.
        mDecorPaint.setPathEffect(new DashPathEffect(new float[]{unit * 4, unit * 3}, 0));
        canvas.drawLine(0, getPivotY(), pageWidth, getPivotY(), mDecorPaint);
        canvas.drawLine(getPivotX(), pageTop, getPivotX(), pageTop + pageHeight, mDecorPaint);
        mDecorPaint.setPathEffect(null);
    }
}
