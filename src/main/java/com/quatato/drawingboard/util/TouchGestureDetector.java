/*
 * Combines the platform GestureDetector with the scale detector, feeding every event to both. The
 * platform's scroll callbacks become a begin, a run of scrolls and an end. mIsScrolling records
 * that a begin was sent without its end; a second finger, or the stream's up or cancel, closes it.
 * Scroll callbacks are dropped while a scale runs or more than one finger is down, so a pinch does
 * not scroll.
 */
package com.quatato.drawingboard.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the board's touches into taps, scrolls (with a begin and an end) and two-finger scales.
 * While a scale is in progress no scroll is reported; a scroll that was running ends when the
 * second finger comes down.
 */
public class TouchGestureDetector {

    /**
     * The gestures a board listener receives; every method does nothing by default.
     */
    public static abstract class OnTouchGestureListener implements ScaleGestureDetectorApi27.OnScaleGestureListener {

        public boolean onDown(MotionEvent event) {
            return false;
        }

        /**
         * A scroll starts; the event is the touch-down.
         */
        public void onScrollBegin(MotionEvent event) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        /**
         * The scroll ends (finger up, cancel, or a second finger).
         */
        public void onScrollEnd(MotionEvent event) {
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetectorApi27 detector) {
            return false;
        }

        @Override
        public boolean onScale(ScaleGestureDetectorApi27 detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetectorApi27 detector) {
        }
    }

    private final OnTouchGestureListener mListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetectorApi27 mScaleDetector;
    /**
     * True between onScrollBegin and onScrollEnd.
     */
    private boolean mIsScrolling;

    public TouchGestureDetector(Context context, OnTouchGestureListener listener) {
        mListener = listener;
        mScaleDetector = new ScaleGestureDetectorApi27(context, listener);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The listener's result is ignored; the platform detector is always told the down
                // was handled.
                mListener.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mListener.onSingleTapUp(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Depends on the scale detector having already seen this event in onTouchEvent.
                if (mScaleDetector.isInProgress() || e2.getPointerCount() > 1) {
                    return true;
                }
                if (!mIsScrolling) {
                    mIsScrolling = true;
                    // e1 may be null here, so the current event stands in as the start.
                    mListener.onScrollBegin(e1 != null ? e1 : e2);
                }
                return mListener.onScroll(e1 != null ? e1 : e2, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return mListener.onFling(e1 != null ? e1 : e2, e2, velocityX, velocityY);
            }
        });
        // A long hold must not stop the following drag.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Fed to the scale detector first, so its in-progress state is current when the scroll
        // callback runs.
        mScaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A second finger ends a running scroll before the platform detector handles the event.
        if (action == MotionEvent.ACTION_POINTER_DOWN && mIsScrolling) {
            mIsScrolling = false;
            mListener.onScrollEnd(event);
        }
        mGestureDetector.onTouchEvent(event);
        // Checked after the platform detector, so its last scroll or fling for this up is
        // delivered before the end.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mIsScrolling) {
            mIsScrolling = false;
            mListener.onScrollEnd(event);
        }
        return true;
    }
}
