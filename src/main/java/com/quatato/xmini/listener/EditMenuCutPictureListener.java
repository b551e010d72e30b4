/*
 * Callbacks for choosing a free cut or cutting the picture at a local path.
 */
package com.quatato.xmini.listener;

public interface EditMenuCutPictureListener {
    void onFreeCutClick();

    void onCutPictureClick(String localPath);
}
