/*
 * Tells the host when the board is ready and how a save ends. A save reports through onSaved, or
 * through onSaveError if it fails. The isDraft flag passed to IBoard.save comes back in onSaved.
 */
package com.quatato.drawingboard;

import android.graphics.Bitmap;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.TemplateData;

/**
 * Board life and save results.
 */
public interface IBoardListener {
    /**
     * The board has its size; pages and the design matrix are known.
     */
    void onReady(IBoard doodle);

    void onSaveStart();

    void onSaveError();

    /**
     * @param doodleBitmap every page, one under the other
     * @param templateData the board in design units, as the template loader reads it
     */
    void onSaved(boolean isDraft, IBoard doodle, Bitmap doodleBitmap, TemplateData templateData);
}
