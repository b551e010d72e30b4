/*
 * Holds the ad settings in static state shared by the whole process: togglePersonal stores the
 * personalisation flag, and init only writes the current value to the log.
 */
package com.quatato.gmorelib.config;

import android.content.Context;
import android.util.Log;

/**
 * Plain ad stand-in showing no ad: this build has no GroMore SDK, so init only logs that the ads
 * were started and togglePersonal records whether ads may be personalised.
 */
public class GMAdManagerHolder {

    private static final String TAG = "GMAdManagerHolder";
    /**
     * Starts true, so init logs personalised ads until togglePersonal sets otherwise.
     */
    private static boolean personal = true;

    public static void init(Context context) {
        Log.i(TAG, "ads started without an ad SDK, personalised: " + personal);
    }

    public static void togglePersonal(boolean isPersonal) {
        personal = isPersonal;
        Log.i(TAG, "personalised ads: " + personal);
    }
}
