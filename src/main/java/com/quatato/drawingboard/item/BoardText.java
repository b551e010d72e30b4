/*
 * Lays out and draws wrapped, aligned text whose box width is stored in the item data and whose
 * height always comes from the layout. Every change goes through relayout, which rebuilds the
 * paint from the data and builds a StaticLayout at the box width. It then writes the height back
 * and moves the location so the box's visible top-left corner stays where it was under rotation.
 * The width follows the text on setText, and on font, bold or word-spacing changes only when the
 * box was already fitted to it. Otherwise the box keeps its width and the text wraps again.
 */
package com.quatato.drawingboard.item;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.util.BoardUtil;

import java.io.File;

/**
 * A multi-line text in a box of a given width (the item's width), wrapped and aligned in it. The
 * font size (attrs size) is in board units; the font is the file in resLocalPath, or the board's
 * default. Line spacing is a multiple of the line height, word spacing a multiple of the normal
 * letter spacing (1 = normal).
 */
public class BoardText extends BoardRotatableItemBase {
    /**
     * Rebuilt from the item data by setupPaint before each measure, layout and draw.
     */
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Rect mRect = new Rect();
    /**
     * Null until the first layout; doDraw and resetBounds treat null as empty.
     */
    private StaticLayout mLayout;
    private Typeface mTypeface;

    public BoardText(IBoard doodle) {
        super(doodle);
    }

    /**
     * A black text of the given size, centred on (x, y), its box as wide as its longest line.
     */
    public BoardText(IBoard doodle, String text, float x, float y, int size) {
        super(doodle);
        ItemDrawingData data = new ItemDrawingData();
        data.setType(1);
        data.setText(text);
        data.setAttrs(new BoardPaintAttrs());
        data.getAttrs().pen(BoardPen.TEXT);
        data.getAttrs().shape(BoardShape.HAND_WRITE);
        data.getAttrs().size(size);
        data.getAttrs().alpha(255);
        data.getAttrs().color(new BoardColor(Color.BLACK));
        data.setRotate(0);
        data.setScale(1);
        init(data);
        loadTypeface();
        // Measured after the typeface is loaded and before layout, because the layout wraps at
        // this width and the height it produces is used to centre the box.
        data.setWidth(naturalWidth());
        layout();
        // Centres the box on (x, y): a box 124 wide and 50 high at (300, 200) gets its top-left
        // corner at (238, 175).
        data.setX(x - data.getWidth() / 2);
        data.setY(y - data.getHeight() / 2);
    }

    @Override
    public BoardText builder(ItemDrawingData data) {
        init(data);
        loadTypeface();
        // A stored width of zero or less is fitted to the text.
        if (data.getWidth() <= 0) {
            data.setWidth(naturalWidth());
        }
        layout();
        return this;
    }

    @Override
    public BoardText tempBuilder(ItemDrawingData data) {
        // Indices 0 and 4 are the x and y scales, 2 and 5 the translations, so x = 10 with scale 2
        // and translation 5 becomes 25; the scaled height is then replaced by the layout's height
        // in builder.
        float[] values = getDoodle().getMatrixValues();
        data.setX(data.getX() * values[0] + values[2]);
        data.setY(data.getY() * values[4] + values[5]);
        data.setWidth(data.getWidth() * values[0]);
        data.setHeight(data.getHeight() * values[4]);
        builder(data);
        // Bounds and pivot are set here because builder does not set them; start does the same and
        // also refreshes.
        initBounds();
        return this;
    }

    @Override
    public BoardText start() {
        initBounds();
        refresh();
        return this;
    }

    @Override
    protected boolean isWidthHandle() {
        return true;
    }

    private void initBounds() {
        resetBounds(mRect);
        // The pivot is the box centre in board coordinates, so rotation and scaling happen about
        // the middle of the text.
        setPivotX(getLocation().x + mRect.width() / 2.0F);
        setPivotY(getLocation().y + mRect.height() / 2.0F);
        resetBoundsScaled(getBounds());
    }

    @Override
    protected void resetBounds(Rect rect) {
        // The float width is truncated to whole units.
        rect.set(0, 0, (int) getItemData().getWidth(), mLayout == null ? 0 : mLayout.getHeight());
    }

    private void loadTypeface() {
        String path = getItemData().getResLocalPath();
        mTypeface = null;
        // Falls back to the board default when the path is empty, the file is missing, or it
        // cannot be loaded as a font.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            try {
                mTypeface = Typeface.createFromFile(path);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (mTypeface == null) {
            mTypeface = getDoodle().getDefaultTypeface();
        }
    }

    private void setupPaint() {
        ItemDrawingData data = getItemData();
        float unit = getDoodle().getUnitSize();
        mPaint.setTextSize(Math.max(1, getPaintAttrs().size() * unit));
        mPaint.setTypeface(mTypeface);
        mPaint.setFakeBoldText(data.isBold());
        // Letter spacing is in ems and 0 is normal, so a word space of 1 adds nothing and 1.5 adds
        // half the text size between letters.
        mPaint.setLetterSpacing(data.getWordSpace() - 1);
        if (data.isShadow()) {
            // Shadow offset and blur grow with the unit size, so the shadow looks the same on any
            // board.
            mPaint.setShadowLayer(2 * unit, unit, unit, 0x80000000);
        } else {
            mPaint.clearShadowLayer();
        }
        BoardColor color = getPaintAttrs().color();
        mPaint.setColor(color == null ? Color.BLACK : color.getDColor().getColor());
        // Applied after the colour, because setColor also sets the alpha.
        mPaint.setAlpha(getAlpha());
    }

    /**
     * The width of the longest line with a tenth of the font size to spare (so the text does not
     * wrap when measured at another size), at most 90% of the page.
     */
    private float naturalWidth() {
        setupPaint();
        float width = 0;
        // The limit -1 keeps trailing empty lines; each line is measured on its own.
        for (String line : getItemData().getText().split("\n", -1)) {
            width = Math.max(width, Layout.getDesiredWidth(line, mPaint));
        }
        float max = getDoodle().getPageWidth() * 0.9f;
        if (max > 0) {
            width = Math.min(width, max);
        }
        return (float) Math.ceil(Math.max(width, mPaint.getTextSize()) + mPaint.getTextSize() / 10);
    }

    /**
     * Whether the box is as wide as its text, so a change of the text's width (font, bold, word
     * spacing) should refit it.
     */
    private boolean isFitted() {
        // A box within one unit of the fitted width counts as fitted, which absorbs the rounding
        // up in naturalWidth.
        return getItemData().getWidth() >= naturalWidth() - 1;
    }

    private void layout() {
        setupPaint();
        ItemDrawingData data = getItemData();
        // Clamped to one so that a zero or fractional width still yields a layout.
        int width = Math.max(1, (int) data.getWidth());
        mLayout = StaticLayout.Builder.obtain(data.getText(), 0, data.getText().length(), mPaint, width)
                .setAlignment(data.getAlignment())
                .setLineSpacing(0, data.getLineSpace())
                .setIncludePad(false)
                .build();
        // The height always follows the laid-out text; any stored height is overwritten here.
        data.setHeight(mLayout.getHeight());
    }

    /**
     * Lays the text out again, keeping the box's top-left corner where it is on the page (also
     * when rotated).
     */
    private void relayout() {
        PointF location = getLocation();
        // Taken before layout, while the pivot still matches the old size; this is the box's
        // top-left corner as it appears on the page.
        PointF topLeft = BoardUtil.rotatePoint(new PointF(), getItemRotate(), location.x, location.y, getPivotX(), getPivotY());
        layout();
        resetBounds(mRect);
        float halfW = mRect.width() / 2.0F;
        float halfH = mRect.height() / 2.0F;
        PointF turned = BoardUtil.rotatePoint(new PointF(), getItemRotate(), -halfW, -halfH, 0, 0);
        // The new pivot is the location plus half the new size, and the visible corner is that
        // pivot plus the rotated half-size offset, so this solves for the location that keeps the
        // corner at topLeft; at rotation 0, turned is (-halfW, -halfH) and the location equals
        // topLeft.
        location.set(topLeft.x - halfW - turned.x, topLeft.y - halfH - turned.y);
        initBounds();
        refresh();
    }

    @Override
    protected void doDraw(Canvas canvas) {
        if (mLayout == null) {
            return;
        }
        // The layout draws with mPaint, so the paint is rebuilt from the current data first.
        setupPaint();
        mLayout.draw(canvas);
    }

    public String getText() {
        return getItemData().getText();
    }

    public void setText(String text) {
        getItemData().setText(text);
        // New text always refits the box to its longest line.
        getItemData().setWidth(naturalWidth());
        relayout();
    }

    @Override
    public void setPenSize(int size) {
        float old = getPaintAttrs().size();
        getPaintAttrs().size(size);
        if (old > 0) {
            // The box width scales with the font size so the wrapping stays the same: 124 wide at
            // size 20 becomes 186 at size 30; when the old size is 0 the width is kept.
            getItemData().setWidth(getItemData().getWidth() * size / old);
        }
        relayout();
    }

    /**
     * Uses the font file at path; "" for the board's default font.
     */
    public void setTypeface(String path) {
        // Checked before the change, against the width with the old font; setBold and setWordSpace
        // follow the same order.
        boolean fitted = isFitted();
        getItemData().setResLocalPath(path == null ? "" : path);
        loadTypeface();
        if (fitted) getItemData().setWidth(naturalWidth());
        relayout();
    }

    public boolean isShadow() {
        return getItemData().isShadow();
    }

    public void setShadow(boolean shadow) {
        getItemData().setShadow(shadow);
        relayout();
    }

    public boolean isBold() {
        return getItemData().isBold();
    }

    public void setBold(boolean bold) {
        boolean fitted = isFitted();
        getItemData().setBold(bold);
        if (fitted) getItemData().setWidth(naturalWidth());
        relayout();
    }

    public Layout.Alignment getAlignment() {
        return getItemData().getAlignment();
    }

    public void setAlignment(Layout.Alignment alignment) {
        getItemData().setAlignment(alignment);
        relayout();
    }

    public float getLineSpace() {
        return getItemData().getLineSpace();
    }

    public void setLineSpace(float lineSpace) {
        getItemData().setLineSpace(lineSpace);
        relayout();
    }

    public float getWordSpace() {
        return getItemData().getWordSpace();
    }

    public void setWordSpace(float wordSpace) {
        boolean fitted = isFitted();
        getItemData().setWordSpace(wordSpace);
        if (fitted) getItemData().setWidth(naturalWidth());
        relayout();
    }

    /**
     * Widens (or narrows, for a negative delta) the text box, down to one font size.
     */
    public void setTextBoxWidth(float delta) {
        float min = getPaintAttrs().size() * getDoodle().getUnitSize();
        // Never narrower than one font size: at size 20 and unit 2, the box is at least 40 wide.
        getItemData().setWidth(Math.max(min, getItemData().getWidth() + delta));
        relayout();
    }
}
