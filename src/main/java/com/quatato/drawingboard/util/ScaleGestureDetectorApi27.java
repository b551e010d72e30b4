/*
 * Follows the raw touch stream, reports begin, scale and end to one listener, and keeps the focus
 * and the current and previous span between events. Each event first ends any running gesture if
 * the number of fingers changed. It then recomputes the focus and span from the pointers that stay
 * down.
 */
package com.quatato.drawingboard.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Two-finger scale recogniser. The focus is the mean of the pointers, the span twice their mean
 * distance from it, and the scale factor the ratio of the span to the span of the previous event.
 * A gesture starts when two or more fingers are down and their span exceeds the touch slop, and
 * ends when fewer than two remain (a change in the number of fingers restarts it).
 */
public class ScaleGestureDetectorApi27 {

    public interface OnScaleGestureListener {
        boolean onScaleBegin(ScaleGestureDetectorApi27 detector);

        boolean onScale(ScaleGestureDetectorApi27 detector);

        void onScaleEnd(ScaleGestureDetectorApi27 detector);
    }

    private final OnScaleGestureListener mListener;
    private final float mMinSpan;
    private boolean mInProgress;
    private float mFocusX;
    private float mFocusY;
    private float mCurrSpan;
    private float mPrevSpan;

    public ScaleGestureDetectorApi27(Context context, OnScaleGestureListener listener) {
        mListener = listener;
        // Twice the touch slop, so fingers must start a little apart before a gesture begins.
        mMinSpan = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean pointerChange = action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP;
        // ACTION_DOWN counts as an end, so a gesture left over from an unfinished stream is closed
        // before the new one.
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_DOWN;
        if ((end || pointerChange) && mInProgress) {
            mListener.onScaleEnd(this);
            mInProgress = false;
        }
        if (end) {
            return true;
        }
        // On pointer-up the lifting finger is still in the event, so it is left out of the focus
        // and span.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = event.getPointerCount();
        int used = 0;
        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < count; i++) {
            if (i == skip) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            used++;
        }
        if (used < 2) {
            return true;
        }
        float focusX = sumX / used;
        float focusY = sumY / used;
        float distance = 0;
        for (int i = 0; i < count; i++) {
            if (i == skip) continue;
            distance += (float) Math.hypot(event.getX(i) - focusX, event.getY(i) - focusY);
        }
        // For two fingers d apart, each is d/2 from the focus, so the span equals d.
        float span = distance / used * 2;
        mFocusX = focusX;
        mFocusY = focusY;
        if (!mInProgress) {
            if (span >= mMinSpan) {
                mPrevSpan = mCurrSpan = span;
                // If the listener declines, no gesture is in progress and a later event with a
                // large enough span tries again.
                mInProgress = mListener.onScaleBegin(this);
            }
            return true;
        }
        // Only moves report a scale; right after a begin both spans are equal, so the factor is 1.
        if (action == MotionEvent.ACTION_MOVE) {
            mCurrSpan = span;
            if (mListener.onScale(this)) {
                // The previous span advances only when the listener accepts, so refused changes
                // add up: from 160, a refused 180 and then 200 report 200 / 160 = 1.25.
                mPrevSpan = mCurrSpan;
            }
        }
        return true;
    }

    public boolean isInProgress() {
        return mInProgress;
    }

    public float getFocusX() {
        return mFocusX;
    }

    public float getFocusY() {
        return mFocusY;
    }

    public float getScaleFactor() {
        // 1 before any span has been recorded.
        return mPrevSpan > 0 ? mCurrSpan / mPrevSpan : 1;
    }
}
