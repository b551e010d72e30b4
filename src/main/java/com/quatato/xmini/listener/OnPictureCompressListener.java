/*
 * Receives the PhotoBean list once compression succeeds.
 */
package com.quatato.xmini.listener;

import com.quatato.picturelib.entity.PhotoBean;

import java.util.List;

public interface OnPictureCompressListener {
    void onSuccess(List<PhotoBean> paths);
}
