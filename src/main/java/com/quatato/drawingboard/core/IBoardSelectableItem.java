/*
 * Adds what the editor needs to manipulate a chosen item: selection state, position, rotation
 * about the pivot, scale, hit testing and paint properties.
 */
package com.quatato.drawingboard.core;

import android.graphics.PointF;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.entity.ItemDrawingData;

/**
 * An item that can be selected, moved, rotated and scaled. Coordinates are board coordinates.
 */
public interface IBoardSelectableItem extends IBoardItem {

    void setSelected(boolean isSelected);

    boolean isSelected();

    ItemDrawingData getItemData();

    /**
     * The top-left corner of the unrotated, unscaled item. The returned point is the live one.
     */
    PointF getLocation();

    void setLocation(float x, float y);

    /**
     * In degrees, the same unit setItemRotate takes.
     */
    float getItemRotate();

    void setItemRotate(float degrees);

    float getPivotX();

    float getPivotY();

    float getScale();

    void setScale(float scale);

    /**
     * Takes board coordinates, such as those from IBoard.toX and toY.
     */
    boolean contains(float x, float y);

    int getAlpha();

    void setAlpha(int alpha);

    BoardColor getColor();

    void setColor(BoardColor color);

    int getPenSize();

    void setPenSize(int size);
}
