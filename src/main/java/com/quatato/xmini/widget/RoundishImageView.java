/*
 * An AppCompatImageView that clips its drawing to a path with only the chosen corners rounded,
 * when it has a positive radius and at least one corner flag. The path and rectangle are reused
 * across draws. The setters invalidate, so a change shows on the next draw.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quatato.xmini.R;

/**
 * An image clipped to rounded corners. cornerRadius is the radius; roundedCorners picks which
 * corners are rounded (flags topLeft 1, topRight 2, bottomRight 4, bottomLeft 8), all four when
 * not given.
 */
public class RoundishImageView extends AppCompatImageView {

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_RIGHT = 4;
    public static final int CORNER_BOTTOM_LEFT = 8;
    /**
     * All four flags together: 1 | 2 | 4 | 8. Flags combine, so 3 rounds only the two top corners.
     */
    public static final int CORNER_ALL = 15;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private int roundedCorners = CORNER_ALL;

    public RoundishImageView(Context context) {
        this(context, null);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundishImageView);
            cornerRadius = ta.getDimension(R.styleable.RoundishImageView_cornerRadius, 0f);
            // Without attributes the radius stays 0, so nothing is clipped until setCornerRadius
            // gives a positive value.
            roundedCorners = ta.getInt(R.styleable.RoundishImageView_roundedCorners, CORNER_ALL);
            ta.recycle();
        }
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setRoundedCorners(int roundedCorners) {
        this.roundedCorners = roundedCorners;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0 && roundedCorners != 0) {
            // Each unset flag gives that corner radius 0, which leaves it square.
            float tl = (roundedCorners & CORNER_TOP_LEFT) != 0 ? cornerRadius : 0;
            float tr = (roundedCorners & CORNER_TOP_RIGHT) != 0 ? cornerRadius : 0;
            float br = (roundedCorners & CORNER_BOTTOM_RIGHT) != 0 ? cornerRadius : 0;
            float bl = (roundedCorners & CORNER_BOTTOM_LEFT) != 0 ? cornerRadius : 0;
            // The clip covers the whole view, padding included, and is rebuilt on each draw so it
            // follows size changes.
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            // addRoundRect takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, which is why each value appears twice.
            clipPath.addRoundRect(bounds, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
            // save and restore confine the clip to the image's own drawing, so nothing drawn on
            // the canvas afterwards is cut.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
