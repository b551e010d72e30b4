/*
 * Common base for drawable board items. It keeps all of an item's state in one ItemDrawingData,
 * routes every setter through that data and then asks the board to redraw. It draws by moving the
 * canvas into the item's frame before calling a subclass's doDraw. Subclasses must set the pivot
 * before the first draw, since draw rotates and scales about it and it starts at (0, 0).
 */
package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.entity.ItemDrawingData;

/**
 * Holds an item's ItemDrawingData and reads and writes its location, rotation, scale, alpha,
 * colour and size in it. The pivot (the centre of rotation and scale, in board coordinates) is
 * worked out by each item from its bounds.
 */
public abstract class BoardItemBase implements IBoardItem {
    private final IBoard mDoodle;
    /**
     * Starts as an empty data object so that the getters work before init, which replaces it.
     */
    private ItemDrawingData mItemData = new ItemDrawingData();
    private float mPivotX;
    private float mPivotY;

    public BoardItemBase(IBoard doodle) {
        mDoodle = doodle;
    }

    public IBoard getDoodle() {
        return mDoodle;
    }

    @Override
    public ItemDrawingData getItemData() {
        return mItemData;
    }

    /**
     * Makes data the item's state (not a copy).
     */
    public void init(ItemDrawingData data) {
        // Later changes made through this item also change the caller's data object; builders rely
        // on this to edit the data in place.
        mItemData = data;
        // Ensures the paint getters below never see null attrs.
        if (data.getAttrs() == null) {
            data.setAttrs(new BoardPaintAttrs());
        }
    }

    /**
     * Rebuilds a live item from data (copy, undo).
     */
    public abstract BoardItemBase builder(ItemDrawingData data);

    /**
     * Builds the item from template data in design units, which are mapped to board units in
     * place.
     */
    public abstract BoardItemBase tempBuilder(ItemDrawingData data);

    /**
     * Works out the bounds and pivot and redraws.
     */
    public abstract BoardItemBase start();

    public void refresh() {
        if (mDoodle != null) {
            mDoodle.refresh();
        }
    }

    @Override
    public boolean isDoodleEditable() {
        return true;
    }

    /**
     * The live location point.
     */
    public PointF getLocation() {
        return mItemData.getLocation();
    }

    public void setLocation(float x, float y) {
        setLocation(x, y, true);
    }

    /**
     * @param changePivot whether the pivot moves with the item
     */
    public void setLocation(float x, float y, boolean changePivot) {
        // The pivot moves by the same delta as the location, so rotation stays about the same
        // point of the item: moving from (10, 10) to (30, 15) shifts a pivot at (40, 40) to (60,
        // 45).
        PointF location = getLocation();
        if (changePivot) {
            mPivotX += x - location.x;
            mPivotY += y - location.y;
        }
        location.set(x, y);
        refresh();
    }

    public float getPivotX() {
        return mPivotX;
    }

    public void setPivotX(float pivotX) {
        mPivotX = pivotX;
    }

    public float getPivotY() {
        return mPivotY;
    }

    public void setPivotY(float pivotY) {
        mPivotY = pivotY;
    }

    public float getItemRotate() {
        return mItemData.getRotate();
    }

    public void setItemRotate(float degrees) {
        mItemData.setRotate(degrees);
        refresh();
    }

    public float getScale() {
        return mItemData.getScale();
    }

    public void setScale(float scale) {
        mItemData.setScale(scale);
        refresh();
    }

    public int getAlpha() {
        return getPaintAttrs().alpha();
    }

    public void setAlpha(int alpha) {
        getPaintAttrs().alpha(alpha);
        refresh();
    }

    public BoardColor getColor() {
        return getPaintAttrs().color();
    }

    public void setColor(BoardColor color) {
        getPaintAttrs().color(color);
        refresh();
    }

    public int getPenSize() {
        // Truncates the float size, so 2.9 reads back as 2.
        return (int) getPaintAttrs().size();
    }

    public void setPenSize(int size) {
        getPaintAttrs().size(size);
        refresh();
    }

    /**
     * The item's width in board units.
     */
    public float getSize() {
        return mItemData.getWidth();
    }

    public BoardPaintAttrs getPaintAttrs() {
        return mItemData.getAttrs();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        mItemData.setBitmap(bitmap);
        refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        // Restoring to the saved count undoes the translate, rotate and scale, so these transforms
        // never carry over into the next item.
        int saveCount = canvas.save();
        PointF location = getLocation();
        canvas.translate(location.x, location.y);
        // The pivot is kept in board coordinates but the canvas is now in the item's frame, so the
        // pivot is made relative: location (100, 50) and pivot (140, 70) give (40, 20).
        float px = mPivotX - location.x;
        float py = mPivotY - location.y;
        canvas.rotate(getItemRotate(), px, py);
        canvas.scale(getScale(), getScale(), px, py);
        doDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Draws the item in its own frame: origin at its location, unrotated and unscaled.
     */
    protected abstract void doDraw(Canvas canvas);

    @Override
    public void drawAfter(Canvas canvas) {
    }
}
