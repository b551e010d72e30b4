/*
 * Asks the implementer whether touch should be blocked right now.
 */
package com.quatato.xmini.listener;

public interface ScrollInterceptListener {
    boolean isBlockTouch();
}
