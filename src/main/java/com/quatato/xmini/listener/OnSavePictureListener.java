/*
 * Reports whether saving a picture succeeded, along with the file path.
 */
package com.quatato.xmini.listener;

public interface OnSavePictureListener {
    void onSaveFile(boolean isSuccess, String path);
}
