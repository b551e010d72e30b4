/*
 * Draws an element in two passes: draw for each element in order, then drawAfter, so overlays such
 * as the selection frame stay above every item.
 */
package com.quatato.drawingboard.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quatato.drawingboard.entity.ItemDrawingData;

/**
 * An element drawn by the board: a custom background or an item of the ordered item list.
 */
public interface IBoardItem {

    /**
     * Whether a tap may select the item.
     */
    boolean isDoodleEditable();

    /**
     * The item's state, which the board snapshots with saveDoStack type 3 before a change.
     */
    ItemDrawingData getItemData();

    void setBitmap(Bitmap bitmap);

    /**
     * Draws the item in board coordinates: moved to its location, rotated and scaled about its
     * pivot.
     */
    void draw(Canvas canvas);

    /**
     * Draws what sits above every item (selection frame, handles, guides), in board coordinates.
     */
    void drawAfter(Canvas canvas);
}
