/*
 * Lets a caller re-read IBoard.isHaveUndo and isHaveRedo when either stack changes.
 */
package com.quatato.drawingboard;

/**
 * Told whenever the undo or redo stack changes.
 */
public interface IBoardStateListener {
    void onStateChanged();
}
