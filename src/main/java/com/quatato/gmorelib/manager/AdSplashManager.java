/*
 * Answers a splash ad request by posting onError to the main looper, so the callback runs after
 * loadSplashAd returns and on the main thread, whatever thread asked. Nothing is ever added to the
 * container, and the width and height given do not change that outcome.
 */
package com.quatato.gmorelib.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.quatato.gmorelib.GMAdCallback;

/**
 * Plain ad stand-in showing no ad: a splash ad request finds no ad, leaves the container empty
 * and reports onError on the main thread, so the splash moves on.
 */
public class AdSplashManager {

    private final Activity activity;
    private final FrameLayout container;
    private final GMAdCallback callback;

    public AdSplashManager(Activity activity, FrameLayout container, GMAdCallback callback) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }

    public void loadSplashAd(String adId, int width, int height) {
        // Because the post happens later, the caller must not expect onError inside this call.
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
