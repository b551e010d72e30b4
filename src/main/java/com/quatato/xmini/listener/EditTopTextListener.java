/*
 * Callbacks from the text top panel: close, the three alignments, shadow and bold, adding a font
 * type or text, letter and row spacing, font type and size, alpha and color.
 */
package com.quatato.xmini.listener;

import com.quatato.xmini.data.bean.ItemInfoDo;

public interface EditTopTextListener {
    void onClose();

    void onAlignLeft();

    void onCenter();

    void onAlignRight();

    void onShadow();

    void onBold();

    void onAddFontType();

    void onAddText();

    void onSetFontSpace(float space);

    void onSetRowSpace(float space);

    /**
     * Passes the list position along with the chosen font item.
     */
    void onSetFontType(ItemInfoDo itemInfoDo, int position);

    void onSetFontSize(int size);

    //透明度
    void onSetAlpha(int alpha, boolean fromUser);

    //现在颜色
    void onSetColor(String color);

    void onShowColorPicker();
}
