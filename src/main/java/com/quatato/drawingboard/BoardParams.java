/*
 * A Parcelable that carries two flags for opening the editor. The parcel holds two bytes in a
 * fixed order, optimize first and blank second, and writeToParcel and the Parcel constructor must
 * keep that order in step. A new instance is neither blank nor optimized until defaultParams or
 * isNotBlank sets it, and both return this for chaining.
 */
package com.quatato.drawingboard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Launch parameters of the editor: whether it opens blank or restores the template in temp/, and
 * whether the board draws in optimized mode.
 */
public class BoardParams implements Parcelable {
    /**
     * In optimized drawing the items that are not being edited are drawn from a cached layer.
     */
    public boolean mOptimizeDrawing;
    private boolean mIsBlank;

    public BoardParams() {
    }

    protected BoardParams(Parcel in) {
        // Any non-zero byte reads as true. The read order mirrors writeToParcel.
        mOptimizeDrawing = in.readByte() != 0;
        mIsBlank = in.readByte() != 0;
    }

    /**
     * A blank board, drawn without the cached layer.
     */
    public BoardParams defaultParams() {
        mOptimizeDrawing = false;
        mIsBlank = true;
        return this;
    }

    /**
     * The board restores the template in temp/.
     */
    public BoardParams isNotBlank() {
        // Leaves mOptimizeDrawing as it is.
        mIsBlank = false;
        return this;
    }

    public boolean isBlank() {
        return mIsBlank;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mOptimizeDrawing ? 1 : 0));
        dest.writeByte((byte) (mIsBlank ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BoardParams> CREATOR = new Creator<BoardParams>() {
        @Override
        public BoardParams createFromParcel(Parcel in) {
            return new BoardParams(in);
        }

        @Override
        public BoardParams[] newArray(int size) {
            return new BoardParams[size];
        }
    };
}
