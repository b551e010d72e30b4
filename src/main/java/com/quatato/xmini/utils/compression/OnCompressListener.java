/*
 * Receives the progress of LuBanUtil.LuBan: a start, then one result or error per picture.
 */
package com.quatato.xmini.utils.compression;

import java.io.File;

/**
 * Called on the main thread: onStart once, then onSuccess or onError once per picture, in the
 * order given.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
