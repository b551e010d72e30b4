/*
 * Closes the color picker or delivers the chosen color string together with an optType.
 */
package com.quatato.xmini.listener;

public interface EditTopColorPickerListener {
    void onClose();

    void onSetColor(String color, int optType);
}
