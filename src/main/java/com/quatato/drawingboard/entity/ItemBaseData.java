/*
 * Holds one board element's state as a flat, mutable record, converts it to and from the
 * SerializeData template form, and copies it deeply. create reads a parsed template: null strings
 * become empty ones, and missing or unrecognised enum names become fixed defaults. toSerializeData
 * writes the same fields back. Neither direction carries the path or the copy offset, so a stroke
 * read from a template must rebuild its path from its points. getLocation, getBrushPoints and
 * getBrushPoint return the stored objects themselves, so callers such as a stroke item change them
 * in place. copyFrom gives a subclass an independent copy of another element.
 */
package com.quatato.drawingboard.entity;

import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PointF;
import android.text.Layout;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardColorShape;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one board element, as parsed from a template or kept by a live item (through
 * ItemDrawingData). type: 1 text, 2 picture, 3 brush stroke, 4 picture base background, 5 custom
 * background, 6 colour base background. x/y are the unrotated, unscaled top-left corner; a stroke's
 * path and points are relative to it.
 */
public class ItemBaseData {
    /**
     * Has no setter; only create and copyFrom assign it.
     */
    private int id;
    private int type;
    private int level;
    /**
     * Final so that the object returned by getLocation stays the same one for the item's lifetime;
     * setX, setY and copyFrom change it in place.
     */
    private final PointF location = new PointF();
    private float width;
    private float height;
    private float rotate;
    /**
     * Starts at 1, which leaves the element at its natural size.
     */
    private float scale = 1;
    private int scaleType;
    private boolean flip;
    /**
     * The string fields start empty rather than null. create and setText keep them non-null, while
     * the other setters store whatever they are given.
     */
    private String imageUrl = "";
    private String resLocalPath = "";
    private String fontUrl = "";
    private BoardPaintAttrs attrs = new BoardPaintAttrs();
    /**
     * Null until a stroke builds it. It is never serialised, so a template round trip loses it.
     */
    private Path brushPath;
    private List<PointF> brushPoints = new ArrayList<>();
    /**
     * Holds two entries only for a straight stroke. An empty array marks every other element, and
     * copyFrom and toSerializeData both test its length.
     */
    private PointF[] brushPoint = new PointF[0];
    private String text = "";
    private boolean shadow;
    private boolean bold;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private float lineSpace = 1;
    private float wordSpace = 1;
    /**
     * Set only through setCopyOffset and kept by copyFrom; create and toSerializeData leave it
     * out, so it starts at 0 after a template load.
     */
    private float copyDx;
    private float copyDy;

    public ItemBaseData() {
    }

    /**
     * Reads a template element. Missing or unknown enum names fall back to the defaults.
     */
    public static ItemBaseData create(SerializeData data) {
        ItemBaseData item = new ItemBaseData();
        item.id = data.id;
        item.type = data.type;
        item.level = data.level;
        // Takes x and y as the stored top-left corner, with no mapping; the board maps design
        // units before and after.
        item.location.set(data.x, data.y);
        item.width = data.width;
        item.height = data.height;
        item.rotate = data.rotate;
        item.scale = data.scale;
        item.scaleType = data.scaleType;
        item.flip = data.flip;
        item.imageUrl = nonNull(data.imageUrl);
        item.resLocalPath = nonNull(data.resLocalPath);
        item.fontUrl = nonNull(data.fontUrl);
        item.text = nonNull(data.text);
        item.shadow = data.shadow;
        item.bold = data.bold;
        item.alignment = enumOf(Layout.Alignment.class, data.alignment, Layout.Alignment.ALIGN_NORMAL);
        item.lineSpace = data.lineSpace;
        item.wordSpace = data.wordSpace;
        // An element without an attrs block is read from a fresh Attrs, and that object's field
        // values then pass through the same fallbacks below.
        SerializeData.Attrs a = data.attrs != null ? data.attrs : new SerializeData.Attrs();
        BoardPaintAttrs attrs = new BoardPaintAttrs();
        attrs.pen(enumOf(BoardPen.class, a.pen, BoardPen.BRUSH));
        attrs.shape(enumOf(BoardShape.class, a.shape, BoardShape.HAND_WRITE));
        attrs.alpha(a.alpha);
        // Only the exact string "BITMAP" selects the pending bitmap colour, and then a.color is
        // not read. Any other colorType, including null, parses a.color.
        attrs.color("BITMAP".equals(a.colorType) ? BoardColor.bitmapPending() : new BoardColor(a.color));
        attrs.size(a.size);
        attrs.colorShape(enumOf(BoardColorShape.class, a.colorShape, BoardColorShape.SOLID));
        attrs.setPathStyle(enumOf(PathDashPathEffect.Style.class, a.pathStyle, PathDashPathEffect.Style.ROTATE));
        attrs.setPathUrl(nonNull(a.pathUrl));
        item.attrs = attrs;
        if (data.brushPoints != null) {
            for (float[] p : data.brushPoints) {
                // Each entry is taken as [x, y]; any values after the first two are ignored.
                item.brushPoints.add(new PointF(p[0], p[1]));
            }
        }
        // With fewer than two entries the element keeps the empty array and counts as freehand.
        // With more than two, only the first two are kept.
        if (data.brushPoint != null && data.brushPoint.size() >= 2) {
            item.brushPoint = new PointF[]{
                    new PointF(data.brushPoint.get(0)[0], data.brushPoint.get(0)[1]),
                    new PointF(data.brushPoint.get(1)[0], data.brushPoint.get(1)[1])};
        }
        return item;
    }

    /**
     * Writes this element as template JSON, with the values as they are (the board maps them to
     * design units first). The path is not written; a stroke keeps its points.
     */
    public SerializeData toSerializeData() {
        // Strings go through nonNull again because the setters can store null.
        SerializeData data = new SerializeData();
        data.id = id;
        data.type = type;
        data.level = level;
        data.x = location.x;
        data.y = location.y;
        data.width = width;
        data.height = height;
        data.rotate = rotate;
        data.scale = scale;
        data.scaleType = scaleType;
        data.flip = flip;
        data.imageUrl = nonNull(imageUrl);
        data.resLocalPath = nonNull(resLocalPath);
        data.fontUrl = nonNull(fontUrl);
        data.text = nonNull(text);
        data.shadow = shadow;
        data.bold = bold;
        data.alignment = alignment.name();
        data.lineSpace = lineSpace;
        data.wordSpace = wordSpace;
        SerializeData.Attrs a = new SerializeData.Attrs();
        // A pen that is not an enum constant is not written, so a.pen keeps the default of a fresh
        // Attrs.
        if (attrs.pen() instanceof Enum) a.pen = ((Enum<?>) attrs.pen()).name();
        a.shape = attrs.shape().name();
        a.alpha = attrs.alpha();
        // A bitmap colour is written as colorType "BITMAP" with an empty colour, which create
        // turns back into a pending bitmap. A null colour writes neither field.
        if (attrs.color() != null && attrs.color().getType() == BoardColor.Type.BITMAP) {
            a.colorType = "BITMAP";
            a.color = "";
        } else if (attrs.color() != null) {
            a.color = attrs.color().toHex();
        }
        a.size = attrs.size();
        a.colorShape = attrs.colorShape().name();
        a.pathStyle = attrs.getPathStyle().name();
        a.pathUrl = nonNull(attrs.getPathUrl());
        data.attrs = a;
        for (PointF p : brushPoints) {
            data.brushPoints.add(new float[]{p.x, p.y});
        }
        // Writes exactly two entries, matching the two that create reads back.
        if (brushPoint.length >= 2) {
            data.brushPoint.add(new float[]{brushPoint[0].x, brushPoint[0].y});
            data.brushPoint.add(new float[]{brushPoint[1].x, brushPoint[1].y});
        }
        return data;
    }

    /**
     * A deep copy of every field (the attributes, the path and the points are new objects).
     */
    protected void copyFrom(ItemBaseData o) {
        // Strings and enum values are shared rather than copied, since neither can change.
        id = o.id;
        type = o.type;
        level = o.level;
        location.set(o.location);
        width = o.width;
        height = o.height;
        rotate = o.rotate;
        scale = o.scale;
        scaleType = o.scaleType;
        flip = o.flip;
        imageUrl = o.imageUrl;
        resLocalPath = o.resLocalPath;
        fontUrl = o.fontUrl;
        // A source with null attrs gives this copy a fresh default set instead of null.
        attrs = o.attrs == null ? new BoardPaintAttrs() : o.attrs.copy();
        brushPath = o.brushPath == null ? null : new Path(o.brushPath);
        brushPoints = new ArrayList<>();
        for (PointF p : o.brushPoints) {
            brushPoints.add(new PointF(p.x, p.y));
        }
        // The new array has the source's length, so an empty source stays empty and the element
        // keeps its freehand or straight kind.
        brushPoint = new PointF[o.brushPoint.length];
        for (int i = 0; i < o.brushPoint.length; i++) {
            brushPoint[i] = new PointF(o.brushPoint[i].x, o.brushPoint[i].y);
        }
        text = o.text;
        shadow = o.shadow;
        bold = o.bold;
        alignment = o.alignment;
        lineSpace = o.lineSpace;
        wordSpace = o.wordSpace;
        copyDx = o.copyDx;
        copyDy = o.copyDy;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Enum.valueOf is case-sensitive and throws on an unknown name. Both that case and null return
     * the fallback. For example, enumOf(PathDashPathEffect.Style.class, "morph", ROTATE) gives
     * ROTATE, while "MORPH" gives MORPH.
     */
    private static <E extends Enum<E>> E enumOf(Class<E> type, String name, E fallback) {
        if (name == null) return fallback;
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The live x/y point.
     */
    public PointF getLocation() {
        return location;
    }

    public float getX() {
        return location.x;
    }

    public void setX(float x) {
        location.x = x;
    }

    public float getY() {
        return location.y;
    }

    public void setY(float y) {
        location.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public boolean isFlip() {
        return flip;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getResLocalPath() {
        return resLocalPath;
    }

    public void setResLocalPath(String resLocalPath) {
        this.resLocalPath = resLocalPath;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public BoardPaintAttrs getAttrs() {
        return attrs;
    }

    public void setAttrs(BoardPaintAttrs attrs) {
        this.attrs = attrs;
    }

    public Path getBrushPath() {
        return brushPath;
    }

    public void setBrushPath(Path brushPath) {
        this.brushPath = brushPath;
    }

    /**
     * The points of a freehand stroke.
     */
    public List<PointF> getBrushPoints() {
        // The list returned here is the stored one, so adding to it changes the element directly.
        return brushPoints;
    }

    /**
     * Start and end of a straight stroke; empty for other items.
     */
    public PointF[] getBrushPoint() {
        return brushPoint;
    }

    public void setBrushPoint(PointF start, PointF end) {
        // Stores the two PointF objects passed in, not copies, so later changes to them move the
        // stroke's ends.
        brushPoint = new PointF[]{start, end};
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // A null text is stored as an empty string, the same rule create applies.
        this.text = text == null ? "" : text;
    }

    public boolean isShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public float getWordSpace() {
        return wordSpace;
    }

    public void setWordSpace(float wordSpace) {
        this.wordSpace = wordSpace;
    }

    /**
     * A copy-pen stroke's offset from where it is drawn to the background it paints.
     */
    public float getCopyDx() {
        return copyDx;
    }

    public float getCopyDy() {
        return copyDy;
    }

    /**
     * Both parts are set together and are kept only in memory; serialisation drops them.
     */
    public void setCopyOffset(float dx, float dy) {
        copyDx = dx;
        copyDy = dy;
    }
}
