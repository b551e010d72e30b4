/*
 * Draws a bitmap as a selectable board background and outlines it while selected. Either
 * constructor path or builder sets the bitmap and item data, then initBounds derives the
 * bitmap-sized rect, a centred pivot and the scaled bounds. doDraw paints the bitmap with a paint
 * that drawAfter reuses for the selection frame, so each pass resets it first.
 */
package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.util.BoardUtil;

/**
 * 背景类
 */
public class BoardBackground extends BoardSelectableItemBase {

    /**
     * Full opacity on the 0–255 paint alpha scale.
     */
    private static final int DEFAULT_BITMAP_ALPHA = 255;

    private Bitmap mBitmap; //显示的bitmap
    private Paint mPaint;

    /**
     * Bitmap-sized rect in local coordinates, used as both source and destination so the bitmap
     * draws unscaled; mRectTemp is scratch space for the selection frame.
     */
    private Rect mRect = new Rect();
    private Rect mRectTemp = new Rect();

    public BoardBackground(IBoard doodle) {
        super(doodle);
        mPaint = new Paint();
    }

    public BoardBackground(IBoard doodle, Bitmap bitmap, String bitmapPath, String imageUrl, float xInDoodle, float yInDoodle) {
        super(doodle);
        mPaint = new Paint();
        init(doodle, bitmap, bitmapPath, imageUrl, xInDoodle, yInDoodle);
    }

    @Override
    protected void resetBounds(Rect rect) {
        // Without a bitmap the rect is left as it was, so earlier bounds stay in place.
        if (mBitmap == null) {
            return;
        }
        rect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    public BoardItemBase tempBuilder(ItemDrawingData data) {
        return null;
    }


    @Override
    public BoardItemBase builder(ItemDrawingData data) {
        // The data is applied before the bitmap is taken from it, and initBounds runs last because
        // it needs the bitmap size.
        init(data);
        this.mBitmap = data.getBitmap();
        initBounds();
        return this;
    }

    @Override
    public BoardItemBase start() {
        return null;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        // Keeps the field and the item data on the same bitmap before bounds are recomputed and
        // the board redrawn.
        getItemData().setBitmap(bitmap);
        initBounds();
        refresh();
    }

    public Bitmap getBitmap() {
        return this.mBitmap;
    }

    public void init(IBoard doodle, Bitmap bitmap, String bitmapPath, String imageUrl, float xInDoodle, float yInDoodle) {
        this.mBitmap = bitmap;
        ItemDrawingData data = new ItemDrawingData();
        data.setType(5);
        data.setBitmap(bitmap);
        data.setResLocalPath(bitmapPath);
        data.setImageUrl(imageUrl);
        data.setX(xInDoodle);
        data.setY(yInDoodle);
        data.setAttrs(new BoardPaintAttrs());
        data.getAttrs().pen(BoardPen.BITMAP);
        data.getAttrs().shape(BoardShape.HAND_WRITE);
        data.getAttrs().alpha(DEFAULT_BITMAP_ALPHA);
        data.getAttrs().color(new BoardColor(Color.BLACK));
        data.getAttrs().color(new BoardColor("#000000"));
        data.setRotate(0);
        data.setScale(1);
        // initBounds reads the location, so the data is applied first.
        init(data);
        initBounds();
    }

    /**
     * Pivot is the bitmap centre offset by the location: a 200x100 bitmap at (50, 20) gets pivot
     * (150, 70).
     */
    public void initBounds() {
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2.0f);
        setPivotY(getLocation().y + mRect.height() / 2.0f);
        resetBoundsScaled(getBounds());
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        refresh();
    }


    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        // doDraw resets the paint and reapplies the alpha, so this only matters until the next
        // draw.
        mPaint.setAlpha(getAlpha());
    }

    @Override
    protected void doDraw(Canvas canvas) {
        Log.e("xxx", "board background y == " + getItemData().getY());
        // The paint is shared with drawAfter, which leaves colour and stroke settings that must be
        // cleared here.
        mPaint.reset();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setAlpha(getAlpha());
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mRect, mRect, mPaint);
    }

    @Override
    public void drawAfter(Canvas canvas) {
        if (isSelected()) {
            int saveCount = canvas.save();
            PointF location = this.getLocation();
            canvas.translate(location.x, location.y);
            canvas.rotate(getItemRotate(), getPivotX() - getLocation().x, getPivotY() - getLocation().y);
            // The canvas is shrunk by the board scale while the rect below is enlarged by it, so
            // the 4-pixel frame keeps its on-screen width at any zoom; at scale 2 the rect doubles
            // and the canvas halves.
            canvas.scale(1 / getDoodle().getDoodleScale(),
                    1 / getDoodle().getDoodleScale(), getPivotX() - getLocation().x, getPivotY() - getLocation().y);
            mRectTemp.set(getBounds());
            BoardUtil.scaleRect(mRectTemp, getDoodle().getDoodleScale(), getPivotX() - getLocation().x, getPivotY() - getLocation().y);
            float unitSize = getDoodle().getUnitSize();
            // Insets the frame by 10 units on every side so it sits inside the bounds.
            mRectTemp.left += 10 * unitSize;
            mRectTemp.top += 10 * unitSize;
            mRectTemp.right -= 10 * unitSize;
            mRectTemp.bottom -= 10 * unitSize;
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setColor(0x88ec8787);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(4);
            canvas.drawRect(mRectTemp, mPaint);
            // Undoes the translate, rotate and scale so later items draw untouched.
            canvas.restoreToCount(saveCount);
        }
    }

}
