/*
 * A vertical ScrollView that stands aside while its listener reports that the touch belongs to the
 * board. Both the intercept and the touch handler then return false, so events pass to the child
 * and the scroll view neither claims nor scrolls them.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.quatato.xmini.listener.ScrollInterceptListener;

/**
 * Scrolls the editor's pages vertically. While the listener says the touch belongs to the board
 * (a stroke is drawn or an item is selected) the scroll view neither takes the touch from the
 * board nor scrolls itself.
 */
public class EditScrollView extends ScrollView {
    private ScrollInterceptListener listener;

    public EditScrollView(Context context) {
        super(context);
    }

    public EditScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollInterceptListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener nothing is blocked. The listener is asked on every event, so blocking can
     * begin or end in the middle of a gesture.
     */
    private boolean isBlockTouch() {
        return listener != null && listener.isBlockTouch();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isBlockTouch()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isBlockTouch()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
