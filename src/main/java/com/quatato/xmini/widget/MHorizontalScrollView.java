/*
 * A HorizontalScrollView that records its scroll x in left after every change. While flag is 0 it
 * declines every touch, in both the intercept and onTouchEvent, so only scrolling started from
 * code moves it.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The scene's scroller. left is the current scroll x, which SceneView reads to map between the
 * scene and the screen. flag is set by SceneView: 0 while an ornament is being dragged, when the
 * scroller leaves the touches alone and only scrolls as told, 1 otherwise.
 */
public class MHorizontalScrollView extends HorizontalScrollView {

    public int left = 0;
    public int flag = 1;

    public MHorizontalScrollView(Context context) {
        super(context);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Set after super, so left matches the position the scroll just reached; scrolling 300 px
        // right from 0 leaves left at 300.
        left = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With flag 0 the && stops before super is called, so the scroller's own drag tracking
        // never sees these events.
        return flag != 0 && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return flag != 0 && super.onTouchEvent(ev);
    }
}
