/*
 * Four ordering actions: move to the top, up one, down one, or to the bottom.
 */
package com.quatato.xmini.listener;

public interface EditTopLevelListener {
    void onLevelTop();

    void onLevelUp();

    void onLevelDown();

    void onLevelBottom();
}
