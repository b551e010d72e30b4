/*
 * Each enum constant exists once. COPY's CopyLocation is therefore one marker shared by every user
 * of BoardPen.COPY; it is created on first request and keeps its state across pen switches.
 */
package com.quatato.drawingboard;

import com.quatato.drawingboard.core.IBoardPen;

/**
 * The board's tools. TEXT and BITMAP select and edit items, BRUSH draws strokes when edit mode is
 * off, COPY draws strokes that clone the background from the copy marker.
 */
public enum BoardPen implements IBoardPen {
    TEXT,
    BITMAP,
    BRUSH,
    COPY;

    private CopyLocation mCopyLocation;

    /**
     * The clone source marker of the COPY pen; null for the other pens.
     */
    public CopyLocation getCopyLocation() {
        if (this != COPY) {
            return null;
        }
        if (mCopyLocation == null) {
            mCopyLocation = new CopyLocation();
        }
        return mCopyLocation;
    }
}
