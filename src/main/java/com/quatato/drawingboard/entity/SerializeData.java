/*
 * Plain holder that Gson fills from a template's JSON and writes back. The field initialisers act
 * as defaults, because Gson builds the object with its no-argument constructor and leaves any
 * field the JSON omits untouched. So an element with no attrs still gets a solid black brush of
 * size 10.
 */
package com.quatato.drawingboard.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of a template as JSON (Gson), in design units. type: 1 text, 2 picture, 3 brush
 * stroke, 4 picture base background, 5 custom background, 6 colour base background. The id is
 * unique within the template. Pictures keep their URL and local file, strokes their points:
 * brushPoints ([[x, y], ...], relative to x/y) for a freehand stroke, brushPoint (start and end)
 * for a straight one.
 */
public class SerializeData {

    /**
     * Paint attributes as JSON. pen, shape, colorShape and pathStyle are enum names; colorType is
     * "COLOR" (color is the hex) or "BITMAP" (the brush image is pathUrl).
     */
    public static class Attrs {
        public String pen = "BRUSH";
        public String shape = "HAND_WRITE";
        public int alpha = 255;
        public String colorType = "COLOR";
        public String color = "#FF000000";
        public float size = 10;
        public String colorShape = "SOLID";
        public String pathStyle = "ROTATE";
        public String pathUrl = "";
    }

    int id;
    int type;
    int level;
    float x;
    float y;
    float width;
    float height;
    float rotate;
    /**
     * Defaults to 1 so that an element without a scale is drawn at its design size rather than
     * collapsed to nothing.
     */
    float scale = 1;
    int scaleType;
    boolean flip;
    /**
     * Empty strings stand for a missing resource, so these getters return no null for omitted keys
     * unless a setter or the JSON stores one.
     */
    String imageUrl = "";
    String resLocalPath = "";
    String fontUrl = "";
    String text = "";
    boolean shadow;
    boolean bold;
    String alignment = "ALIGN_NORMAL";
    float lineSpace = 1;
    float wordSpace = 1;
    Attrs attrs = new Attrs();
    /**
     * Each entry is an [x, y] pair. Both lists start empty, so a stroke with neither list in its
     * JSON reads as having no points.
     */
    List<float[]> brushPoints = new ArrayList<>();
    List<float[]> brushPoint = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
