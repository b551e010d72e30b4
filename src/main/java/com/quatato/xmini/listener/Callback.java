/*
 * Single no-argument hook that an implementer runs when the caller signals an event.
 */
package com.quatato.xmini.listener;

public interface Callback {
    void onCallback();
}
