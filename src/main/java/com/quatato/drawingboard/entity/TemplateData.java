/*
 * Root object of a template's JSON. The page size frames the page, and the base background lies
 * under the custom backgrounds. The views list holds every other element, each a SerializeData
 * told apart by its type.
 */
package com.quatato.drawingboard.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The page document (the handbook's content JSON), in design units: the page size, the number of
 * pages added to the first, the default font, the base background, the custom backgrounds and the
 * items (views, each with its z-order as level).
 */
public class TemplateData {
    private float width;
    private float height;
    private int addPageSize;
    private String defFont = "";
    /**
     * Has no default, so it is null until it is set or read from JSON; callers must allow for a
     * template without one.
     */
    private SerializeData baseBackground;
    private List<SerializeData> customBackground = new ArrayList<>();
    private List<SerializeData> views = new ArrayList<>();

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

    public int getAddPageSize() {
        return addPageSize;
    }

    public void setAddPageSize(int addPageSize) {
        this.addPageSize = addPageSize;
    }

    public String getDefFont() {
        return defFont;
    }

    public void setDefFont(String defFont) {
        this.defFont = defFont;
    }

    public SerializeData getBaseBackground() {
        return baseBackground;
    }

    public void setBaseBackground(SerializeData baseBackground) {
        this.baseBackground = baseBackground;
    }

    public List<SerializeData> getCustomBackground() {
        // Recreated lazily because a JSON null or a null setter argument can clear the field.
        // Callers therefore always get a list they can add to, and that same list stays held here.
        if (customBackground == null) {
            customBackground = new ArrayList<>();
        }
        return customBackground;
    }

    public void setCustomBackground(List<SerializeData> customBackground) {
        this.customBackground = customBackground;
    }

    public List<SerializeData> getViews() {
        if (views == null) {
            views = new ArrayList<>();
        }
        return views;
    }

    public void setViews(List<SerializeData> views) {
        this.views = views;
    }
}
