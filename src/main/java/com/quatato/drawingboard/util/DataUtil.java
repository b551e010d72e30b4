/*
 * Converts a template's serialized views into item data, one entry per non-null view.
 */
package com.quatato.drawingboard.util;

import com.quatato.drawingboard.entity.ItemBaseData;
import com.quatato.drawingboard.entity.SerializeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Template parsing helpers.
 */
public class DataUtil {

    /**
     * The template's views as item data, in the template's order (a new list the caller may sort
     * and consume; empty for null).
     */
    public static List<ItemBaseData> getViews(List<SerializeData> views) {
        List<ItemBaseData> list = new ArrayList<>();
        if (views == null) {
            return list;
        }
        for (SerializeData view : views) {
            // Null entries are skipped, so the result can be shorter than the input.
            if (view != null) {
                list.add(ItemBaseData.create(view));
            }
        }
        return list;
    }
}
