/*
 * Named stroke styles, looked up by name through BoardPaintAttrs.getColorShape.
 */
package com.quatato.drawingboard;

/**
 * Stroke style of a colour brush: SOLID a continuous line, DhLINE a line of dashes.
 */
public enum BoardColorShape {
    SOLID,
    DhLINE
}
