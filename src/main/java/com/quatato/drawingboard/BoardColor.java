/*
 * Holds one colour in one of two forms, chosen by mType: a solid colour in mDColor, which may also
 * remember the hex string it came from, or a bitmap pattern. toHex prefers the remembered hex, so
 * a colour read as text is written back as the same text. copy builds a new instance of the same
 * form.
 */
package com.quatato.drawingboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

/**
 * A colour: either a solid colour, given as a hex string ("#RRGGBB" or "#AARRGGBB") or as an int,
 * or a bitmap pattern (a brush image).
 */
public class BoardColor {

    public enum Type {
        COLOR,
        BITMAP
    }

    /**
     * A solid colour as an int.
     */
    public static class DColor {
        private int mColor;

        DColor(int color) {
            mColor = color;
        }

        public int getColor() {
            return mColor;
        }
    }

    private Type mType;
    private String mHexColor = "";
    /**
     * This object is final and handed out by getDColor, while setColor and the constructors change
     * its value in place, so a holder of the DColor sees later changes.
     */
    private final DColor mDColor = new DColor(Color.BLACK);
    private Bitmap mBitmap;

    public BoardColor(int color) {
        mType = Type.COLOR;
        mDColor.mColor = color;
    }

    public BoardColor(String hexColor) {
        mType = Type.COLOR;
        // A hex string that cannot be parsed is only logged. The int stays Color.BLACK, but the
        // text is still kept and toHex returns it.
        mHexColor = hexColor == null ? "" : hexColor;
        if (!TextUtils.isEmpty(mHexColor)) {
            try {
                mDColor.mColor = Color.parseColor(mHexColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public BoardColor(Bitmap bitmap) {
        mType = Type.BITMAP;
        mBitmap = bitmap;
    }

    /**
     * A bitmap colour whose image is not loaded yet (a brush read from a template).
     */
    public static BoardColor bitmapPending() {
        return new BoardColor((Bitmap) null);
    }

    public Type getType() {
        return mType;
    }

    /**
     * The hex the colour was given as; "" for a colour given as an int or a bitmap.
     */
    public String getHEXColor() {
        return mHexColor;
    }

    public DColor getDColor() {
        return mDColor;
    }

    /**
     * Makes this a solid int colour (the hex is dropped).
     */
    public void setColor(int color) {
        mType = Type.COLOR;
        // The hex is cleared so that toHex formats the new int instead of returning the old text.
        mHexColor = "";
        mDColor.mColor = color;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * The colour as "#AARRGGBB", whichever way it was given.
     */
    public String toHex() {
        if (!TextUtils.isEmpty(mHexColor)) {
            return mHexColor;
        }
        // Example: opaque red 0xFFFF0000 gives "#FFFF0000". A negative int is printed as its eight
        // unsigned hex digits.
        return String.format("#%08X", mDColor.mColor);
    }

    public BoardColor copy() {
        BoardColor color;
        if (mType == Type.BITMAP) {
            // The copy refers to the same Bitmap object.
            color = new BoardColor(mBitmap);
        } else {
            color = new BoardColor(mDColor.mColor);
            // The hex is carried over so the copy's toHex matches the original's.
            color.mHexColor = mHexColor;
        }
        return color;
    }
}
