/*
 * A mutable set of paint settings. Its setters return this so that calls chain, and each has a
 * getter of the same name. The board keeps one set for new strokes, and each item carries its own.
 * copy makes an independent set whose colour is copied as well, so changing the copy's colour
 * leaves the source alone. The pen reference and the enum, number and string fields are simply
 * assigned.
 */
package com.quatato.drawingboard;

import android.graphics.Color;
import android.graphics.PathDashPathEffect;

import com.quatato.drawingboard.core.IBoardPen;

/**
 * Paint attributes, of the board (for new strokes) and of each item. Sizes are in board units
 * (IBoard.getUnitSize): the font size of a text, the stroke width of a brush.
 */
public class BoardPaintAttrs {
    /**
     * Defaults for a new set: the BRUSH pen, freehand, opaque black, size 10 units and a solid,
     * rotating stroke.
     */
    private IBoardPen mPen = BoardPen.BRUSH;
    private BoardShape mShape = BoardShape.HAND_WRITE;
    /**
     * Read as a Paint alpha, where 255 is opaque.
     */
    private int mAlpha = 255;
    private BoardColor mColor = new BoardColor(Color.BLACK);
    private float mSize = 10;
    private BoardColorShape mColorShape = BoardColorShape.SOLID;
    private PathDashPathEffect.Style mPathStyle = PathDashPathEffect.Style.ROTATE;
    private String mPathUrl = "";

    /**
     * The colour shape a brush's paintEnum names ("SOLID", "DhLINE"); SOLID for anything else.
     */
    public static BoardColorShape getColorShape(String paintEnum) {
        if (paintEnum != null) {
            for (BoardColorShape shape : BoardColorShape.values()) {
                // The match trims the name and ignores case, so " dhline " gives DhLINE. Null,
                // empty or unknown names fall through to SOLID.
                if (shape.name().equalsIgnoreCase(paintEnum.trim())) {
                    return shape;
                }
            }
        }
        return BoardColorShape.SOLID;
    }

    public BoardPaintAttrs pen(IBoardPen pen) {
        mPen = pen;
        return this;
    }

    public IBoardPen pen() {
        return mPen;
    }

    public BoardPaintAttrs shape(BoardShape shape) {
        mShape = shape;
        return this;
    }

    public BoardShape shape() {
        return mShape;
    }

    public BoardPaintAttrs alpha(int alpha) {
        mAlpha = alpha;
        return this;
    }

    public int alpha() {
        return mAlpha;
    }

    public BoardPaintAttrs color(BoardColor color) {
        mColor = color;
        return this;
    }

    public BoardColor color() {
        return mColor;
    }

    public BoardPaintAttrs size(float size) {
        mSize = size;
        return this;
    }

    public BoardPaintAttrs size(int size) {
        // Widens the int to float, so both overloads store the same float field.
        return size((float) size);
    }

    public float size() {
        return mSize;
    }

    public BoardPaintAttrs colorShape(BoardColorShape colorShape) {
        mColorShape = colorShape;
        return this;
    }

    public BoardColorShape colorShape() {
        return mColorShape;
    }

    /**
     * How the stamps of a dashed or bitmap brush follow the stroke: ROTATE turns them along it,
     * TRANSLATE keeps them upright.
     */
    public PathDashPathEffect.Style getPathStyle() {
        return mPathStyle;
    }

    public void setPathStyle(PathDashPathEffect.Style pathStyle) {
        mPathStyle = pathStyle;
    }

    /**
     * The image URL of a bitmap brush ("" for a colour brush).
     */
    public String getPathUrl() {
        return mPathUrl;
    }

    public void setPathUrl(String pathUrl) {
        mPathUrl = pathUrl;
    }

    public BoardPaintAttrs copy() {
        BoardPaintAttrs attrs = new BoardPaintAttrs();
        attrs.mPen = mPen;
        attrs.mShape = mShape;
        attrs.mAlpha = mAlpha;
        // Allows for a colour that was set to null through color(null).
        attrs.mColor = mColor == null ? null : mColor.copy();
        attrs.mSize = mSize;
        attrs.mColorShape = mColorShape;
        attrs.mPathStyle = mPathStyle;
        attrs.mPathUrl = mPathUrl;
        return attrs;
    }
}
