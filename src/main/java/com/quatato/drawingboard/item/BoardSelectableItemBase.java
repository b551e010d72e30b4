/*
 * Keeps the scaled hit rectangle of an item and tests taps against it after undoing the item's
 * rotation. Subclasses supply the unscaled rectangle through resetBounds, and setScale rebuilds
 * the stored rectangle so it follows the current scale.
 */
package com.quatato.drawingboard.item;

import android.graphics.PointF;
import android.graphics.Rect;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardSelectableItem;
import com.quatato.drawingboard.util.BoardUtil;

/**
 * An item with bounds (in its own frame, scaled about the pivot) that a tap can hit and select.
 */
public abstract class BoardSelectableItemBase extends BoardItemBase implements IBoardSelectableItem {
    private final Rect mBounds = new Rect();
    private final PointF mTemp = new PointF();
    private boolean mIsSelected;

    public BoardSelectableItemBase(IBoard doodle) {
        super(doodle);
    }

    /**
     * The scaled bounds in the item's frame (origin at the location). The live rect.
     */
    public Rect getBounds() {
        return mBounds;
    }

    /**
     * Fills rect with the unscaled bounds, then scales it about the pivot.
     */
    protected void resetBoundsScaled(Rect rect) {
        resetBounds(rect);
        // The pivot is moved into the item frame, so the bounds scale about the same point the
        // item is drawn around.
        BoardUtil.scaleRect(rect, getScale(), getPivotX() - getLocation().x, getPivotY() - getLocation().y);
    }

    /**
     * Fills rect with the unscaled bounds in the item's frame.
     */
    protected abstract void resetBounds(Rect rect);

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        // Rebuilt after the parent call, since the scaled bounds are computed from getScale.
        resetBoundsScaled(mBounds);
    }

    /**
     * Whether the board point (x, y) lies in the rotated, scaled bounds.
     */
    @Override
    public boolean contains(float x, float y) {
        // Rotating the touch by the negative angle about the pivot brings it into the unrotated
        // item, where a plain rectangle test works; points on the edges count as inside.
        BoardUtil.rotatePoint(mTemp, -getItemRotate(), x, y, getPivotX(), getPivotY());
        float localX = mTemp.x - getLocation().x;
        float localY = mTemp.y - getLocation().y;
        return localX >= mBounds.left && localX <= mBounds.right
                && localY >= mBounds.top && localY <= mBounds.bottom;
    }

    @Override
    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
        refresh();
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }
}
