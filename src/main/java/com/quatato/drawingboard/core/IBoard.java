/*
 * Defines what items and the editor can ask of the board: the design-to-view matrix and page size,
 * conversion of view coordinates, the current pen and paint attributes, undo and redo, backgrounds
 * and saving. Sizes given in units scale with the page: a page 1080 wide has a unit size of 3, so
 * a text size of 20 units draws at 60.
 */
package com.quatato.drawingboard.core;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.quatato.drawingboard.BoardPaintAttrs;

/**
 * The board as its items and the editor see it.
 */
public interface IBoard {

    /**
     * The 9 values of the design-to-view matrix: [0] scale x, [2] translate x, [4] scale y,
     * [5] translate y.
     */
    float[] getMatrixValues();

    /**
     * A page-relative unit: the page width / 360. Text sizes, stroke widths and decorations are
     * given in it, so a page looks the same on every screen.
     */
    float getUnitSize();

    float getDoodleScale();

    float getPageWidth();

    float getPageHeight();

    /**
     * View x to board x.
     */
    float toX(float touchX);

    /**
     * View y to board y.
     */
    float toY(float touchY);

    /**
     * The typeface text uses when it has no font file of its own.
     */
    Typeface getDefaultTypeface();

    void setPen(IBoardPen pen);

    IBoardPen getPen();

    boolean isEditMode();

    /**
     * Renders every page to one bitmap and serialises the board, then reports through
     * IBoardListener.onSaved (or onSaveError).
     */
    void save(boolean isDraft);

    /**
     * Walks back through the states recorded by saveDoStack; isHaveUndo tells whether any remain.
     */
    void undo(int step);

    void redo(int step);

    boolean isHaveUndo();

    boolean isHaveRedo();

    /**
     * Records the state before a change: type 3 with an item's ItemDrawingData, type 5 with the
     * background list.
     */
    void saveDoStack(int type, Object snapshot);

    BoardPaintAttrs getPaintAttrs();

    /**
     * Appends to the ordered item list that the board draws.
     */
    void addItem(IBoardItem item);

    /**
     * Sets the base background: type 4 a picture (scaleType 0 normal, 1 nine-patch, 2 tile), type
     * 6 a solid colour (color is its hex).
     */
    void setBaseBackground(Bitmap bitmap, int scaleType, String imageUrl, String localPath, String color, int type);

    void refresh();
}
