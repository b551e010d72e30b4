/*
 * Reports a second-level interdiction, identified by the position of the parent item.
 */
package com.quatato.xmini.listener;

public interface CommentSecondInterdictionListener {
    void onSecondInterdiction(int parentPosition);
}
