/*
 * Keeps the board's own listener type next to the base detector, so the board can reach the
 * selection through getGestureListener without a cast.
 */
package com.quatato.drawingboard;

import android.content.Context;

import com.quatato.drawingboard.util.TouchGestureDetector;

/**
 * Feeds the board's touches to its gesture listener.
 */
public class BoardTouchDetector extends TouchGestureDetector {
    private final BoardOnTouchGestureListener mGestureListener;

    public BoardTouchDetector(Context context, BoardOnTouchGestureListener listener) {
        super(context, listener);
        mGestureListener = listener;
    }

    public BoardOnTouchGestureListener getGestureListener() {
        return mGestureListener;
    }
}
