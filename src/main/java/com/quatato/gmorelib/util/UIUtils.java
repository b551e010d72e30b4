/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.quatato.gmorelib.util;

import android.content.Context;

/**
 * Screen sizes for ad layouts.
 */
public class UIUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
