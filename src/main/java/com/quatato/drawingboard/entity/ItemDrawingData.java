/*
 * Bundles an item's base data with the bitmap it renders, so a live item can be held, rebuilt and
 * duplicated as one object; copy goes through the two-argument constructor, which copies the base
 * fields and then takes the same bitmap reference.
 */
package com.quatato.drawingboard.entity;

import android.graphics.Bitmap;

/**
 * The live state of an item: its ItemBaseData plus the bitmap it draws (a picture or a
 * background). Copies share the bitmap, which items never change in place.
 */
public class ItemDrawingData extends ItemBaseData {
    private Bitmap bitmap;

    public ItemDrawingData() {
    }

    /**
     * Only the base fields are taken, so the bitmap stays null until it is set.
     */
    public ItemDrawingData(ItemBaseData data) {
        copyFrom(data);
    }

    public ItemDrawingData(ItemBaseData data, Bitmap bitmap) {
        copyFrom(data);
        this.bitmap = bitmap;
    }

    public static ItemDrawingData copy(ItemDrawingData data) {
        return new ItemDrawingData(data, data.bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
