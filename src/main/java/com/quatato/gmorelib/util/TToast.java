/*
 * Keeps one static Toast that each call with a context rebuilds; a null context reuses the last
 * one, or logs when none exists yet.
 */
package com.quatato.gmorelib.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Shows toasts through a shared instance; falls back to logging when no context is given.
 */
public final class TToast {

    private static Toast sToast;

    public static void show(Context context, String content) {
        show(context, content, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String content, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            // String.valueOf turns a null content into the text "null" instead of failing.
            toast.setText(String.valueOf(content));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: "+content);
        }
    }

    private static Toast getToast(Context context) {
        if (context == null) {
            return sToast;
        }
        // Built from the application context, so the static field keeps that context rather than
        // the one passed in.
        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return sToast;
    }

    /**
     * After this, calls with a null context log instead of showing until a context is passed
     * again.
     */
    public static void reset() {
        sToast = null;
    }

}
