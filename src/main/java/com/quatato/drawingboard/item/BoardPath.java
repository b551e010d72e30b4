/*
 * Builds, edits, transforms and draws one stroke item. toPath and toShape create a stroke from the
 * board's current paint and pen. During a gesture, updatePath or updateXY replaces the path and
 * points in the item's own frame. savePathOrPint then resamples a freehand stroke and shifts it so
 * its bounds begin at the item's location. builder and tempBuilder rebuild a stroke from stored
 * data; tempBuilder first maps design units through the board matrix. initBounds is called after
 * each change of shape and keeps the bounds, the pivot and the stored width and height in step.
 * doDraw picks one of four outputs: bitmap stamps, copied background, dashes or a plain line.
 */
package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardColorShape;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.CopyLocation;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.util.BoardUtil;

import java.util.List;

/**
 * A brush stroke. The path (brushPath) is in the item's frame, relative to its location. A
 * freehand stroke (shape HAND_WRITE) keeps its points in brushPoints, a straight one (any other
 * shape) its start and end in brushPoint. A colour brush draws a solid line (SOLID) or dashes
 * (DhLINE); a bitmap brush stamps its image along the stroke, turned with it for the ROTATE path
 * style; the COPY pen paints the background found at the copy marker's offset.
 */
public class BoardPath extends BoardRotatableItemBase {
    /**
     * Reused for every draw and reset at the start of each one, so no setting carries over from
     * the previous frame.
     */
    private final Paint mPaint = new Paint();
    private final Rect mRect = new Rect();
    /**
     * Shared by resetBounds and drawStamps; each overwrites it before reading it.
     */
    private final RectF mRectF = new RectF();
    /**
     * Output buffers for PathMeasure.getPosTan, reused for each stamp.
     */
    private final float[] mPos = new float[2];
    private final float[] mTan = new float[2];

    public BoardPath(IBoard doodle) {
        super(doodle);
    }

    /**
     * Type 3 marks a brush stroke. Copying the board's attributes keeps later changes to the
     * board's paint from altering this stroke.
     */
    private static BoardPath create(DrawingBoardView doodle, Path path) {
        BoardPath item = new BoardPath(doodle);
        ItemDrawingData data = new ItemDrawingData();
        data.setType(3);
        BoardPaintAttrs attrs = doodle.getPaintAttrs().copy();
        attrs.pen(doodle.getPen());
        data.setAttrs(attrs);
        data.setBrushPath(path);
        data.setRotate(0);
        data.setScale(1);
        item.init(data);
        if (doodle.getPen() == BoardPen.COPY) {
            CopyLocation copyLocation = BoardPen.COPY.getCopyLocation();
            // The offset is the copy start minus the touch start. For example, a marker at (300,
            // 200) and a touch beginning at (100, 50) give (200, 150), so each stroke point shows
            // the background 200 to the right and 150 below it.
            data.setCopyOffset(copyLocation.getCopyStartX() - copyLocation.getTouchStartX(),
                    copyLocation.getCopyStartY() - copyLocation.getTouchStartY());
        }
        return item;
    }

    /**
     * A freehand stroke that starts at (x, y), with the board's paint; path is in board
     * coordinates.
     */
    public static BoardPath toPath(DrawingBoardView doodle, Path path, float x, float y) {
        // Copies the caller's path so that later edits to it do not reach the item. The first
        // point is stored as given; updatePath adds the later ones.
        BoardPath item = create(doodle, new Path(path));
        item.getItemData().getBrushPoints().add(new PointF(x, y));
        item.initBounds();
        return item;
    }

    /**
     * A straight stroke from (sx, sy) to (dx, dy), with the board's paint.
     */
    public static BoardPath toShape(DrawingBoardView doodle, float sx, float sy, float dx, float dy) {
        // Starts with an empty path, which updateXY turns into the line.
        BoardPath item = create(doodle, new Path());
        item.updateXY(sx, sy, dx, dy);
        return item;
    }

    /**
     * The freehand stroke now follows path (board coordinates); (lastX, lastY) is the last touch
     * in view coordinates.
     */
    public void updatePath(Path path, float lastX, float lastY) {
        PointF location = getLocation();
        Path brushPath = getItemData().getBrushPath();
        if (brushPath == null) {
            brushPath = new Path();
            getItemData().setBrushPath(brushPath);
        }
        // Reuses the stored Path object and then shifts it from board coordinates into the item's
        // frame.
        brushPath.set(path);
        brushPath.offset(-location.x, -location.y);
        List<PointF> points = getItemData().getBrushPoints();
        // The touch is converted from view to board coordinates and then made relative to the
        // location, like the path.
        float x = getDoodle().toX(lastX) - location.x;
        float y = getDoodle().toY(lastY) - location.y;
        PointF last = points.isEmpty() ? null : points.get(points.size() - 1);
        // A touch at the same spot as the previous point adds nothing, so repeated move events do
        // not pile up duplicate points.
        if (last == null || last.x != x || last.y != y) {
            points.add(new PointF(x, y));
        }
        initBounds();
    }

    /**
     * The straight stroke now runs from (sx, sy) to (dx, dy), in board coordinates.
     */
    public void updateXY(float sx, float sy, float dx, float dy) {
        PointF location = getLocation();
        getItemData().setBrushPoint(new PointF(sx - location.x, sy - location.y), new PointF(dx - location.x, dy - location.y));
        rebuildLine();
        initBounds();
    }

    /**
     * Needs two entries in brushPoint, since it reads indexes 0 and 1. It resets and refills the
     * existing Path rather than creating a new one.
     */
    private void rebuildLine() {
        PointF[] point = getItemData().getBrushPoint();
        Path path = getItemData().getBrushPath();
        if (path == null) {
            path = new Path();
            getItemData().setBrushPath(path);
        }
        path.reset();
        path.moveTo(point[0].x, point[0].y);
        path.lineTo(point[1].x, point[1].y);
    }

    /**
     * Stores the stroke's points in its data: a freehand stroke is sampled along its path and
     * redrawn through the samples, the way it will be read back from a template. Then the location
     * moves to the stroke's top-left corner, leaving the stroke where it is.
     */
    public void savePathOrPint() {
        ItemDrawingData data = getItemData();
        Path path = data.getBrushPath();
        if (path == null) {
            return;
        }
        if (data.getAttrs().shape() == BoardShape.HAND_WRITE) {
            data.getBrushPoints().clear();
            // Samples are spaced sampleStep apart, and smoothPath then replaces the path. The
            // drawn shape is therefore the one builder later rebuilds from the same points.
            BoardUtil.samplePath(path, sampleStep(), data.getBrushPoints());
            path = BoardUtil.smoothPath(data.getBrushPoints());
            data.setBrushPath(path);
        }
        // The bounds are in the item's frame and include half the stroke width.
        resetBounds(mRect);
        float dx = mRect.left;
        float dy = mRect.top;
        // If the bounds start at (-10, 30), the path and points move by (10, -30) and the location
        // by (-10, 30). The stroke stays where it is on the board, and its bounds now start at (0,
        // 0).
        if (dx != 0 || dy != 0) {
            path.offset(-dx, -dy);
            for (PointF p : data.getBrushPoints()) {
                p.offset(-dx, -dy);
            }
            for (PointF p : data.getBrushPoint()) {
                p.offset(-dx, -dy);
            }
            getLocation().offset(dx, dy);
        }
        initBounds();
    }

    private float sampleStep() {
        // The spacing is never below 4. For example, a unit size of 3 gives 6.
        return Math.max(4, getDoodle().getUnitSize() * 2);
    }

    /**
     * Moves the stroke by a view distance.
     */
    public void onTransform(float dx, float dy) {
        float scale = getDoodle().getDoodleScale();
        // A view distance becomes a board distance: 30 view pixels at a board scale of 2 move the
        // stroke 15 units.
        setLocation(getLocation().x + dx / scale, getLocation().y + dy / scale);
    }

    /**
     * Mirrors the stroke left to right about the vertical line through (px, py).
     */
    public void onPreScale(float px, float py) {
        ItemDrawingData data = getItemData();
        PointF location = getLocation();
        Matrix matrix = new Matrix();
        // The pivot is first made relative to the location, because the path and points are stored
        // in the item's frame.
        matrix.setScale(-1, 1, px - location.x, py - location.y);
        if (data.getBrushPath() != null) {
            data.getBrushPath().transform(matrix);
        }
        // The points are mirrored along with the path, so a later rebuild from the points gives
        // the same mirrored shape.
        mapPoints(matrix);
        // Toggled rather than set, so mirroring twice restores the original flag.
        data.setFlip(!data.isFlip());
        resetBoundsScaled(getBounds());
        refresh();
    }

    private void mapPoints(Matrix matrix) {
        // One two-float buffer is reused for every point.
        float[] xy = new float[2];
        ItemDrawingData data = getItemData();
        for (PointF p : data.getBrushPoints()) {
            xy[0] = p.x;
            xy[1] = p.y;
            matrix.mapPoints(xy);
            p.set(xy[0], xy[1]);
        }
        for (PointF p : data.getBrushPoint()) {
            xy[0] = p.x;
            xy[1] = p.y;
            matrix.mapPoints(xy);
            p.set(xy[0], xy[1]);
        }
    }

    @Override
    public BoardPath builder(ItemDrawingData data) {
        init(data);
        // A path is built only when the data lacks one. Two straight-stroke points take priority
        // over freehand points.
        if (data.getBrushPath() == null) {
            if (data.getBrushPoint().length >= 2) {
                rebuildLine();
            } else {
                data.setBrushPath(BoardUtil.smoothPath(data.getBrushPoints()));
            }
        }
        return this;
    }

    @Override
    public BoardPath tempBuilder(ItemDrawingData data) {
        // In Android's Matrix.getValues layout, indexes 0 and 4 are the x and y scales and 2 and 5
        // are the translations. Any skew is ignored.
        float[] values = getDoodle().getMatrixValues();
        // The location gets both scale and translation. For example, a scale of 2 with a
        // translation of 10 maps x = 5 to 20. Sizes, points and the path get only the scale, since
        // they are relative to the location.
        data.setX(data.getX() * values[0] + values[2]);
        data.setY(data.getY() * values[4] + values[5]);
        data.setWidth(data.getWidth() * values[0]);
        data.setHeight(data.getHeight() * values[4]);
        Matrix matrix = new Matrix();
        matrix.setScale(values[0], values[4]);
        // init comes before mapPoints because mapPoints reads the points through getItemData.
        init(data);
        mapPoints(matrix);
        if (data.getBrushPath() != null) {
            data.getBrushPath().transform(matrix);
        }
        // Calls init again and builds a path only if the data still has none.
        builder(data);
        initBounds();
        return this;
    }

    @Override
    public BoardPath start() {
        initBounds();
        refresh();
        return this;
    }

    private void initBounds() {
        resetBounds(mRect);
        // The pivot is the bounds' centre in board coordinates. For example, a location of (100,
        // 50) and bounds 0..40 by 0..20 give a pivot of (120, 60).
        setPivotX(getLocation().x + mRect.exactCenterX());
        setPivotY(getLocation().y + mRect.exactCenterY());
        resetBoundsScaled(getBounds());
        // The stored size includes the half-stroke margin that resetBounds adds.
        getItemData().setWidth(mRect.width());
        getItemData().setHeight(mRect.height());
    }

    /**
     * The path's bounds grown by half the stroke (or stamp) size.
     */
    @Override
    protected void resetBounds(Rect rect) {
        Path path = getItemData().getBrushPath();
        if (path == null) {
            rect.setEmpty();
            return;
        }
        path.computeBounds(mRectF, true);
        float half = strokeWidth() / 2;
        BoardColor color = getPaintAttrs().color();
        if (color != null && color.getType() == BoardColor.Type.BITMAP && color.getBitmap() != null) {
            Bitmap bitmap = color.getBitmap();
            // A stamp taller than it is wide needs more margin. At a width of 20, a 100×200 bitmap
            // gives stamps 40 high, so half becomes 20 instead of 10.
            half = Math.max(half, strokeWidth() * bitmap.getHeight() / Math.max(1, bitmap.getWidth()) / 2);
        }
        // Floor and ceil make the integer rectangle enclose fractional bounds.
        rect.set((int) Math.floor(mRectF.left - half), (int) Math.floor(mRectF.top - half),
                (int) Math.ceil(mRectF.right + half), (int) Math.ceil(mRectF.bottom + half));
    }

    @Override
    public void setPenSize(int size) {
        getPaintAttrs().size(size);
        // Bounds depend on the pen size, so they are recomputed before the redraw.
        resetBoundsScaled(getBounds());
        refresh();
    }

    private float strokeWidth() {
        // The width is never below 1 pixel, so a size of 0 still draws a hairline of width 1.
        return Math.max(1, getPaintAttrs().size() * getDoodle().getUnitSize());
    }

    @Override
    protected void doDraw(Canvas canvas) {
        Path path = getItemData().getBrushPath();
        if (path == null) {
            return;
        }
        BoardPaintAttrs attrs = getPaintAttrs();
        BoardColor color = attrs.color();
        float width = strokeWidth();
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        // The alpha is set again after setColor, because setColor replaces the paint's alpha with
        // the colour's own.
        mPaint.setAlpha(getAlpha());
        if (color != null && color.getType() == BoardColor.Type.BITMAP) {
            // A bitmap colour whose image is not yet available draws nothing.
            if (color.getBitmap() != null) {
                drawStamps(canvas, path, color.getBitmap(), width, attrs.getPathStyle());
            }
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(width);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // A null colour draws black.
        mPaint.setColor(color == null ? 0xFF000000 : color.getDColor().getColor());
        mPaint.setAlpha(getAlpha());
        // The copy pen paints the background only when the board is a DrawingBoardView. On any
        // other board it falls through to an ordinary line.
        if (attrs.pen() == BoardPen.COPY && getDoodle() instanceof DrawingBoardView) {
            drawCopy(canvas, path);
            return;
        }
        if (attrs.colorShape() == BoardColorShape.DhLINE) {
            Path dash = new Path();
            // Each dash is a rounded bar 1.6 widths long and one width tall, repeated every 2.6
            // widths. At a width of 10 that means dashes 16 long with gaps of 10.
            dash.addRoundRect(new RectF(-width * 0.8f, -width / 2, width * 0.8f, width / 2), width / 2, width / 2, Path.Direction.CW);
            // PathDashPathEffect stamps the dash shape as an outline, so the paint is switched to
            // FILL to draw solid dashes.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(new PathDashPathEffect(dash, width * 2.6f, 0, attrs.getPathStyle()));
        }
        canvas.drawPath(path, mPaint);
    }

    /**
     * Stamps the bitmap, width wide, every 0.7 width along the path.
     */
    private void drawStamps(Canvas canvas, Path path, Bitmap bitmap, float width, PathDashPathEffect.Style style) {
        // The stamp height follows the bitmap's aspect ratio. Math.max guards against dividing by
        // a zero width.
        float height = width * bitmap.getHeight() / Math.max(1, bitmap.getWidth());
        // At a width of 20 the step is 14, so stamps fall at distances 0, 14, 28 and so on up to
        // the contour's length. The step is never below 2.
        float step = Math.max(2, width * 0.7f);
        mRectF.set(-width / 2, -height / 2, width / 2, height / 2);
        PathMeasure measure = new PathMeasure(path, false);
        // A do-while loop, because PathMeasure already sits on the first contour; nextContour
        // moves on to each later one.
        do {
            float length = measure.getLength();
            for (float distance = 0; distance <= length; distance += step) {
                // If no position can be found, the rest of this contour is skipped.
                if (!measure.getPosTan(distance, mPos, mTan)) {
                    break;
                }
                int saveCount = canvas.save();
                canvas.translate(mPos[0], mPos[1]);
                if (style == PathDashPathEffect.Style.ROTATE) {
                    // The tangent's angle in degrees turns each stamp to follow the stroke's
                    // direction.
                    canvas.rotate((float) Math.toDegrees(Math.atan2(mTan[1], mTan[0])));
                }
                canvas.drawBitmap(bitmap, null, mRectF, mPaint);
                canvas.restoreToCount(saveCount);
            }
        } while (measure.nextContour());
    }

    /**
     * Paints, inside the stroke, the board's background as it lies at the copy offset.
     */
    private void drawCopy(Canvas canvas, Path path) {
        Path outline = new Path();
        // Turns the stroke into its filled outline using the paint's current width, caps and
        // joins, so the clip covers exactly the line that would be drawn.
        mPaint.getFillPath(path, outline);
        int saveCount = canvas.save();
        canvas.clipPath(outline);
        // Shifts the canvas so that each point of the item's frame shows the background at the
        // point's board position plus the copy offset.
        canvas.translate(-getLocation().x - getItemData().getCopyDx(), -getLocation().y - getItemData().getCopyDy());
        ((DrawingBoardView) getDoodle()).drawBackgroundLayer(canvas);
        canvas.restoreToCount(saveCount);
    }
}
