/*
 * Answers an interstitial ad request by posting onError to the main looper. The callback therefore
 * runs after loadAd returns, on the main thread, whichever thread called loadAd.
 */
package com.quatato.gmorelib.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quatato.gmorelib.GMAdCallback;

/**
 * Plain ad stand-in showing no ad: an interstitial (full screen) ad request finds no ad and
 * reports onError on the main thread.
 */
public class AdInterstitialFullManager {

    private final Activity activity;
    private final GMAdCallback callback;

    public AdInterstitialFullManager(Activity activity, GMAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loadAd(String adId) {
        // Posting instead of calling keeps the error out of the caller's own call stack.
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
