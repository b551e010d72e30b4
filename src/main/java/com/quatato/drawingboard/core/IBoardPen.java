package com.quatato.drawingboard.core;

/**
 * The tool the board works with; BoardPen implements it.
 */
public interface IBoardPen {
}
