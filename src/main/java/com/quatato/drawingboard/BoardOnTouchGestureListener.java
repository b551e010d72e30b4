/*
 * Turns touch gestures on a DrawingBoardView into strokes, item edits and board panning. onDown
 * records where the touch started. onScrollBegin, onScroll and onScrollEnd then form a drag, and
 * that drag does one of three things: it moves, rotates or stretches the selected item (in edit
 * mode or with the text or bitmap pen), it moves the copy pen's marker, or it builds a freehand or
 * shape BoardPath. Taps select items or act on their corner marks, pinches pan the board and scale
 * the selected item, and limitBound pulls the board translation back into view afterwards. The
 * touch fields hold view coordinates and are converted with toX/toY before they reach items, and
 * onScrollBegin must come before onScroll because onScroll extends the path that onScrollBegin
 * creates.
 */
package com.quatato.drawingboard;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.core.IBoardPen;
import com.quatato.drawingboard.core.IBoardSelectableItem;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.item.BoardBackground;
import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.drawingboard.item.BoardPath;
import com.quatato.drawingboard.item.BoardRotatableItemBase;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.drawingboard.util.BoardUtil;
import com.quatato.drawingboard.util.ScaleGestureDetectorApi27;
import com.quatato.drawingboard.util.TouchGestureDetector;

import java.util.List;

/**
 * The touch detector calls these callbacks, and they share the selection and the touch-position
 * fields below, so each callback depends on what the earlier ones in the same gesture stored.
 */
public class BoardOnTouchGestureListener extends TouchGestureDetector.OnTouchGestureListener {

    /**
     * Told about every selection change and asked to create an item on a tap with the text or
     * bitmap pen; every use checks it for null.
     */
    private ISelectionListener mSelectionListener;

    /**
     * When false, a pinch never scales the selected item and always pans the board instead.
     */
    private boolean mSupportScaleItem = true;

    public interface ISelectionListener {
        void onSelectedItem(IBoard doodle, IBoardSelectableItem selectedItem, boolean selectionStatus);
        void onCreateSelectableItem(IBoard doodle, float x, float y);
    }

    /**
     * 画笔绘制路径
     */
    private BoardPath mCurrDoodlePath;

    /**
     * Changed through setSelectedItem, so the selected flag, the listener and the board's
     * optimize-drawing marking stay in step.
     */
    private IBoardSelectableItem mSelectedItem;
    private DrawingBoardView mDoodle;
    /**
     * Raw path of the current freehand stroke in board coordinates; a new one is made at each
     * scroll begin.
     */
    private Path mCurrPath;

    //旋转角度差
    private float mRotateDiff;

    /**
     * Belongs to the COPY pen object, so changes made here are the same marker state that pen
     * holds.
     */
    private CopyLocation mCopyLocation;
    /**
     * View-space point of onDown; drags measure their total offset from it.
     */
    private float mTouchDownX;
    private float mTouchDownY;
    private float mTouchX;
    private float mTouchY;
    private float mTouchCentreX;
    private float mTouchCentreY;
    /**
     * Previous touch point, used as the quadratic control point when smoothing freehand strokes.
     */
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * At drag start this holds the item's location, or the board translation when nothing is
     * selected in edit mode.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Boxed so null can mean no focus yet in this pinch; onScaleBegin sets both to null.
     */
    private Float mLastFocusX;
    private Float mLastFocusY;
    //累计多次，双指放大缩小的值
    private float pendingScale = 1;
    //累计多次，双指平移的增量
    private float pendingX;
    private float pendingY;
    /**
     * Used twice: as the focus movement threshold in pixels during a pinch, and as the fake scroll
     * distance for the tap dot.
     */
    private static final float VALUE = 1;
    /**
     * Created on first use and reused; the update listeners below read the endpoint fields that
     * follow.
     */
    private ValueAnimator mScaleAnimator;
    private ValueAnimator mTranslateAnimator;
    private float mTransAnimOldY;
    private float mTransAnimY;
    private float mScaleAnimTranY;
    private float mScaleAnimTransX;


    /**
     * Resets the copy marker and puts it at the centre of the device screen, measured from the
     * system display metrics rather than from the view's size.
     */
    public BoardOnTouchGestureListener(final DrawingBoardView doodle, ISelectionListener listener) {
        this.mDoodle = doodle;
        mCopyLocation = BoardPen.COPY.getCopyLocation();
        mCopyLocation.reset();
        mCopyLocation.updateLocation(Resources.getSystem().getDisplayMetrics().widthPixels / 2f,
                Resources.getSystem().getDisplayMetrics().heightPixels/2f);
        mSelectionListener = listener;
    }


    /**
     * Deselects the old item first (flag, listener, then notifyItemFinishedDrawing) and selects
     * the new one second (flag, listener, markItemToOptimizeDrawing, zoom off); null only
     * deselects. Passing the item that is already selected deselects it and then selects it again,
     * so the listener gets false and then true.
     */
    public void setSelectedItem(IBoardSelectableItem item) {
        IBoardSelectableItem oldSelectedItem = mSelectedItem;
        mSelectedItem = item;
        if (oldSelectedItem != null) {
            oldSelectedItem.setSelected(false);
            if (mSelectionListener != null) {
                mSelectionListener.onSelectedItem(mDoodle, oldSelectedItem, false);
            }
            mDoodle.notifyItemFinishedDrawing(oldSelectedItem);
        }
        if (mSelectedItem != null) {
            mSelectedItem.setSelected(true);
            if (mSelectionListener != null) {
                mSelectionListener.onSelectedItem(mDoodle, mSelectedItem, true);
            }
            mDoodle.markItemToOptimizeDrawing(mSelectedItem);
            if(mSelectedItem instanceof BoardRotatableItemBase)((BoardRotatableItemBase)mSelectedItem).setIsOpenZoom(false);
        }
    }

    public IBoardSelectableItem getSelectedItem() {
        return mSelectedItem;
    }


    @Override
    public boolean onDown(MotionEvent event) {
        // Start point and current point both begin here; later callbacks shift mTouch into
        // mLastTouch.
        mTouchDownX = event.getX();
        mTouchX = mTouchDownX;
        mTouchDownY = event.getY();
        mTouchY = mTouchDownY;
        return true;
    }

    @Override
    public void onScrollBegin(MotionEvent event) {
        // Passes the selected item's data to saveDoStack before the drag changes it.
        if (mSelectedItem != null) mDoodle.saveDoStack(3,mSelectedItem.getItemData());
        mTouchX = mLastTouchX = event.getX();
        mTouchY = mLastTouchY = event.getY();
        // Three routes: item editing (edit mode, or the text or bitmap pen), moving the copy
        // marker when a copy-pen drag starts on it, or drawing.
        if (mDoodle.isEditMode() || isPenEditable(mDoodle.getPen())) {
            if (mSelectedItem != null) {
                PointF location = mSelectedItem.getLocation();
                mStartX = location.x;
                mStartY = location.y;

                // Corner marks are hit-tested in board coordinates: the top-right mark starts
                // stretching, the bottom-right mark starts rotation, and any other touch is a move
                // that shows the baseline when the board asks for it.
                float toX1 = mDoodle.toX(mTouchX);
                float toY1 = mDoodle.toY(mTouchY);
                //scale
                if (mSelectedItem instanceof BoardRotatableItemBase && ((BoardRotatableItemBase) mSelectedItem).isRTMark(toX1, toY1)) {
                    ((BoardRotatableItemBase) mSelectedItem).setIsScale(true);
                    // Both points are converted to board x before subtracting, and at drag start
                    // the current point is still the down point.
                    if (mSelectedItem instanceof BoardText) {
                        ((BoardText) mSelectedItem).setTextBoxWidth(mDoodle.toX(mTouchX) - mDoodle.toX(mTouchDownX));
                    }
                } else if (mSelectedItem instanceof BoardRotatableItemBase && ((BoardRotatableItemBase) mSelectedItem).isRBMark(toX1, toY1)) {
                    ((BoardRotatableItemBase) mSelectedItem).setIsRotating(true);
                    mRotateDiff = mSelectedItem.getItemRotate() - BoardUtil.computeAngle(mSelectedItem.getPivotX(), mSelectedItem.getPivotY(),
                            mDoodle.toX(mTouchX), mDoodle.toY(mTouchY));
                }
                else if(mSelectedItem instanceof BoardBackground){
                    // A background is never dragged; touching it drops the selection and returns
                    // without a refresh.
                    setSelectedItem(null);
                    return;
                }else if(mSelectedItem instanceof BoardRotatableItemBase){
                    ((BoardRotatableItemBase)mSelectedItem).setIsBaseLine(mDoodle.isShowBaseLine());
                }
            } else if (mDoodle.isEditMode()) {
                // Same start fields as above, filled with the board translation when no item is
                // selected.
                mStartX = mDoodle.getDoodleTranslationX();
                mStartY = mDoodle.getDoodleTranslationY();
            }
        } else if (mDoodle.getPen() == BoardPen.COPY && mCopyLocation.contains(mDoodle.toX(mTouchX), mDoodle.toY(mTouchY), 0)) {
            mCopyLocation.setRelocating(true);
            mCopyLocation.setCopying(false);
        } else {
            // The first copy stroke fixes the copy start point, and later strokes keep the same
            // source offset because the copying flag stays set.
            if (mDoodle.getPen() == BoardPen.COPY) {
                mCopyLocation.setRelocating(false);
                if (!mCopyLocation.isCopying()) {
                    mCopyLocation.setCopying(true);
                    mCopyLocation.setStartPosition(mDoodle.toX(mTouchX), mDoodle.toY(mTouchY));
                }
            }
            mCurrPath = new Path();
            mCurrPath.moveTo(mDoodle.toX(mTouchX), mDoodle.toY(mTouchY));
            // Freehand strokes start a path item at the touch point; other shapes span from the
            // down point to the current point.
            if (mDoodle.getPaintAttrs().shape() == BoardShape.HAND_WRITE) {
                mCurrDoodlePath = BoardPath.toPath(mDoodle,mCurrPath,mDoodle.toX(mTouchX), mDoodle.toY(mTouchY));
            } else {
                mCurrDoodlePath = BoardPath.toShape(mDoodle,mDoodle.toX(mTouchDownX), mDoodle.toY(mTouchDownY),mDoodle.toX(mTouchX), mDoodle.toY(mTouchY));
            }
            // With optimized drawing the stroke is only marked here, and onScrollEnd reports it
            // finished; otherwise it is added as a normal item.
            if (mDoodle.isOptimizeDrawing())
                mDoodle.markItemToOptimizeDrawing(mCurrDoodlePath);
            else
                mDoodle.addItem(mCurrDoodlePath);
            mDoodle.setIsScrolling(true);
        }
        mDoodle.refresh();
    }

    @Override
    public void onScrollEnd(MotionEvent event) {
        // Takes the final pointer position before clearing the per-drag flags.
        mLastTouchX = mTouchX;
        mLastTouchY = mTouchY;
        mTouchX = event.getX();
        mTouchY = event.getY();
        if (mDoodle.isEditMode() || isPenEditable(mDoodle.getPen())) {
            if(mSelectedItem instanceof BoardRotatableItemBase){
                ((BoardRotatableItemBase)mSelectedItem).setIsScroll(false);
                ((BoardRotatableItemBase)mSelectedItem).setIsRotating(false);
                ((BoardRotatableItemBase)mSelectedItem).setIsScale(false);
                ((BoardRotatableItemBase)mSelectedItem).setIsBaseLine(false);
                // Only bitmaps have their zoom flag cleared when the drag ends.
                if(mSelectedItem instanceof BoardBitmap && ((BoardRotatableItemBase)mSelectedItem).isZoom()){
                    ((BoardRotatableItemBase)mSelectedItem).setIsZoom(false);
                }
            }
            if (mDoodle.isEditMode()) {
                // After an edit-mode drag the board translation is pulled back within bounds,
                // animated.
                limitBound(true);
            }
            // Edited path items get the same savePathOrPint call as a newly drawn stroke gets
            // below.
            if(mSelectedItem instanceof  BoardPath){
                ((BoardPath) mSelectedItem).savePathOrPint();
            }
        }

        // Ends the stroke: reports it finished when optimizing, saves it and sets it to null so
        // later scrolls cannot extend it.
        if (mCurrDoodlePath != null) {
            if (mDoodle.isOptimizeDrawing()) {
                mDoodle.notifyItemFinishedDrawing(mCurrDoodlePath);
            }
            mCurrDoodlePath.savePathOrPint();
            mCurrDoodlePath = null;
            mDoodle.setIsScrolling(false);
        }
        mDoodle.refresh();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The previous point is kept for freehand smoothing and the current one for every other
        // branch.
        mLastTouchX = mTouchX;
        mLastTouchY = mTouchY;
        mTouchX = e2.getX();
        mTouchY = e2.getY();
        if (mDoodle.isEditMode() || isPenEditable(mDoodle.getPen())) {
            if (mSelectedItem != null) {
                //旋转
                if(mSelectedItem instanceof BoardRotatableItemBase && ((BoardRotatableItemBase)mSelectedItem).isRotating()){
                    // Rotation is the stored offset plus the pointer's angle around the pivot;
                    // bitmaps and paths also rescale, using the pivot, the item location and the
                    // pointer.
                    mSelectedItem.setItemRotate(mRotateDiff + BoardUtil.computeAngle(mSelectedItem.getPivotX(),mSelectedItem.getPivotY(), mDoodle.toX(mTouchX), mDoodle.toY(mTouchY)));
                    if(mSelectedItem instanceof BoardBitmap||mSelectedItem instanceof BoardPath ){
                        float scale = BoardUtil.computeScale(mSelectedItem.getPivotX(),mSelectedItem.getPivotY(),mSelectedItem.getLocation().x,mSelectedItem.getLocation().y, mDoodle.toX(mTouchX), mDoodle.toY(mTouchY));
                        mSelectedItem.setScale(scale);
                    }
                }//拉伸
                else if(mSelectedItem instanceof BoardRotatableItemBase && ((BoardRotatableItemBase)mSelectedItem).isScale()){
                    if(mSelectedItem instanceof BoardText){
                        // Picks which scroll component widens a text box from the rotation in
                        // whole degrees: under 70 or over 270 uses -distanceX, 70 up to 180 uses
                        // -distanceY, 180 up to 270 uses distanceX, and exactly 270 uses
                        // distanceY. A rotation of -45 gives 45, so it uses -distanceX.
                        int abs = Math.abs((int)mSelectedItem.getItemRotate());
                        if ((abs < 70 && abs >= 0) || abs > 270) {
                            ((BoardText)mSelectedItem).setTextBoxWidth(-distanceX);
                        } else if (abs >= 70 && abs < 180) {
                            ((BoardText)mSelectedItem).setTextBoxWidth(-distanceY);
                        } else if (abs >= 180 && abs < 270) {
                            ((BoardText)mSelectedItem).setTextBoxWidth(distanceX);
                        } else if (abs == 270) {
                            ((BoardText)mSelectedItem).setTextBoxWidth(distanceY);
                        }
                    }
                }else {
                    //背景处理
                    if(mSelectedItem instanceof BoardBackground){setSelectedItem(null); return true;}
                    ((BoardRotatableItemBase)mSelectedItem).setIsScroll(true);
                    //移动
                    if(mSelectedItem instanceof BoardPath){
                        ((BoardPath) mSelectedItem).onTransform(-distanceX,-distanceY);
                    }else{
                        mSelectedItem.setLocation(mStartX + mDoodle.toX(mTouchX) - mDoodle.toX(mTouchDownX),
                                mStartY + mDoodle.toY(mTouchY) - mDoodle.toY(mTouchDownY));
                    }
                }
            }
        } else {
            // A marker being relocated follows the finger exactly.
            if(mDoodle.getPen() == BoardPen.COPY && mCopyLocation.isRelocating()){
                mCopyLocation.updateLocation(
                        mDoodle.toX(mTouchX),
                        mDoodle.toY(mTouchY));
            }else{
                // While copying, the marker keeps its start offset: its location is the copy start
                // plus how far the finger has moved from where copying began.
                if(mDoodle.getPen() == BoardPen.COPY) {
                    mCopyLocation.updateLocation(
                            mCopyLocation.getCopyStartX() + mDoodle.toX(mTouchX) - mCopyLocation.getTouchStartX(),
                            mCopyLocation.getCopyStartY() + mDoodle.toY(mTouchY) - mCopyLocation.getTouchStartY());
                }
                if(mDoodle.getPaintAttrs().shape() == BoardShape.HAND_WRITE){
                    try{
                        // Smooths the stroke with a quadratic segment: the control point is the
                        // previous touch and the end is the midpoint to the current touch, so
                        // (10,10) and (20,30) end at (15,20).
                        if(mCurrPath == null)mCurrPath = new Path();
                        mCurrPath.quadTo(mDoodle.toX(mLastTouchX), mDoodle.toY(mLastTouchY),
                                mDoodle.toX((mTouchX + mLastTouchX) / 2), mDoodle.toY((mTouchY + mLastTouchY) / 2));
                        mCurrDoodlePath.updatePath(mCurrPath,mLastTouchX,mLastTouchY);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    //构图
                    try{
                        // A shape is redrawn from the fixed down point to the current point on
                        // every move.
                        mCurrDoodlePath.updateXY(mDoodle.toX(mTouchDownX), mDoodle.toY(mTouchDownY),mDoodle.toX(mTouchX), mDoodle.toY(mTouchY));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        mDoodle.refresh();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling only logs and consumes the event; it adds no inertia.
        Log.e("xxx", "onFling +++++++++++");
        return true;
    }
    /**
     * Callers pass the board's own pen, so this is true exactly when that pen is TEXT or BITMAP.
     */
    private boolean isPenEditable(IBoardPen pen) {
        return mDoodle.getPen() == BoardPen.TEXT && pen == BoardPen.TEXT
                || mDoodle.getPen() == BoardPen.BITMAP && pen == BoardPen.BITMAP;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Moves the tap position into the touch fields so the hit tests below use it.
        Log.e("xxx", "onSingleTapUp +++++++++++");
        mLastTouchX = mTouchX;
        mLastTouchY = mTouchY;
        mTouchX = event.getX();
        mTouchY = event.getY();
        // In edit mode the selected item's marks are checked first, then the item body, then the
        // other items.
        if (mDoodle.isEditMode()) {
            boolean doodleItemEditingProcessedTouch = false;
            if(mSelectedItem != null){
                //删除
                if(mSelectedItem instanceof BoardRotatableItemBase &&((BoardRotatableItemBase) mSelectedItem).isLTMark(mDoodle.toX(mTouchX),mDoodle.toY(mTouchY))){
                    // Top-left mark deletes the item and deselects it, returning without a
                    // refresh.
                    mDoodle.removeItem(getSelectedItem());setSelectedItem(null);return true;
                }//翻转
                else if(mSelectedItem instanceof BoardRotatableItemBase && ((BoardRotatableItemBase) mSelectedItem).isRTMark(mDoodle.toX(mTouchX), mDoodle.toY(mTouchY))){
                    doodleItemEditingProcessedTouch = true;
                    if(mSelectedItem != null) mDoodle.saveDoStack(3,mSelectedItem.getItemData());
                    if(mSelectedItem instanceof BoardBitmap){
                        ((BoardBitmap)mSelectedItem).setFlipBitmap();
                    }else if(mSelectedItem instanceof BoardPath){
                        ((BoardPath) mSelectedItem).onPreScale(mSelectedItem.getPivotX(),mSelectedItem.getPivotY());
                    }
                }
                // Checked even after the flip branch; the bottom-left mark duplicates the item 15
                // dp right and down, adds the copy and selects it.
                if(mSelectedItem instanceof BoardRotatableItemBase && ((BoardRotatableItemBase) mSelectedItem).isLBMark(mDoodle.toX(mTouchX), mDoodle.toY(mTouchY))){
                    doodleItemEditingProcessedTouch = true;
                    int dp2px = BoardUtil.dp2px(15, mDoodle.getContext());
                    //复制
                    if(mSelectedItem instanceof BoardText){
                        ItemDrawingData data = ItemDrawingData.copy(mSelectedItem.getItemData());
                        data.setX(data.getX() + dp2px);
                        data.setY(data.getY() + dp2px);
                        BoardText boardText = new BoardText(mDoodle).builder(data).start();
                        mDoodle.addItem(boardText);
                        setSelectedItem(boardText);
                    }else if(mSelectedItem instanceof BoardBitmap){
                        ItemDrawingData data = ItemDrawingData.copy(mSelectedItem.getItemData());
                        data.setX(data.getX() + dp2px);
                        data.setY(data.getY() + dp2px);
                        BoardBitmap boardBitmap = new BoardBitmap(mDoodle).builder(data).start();
                        mDoodle.addItem(boardBitmap);
                        setSelectedItem(boardBitmap);
                        //随意画
                    }else if(mSelectedItem instanceof BoardPath){
                        ItemDrawingData data = ItemDrawingData.copy(mSelectedItem.getItemData());
                        // A path copy shifts its brush path, or when it has none, its first two
                        // brush points.
                        if(data.getBrushPath() != null){
                            data.getBrushPath().offset(dp2px,dp2px);
                        }else{
                            data.getBrushPoint()[0].offset(dp2px,dp2px);
                            data.getBrushPoint()[1].offset(dp2px,dp2px);
                        }
                        BoardPath boardPath = new BoardPath(mDoodle).builder(data).start();
                        mDoodle.addItem(boardPath);
                        setSelectedItem(boardPath);
                    }
                }
                // With a background selected, items above it win the tap through findSelect;
                // otherwise a tap inside the background keeps it selected.
                if(mSelectedItem instanceof BoardBackground){
                    if (findSelect(mDoodle.getAllItem())){return true;}
                    else if(mSelectedItem.contains(mDoodle.toX(mTouchX), mDoodle.toY(mTouchY)))
                        doodleItemEditingProcessedTouch = true;
                }else if(mSelectedItem.contains(mDoodle.toX(mTouchX), mDoodle.toY(mTouchY)))
                    doodleItemEditingProcessedTouch = true;
            }
            // A tap nobody handled searches the items, then the custom background, and finally
            // clears the selection.
            if (!doodleItemEditingProcessedTouch) {
                if(!findSelect(mDoodle.getAllItem())){
                    if(findSelect(mDoodle.getCustomBackground()))return true;
                    if(mSelectedItem != null)setSelectedItem(null);
                }
            }
        } else if (isPenEditable(mDoodle.getPen())) {
            //创建实例图一类
            if (mSelectionListener != null){
                // The listener gets the tap in board coordinates to create a text or bitmap item
                // there.
                mSelectionListener.onCreateSelectableItem(mDoodle,mDoodle.toX(mTouchX), mDoodle.toY(mTouchY));
            }
        } else {
            // Single tap gesture, just ask DrawingBoardView to draw a point!
            onScrollBegin(event);
            event.offsetLocation(1, 1);
            onScroll(event, event, VALUE, VALUE);
            onScrollEnd(event);
        }
        mDoodle.refresh();
        return true;
    }
    @Override
    public boolean onScaleBegin(ScaleGestureDetectorApi27 detector) {
        // Passes the selected item's data to saveDoStack, and clears the last focus so the first
        // onScale step only records a focus and does not pan.
        if (mSelectedItem != null) mDoodle.saveDoStack(3,mSelectedItem.getItemData());
        Log.e("xxx", "onScaleBegin +++++++++++");
        mLastFocusX = null;
        mLastFocusY = null;
        return true;
    }

    /**
     * Walks from the end of the list, so later items win, and selects the first editable,
     * selectable item under the touch, storing its location as the drag start; an empty list
     * returns false.
     */
    private boolean findSelect(List<IBoardItem> allItem){
        int i = allItem.size();
        for(; --i >= 0;){
            IBoardItem item = allItem.get(i);
            if(item.isDoodleEditable() && item instanceof IBoardSelectableItem){
                IBoardSelectableItem selectItem = (IBoardSelectableItem)item;
                if(selectItem.contains(mDoodle.toX(mTouchX),mDoodle.toY(mTouchY))){
                    setSelectedItem(selectItem);
                    PointF location = selectItem.getLocation();
                    mStartX = location.x;
                    mStartY = location.y;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetectorApi27 detector) {
        // Focus moves of at most 1 pixel on both axes are collected; a larger move pans the board
        // by that move plus the collected amount and then clears it, even when an item is selected
        // and nothing pans. Steps of 0.6 and 0.7 collect 1.3, and a 1.5 step then pans 2.8.
        mTouchCentreX = detector.getFocusX();
        mTouchCentreY = detector.getFocusY();
        if (mLastFocusX != null && mLastFocusY != null) {
            float curX = mTouchCentreX - mLastFocusX;
            float curY = mTouchCentreY - mLastFocusY;
            if(Math.abs(curX) > VALUE || Math.abs(curY) > VALUE){
                if(mSelectedItem == null || !mSupportScaleItem ) {
                    mDoodle.setDoodleTranslationX(mDoodle.getDoodleTranslationX() + curX + pendingX);
                    mDoodle.setDoodleTranslationY(mDoodle.getDoodleTranslationY() + curY + pendingY);
                }
                pendingX = pendingY = 0;
            }else{
                pendingX += curX;
                pendingY += curY;
            }
        }
        // Scale factors within 0.005 of 1 are multiplied into pendingScale and applied with the
        // next larger factor: 1.003 then 1.002 collect 1.005006, and a 1.01 step scales the item
        // by 1.01 times that. Text items are never pinch-scaled, and the board's own scale is not
        // changed here.
        float diff = Math.abs(1 - detector.getScaleFactor());
        if (diff > 0.005f) {
            if (mSelectedItem != null && mSupportScaleItem) {
                if(!(mSelectedItem instanceof BoardText)){
                    mSelectedItem.setScale(mSelectedItem.getScale() * detector.getScaleFactor() * pendingScale);
                }
            }
            pendingScale = 1;
        } else {
            pendingScale *= detector.getScaleFactor();
        }
        // Saved for the next onScale step's focus difference.
        mLastFocusX = mTouchCentreX;
        mLastFocusY = mTouchCentreY;

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetectorApi27 detector) {
        // Edit mode only pulls the board back into bounds; other modes centre it.
        if (mDoodle.isEditMode()) {
            limitBound(true);
            return;
        }
        center();
        Log.e("xxx", "onScaleEnd +++++++++++");
    }

    /**
     * Below scale 1 the translation eases from its current value to zero over 100 ms. The animated
     * values from scale to 1 only set the timing, because the listener uses the fraction alone. At
     * scale 1 or more it defers to limitBound.
     */
    public void center() {
        if (mDoodle.getDoodleScale() < 1) {
            if (mScaleAnimator == null) {
                mScaleAnimator = new ValueAnimator();
                mScaleAnimator.setDuration(100L);
                mScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final float fraction = animation.getAnimatedFraction();
                        mDoodle.setDoodleTranslation(
                                (1 - fraction) * mScaleAnimTransX,
                                (1 - fraction) * mScaleAnimTranY);
                    }
                });
            }
            // Cancelling first means a restart takes the current translation as its new starting
            // point.
            mScaleAnimator.cancel();
            mScaleAnimTransX = mDoodle.getDoodleTranslationX();
            mScaleAnimTranY = mDoodle.getDoodleTranslationY();
            mScaleAnimator.setFloatValues(mDoodle.getDoodleScale(), 1);
            mScaleAnimator.start();
        } else {
            limitBound(true);
        }
    }

    /**
     * Only runs for rotations that are multiples of 90. On each axis where the content fits the
     * view it centres with (h - scale*h)/2, so h 1000 at scale 0.8 gives 100. Where the content is
     * larger, it shifts by the gap at one edge: bounds.top when the content sits below the top, or
     * the view size minus bounds.bottom when it ends short. The sign, and whether X or Y changes,
     * depend on the rotation, because the translation axes turn with the board.
     */
    public void limitBound(boolean animatable) {
        //无效转向退出
        if (mDoodle.getDoodleRotation() % 90 != 0) return;

        float oldTX = mDoodle.getDoodleTranslationX();
        float oldTY = mDoodle.getDoodleTranslationY();
        RectF bounds = mDoodle.getDoodleBound();
        float targetDoodleTX = mDoodle.getDoodleTranslationX();
        float targetDoodleTY = mDoodle.getDoodleTranslationY();
        float w = mDoodle.getCenterWidth() * mDoodle.getRotateScale();
        float h = mDoodle.getCenterHeight() * mDoodle.getRotateScale();
        if (bounds.height() <= mDoodle.getHeight()) {
            if (mDoodle.getDoodleRotation() == 0 || mDoodle.getDoodleRotation() == 180) {
                targetDoodleTY = (h - mDoodle.getDoodleScale() * h) / 2;
            } else {
                targetDoodleTX = (w - mDoodle.getDoodleScale() * w) / 2;
            }
        } else {
            float del = bounds.top;
            if (bounds.top > 0 && bounds.bottom >= mDoodle.getHeight()) {
                if (mDoodle.getDoodleRotation() == 0 || mDoodle.getDoodleRotation() == 180) {
                    if (mDoodle.getDoodleRotation() == 0) targetDoodleTY -= del;
                    else targetDoodleTY += del;
                } else {
                    // Rotation 90 subtracts the gap; any other multiple reaching this branch adds
                    // it.
                    if (mDoodle.getDoodleRotation() == 90) targetDoodleTX -= del;
                    else targetDoodleTX += del;
                }
            } else if (bounds.bottom < mDoodle.getHeight() && bounds.top <= 0) {
                del = mDoodle.getHeight() - bounds.bottom;
                if (mDoodle.getDoodleRotation() == 0 || mDoodle.getDoodleRotation() == 180) {
                    if (mDoodle.getDoodleRotation() == 0) targetDoodleTY += del;
                    else targetDoodleTY -= del;
                } else {
                    if (mDoodle.getDoodleRotation() == 90) targetDoodleTX += del;
                    else targetDoodleTX -= del;
                }
            }
        }

        if (bounds.width() <= mDoodle.getWidth()) {
            if (mDoodle.getDoodleRotation() == 0 || mDoodle.getDoodleRotation() == 180) {
                targetDoodleTX = (w - mDoodle.getDoodleScale() * w) / 2;
            } else {
                targetDoodleTY = (h - mDoodle.getDoodleScale() * h) / 2;
            }
        } else {
            float del = bounds.left;
            if (bounds.left > 0 && bounds.right >= mDoodle.getWidth()) {
                if (mDoodle.getDoodleRotation() == 0 || mDoodle.getDoodleRotation() == 180) {
                    if (mDoodle.getDoodleRotation() == 0) targetDoodleTX -= del;
                    else targetDoodleTX += del;
                } else {
                    // The horizontal gap moves Y here, and its sign is the opposite of the
                    // vertical case.
                    if (mDoodle.getDoodleRotation() == 90) targetDoodleTY += del;
                    else targetDoodleTY -= del;
                }
            } else if (bounds.right < mDoodle.getWidth() && bounds.left <= 0) {
                del = mDoodle.getWidth() - bounds.right;
                if (mDoodle.getDoodleRotation() == 0 || mDoodle.getDoodleRotation() == 180) {
                    if (mDoodle.getDoodleRotation() == 0) targetDoodleTX += del;
                    else targetDoodleTX -= del;
                } else {
                    if (mDoodle.getDoodleRotation() == 90) targetDoodleTY -= del;
                    else targetDoodleTY += del;
                }
            }
        }

        // The animator drives X from its own values and Y by interpolating the stored old and
        // target values with the same fraction.
        if (animatable) {
            if (mTranslateAnimator == null) {
                mTranslateAnimator = new ValueAnimator();
                mTranslateAnimator.setDuration(100L);
                mTranslateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float x = (float) animation.getAnimatedValue();
                        float fraction = animation.getAnimatedFraction();
                        mDoodle.setDoodleTranslation(x, mTransAnimOldY + (mTransAnimY - mTransAnimOldY) * fraction);
                    }
                });
            }
            mTranslateAnimator.setFloatValues(oldTX, targetDoodleTX);
            mTransAnimOldY = oldTY;
            mTransAnimY = targetDoodleTY;
            mTranslateAnimator.start();
        } else {
            // Without animation the target translation is applied at once.
            mDoodle.setDoodleTranslation(targetDoodleTX, targetDoodleTY);
        }
    }

    public void setSelectionListener(ISelectionListener listener) {
        this.mSelectionListener = listener;
    }

    public ISelectionListener getSelectionListener() {
        return mSelectionListener;
    }

    /**
     * Also decides whether a pinch pans the board while an item is selected.
     */
    public void setSupportScaleItem(boolean supportScaleItem) {
        mSupportScaleItem = supportScaleItem;
    }

    public boolean isSupportScaleItem() {
        return mSupportScaleItem;
    }
}
