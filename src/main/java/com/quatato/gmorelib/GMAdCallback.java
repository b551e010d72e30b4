/*
 * Defines the events an ad request reports back to the screen that made it; every manager in this
 * package posts only onError to it.
 */
package com.quatato.gmorelib;

/**
 * Plain ad stand-in showing no ad: the events an ad reports to the screen that asked for it. The
 * managers of this package have no ad to show, so they report onError.
 */
public interface GMAdCallback {
    void onStart();

    void onError();

    void onSkip();

    void onComplete();

    void onCloseView();

    void onLoadSuccess();

    void onShow();
}
