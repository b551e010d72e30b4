/*
 * Stroke and picture drawing modes, chosen per item through BoardPaintAttrs.shape.
 */
package com.quatato.drawingboard;

/**
 * HAND_WRITE: a freehand stroke (for pictures: untinted). LINE: a straight stroke from the touch
 * start to the finger. BITMAP_COLOR: a picture tinted with its colour.
 */
public enum BoardShape {
    HAND_WRITE,
    LINE,
    BITMAP_COLOR
}
