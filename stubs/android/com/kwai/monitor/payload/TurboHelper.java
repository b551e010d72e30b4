// Stand-in for the Kwai (Kuaishou) ad-tracking SDK's com.kwai.monitor.payload.TurboHelper (not
// served by any registry here). The real one reads a channel that Kuaishou's packer writes into
// the installed package; this build is never packed that way, so there is no such channel and
// the answer is empty.
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {

    public static String getChannel(Context context) {
        return "";
    }
}
