/*
 * Tells whether an image load may start for a context by unwrapping ContextWrapper layers down to
 * an Activity and checking that the activity is still alive.
 */
package com.quatato.picturelib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class AndroidLifecycleUtils {

    /**
     * False when the context belongs to an activity that is finishing or destroyed, where Glide
     * must not start a load.
     */
    public static boolean canLoadImage(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context that is not an activity, such as the application, always allows loading; only
        // null refuses.
        return context != null;
    }
}
