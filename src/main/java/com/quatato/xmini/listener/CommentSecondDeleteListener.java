/*
 * Reports a second-level deletion, identified by the position of the parent item.
 */
package com.quatato.xmini.listener;

public interface CommentSecondDeleteListener {
    void onSecondDelete(int parentPosition);
}
