/*
 * Represents one bitmap on the drawing board, drawn by scaling the whole image into a destination
 * rectangle, and supports resizing, edge stretching that respects the item's rotation, horizontal
 * flipping and tinting. The bitmap constructors call init(...), which packs the bitmap, position
 * and default paint attributes into an ItemDrawingData and passes it to the base init. builder and
 * tempBuilder rebuild the item from saved data; tempBuilder first maps position and size through
 * the board's matrix values. initBounds and resetBounds fill the shared mSrcRect and mDstRect that
 * doDraw reads. The resize methods read the saved size from item data, adjust mDstRect and the
 * bounds, write the new size back, and rescale the bounds around the pivot.
 */
package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.util.BoardUtil;

public class BoardBitmap extends BoardRotatableItemBase {
    /**
     * Default size of the bitmap item, in unit size
     */
    public static final int DEFAULT_BITMAP_SIZE = 80;
    /**
     * Fully opaque; used by init, and by initPaint when the stored alpha is negative.
     */
    private static final int DEFAULT_BITMAP_ALPHA = 255;
    /**
     * Scratch matrix shared by the flip code and invalidateAfterStretch; each user resets it
     * before use.
     */
    public Matrix matrix = new Matrix();
    /**
     * The bitmap to draw
     */

    private Bitmap mBitmap;
    /**
     * 图片的路径
     */
    private String bitmapPath;
    /**
     * the bounds of the bitmap
     */
    private Rect mRect = new Rect();
    /**
     * the bounds of src canvas to draw
     */
    private Rect mSrcRect = new Rect();
    /**
     * the bounds of dst canvas to draw
     */
    private Rect mDstRect = new Rect();
    /**
     * Paint used to draw the bitmap
     */
    private Paint mPaint = new Paint();
    /**
     * Full pixel rectangle of the current bitmap, whose centre is the mirror axis in
     * setFlipBitmap; it stays an empty RectF when init gets no bitmap.
     */
    public RectF photoRectSrc = new RectF();
    // 原来的宽度
    private int fixedWidth = 0;
    // 原来的高度
    private int fixedHeight = 0;
    /**
     * Size produced by the last resize call; it is written back to the item data so the next call
     * starts from it.
     */
    private int changeWidth = 0;
    private int changeHeight = 0;

    public BoardBitmap(IBoard doodle) {
        super(doodle);
    }

    /**
     * Constructor

     * @param bitmap Bitmap to draw.
     * @param x x position.
     * @param y y position.
     */
    public BoardBitmap(IBoard doodle, Bitmap bitmap, float x, float y) {
        super(doodle);
        // The bitmap-only constructor uses an empty path and URL, scale type 0 and the hand-write
        // shape.
        String localPath = "";
        init(doodle, bitmap, localPath, "", 0, BoardShape.HAND_WRITE, x, y);
    }

    public BoardBitmap(IBoard doodle, Bitmap bitmap, String localPath, String url, int scaleType,
                       BoardShape shape, float x, float y) {
        super(doodle);
        init(doodle, bitmap, localPath, url, scaleType, shape, x, y);
    }

    /**
     * Initiate method, generate ItemDrawingData to init()
     * @param bitmap Bitmap to be drawn
     * @param x x position.
     * @param y y position.
     */
    public void init(IBoard doodle, Bitmap bitmap, String localPath, String url, int scaleType, BoardShape boardShape,
                     float x, float y) {
        this.mBitmap = bitmap;
        ItemDrawingData doodleData = new ItemDrawingData();
        doodleData.setType(2);// 类型
        doodleData.setBitmap(bitmap);// 涂鸦的图片
        doodleData.setResLocalPath(localPath);
        doodleData.setImageUrl(url);
        doodleData.setX(x);// 定位 x 坐标
        doodleData.setY(y);// 定位 y 坐标
        doodleData.setAttrs(new BoardPaintAttrs());// 画笔的属性
        doodleData.getAttrs().pen(BoardPen.BITMAP);//画笔的样式
        doodleData.getAttrs().shape(boardShape);// 涂鸦样式
        doodleData.getAttrs().alpha(DEFAULT_BITMAP_ALPHA);// 画笔透明度
        doodleData.getAttrs().color(new BoardColor(Color.BLACK));//画笔颜色
        // The ternary covers the whole expression: with a bitmap, the width is its pixel width
        // times entry 0 of the board's matrix values (entry 4 for height); without one, it is
        // DEFAULT_BITMAP_SIZE times the unit size. For example, a 200 px bitmap with entry 0 at
        // 1.5 gives 300, and no bitmap with unit size 2 gives 160.
        doodleData.setWidth(bitmap != null
                ? (bitmap.getWidth() * doodle.getMatrixValues()[0]) : DEFAULT_BITMAP_SIZE
                * doodle.getUnitSize());// 宽度
        doodleData.setHeight(bitmap != null
                ? (bitmap.getHeight() * doodle.getMatrixValues()[4]) : DEFAULT_BITMAP_SIZE
                * doodle.getUnitSize());// 高度
        doodleData.setRotate(0);// 角度
        doodleData.setScale(1.0F);// 缩放
        doodleData.setScaleType(scaleType);// 缩放样式
        // Set before init(doodleData) so the flip pivot is available as soon as the item exists.
        photoRectSrc = mBitmap != null ? new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()) : new RectF();
        init(doodleData);
    }

    @Override
    public BoardBitmap builder(ItemDrawingData data) {
        init(data);
        this.mBitmap = data.getBitmap();
        this.bitmapPath = data.getResLocalPath();
        photoRectSrc = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        return this;
    }


    /**
     * 按画板的矩阵换算位置和宽高后初始化
     */
    @Override
    public BoardBitmap tempBuilder(ItemDrawingData data) {
        // Maps the stored position into board coordinates as value*scale + translation, and writes
        // it back into the caller's data object. For example, x = 100 with entry 0 = 2 and entry 2
        // = 30 gives 230.
        float reviseX = data.getX() * this.getDoodle().getMatrixValues()[0] + this.getDoodle().getMatrixValues()[2];
        float reviseY = data.getY() * this.getDoodle().getMatrixValues()[4] + this.getDoodle().getMatrixValues()[5];
        data.setX(reviseX);
        data.setY(reviseY);
        // Size is multiplied by the scale entries only; translation does not apply to a length.
        float reviseW = data.getWidth() * this.getDoodle().getMatrixValues()[0];
        float reviseH = data.getHeight() * this.getDoodle().getMatrixValues()[4];
        data.setWidth(reviseW);
        data.setHeight(reviseH);
        data.setScaleType(data.getScaleType());
        init(data);
        //判断提前翻转
        if (data.isFlip()) {
            matrix.reset();
            Bitmap bitmap = getItemData().getBitmap();
            RectF photoRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Negative x scale about the centre mirrors horizontally. In a 100 px wide image, x =
            // 10 maps to 90.
            matrix.preScale(-1, 1, photoRect.centerX(), photoRect.centerY());
            try {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                getItemData().setBitmap(bitmap);
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
                matrix.reset();
            }
        }
        this.mBitmap = data.getBitmap();
        this.bitmapPath = data.getResLocalPath();
        photoRectSrc = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // Recomputes bounds and pivot from the bitmap just installed, before the item is returned
        // for use.
        initBounds();
        return this;
    }

    @Override
    public BoardBitmap start() {
        initBounds();
        refresh();//刷新图片
        return this;
    }

    /**
     * resetBounds must run first, because the pivot is derived from mRect's new size. The pivot
     * lands at the centre: location (50, 40) with a 200x100 mRect gives pivot (150, 90).
     */
    public void initBounds() {
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2.0F);
        setPivotY(getLocation().y + mRect.height() / 2.0F);
        // The base class then fills the item's bounds, presumably scaled by the item scale.
        resetBoundsScaled(getBounds());
    }

    /**
     * 初始化Paint
     * @param attrs Paint attribute
     */
    private void initPaint(BoardPaintAttrs attrs) {
        // A negative stored alpha counts as unset and falls back to fully opaque.
        if (attrs.alpha() < 0) {
            setAlpha(DEFAULT_BITMAP_ALPHA);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(getAlpha());
    }

    @Override
    public void setAlpha(int alpha) {
        // The paint copy of alpha must follow the item's alpha, or drawing would use a stale
        // value.
        super.setAlpha(alpha);
        mPaint.setAlpha(getAlpha());
    }

    /**
     * 设置绘制的图片的宽度  left 为true时向左 false 向右
     * @param width The width to change by
     */
    public void setBitmapWidthLR(float width, boolean left) {
        // With no bitmap there is no source rectangle to draw from, so nothing changes.
        if (mBitmap == null) return;
        // The saved size is the base for the change; a zero saved value falls back to the current
        // bounds.
        fixedHeight = (int) getItemData().getHeight();
        if (fixedHeight == 0) {
            fixedHeight = getBounds().height();
        }
        changeHeight = fixedHeight;
        fixedWidth = (int) getItemData().getWidth();
        if (fixedWidth == 0) {
            fixedWidth = getBounds().width();
        }
        // A left-side drag changes the width by -width and shifts location x by width/2. From a
        // width of 200, width = 20 gives 180 and moves x left by 10. The right side gives 200 + 20
        // = 220 with the location unchanged.
        if (left) {
            changeWidth = (int) (fixedWidth - width);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            //调整位置X 坐标 用于横向调整
            getLocation().set(getLocation().x - width / 2, getLocation().y);
        } else {
            changeWidth = (int) (fixedWidth + width);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
        }
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        getItemData().setWidth(changeWidth);
        getItemData().setHeight(changeHeight);
        //重新设置中心点
        setPivotX(getLocation().x + getBounds().width() / 2.0F);
        // Bounds start at (0,0), so the pivot is passed relative to the location as the centre
        // about which scaleRect applies the item scale.
        float screenX = getPivotX() - getLocation().x;
        float screenY = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), screenX, screenY);
    }

    /**
     * 只调整图片的高度
     */
    public void setBitmapHeightTB(float height, boolean adjustOffset) {
        // The width is kept and only the height changes. adjustOffset true subtracts height
        // (moving up), false adds it (moving down).
        fixedWidth = (int) getItemData().getWidth();
        if (fixedWidth == 0) {
            fixedWidth = getBounds().width();
        }
        changeWidth = fixedWidth;
        getItemData().setWidth(changeWidth);
        fixedHeight = (int) (getItemData().getHeight());
        if (fixedHeight == 0) {
            fixedHeight = getBounds().height();
        }
        changeHeight = (int) (fixedHeight + height);
        if (adjustOffset) {//向上移
            changeHeight = (int) (fixedHeight - height);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, changeHeight - getBounds().bottom, changeWidth, getBounds().bottom);
        } else {//向下移
            changeHeight = (int) (fixedHeight + height);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
        }
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // Moves location y so the new height stays centred on the current pivot y. With pivot y
        // 150 and a new height of 120, location y becomes 90 and the recomputed pivot is 90 + 60 =
        // 150 again.
        setLocation(getLocation().x, getPivotY() - getBounds().height() / 2.0F, false);
        setPivotY(getLocation().y + getBounds().height() / 2.0F);
        float screenX = getPivotX() - getLocation().x;
        float screenY = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), screenX, screenY);
    }

    /**
     * With adjustOffset, the left edge of mDstRect moves right by width while its right edge
     * stays, so (0,0,200,100) with width 30 becomes (30,0,200,100) and the saved width 170.
     * Without it, the width grows from the origin.
     */
    public void setBitmapWidth(float width, boolean adjustOffset) {
        fixedWidth = (int) getItemData().getWidth();
        fixedHeight = (int) getItemData().getHeight();
        if (fixedWidth == 0) {
            fixedWidth = getBounds().width();
        }
        if (fixedHeight == 0) {
            fixedHeight = getBounds().height();
        }
        Log.e("xxx", "width == " + width);
        Log.e("xxx", "width --- fixed width == " + fixedWidth);
        Log.e("xxx", "width --- fixed height == " + fixedHeight);
        changeHeight = fixedHeight;
        if (adjustOffset) {
            changeWidth = (int) (fixedWidth - width);
            getBounds().set((int) mDstRect.left + (int) width, 0, mDstRect.right, changeHeight);
            mDstRect.set(mDstRect.left + (int) width, 0, mDstRect.right, changeHeight);
            // The pivot comes from mRect, which these methods leave unchanged, so it stays at the
            // centre set by the last initBounds.
            setPivotX(getLocation().x + mRect.width() / 2.0F);
            setPivotY(getLocation().y + mRect.height() / 2.0F);
        } else {
            changeWidth = (int) (fixedWidth + width);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            setPivotX(getLocation().x + mRect.width() / 2.0F);
            setPivotY(getLocation().y + mRect.height() / 2.0F);
        }
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        getItemData().setWidth(changeWidth);
        getItemData().setHeight(changeHeight);
        // 改变宽度后按中心点的距离重新计算缩放后的边界
        float screenX = getPivotX() - getLocation().x;
        float screenY = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), screenX, screenY);
        // Unlike setBitmapWidthLR and setBitmapHeightTB, this method redraws immediately.
        refresh();
    }

    /**
     * Height counterpart of setBitmapWidth. With adjustOffset, the top edge of mDstRect moves down
     * by height while the bottom stays; otherwise the height grows downward from the origin.
     */
    public void setBitmapHeight(float height, boolean adjustOffset) {
        fixedWidth = (int) getItemData().getWidth();
        fixedHeight = (int) getItemData().getHeight();
        if (fixedWidth == 0) {
            fixedWidth = getBounds().width();
        }
        if (fixedHeight == 0) {
            fixedHeight = getBounds().height();
        }
        Log.e("xxx", "height == " + height);
        Log.e("xxx", "height --- fixed width == " + fixedWidth);
        Log.e("xxx", "height --- fixed height == " + fixedHeight);
        changeWidth = fixedWidth;
        if (adjustOffset) {
            changeHeight = (int) (fixedHeight - height);
            getBounds().set(0, (int) mDstRect.top + (int) height, changeWidth, mDstRect.bottom);
            mDstRect.set(0, mDstRect.top + (int) height, changeWidth, mDstRect.bottom);
            setPivotX(getLocation().x + mRect.width() / 2.0F);
            setPivotY(getLocation().y + mRect.height() / 2.0F);
        } else {
            changeHeight = (int) (fixedHeight + height);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            setPivotX(getLocation().x + mRect.width() / 2.0F);
            setPivotY(getLocation().y + mRect.height() / 2.0F);
        }
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        getItemData().setWidth(changeWidth);
        getItemData().setHeight(changeHeight);
        float screenX = getPivotX() - getLocation().x;
        float screenY = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), screenX, screenY);
        refresh();
    }

    /**
     * @param direction  什么方向的拉伸 0 右 1 上 2 左 3 下
     * @param totalDistance  拉伸的距离
     */
    public void onStretch(int direction, float totalDistance) {
        // Grows the chosen edge outward by totalDistance, using the saved size, or the bounds when
        // the saved size is zero. A direction outside 0..3 keeps the size but still rewrites it
        // and rescales the bounds.
        fixedWidth = (int) getItemData().getWidth();
        fixedHeight = (int) getItemData().getHeight();
        if (fixedWidth == 0) {
            fixedWidth = getBounds().width();
        }
        if (fixedHeight == 0) {
            fixedHeight = getBounds().height();
        }
        changeWidth = fixedWidth;
        changeHeight = fixedHeight;
        Log.e("xxx","distance === "+totalDistance);
        // The left edge moves left by extending mDstRect into negative x. The pivot moves half the
        // distance back along the item's rotated x axis, so the opposite edge stays in place on
        // screen.
        if (direction == 2) {
            changeWidth = (int) (fixedWidth + totalDistance);
            getBounds().set(mDstRect.left - (int)totalDistance, 0, mDstRect.right, changeHeight);
            mDstRect.set(mDstRect.left - (int)totalDistance, 0, mDstRect.right, changeHeight);
            float newX = (float) (getPivotX() - totalDistance / 2 * Math.cos(Math.toRadians(getItemRotate())));
            float newY = (float) (getPivotY() - totalDistance / 2 * Math.sin(Math.toRadians(getItemRotate())));
            setPivotX(newX);
            setPivotY(newY);
        }else if (direction == 0){
            changeWidth = (int) (fixedWidth + totalDistance);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            // At rotation 0, a right stretch of 40 turns a width of 200 into 240 and moves pivot x
            // by +20. At 90 degrees, cos is 0 and sin is 1, so the same shift goes to y instead.
            float newX = (float) (getPivotX() + totalDistance / 2 * Math.cos(Math.toRadians(getItemRotate())));
            float newY = (float) (getPivotY() + totalDistance / 2 * Math.sin(Math.toRadians(getItemRotate())));
            setPivotX(newX);
            setPivotY(newY);
        }else if (direction == 1){
            changeHeight = (int) (fixedHeight + totalDistance);
            // The top edge extends into negative y. The pivot moves half the distance along the
            // rotated "up" direction; at rotation 0 that lowers pivot y by distance/2.
            getBounds().set(0, (int)mDstRect.top - (int)totalDistance, changeWidth, mDstRect.bottom);
            mDstRect.set(0, mDstRect.top - (int) totalDistance, changeWidth, mDstRect.bottom);
            float newX = (float) (getPivotX() + totalDistance / 2 * Math.sin(Math.toRadians(getItemRotate())));
            float newY = (float) (getPivotY() - totalDistance / 2 * Math.cos(Math.toRadians(getItemRotate())));
            setPivotX(newX);
            setPivotY(newY);
        }else if (direction == 3){
            changeHeight = (int) (fixedHeight + totalDistance);
            getBounds().set(0, 0, changeWidth, changeHeight);
            mDstRect.set(0, 0, changeWidth, changeHeight);
            float newX = (float) (getPivotX() - totalDistance / 2 * Math.sin(Math.toRadians(getItemRotate())));
            float newY = (float) (getPivotY() + totalDistance / 2 * Math.cos(Math.toRadians(getItemRotate())));
            setPivotX(newX);
            setPivotY(newY);
        }
        // The source is always the whole bitmap, so resizing stretches the image rather than
        // cropping it. This also requires a non-null bitmap.
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        getItemData().setWidth(changeWidth);
        getItemData().setHeight(changeHeight);
        float screenX = getPivotX() - getLocation().x;
        float screenY = getPivotY() - getLocation().y;
        BoardUtil.scaleRect(getBounds(), getScale(), screenX, screenY);
        refresh();
    }

    /**
     * Rejects any rectangle with either side under 20, in the rectangle's own units.
     */
    private boolean checkCanStretch(RectF rectF) {
        RectF protectRectF = new RectF(rectF);
        float minimum = 20;
        if (protectRectF.width() < minimum || protectRectF.height() < minimum) {
            return false;
        }
        return true;
    }

    /**
     * Finds the new centre by projecting half the moved edge's offset, compared with mRect, onto
     * the item's rotated axis. It then rebuilds mRect around that centre with rectF's size. For
     * example, direction 0 with rectF.right 240 against mRect.right 200 gives a delta of 20, which
     * at rotation 0 moves the centre x by +20.
     */
    private void invalidateAfterStretch(int direction, RectF rectF) {
        float centerX = getPivotX();
        float centerY = getPivotY();

        float endWid = rectF.width();
        float endHei = rectF.height();

        float deltaCenter;
        float currentCenterX;
        float currentCenterY;

        float rotation = getItemRotate();

        if (direction == 0) {
            deltaCenter = (rectF.right - mRect.right) / 2;
            currentCenterX = (float) (centerX + deltaCenter * Math.cos(Math.toRadians(rotation)));
            currentCenterY = (float) (centerY + deltaCenter * Math.sin(Math.toRadians(rotation)));
        } else if (direction == 2) {
            deltaCenter = -(rectF.left - mRect.left) / 2;
            currentCenterX = (float) (centerX - deltaCenter * Math.cos(Math.toRadians(rotation)));
            currentCenterY = (float) (centerY - deltaCenter * Math.sin(Math.toRadians(rotation)));
        } else if (direction == 1) {
            deltaCenter = -(rectF.top - mRect.top) / 2;
            currentCenterX = (float) (centerX + deltaCenter * Math.sin(Math.toRadians(rotation)));
            currentCenterY = (float) (centerY - deltaCenter * Math.cos(Math.toRadians(rotation)));
        } else {
            deltaCenter = (rectF.bottom - mRect.bottom) / 2;
            currentCenterX = (float) (centerX - deltaCenter * Math.sin(Math.toRadians(rotation)));
            currentCenterY = (float) (centerY + deltaCenter * Math.cos(Math.toRadians(rotation)));
        }

        // (2c - w) / 2 equals c - w/2, so a centre x of 120 with width 240 spans 0 to 240.
        mRect.set(
                (int) (((2 * currentCenterX) - endWid) / 2),
                (int) (((2 * currentCenterY) - endHei) / 2),
                (int) (((2 * currentCenterX) + endWid) / 2),
                (int) (((2 * currentCenterY) + endHei) / 2)
        );

        if (mRect.height() > 0) {
            float currentScale = mRect.width() / mRect.height();
            setScale(currentScale);
        }

        // Rotation about the new centre: translate the centre to the origin, rotate, then
        // translate back.
        matrix.reset();
        matrix.postTranslate(-currentCenterX, -currentCenterY);
        matrix.postRotate(rotation);
        matrix.postTranslate(currentCenterX, currentCenterY);

        setPivotX(currentCenterX);
        setPivotY(currentCenterY);
    }

    /**
     * Returns how far the dragged edge moved away from the pivot. The touch offset is rotated back
     * by the absolute item rotation, truncated to int, into the item's frame, then added to that
     * edge's midpoint. The result is the pivot-to-point distance minus the pivot-to-edge distance.
     * At rotation 0, with pivot (100,50), right edge (200,50) and offset (30,0), this gives 130 -
     * 100 = 30.
     */
    private float calculateStretchDistance(float originX, float originY, int direction) {
        float[] centerPoint = {getPivotX(), getPivotY()};
        float[] sidePoint;
        if (direction == 0){
            sidePoint = new float[] {getBounds().right, getBounds().centerY()};
        }else if (direction == 2){
            sidePoint = new float[] {getBounds().left, getBounds().centerY()};
        }else if (direction == 1){
            sidePoint = new float[] {getBounds().centerX(), getBounds().top};
        }else {
            sidePoint = new float[] {getBounds().centerX(), getBounds().bottom};
        }

        float[] currentPoint = new float[] {originX, originY};
        int rotate = (int) getItemRotate();
        rotate = Math.abs(rotate);

        Matrix currentMatrix = new Matrix();
        currentMatrix.postRotate(-rotate);
        currentMatrix.mapPoints(currentPoint);

        float spaceX = currentPoint[0];
        float spaceY = currentPoint[1];
        if (direction == 0){
            currentPoint = new float[] {getBounds().right + spaceX, getBounds().centerY() + spaceY};
        }else if (direction == 2){
            currentPoint = new float[] {getBounds().left + spaceX, getBounds().centerY() + spaceY};
        }else if (direction == 1){
            currentPoint = new float[] {getBounds().centerX() + spaceX, getBounds().top + spaceY};
        }else {
            currentPoint = new float[] {getBounds().centerX() + spaceX, getBounds().bottom + spaceY};
        }

        double originLength = BoardUtil.calculatePointDistance(centerPoint, sidePoint);
        double targetLength = BoardUtil.calculatePointDistance(centerPoint, currentPoint);

        return (float) (targetLength - originLength);
    }

    /**
     * 设置翻转
     */
    public void setFlipBitmap() {
        //设置左右翻转
        matrix.reset();
        // Mirrors about photoRectSrc's centre and replaces mBitmap with the new copy. On failure
        // it returns before touching the item data, so the bitmap and the flip flag stay
        // consistent.
        matrix.preScale(-1, 1, photoRectSrc.centerX(), photoRectSrc.centerY());
        try {
            this.mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            matrix.reset();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            matrix.reset();
            return;
        }
        // Toggling the flag lets tempBuilder reapply the mirror when this item's data is reloaded.
        getItemData().setBitmap(mBitmap);
        getItemData().setFlip(!getItemData().isFlip());
        refresh();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * 设置图片的路径
     */
    public void setBitmapPath(String path) {
        bitmapPath = path;
    }

    /**
     * 获取图片路径
     */
    public String getBitmapPath() {
        return bitmapPath;
    }

    @Override
    public void resetBounds(Rect bounds) {
        if (mBitmap == null) return;
        float realImgW = getSize();
        float realImgH = realImgW * mBitmap.getHeight() / mBitmap.getWidth();
        // 缩放样式 3 时使用已保存的宽高
        if (getItemData().getScaleType() == 3
                && getItemData().getHeight() > 0) {
            realImgW = getItemData().getWidth();
            realImgH = getItemData().getHeight();
        }
        bounds.set(0, 0, (int) realImgW, (int) realImgH);
        // The whole bitmap is drawn into a destination anchored at the origin; canvas placement is
        // applied outside this method.
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mDstRect.set(0, 0, (int) realImgW, (int) realImgH);
    }

    /**
     * draw use Canvas
     * @param canvas The Canvas used to drawing
     */
    @Override
    public void doDraw(Canvas canvas) {
        // Resetting on every draw clears any colour filter left from an earlier BITMAP_COLOR draw,
        // so a shape change takes effect.
        mPaint.reset();
        mPaint.setStyle(Paint.Style.STROKE);// 设置非填充
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);// 设置过滤
        mPaint.setDither(true);
        mPaint.setAlpha(getAlpha());
        // With SRC_IN, the bitmap's alpha is kept and its colour replaced, so visible pixels
        // become the chosen solid colour.
        if(getPaintAttrs().shape() == BoardShape.BITMAP_COLOR){
            try {
                if (TextUtils.isEmpty(getPaintAttrs().color().getHEXColor())) {
                    int colorValue = getPaintAttrs().color().getDColor().getColor();
                    // An int colour of 0, or 16777215 (white RGB with zero alpha), would tint with
                    // a transparent colour. Both are replaced with the opaque version of the same
                    // RGB before the filter is built.
                    switch (colorValue){
                        case 0:
                            getPaintAttrs().color().setColor(Color.parseColor("#000000"));
                            break;
                        case 16777215:
                            getPaintAttrs().color().setColor(Color.parseColor("#ffffff"));
                            break;
                        default:

                            break;
                    }
                    mPaint.setColorFilter(new PorterDuffColorFilter(getPaintAttrs().color().getDColor().getColor(), PorterDuff.Mode.SRC_IN));
                }else{
                    //都是十六进制的颜色
                    mPaint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(getPaintAttrs().color().getHEXColor()), PorterDuff.Mode.SRC_IN));
                }
            } catch (Exception e) {
                // A bad colour string or value leaves the bitmap drawn without a tint instead of
                // aborting the draw.
                e.printStackTrace();
            }
        }
        try {
            canvas.drawBitmap(mBitmap, mSrcRect, mDstRect, mPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops alpha and pads each channel to two lowercase hex digits after a "0x" prefix. For
     * example, Color.rgb(255, 8, 0) gives "0xff0800".
     */
    public static String toHexEncoding(int color) {
        String R, G, B;
        StringBuffer sb = new StringBuffer();
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append("0x");
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }

    //把十六进制颜色字符串解析为颜色值
    public static int HexToColor(String colorHex) {
        // Color.parseColor expects a "#RRGGBB" or "#AARRGGBB" string or a known colour name, and
        // throws IllegalArgumentException otherwise.
        return Color.parseColor(colorHex);
    }
}
