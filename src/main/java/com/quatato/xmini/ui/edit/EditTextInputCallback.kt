/*
 * Reacts to the text input popup for one board text, or for a new text when boardText is null.
 * Confirming creates the text, or records an undo step and then changes the existing text, and
 * redraws the edit view either way. The font, color and layout buttons first create the text if
 * needed, then open the text top panel on page 1, 2 or 3.
 */
package com.quatato.xmini.ui.edit

import cn.hutool.core.util.ObjectUtil

import com.quatato.drawingboard.item.BoardText
import com.quatato.xmini.databinding.ActivityEditBinding
import com.quatato.xmini.dialog.EditTextInputPopup

/**
 * function : 文字编辑弹出框回调
 */
class EditTextInputCallback constructor(
    private var boardText: BoardText?, private var activity: EditActivity
) : EditTextInputPopup.TextInputCallback {

    override fun onSure(text: String, penSize: Int) {
        if (boardText == null) {
            activity.createText(text, penSize)
        } else {
            // The undo snapshot is saved before penSize and text change, so it holds the old
            // values.
            activity.mBoard?.saveDoStack(3, boardText!!.itemData)
            boardText?.penSize = penSize
            boardText?.text = text
        }
        (activity.mBinding as ActivityEditBinding).flEdit.refresh()
    }

    override fun onClear() {
    }

    override fun onFontClick(text: String, penSize: Int) {
        //创建文本
        val textTemp =
            if (ObjectUtil.isNull(boardText)) activity.createText(text, penSize) else boardText
        // textTemp comes from createText only when no text was given; the boardText field itself
        // is left unchanged.
        activity.textTopView.boardText = textTemp
        activity.textTopView.showView()
        activity.textTopView.setShowView(1)
    }

    override fun onColorClick(text: String, penSize: Int) {
        //创建文本
        val textTemp =
            if (ObjectUtil.isNull(boardText)) activity.createText(text, penSize) else boardText
        activity.textTopView.boardText = textTemp
        activity.textTopView.showView()
        activity.textTopView.setShowView(2)
    }

    override fun onLayoutClick(text: String, penSize: Int) {
        //创建文本
        val textTemp =
            if (ObjectUtil.isNull(boardText)) activity.createText(text, penSize) else boardText
        activity.textTopView.boardText = textTemp
        activity.textTopView.showView()
        activity.textTopView.setShowView(3)
    }

    override fun onDismiss() {
        // The panel reopens on page 0 only when all of these hold: the text already existed, the
        // gesture listener still has a selected item, and the panel is not already showing.
        if (ObjectUtil.isNotNull(boardText) && ObjectUtil.isNotNull(activity.boardGestureListener) && ObjectUtil.isNotNull(activity.boardGestureListener?.selectedItem) && !activity.textTopView.isShowing()) {
            activity.textTopView.boardText = boardText
            activity.textTopView.showView()
            activity.textTopView.setShowView(0)
        }
    }
}
