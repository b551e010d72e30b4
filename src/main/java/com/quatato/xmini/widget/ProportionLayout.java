/*
 * A FrameLayout whose onMeasure replaces the parent's specs with two EXACTLY specs keeping width :
 * height at width_scale : height_scale. The driving side's size is taken from the incoming spec,
 * and children are then measured against that fixed size.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quatato.xmini.R;

/**
 * A frame that keeps the proportion width_scale : height_scale. The width given by the parent sets
 * the height, or with is_with_height the height sets the width.
 */
public class ProportionLayout extends FrameLayout {

    private float widthScale = 1f;
    private float heightScale = 1f;
    private boolean withHeight;

    public ProportionLayout(Context context) {
        this(context, null);
    }

    public ProportionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes the scales stay 1 : 1 and the width drives the height.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProportionLayout);
            widthScale = ta.getFloat(R.styleable.ProportionLayout_width_scale, 1f);
            heightScale = ta.getFloat(R.styleable.ProportionLayout_height_scale, 1f);
            withHeight = ta.getBoolean(R.styleable.ProportionLayout_is_with_height, false);
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative scale skips the resizing, so the frame measures as a plain
        // FrameLayout.
        if (widthScale > 0 && heightScale > 0) {
            if (withHeight) {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // Example: scales 16 : 9 with a height of 900 px give a width of round(900 × 16 /
                // 9) = 1600.
                int width = Math.round(height * widthScale / heightScale);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Example: scales 16 : 9 with a width of 1080 px give a height of round(1080 × 9 /
                // 16) = round(607.5) = 608.
                int height = Math.round(width * heightScale / widthScale);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
