/*
 * Holds the COPY pen's marker position, plus the marker and touch positions saved by
 * setStartPosition. The relocating and copying flags are states set from outside; they start as
 * true and false. reset restores both flags and zeroes the saved positions, but leaves the marker
 * where it is. contains and draw use the same radius, so the ring that is drawn is also the hit
 * area.
 */
package com.quatato.drawingboard;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The source marker of the COPY pen, in board coordinates. When copying starts, the marker
 * position and the touch position are kept, so a stroke clones what lies at the same offset from
 * the marker.
 */
public class CopyLocation {
    private float mX;
    private float mY;
    private float mCopyStartX;
    private float mCopyStartY;
    private float mTouchStartX;
    private float mTouchStartY;
    private boolean mIsRelocating = true;
    private boolean mIsCopying = false;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void reset() {
        mIsRelocating = true;
        mIsCopying = false;
        // The marker position mX and mY is not reset.
        mCopyStartX = mCopyStartY = mTouchStartX = mTouchStartY = 0;
    }

    public void updateLocation(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    /**
     * Whether (x, y) is on the marker. The marker's radius is the pen size, and at least 20.
     */
    public boolean contains(float x, float y, float penSize) {
        // Example: pen size 12 gives radius 20. A touch 15 to the right of and 10 below the centre
        // gives 225 + 100 = 325, which is at most 400, so it is a hit.
        float radius = Math.max(penSize, 20);
        float dx = x - mX;
        float dy = y - mY;
        return dx * dx + dy * dy <= radius * radius;
    }

    public boolean isRelocating() {
        return mIsRelocating;
    }

    public void setRelocating(boolean relocating) {
        mIsRelocating = relocating;
    }

    public boolean isCopying() {
        return mIsCopying;
    }

    public void setCopying(boolean copying) {
        mIsCopying = copying;
    }

    /**
     * Keeps the touch point where copying starts and the marker position at that moment.
     */
    public void setStartPosition(float touchX, float touchY) {
        mTouchStartX = touchX;
        mTouchStartY = touchY;
        // Stored apart from mX and mY, which updateLocation may still change after this call.
        mCopyStartX = mX;
        mCopyStartY = mY;
    }

    public float getCopyStartX() {
        return mCopyStartX;
    }

    public float getCopyStartY() {
        return mCopyStartY;
    }

    public float getTouchStartX() {
        return mTouchStartX;
    }

    public float getTouchStartY() {
        return mTouchStartY;
    }

    /**
     * A ring with a cross, the size of the pen.
     */
    public void draw(Canvas canvas, float penSize) {
        float radius = Math.max(penSize, 20);
        mPaint.setStyle(Paint.Style.STROKE);
        // Example: radius 30 draws a translucent black ring 5 wide at 30, a white ring at 25
        // inside it, and a cross with arms 15 long.
        mPaint.setStrokeWidth(radius / 6);
        mPaint.setColor(0xaa000000);
        canvas.drawCircle(mX, mY, radius, mPaint);
        mPaint.setColor(0xaaffffff);
        canvas.drawCircle(mX, mY, radius - radius / 6, mPaint);
        mPaint.setColor(0xaa000000);
        canvas.drawLine(mX - radius / 2, mY, mX + radius / 2, mY, mPaint);
        canvas.drawLine(mX, mY - radius / 2, mX, mY + radius / 2, mPaint);
    }
}
