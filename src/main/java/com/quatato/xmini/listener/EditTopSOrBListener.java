/*
 * Close, delete, alpha change with a from-user flag, a color string and opening the color picker
 * for this top panel.
 */
package com.quatato.xmini.listener;

public interface EditTopSOrBListener {
    void onClose();

    void onDelete();

    void onAlphaChange(int alpha, boolean fromUser);

    void onSetColor(String color);

    void onShowColorPicker();
}
