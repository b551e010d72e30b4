/*
 * Lets the host keep a local draft by handing it the board's current template.
 */
package com.quatato.drawingboard;

import com.quatato.drawingboard.entity.TemplateData;

/**
 * Receives the board as a template a moment after each change, for the local draft.
 */
public interface IBoardSaveDraft {
    void onSaveDraft(TemplateData data);
}
