/*
 * Callbacks from the brush top panel: close, onkuangxuan, brush, line and write modes, paint
 * choice, size, alpha with a from-user flag, a color string and opening the color picker.
 */
package com.quatato.xmini.listener;

public interface EditTopBrushListener {
    void onClose();

    void onkuangxuan();

    void onBrush();

    void onSetLine();

    void onSetWrite();

    void onChoosePaint();

    void onSetPaintSize(int size);

    void onSetAlpha(int alpha, boolean fromUser);

    void onSetColor(String color);

    void onShowColorPicker();
}
