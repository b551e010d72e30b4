/*
 * Hosts the whole editable page as one view whose measured height grows with the page count, so a
 * parent scroll view can scroll it. Every edit changes mItems, mCustomBackgrounds or
 * mBackgroundCache, pushes a DoStep, marks the cached layer dirty and invalidates. Each push also
 * clears redo, notifies the state listener and restarts the one-second draft timer. onDraw runs
 * the background layer, then the items (directly, or through the cached bitmap in optimized mode),
 * then every drawAfter pass, the page separators and the COPY marker, all under the pan and zoom.
 * Methods named template* restore a saved template without undo steps, and toTemplate with
 * serialize maps everything back to design units.
 */
package com.quatato.drawingboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.core.IBoardPen;
import com.quatato.drawingboard.core.IBoardSelectableItem;
import com.quatato.drawingboard.entity.ItemBaseData;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.entity.SerializeData;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.drawingboard.item.BoardBackground;
import com.quatato.drawingboard.item.BoardItemBase;
import com.quatato.drawingboard.item.BoardPath;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.drawingboard.util.BoardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The handbook page editor's canvas: one or more pages of the design size, stacked vertically and
 * as wide as the view, with (bottom to top) the base background, the custom backgrounds and the
 * ordered items (the list order is the z-order).
 * <p>
 * Coordinates: a template is in design units (DESIGN_WIDTH x DESIGN_HEIGHT a page); the board
 * works in board units, which are view pixels of the unzoomed page (getMatrixValues maps design to
 * board). A pan and zoom sits on top (toX/toY map view to board).
 * <p>
 * Undo and redo keep a typed stack: 1 item added, 2 item removed, 3 an item's state before a
 * change (saveDoStack with its ItemDrawingData), 4 an item's z-order, 5 the backgrounds before a
 * change, 6 a page added or deleted (with the items that went with it).
 */
public class DrawingBoardView extends View implements IBoard {
    private static final int STEP_ADD = 1;
    private static final int STEP_REMOVE = 2;
    private static final int STEP_ITEM = 3;
    private static final int STEP_LEVEL = 4;
    private static final int STEP_BACKGROUND = 5;
    private static final int STEP_PAGE = 6;
    /**
     * Steps beyond this number are dropped from the old end of the undo stack.
     */
    private static final int MAX_STEPS = 100;
    /**
     * Milliseconds without a new undo-stack change before the draft is written.
     */
    private static final long DRAFT_DELAY = 1000;

    /**
     * Page size in design units; a template sets it with setDesignSize.
     */
    public float DESIGN_WIDTH = 1080f;
    public float DESIGN_HEIGHT = 1920f;

    private float mPageWidth;
    private float mPageHeight;
    /**
     * Pages below the first. The board is (1 + mAddPageSize) page heights tall.
     */
    private int mAddPageSize;
    /**
     * A scale-only matrix from design to board units, rebuilt whenever the view width or the
     * design size changes.
     */
    private final Matrix mDesignMatrix = new Matrix();

    /**
     * Pan in view pixels and zoom, applied in onDraw and inverted by toX and toY.
     */
    private float mTranslationX;
    private float mTranslationY;
    private float mScale = 1;

    private final List<IBoardItem> mItems = new ArrayList<>();
    private final List<IBoardItem> mCustomBackgrounds = new ArrayList<>();
    /**
     * Never null. It starts as an empty background, and background changes and undo replace it.
     */
    private ItemDrawingData mBackgroundCache = emptyBackground();

    private IBoardPen mPen = BoardPen.BITMAP;
    /**
     * The board's attributes start on the same pen as mPen, and setPen keeps the two in step.
     */
    private final BoardPaintAttrs mPaintAttrs = new BoardPaintAttrs().pen(BoardPen.BITMAP);
    private boolean mEditMode = true;
    private boolean mShowBaseLine;
    private boolean mOptimizeDrawing;
    private boolean mIsScrolling;
    private Typeface mDefaultTypeface = Typeface.DEFAULT;
    private String mDefFontName = "";

    private BoardTouchDetector mTouchDetector;
    private IBoardSaveDraft mSaveDraft;
    private IBoardListener mListener;
    private IBoardStateListener mStateListener;
    /**
     * Set once, on the first size change with a non-zero width. A listener registered after that
     * gets onReady at once.
     */
    private boolean mReady;
    /**
     * True while a draft save is posted but has not run, so onDetachedFromWindow knows to write
     * it.
     */
    private boolean mDraftPending;

    /**
     * Both stacks keep the newest step at the head, because push and pop work on the first
     * element.
     */
    private final LinkedList<DoStep> mUndoStack = new LinkedList<>();
    private final LinkedList<DoStep> mRedoStack = new LinkedList<>();

    /**
     * Optimized drawing: the items being edited (marked) are drawn over a cached layer of the
     * others. Marked items not yet on the board (a stroke in progress) are added when finished.
     */
    private final Set<IBoardItem> mMarkedItems = new LinkedHashSet<>();
    /**
     * Marked items that are not in mItems yet. They are drawn on top every frame and added to
     * mItems when finished.
     */
    private final Set<IBoardItem> mPendingItems = new LinkedHashSet<>();
    private Bitmap mCacheBitmap;
    /**
     * Set by every change that affects an unmarked item or the layout. drawCached repaints the
     * cache only while it is true.
     */
    private boolean mCacheDirty = true;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mDraftRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so a save that fails is not run again on detach.
            mDraftPending = false;
            if (mSaveDraft == null) return;
            try {
                // Runs on the main thread after DRAFT_DELAY. Any exception is only logged.
                mSaveDraft.onSaveDraft(toTemplate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public DrawingBoardView(Context context) {
        super(context);
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static ItemDrawingData emptyBackground() {
        ItemDrawingData data = new ItemDrawingData();
        // Opaque and without a bitmap, so getBackgrounds and toTemplate leave the base background
        // out until it gets a bitmap.
        data.setType(4);
        data.getAttrs().pen(BoardPen.BITMAP).alpha(255);
        return data;
    }

    // ------------------------------------------------------------------ setup (builder chain)

    public DrawingBoardView setOptimizeDrawing(boolean optimizeDrawing) {
        mOptimizeDrawing = optimizeDrawing;
        // Marks and pending items from the previous mode are dropped, so no item stays excluded
        // from the cache.
        mMarkedItems.clear();
        mPendingItems.clear();
        mCacheDirty = true;
        return this;
    }

    public boolean isOptimizeDrawing() {
        return mOptimizeDrawing;
    }

    /**
     * The default font: texts without a font file of their own use it. name is saved as the
     * template's defFont.
     */
    public DrawingBoardView setTypeface(String name, Typeface typeface) {
        mDefFontName = name == null ? "" : name;
        mDefaultTypeface = typeface != null ? typeface : Typeface.DEFAULT;
        // Each text rebuilds its typeface from its own font path after the default has changed, so
        // texts without a font file pick up the new default.
        for (IBoardItem item : mItems) {
            if (item instanceof BoardText) {
                ((BoardText) item).setTypeface(item.getItemData().getResLocalPath());
            }
        }
        mCacheDirty = true;
        return this;
    }

    @Override
    public Typeface getDefaultTypeface() {
        return mDefaultTypeface;
    }

    public DrawingBoardView setIBoardTouchDetector(BoardTouchDetector touchDetector) {
        mTouchDetector = touchDetector;
        return this;
    }

    /**
     * Called a second after the last change with the board as a template (no cover), for the
     * local draft.
     */
    public DrawingBoardView setIBoardSaveDraft(IBoardSaveDraft saveDraft) {
        mSaveDraft = saveDraft;
        return this;
    }

    public DrawingBoardView setIBoardListener(IBoardListener listener) {
        mListener = listener;
        // The board may already have been laid out, so a listener set late still gets onReady
        // once.
        if (mReady && listener != null) {
            listener.onReady(this);
        }
        return this;
    }

    /**
     * Told at once and on every change of the undo and redo stacks.
     */
    public void setStateListener(IBoardStateListener stateListener) {
        mStateListener = stateListener;
        if (stateListener != null) {
            // The immediate call lets the listener set its undo and redo state before any change.
            stateListener.onStateChanged();
        }
    }

    // ------------------------------------------------------------------ pages and coordinates

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height follows the width alone. Example: width 720 on a 1080 x 1920 design with one
        // added page measures 1280 x 2 = 2560.
        updatePageSize(width);
        setMeasuredDimension(width, (int) Math.ceil(getBoardHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePageSize(w);
        mCacheDirty = true;
        // Only the first non-zero size makes the board ready. Later resizes only rebuild the page
        // size and the cache.
        if (!mReady && w > 0) {
            mReady = true;
            if (mListener != null) {
                mListener.onReady(this);
            }
        }
    }

    private void updatePageSize(int width) {
        mPageWidth = width;
        // Example: width 720 with a 1080 x 1920 design gives page height 1280 and scale 0.667.
        mPageHeight = width * DESIGN_HEIGHT / DESIGN_WIDTH;
        // A non-positive design width keeps scale 1 rather than dividing by it.
        float scale = DESIGN_WIDTH > 0 ? mPageWidth / DESIGN_WIDTH : 1;
        mDesignMatrix.setScale(scale, scale);
    }

    private float getBoardHeight() {
        return mPageHeight * (1 + mAddPageSize);
    }

    /**
     * The page size in design units (from a template).
     */
    public void setDesignSize(float width, float height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        DESIGN_WIDTH = width;
        DESIGN_HEIGHT = height;
        // Before layout getWidth is 0, so the measured width is used instead.
        updatePageSize(getWidth() > 0 ? getWidth() : getMeasuredWidth());
        requestLayout();
        mCacheDirty = true;
        invalidate();
    }

    @Override
    public float getPageWidth() {
        return mPageWidth;
    }

    @Override
    public float getPageHeight() {
        return mPageHeight;
    }

    @Override
    public float[] getMatrixValues() {
        float[] values = new float[9];
        mDesignMatrix.getValues(values);
        // A fresh array on each call. Indices 0 and 4 are the x and y scale, and 2 and 5 are the
        // translation, which stays 0 for this scale-only matrix.
        return values;
    }

    @Override
    public float getUnitSize() {
        // The page is 360 units wide, so width 1080 gives 3 pixels a unit. Before layout the
        // display density is used.
        return mPageWidth > 0 ? mPageWidth / 360f : getResources().getDisplayMetrics().density;
    }

    /**
     * The number of pages added to the first.
     */
    public int getAddPageSize() {
        return mAddPageSize;
    }

    public void addPage() {
        DoStep step = new DoStep(STEP_PAGE);
        step.pagesBefore = mAddPageSize;
        step.pagesAfter = mAddPageSize + 1;
        mAddPageSize++;
        // The page count rises before the step is pushed, so the draft posted by push sees the new
        // page.
        push(step);
        pagesChanged();
    }

    /**
     * Deletes the last added page with the items and custom backgrounds whose top lies on it.
     */
    public void deletePage() {
        if (mAddPageSize <= 0) {
            return;
        }
        // Top of the page being deleted. With page height 1280 and two added pages it is 2560, and
        // every item whose y is at least 2560 goes.
        float newHeight = mPageHeight * mAddPageSize;
        DoStep step = new DoStep(STEP_PAGE);
        step.pagesBefore = mAddPageSize;
        step.pagesAfter = mAddPageSize - 1;
        step.children = new ArrayList<>();
        // Walks from the end, so removing at i leaves the lower indices valid. Each removal
        // becomes a child STEP_REMOVE holding its old index.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            IBoardItem item = mItems.get(i);
            if (item.getItemData().getY() >= newHeight) {
                DoStep remove = new DoStep(STEP_REMOVE);
                remove.item = item;
                remove.index = i;
                step.children.add(remove);
                mItems.remove(i);
                forget(item);
            }
        }
        List<IBoardItem> keep = new ArrayList<>();
        for (IBoardItem background : mCustomBackgrounds) {
            if (background.getItemData().getY() < newHeight) keep.add(background);
        }
        // The backgrounds are snapshotted only when one goes, so undo swaps backgrounds only for
        // such a step. retainAll keeps the remaining order.
        if (keep.size() != mCustomBackgrounds.size()) {
            step.backgrounds = snapshotBackgrounds();
            mCustomBackgrounds.retainAll(keep);
        }
        mAddPageSize--;
        push(step);
        // A removed item may have been the selection.
        syncSelection();
        pagesChanged();
    }

    /**
     * Adds pages without an undo step (template restore).
     */
    public void addPageImpl(int count) {
        // A negative count adds nothing.
        mAddPageSize += Math.max(0, count);
        pagesChanged();
    }

    private void pagesChanged() {
        requestLayout();
        mCacheDirty = true;
        invalidate();
    }

    @Override
    public float toX(float touchX) {
        // Example: touch x 300, pan 100 and zoom 2 give board x 100.
        return (touchX - mTranslationX) / mScale;
    }

    @Override
    public float toY(float touchY) {
        return (touchY - mTranslationY) / mScale;
    }

    public float getDoodleTranslationX() {
        return mTranslationX;
    }

    public float getDoodleTranslationY() {
        return mTranslationY;
    }

    public void setDoodleTranslationX(float x) {
        mTranslationX = x;
        invalidate();
    }

    public void setDoodleTranslationY(float y) {
        mTranslationY = y;
        invalidate();
    }

    public void setDoodleTranslation(float x, float y) {
        mTranslationX = x;
        mTranslationY = y;
        invalidate();
    }

    @Override
    public float getDoodleScale() {
        return mScale;
    }

    /**
     * The board is never turned.
     */
    public int getDoodleRotation() {
        return 0;
    }

    /**
     * The board's content on screen, in view coordinates.
     */
    public RectF getDoodleBound() {
        // Uses the view's size times the zoom, from the pan offset.
        return new RectF(mTranslationX, mTranslationY,
                mTranslationX + getCenterWidth() * mScale, mTranslationY + getCenterHeight() * mScale);
    }

    public float getCenterWidth() {
        return getWidth();
    }

    public float getCenterHeight() {
        return getHeight();
    }

    public float getRotateScale() {
        return 1;
    }

    // ------------------------------------------------------------------ modes

    @Override
    public void setPen(IBoardPen pen) {
        mPen = pen;
        // The pen is kept both here and in mPaintAttrs, which holds the attributes for new
        // strokes.
        mPaintAttrs.pen(pen);
        invalidate();
    }

    @Override
    public IBoardPen getPen() {
        return mPen;
    }

    @Override
    public BoardPaintAttrs getPaintAttrs() {
        return mPaintAttrs;
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        invalidate();
    }

    @Override
    public boolean isEditMode() {
        return mEditMode;
    }

    public void setShowBaseLine(boolean showBaseLine) {
        mShowBaseLine = showBaseLine;
    }

    public boolean isShowBaseLine() {
        return mShowBaseLine;
    }

    /**
     * While a stroke is drawn the parent (the page scroll view) may not take the touch.
     */
    public void setIsScrolling(boolean isScrolling) {
        mIsScrolling = isScrolling;
        ViewParent parent = getParent();
        if (parent != null) {
            // Asks every ancestor up the chain to leave or take back the touch stream.
            parent.requestDisallowInterceptTouchEvent(isScrolling);
        }
    }

    public boolean isScrolling() {
        return mIsScrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchDetector != null) {
            // Without a detector the view handles touches as a plain View.
            return mTouchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    // ------------------------------------------------------------------ items

    public List<IBoardItem> getAllItem() {
        // A read-only view of the live list, so it follows later changes.
        return Collections.unmodifiableList(mItems);
    }

    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void addItem(IBoardItem item) {
        if (item == null || mItems.contains(item)) {
            return;
        }
        // A stroke that finished leaves the pending set here, so it is not drawn twice.
        mPendingItems.remove(item);
        mItems.add(item);
        DoStep step = new DoStep(STEP_ADD);
        step.item = item;
        // New items go on top. The index lets redo put the item back in the same place.
        step.index = mItems.size() - 1;
        push(step);
        mCacheDirty = true;
        invalidate();
    }

    /**
     * Adds a restored item, without an undo step.
     */
    public void templateAddItem(IBoardItem item) {
        if (item == null || mItems.contains(item)) {
            return;
        }
        // Skips duplicates like addItem does, but records no step and does not touch the pending
        // set.
        mItems.add(item);
        mCacheDirty = true;
        invalidate();
    }

    public void removeItem(IBoardItem item) {
        int index = mItems.indexOf(item);
        // Forgotten even when not on the board, so a marked or pending stroke is dropped without
        // an undo step.
        forget(item);
        if (index < 0) {
            invalidate();
            return;
        }
        mItems.remove(index);
        DoStep step = new DoStep(STEP_REMOVE);
        step.item = item;
        step.index = index;
        push(step);
        mCacheDirty = true;
        invalidate();
    }

    private void forget(IBoardItem item) {
        mMarkedItems.remove(item);
        mPendingItems.remove(item);
    }

    public void topItem(IBoardItem item) {
        moveItem(item, mItems.size() - 1);
    }

    public void upItem(IBoardItem item) {
        moveItem(item, mItems.indexOf(item) + 1);
    }

    public void downItem(IBoardItem item) {
        moveItem(item, mItems.indexOf(item) - 1);
    }

    public void bottomItem(IBoardItem item) {
        moveItem(item, 0);
    }

    private void moveItem(IBoardItem item, int to) {
        int from = mItems.indexOf(item);
        // Rejects items that are not on the board, targets out of range and unchanged places. So
        // upItem on the top item and downItem on the bottom item do nothing and push no step.
        if (from < 0 || to < 0 || to >= mItems.size() || to == from) {
            return;
        }
        mItems.remove(from);
        // After the removal, adding at to leaves the item exactly at index to. Example: moving
        // index 1 to 3 in a list of four leaves it last.
        mItems.add(to, item);
        DoStep step = new DoStep(STEP_LEVEL);
        step.item = item;
        step.index = from;
        step.toIndex = to;
        push(step);
        mCacheDirty = true;
        invalidate();
    }

    /**
     * Optimized drawing: the item is being edited (or drawn) and is drawn over the cached layer.
     */
    public void markItemToOptimizeDrawing(IBoardItem item) {
        if (!mOptimizeDrawing || item == null) {
            return;
        }
        mMarkedItems.add(item);
        if (!mItems.contains(item)) {
            // An item not yet on the board, such as a stroke being drawn, is drawn from the
            // pending set until it is finished.
            mPendingItems.add(item);
        }
        mCacheDirty = true;
        invalidate();
    }

    /**
     * Optimized drawing: the item is done; a new one (a stroke) goes onto the board now.
     */
    public void notifyItemFinishedDrawing(IBoardItem item) {
        if (!mOptimizeDrawing || item == null) {
            return;
        }
        mMarkedItems.remove(item);
        // Only a stroke that was pending gets an add step here. An existing item that was being
        // edited just rejoins the cache.
        if (mPendingItems.remove(item)) {
            addItem(item);
        }
        mCacheDirty = true;
        invalidate();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    // ------------------------------------------------------------------ backgrounds

    @Override
    public void setBaseBackground(Bitmap bitmap, int scaleType, String imageUrl, String localPath, String color, int type) {
        // The state before the change is pushed first, so undo brings the old background back.
        push(backgroundStep());
        ItemDrawingData data = emptyBackground();
        data.setType(type);
        data.setBitmap(bitmap);
        data.setScaleType(scaleType);
        data.setImageUrl(imageUrl == null ? "" : imageUrl);
        data.setResLocalPath(localPath == null ? "" : localPath);
        // Keeps the alpha that was set on the previous background.
        data.getAttrs().alpha(mBackgroundCache.getAttrs().alpha());
        // Only type 6 with a non-empty colour string gets a colour.
        if (type == 6 && color != null && !color.isEmpty()) {
            data.getAttrs().color(new BoardColor(color));
        }
        mBackgroundCache = data;
        refreshBackground();
    }

    /**
     * Sets the base background from template data, without an undo step.
     */
    public void templateSetBitmap(Bitmap bitmap, ItemBaseData item) {
        // Replaces the base background without an undo step and without keeping the old alpha.
        mBackgroundCache = new ItemDrawingData(item, bitmap);
        refreshBackground();
    }

    /**
     * The base background's data (its alpha is the background alpha); without a base background
     * it has no bitmap.
     */
    public ItemDrawingData getBackgroundCache() {
        return mBackgroundCache;
    }

    public void setBackgroundCacheAlpha(int alpha) {
        // Changes the alpha in place without a step. saveDoStack with type 5 called before the
        // change records one.
        mBackgroundCache.getAttrs().alpha(alpha);
    }

    /**
     * The base background (when there is one) and the custom backgrounds, as their live data.
     */
    public List<ItemDrawingData> getBackgrounds() {
        List<ItemDrawingData> list = new ArrayList<>();
        // Entries are the live objects, so changes to them change the board.
        if (mBackgroundCache.getBitmap() != null) {
            list.add(mBackgroundCache);
        }
        for (IBoardItem item : mCustomBackgrounds) {
            list.add(item.getItemData());
        }
        return list;
    }

    public void refreshBackground() {
        mCacheDirty = true;
        invalidate();
    }

    public List<IBoardItem> getCustomBackground() {
        return Collections.unmodifiableList(mCustomBackgrounds);
    }

    /**
     * Adds a picture background the page's width wide, its top at the given scroll offset.
     */
    public void addCustomBackground(Bitmap bitmap, String path, float scrollY) {
        if (bitmap == null || mPageWidth <= 0) {
            return;
        }
        push(backgroundStep());
        // Example: a 500 x 1000 picture on a page 720 wide becomes 720 x 1440.
        Bitmap scaled = scaleTo(bitmap, mPageWidth, mPageWidth * bitmap.getHeight() / bitmap.getWidth());
        // scrollY is a view offset, so toY puts the picture's top at that point under the current
        // pan and zoom.
        BoardBackground background = new BoardBackground(this, scaled, path == null ? "" : path, "", 0, toY(scrollY));
        background.getItemData().setWidth(scaled.getWidth());
        background.getItemData().setHeight(scaled.getHeight());
        mCustomBackgrounds.add(background);
        refreshBackground();
    }

    /**
     * Adds a custom background from template data (design units), without an undo step.
     */
    public void templateAddCustomBackground(ItemBaseData view, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        float[] values = getMatrixValues();
        ItemDrawingData data = new ItemDrawingData(view);
        // Design to board is x times the scale plus the translation. Example: 540 at scale 0.667
        // gives 360.
        data.setX(view.getX() * values[0] + values[2]);
        data.setY(view.getY() * values[4] + values[5]);
        float width = view.getWidth() * values[0];
        float height = view.getHeight() * values[4];
        // Without a stored size the picture is made the page width wide and keeps its aspect
        // ratio.
        if (width <= 0 || height <= 0) {
            width = mPageWidth;
            height = width * bitmap.getHeight() / bitmap.getWidth();
        }
        Bitmap scaled = scaleTo(bitmap, width, height);
        data.setBitmap(scaled);
        data.setWidth(scaled.getWidth());
        data.setHeight(scaled.getHeight());
        BoardBackground background = new BoardBackground(this);
        background.builder(data);
        mCustomBackgrounds.add(background);
    }

    public void deleteCustomBackground(BoardBackground background) {
        if (!mCustomBackgrounds.contains(background)) {
            return;
        }
        push(backgroundStep());
        mCustomBackgrounds.remove(background);
        refreshBackground();
    }

    private static Bitmap scaleTo(Bitmap bitmap, float width, float height) {
        // Rounded and at least 1 pixel, since createScaledBitmap rejects a size of zero.
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        // The result may be the input bitmap itself.
        if (bitmap.getWidth() == w && bitmap.getHeight() == h) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();
        // Translate, then scale: a board point p lands at p * scale + translation, the inverse of
        // toX and toY.
        canvas.translate(mTranslationX, mTranslationY);
        canvas.scale(mScale, mScale);
        drawBackgroundLayer(canvas);
        if (mOptimizeDrawing) {
            drawCached(canvas);
        } else {
            for (IBoardItem item : mItems) {
                item.draw(canvas);
            }
        }
        // The drawAfter passes run after every draw, so what they draw lies above all items.
        // Pending items are included, so a stroke in progress gets its pass too.
        for (IBoardItem item : mCustomBackgrounds) {
            item.drawAfter(canvas);
        }
        for (IBoardItem item : mItems) {
            item.drawAfter(canvas);
        }
        for (IBoardItem item : mPendingItems) {
            item.drawAfter(canvas);
        }
        drawPageSeparators(canvas);
        if (mPen == BoardPen.COPY) {
            // The marker size is the pen size in units, converted to board pixels.
            BoardPen.COPY.getCopyLocation().draw(canvas, mPaintAttrs.size() * getUnitSize());
        }
        canvas.restoreToCount(saveCount);
    }

    private void drawCached(Canvas canvas) {
        int width = getWidth();
        int height = (int) Math.ceil(getBoardHeight());
        if (width <= 0 || height <= 0) {
            return;
        }
        // The cache covers the whole board in board units and is drawn at 0,0 under the current
        // transform. A change of width or page count rebuilds it.
        if (mCacheBitmap == null || mCacheBitmap.getWidth() != width || mCacheBitmap.getHeight() != height) {
            mCacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCacheDirty = true;
        }
        if (mCacheDirty) {
            // Only unmarked items go into the cache. Marked items are drawn live over it below, in
            // z-order.
            mCacheBitmap.eraseColor(Color.TRANSPARENT);
            Canvas cacheCanvas = new Canvas(mCacheBitmap);
            for (IBoardItem item : mItems) {
                if (!mMarkedItems.contains(item)) {
                    item.draw(cacheCanvas);
                }
            }
            mCacheDirty = false;
        }
        canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        for (IBoardItem item : mItems) {
            if (mMarkedItems.contains(item)) {
                item.draw(canvas);
            }
        }
        // Pending items are not in mItems yet, so they are drawn last, above everything else.
        for (IBoardItem item : mPendingItems) {
            item.draw(canvas);
        }
    }

    /**
     * White pages, the base background at its alpha, then the custom backgrounds, in board
     * coordinates. A picture base background fills each page (scale type 0), is stretched over
     * all pages keeping its corners (1, nine-patch on thirds of the image), or tiled at its design
     * size (2).
     */
    public void drawBackgroundLayer(Canvas canvas) {
        float boardHeight = getBoardHeight();
        mBackgroundPaint.reset();
        mBackgroundPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, mPageWidth, boardHeight, mBackgroundPaint);
        Bitmap bitmap = mBackgroundCache.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            mBackgroundPaint.setFilterBitmap(true);
            mBackgroundPaint.setAntiAlias(true);
            mBackgroundPaint.setAlpha(mBackgroundCache.getAttrs().alpha());
            switch (mBackgroundCache.getScaleType()) {
                case 1:
                    drawNinePatch(canvas, bitmap, new RectF(0, 0, mPageWidth, boardHeight));
                    break;
                case 2: {
                    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    Matrix matrix = new Matrix();
                    // Tiles at design size: the bitmap's pixels count as design units and are
                    // scaled like the page.
                    float scale = getMatrixValues()[0];
                    matrix.setScale(scale, scale);
                    shader.setLocalMatrix(matrix);
                    mBackgroundPaint.setShader(shader);
                    canvas.drawRect(0, 0, mPageWidth, boardHeight, mBackgroundPaint);
                    mBackgroundPaint.setShader(null);
                    break;
                }
                default:
                    for (int page = 0; page <= mAddPageSize; page++) {
                        canvas.drawBitmap(bitmap, null,
                                new RectF(0, page * mPageHeight, mPageWidth, (page + 1) * mPageHeight), mBackgroundPaint);
                    }
                    break;
            }
        }
        for (IBoardItem item : mCustomBackgrounds) {
            item.draw(canvas);
        }
    }

    private void drawNinePatch(Canvas canvas, Bitmap bitmap, RectF dst) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // The source is cut into thirds. A 300 x 300 bitmap splits at 100 and 200.
        int[] sx = {0, bw / 3, bw - bw / 3, bw};
        int[] sy = {0, bh / 3, bh - bh / 3, bh};
        float scale = getMatrixValues()[0];
        // Corners keep their design size (100 x 0.667 = 66.7 board units) but never exceed half
        // the target, so a short target makes them smaller.
        float cornerW = Math.min(sx[1] * scale, dst.width() / 2);
        float cornerH = Math.min(sy[1] * scale, dst.height() / 2);
        float[] dx = {dst.left, dst.left + cornerW, dst.right - cornerW, dst.right};
        float[] dy = {dst.top, dst.top + cornerH, dst.bottom - cornerH, dst.bottom};
        Rect src = new Rect();
        RectF to = new RectF();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                src.set(sx[col], sy[row], sx[col + 1], sy[row + 1]);
                to.set(dx[col], dy[row], dx[col + 1], dy[row + 1]);
                // Skips empty cells. Example: with a width of 2, bw / 3 is 0, so the first and
                // last columns are empty.
                if (!src.isEmpty() && to.width() > 0 && to.height() > 0) {
                    canvas.drawBitmap(bitmap, src, to, mBackgroundPaint);
                }
            }
        }
    }

    private void drawPageSeparators(Canvas canvas) {
        if (mAddPageSize <= 0) return;
        // Divided by the zoom, so the dashes and line width look the same at every zoom.
        float unit = getUnitSize() / mScale;
        mPagePaint.setStyle(Paint.Style.STROKE);
        mPagePaint.setColor(0x55000000);
        mPagePaint.setStrokeWidth(unit * 0.5f);
        mPagePaint.setPathEffect(new DashPathEffect(new float[]{unit * 3, unit * 3}, 0));
        for (int page = 1; page <= mAddPageSize; page++) {
            canvas.drawLine(0, page * mPageHeight, mPageWidth, page * mPageHeight, mPagePaint);
        }
    }

    // ------------------------------------------------------------------ save

    /**
     * Renders every page (backgrounds and items, without selection decorations) into one bitmap,
     * serialises the board to a TemplateData in design units and reports both to
     * IBoardListener.onSaved; any failure goes to onSaveError.
     */
    @Override
    public void save(boolean isDraft) {
        if (mListener != null) {
            mListener.onSaveStart();
        }
        try {
            // Drawn at zoom 1 with no pan: one pixel per board unit, as tall as all pages.
            int width = Math.round(mPageWidth);
            int height = Math.round(getBoardHeight());
            Bitmap cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cover);
            drawBackgroundLayer(canvas);
            for (IBoardItem item : mItems) {
                item.draw(canvas);
            }
            TemplateData templateData = toTemplate();
            if (mListener != null) {
                mListener.onSaved(isDraft, this, cover, templateData);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onSaveError();
            }
        }
    }

    /**
     * The board in design units. Ids are unique in the template; an item's level is its place in
     * the z-order. Freehand strokes are sampled into points.
     */
    private TemplateData toTemplate() {
        TemplateData template = new TemplateData();
        template.setWidth(DESIGN_WIDTH);
        template.setHeight(DESIGN_HEIGHT);
        template.setAddPageSize(mAddPageSize);
        template.setDefFont(mDefFontName);
        // Ids count up from 1 across the base background, the custom backgrounds and the items, in
        // that order.
        int id = 1;
        if (mBackgroundCache.getBitmap() != null) {
            ItemDrawingData data = ItemDrawingData.copy(mBackgroundCache);
            data.setX(0);
            data.setY(0);
            // The base background is written as one page at the origin, whatever bounds it has
            // stored.
            data.setWidth(mPageWidth);
            data.setHeight(mPageHeight);
            template.setBaseBackground(serialize(data, id++));
        }
        List<SerializeData> backgrounds = new ArrayList<>();
        for (IBoardItem item : mCustomBackgrounds) {
            ItemDrawingData data = ItemDrawingData.copy(item.getItemData());
            Bitmap bitmap = data.getBitmap();
            if (bitmap != null) {
                // The size comes from the bitmap, which was scaled to the background's board size
                // when it was added.
                data.setWidth(bitmap.getWidth());
                data.setHeight(bitmap.getHeight());
            }
            backgrounds.add(serialize(data, id++));
        }
        template.setCustomBackground(backgrounds);
        List<SerializeData> views = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            // Passed through a copy, because serialize rewrites the data it is given.
            ItemDrawingData data = ItemDrawingData.copy(mItems.get(i).getItemData());
            data.setLevel(i);
            if (data.getType() == 3 && data.getBrushPath() != null && data.getAttrs().shape() == BoardShape.HAND_WRITE) {
                data.getBrushPoints().clear();
                // The spacing is two units and at least 4 board units. Example: 6 when a unit is 3
                // pixels.
                BoardUtil.samplePath(data.getBrushPath(), Math.max(4, getUnitSize() * 2), data.getBrushPoints());
            }
            views.add(serialize(data, id++));
        }
        template.setViews(views);
        return template;
    }

    /**
     * Maps a copy of an item's data from board to design units and writes it as JSON data.
     */
    private SerializeData serialize(ItemDrawingData data, int id) {
        float[] values = getMatrixValues();
        // A non-positive scale counts as 1, so a board before layout is not divided by zero.
        float sx = values[0] > 0 ? values[0] : 1;
        float sy = values[4] > 0 ? values[4] : 1;
        // Board to design. Example: at scale 0.667, x 360 becomes 540.
        data.setX((data.getX() - values[2]) / sx);
        data.setY((data.getY() - values[5]) / sy);
        data.setWidth(data.getWidth() / sx);
        data.setHeight(data.getHeight() / sy);
        Matrix matrix = new Matrix();
        matrix.setScale(1 / sx, 1 / sy);
        for (PointF p : data.getBrushPoints()) {
            p.set(p.x / sx, p.y / sy);
        }
        for (PointF p : data.getBrushPoint()) {
            p.set(p.x / sx, p.y / sy);
        }
        Path path = data.getBrushPath();
        if (path != null) {
            path.transform(matrix);
        }
        SerializeData serializeData = data.toSerializeData();
        serializeData.setId(id);
        return serializeData;
    }

    // ------------------------------------------------------------------ undo and redo

    @Override
    public void saveDoStack(int type, Object snapshot) {
        // Type 3 needs the item's live data object, found by identity, and stores a copy of it as
        // the state to restore; an unknown object records nothing. Call it before changing the
        // item.
        if (type == STEP_ITEM && snapshot instanceof ItemDrawingData) {
            IBoardItem item = findItem((ItemDrawingData) snapshot);
            if (item == null) {
                return;
            }
            DoStep step = new DoStep(STEP_ITEM);
            step.item = item;
            step.data = ItemDrawingData.copy((ItemDrawingData) snapshot);
            push(step);
        } else if (type == STEP_BACKGROUND) {
            push(backgroundStep());
        }
    }

    private IBoardItem findItem(ItemDrawingData data) {
        for (IBoardItem item : mItems) {
            if (item.getItemData() == data) return item;
        }
        for (IBoardItem item : mCustomBackgrounds) {
            if (item.getItemData() == data) return item;
        }
        // Pending items are searched too, so a stroke still being drawn can record steps.
        for (IBoardItem item : mPendingItems) {
            if (item.getItemData() == data) return item;
        }
        return null;
    }

    private DoStep backgroundStep() {
        DoStep step = new DoStep(STEP_BACKGROUND);
        step.backgrounds = snapshotBackgrounds();
        return step;
    }

    private void push(DoStep step) {
        mUndoStack.push(step);
        while (mUndoStack.size() > MAX_STEPS) {
            mUndoStack.removeLast();
        }
        // A new step ends the redo branch.
        mRedoStack.clear();
        stateChanged();
    }

    @Override
    public void undo(int step) {
        // Stops early once the stack is empty.
        for (int i = 0; i < step && !mUndoStack.isEmpty(); i++) {
            DoStep doStep = mUndoStack.pop();
            undo(doStep);
            // The undone step moves to redo and carries the data for replaying it.
            mRedoStack.push(doStep);
        }
        afterUndoRedo();
    }

    @Override
    public void redo(int step) {
        for (int i = 0; i < step && !mRedoStack.isEmpty(); i++) {
            DoStep doStep = mRedoStack.pop();
            redo(doStep);
            mUndoStack.push(doStep);
        }
        afterUndoRedo();
    }

    @Override
    public boolean isHaveUndo() {
        return !mUndoStack.isEmpty();
    }

    @Override
    public boolean isHaveRedo() {
        return !mRedoStack.isEmpty();
    }

    private void undo(DoStep step) {
        switch (step.type) {
            case STEP_ADD:
                mItems.remove(step.item);
                // Undoing an add also unmarks the item, as removeItem does.
                forget(step.item);
                break;
            case STEP_REMOVE:
                // Math.min keeps the index inside the list.
                mItems.add(Math.min(step.index, mItems.size()), step.item);
                break;
            case STEP_ITEM:
            case STEP_BACKGROUND:
                swap(step);
                break;
            case STEP_LEVEL:
                mItems.remove(step.item);
                mItems.add(Math.min(step.index, mItems.size()), step.item);
                break;
            case STEP_PAGE:
                if (step.children != null) {
                    // Children were recorded from the highest index down, so replaying them
                    // backwards reinserts the lowest first and each item lands at its old index.
                    // Example: removed at 5 then 2, restored at 2 then 5.
                    for (int i = step.children.size() - 1; i >= 0; i--) {
                        undo(step.children.get(i));
                    }
                }
                if (step.backgrounds != null) {
                    swap(step);
                }
                mAddPageSize = step.pagesBefore;
                requestLayout();
                break;
        }
    }

    private void redo(DoStep step) {
        switch (step.type) {
            case STEP_ADD:
                mItems.add(Math.min(step.index, mItems.size()), step.item);
                break;
            case STEP_REMOVE:
                mItems.remove(step.item);
                forget(step.item);
                break;
            case STEP_ITEM:
            case STEP_BACKGROUND:
                swap(step);
                break;
            case STEP_LEVEL:
                mItems.remove(step.item);
                mItems.add(Math.min(step.toIndex, mItems.size()), step.item);
                break;
            case STEP_PAGE:
                // Redo replays the children in recorded order, highest index first, the same way
                // deletePage removed them.
                mAddPageSize = step.pagesAfter;
                if (step.children != null) {
                    for (DoStep child : step.children) {
                        redo(child);
                    }
                }
                if (step.backgrounds != null) {
                    swap(step);
                }
                requestLayout();
                break;
        }
    }

    /**
     * Puts the stored state back and keeps the present one in the step, so the same step serves
     * undo and redo.
     */
    private void swap(DoStep step) {
        if (step.type == STEP_ITEM) {
            // The present state is copied before the rebuild, so the next swap can restore it.
            ItemDrawingData current = ItemDrawingData.copy(step.item.getItemData());
            BoardItemBase item = (BoardItemBase) step.item;
            item.builder(ItemDrawingData.copy(step.data));
            item.start();
            step.data = current;
        } else {
            BackgroundState current = snapshotBackgrounds();
            applyBackgrounds(step.backgrounds);
            step.backgrounds = current;
        }
    }

    private BackgroundState snapshotBackgrounds() {
        BackgroundState state = new BackgroundState();
        state.base = ItemDrawingData.copy(mBackgroundCache);
        for (IBoardItem item : mCustomBackgrounds) {
            state.items.add(item);
            state.data.add(ItemDrawingData.copy(item.getItemData()));
        }
        return state;
    }

    private void applyBackgrounds(BackgroundState state) {
        // The same item objects are rebuilt from copies of their saved data, so the selection and
        // references to them stay valid.
        mBackgroundCache = ItemDrawingData.copy(state.base);
        mCustomBackgrounds.clear();
        for (int i = 0; i < state.items.size(); i++) {
            IBoardItem item = state.items.get(i);
            ((BoardItemBase) item).builder(ItemDrawingData.copy(state.data.get(i)));
            mCustomBackgrounds.add(item);
        }
    }

    private void afterUndoRedo() {
        syncSelection();
        mCacheDirty = true;
        stateChanged();
        invalidate();
    }

    /**
     * Drops the gesture listener's selection when its item left the board.
     */
    private void syncSelection() {
        if (mTouchDetector == null) return;
        BoardOnTouchGestureListener listener = mTouchDetector.getGestureListener();
        if (listener == null) return;
        IBoardSelectableItem selected = listener.getSelectedItem();
        if (selected != null && !mItems.contains(selected) && !mCustomBackgrounds.contains(selected)) {
            listener.setSelectedItem(null);
        }
    }

    private void stateChanged() {
        if (mStateListener != null) {
            mStateListener.onStateChanged();
        }
        if (mSaveDraft != null) {
            // Each change restarts the one-second timer, so a burst of edits saves one draft.
            removeCallbacks(mDraftRunnable);
            mDraftPending = true;
            postDelayed(mDraftRunnable, DRAFT_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mDraftRunnable);
        // A draft still waiting is written at once when the view leaves the window.
        if (mDraftPending) {
            mDraftRunnable.run();
        }
        super.onDetachedFromWindow();
    }

    /**
     * index is the item's place for add and remove, and its old place for z-order moves, with
     * toIndex the new one. data is the item state for STEP_ITEM. backgrounds serves
     * STEP_BACKGROUND and page deletions. The page counts and children serve STEP_PAGE.
     */
    private static class DoStep {
        final int type;
        IBoardItem item;
        int index;
        int toIndex;
        ItemDrawingData data;
        BackgroundState backgrounds;
        int pagesBefore;
        int pagesAfter;
        List<DoStep> children;

        DoStep(int type) {
            this.type = type;
        }
    }

    /**
     * items and data are parallel lists: the custom background objects in order, and a copy of
     * each one's data.
     */
    private static class BackgroundState {
        ItemDrawingData base;
        final List<IBoardItem> items = new ArrayList<>();
        final List<ItemDrawingData> data = new ArrayList<>();
    }
}
