/*
 * Runs the text-entry bottom sheet for the drawing board and keeps the text and size in fields
 * between shows. setData writes those fields, and show pushes them into the EditText and the size
 * label each time; onCreate only builds the listeners. The size buttons change penSize in place.
 * Every action reads the current EditText contents through input() before dismissing, so callbacks
 * receive the edited text. Closing the sheet by any route ends in TextInputCallback.onDismiss.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.quatato.drawingboard.item.BoardText
import com.quatato.xmini.R

/**
 * The editor's text entry sheet (popup_edit_input_text): the text, its size, and shortcuts to the
 * font, colour and layout panels. setData fills it from the text being edited (null = a new
 * text, which starts empty at DEFAULT_SIZE); each show starts from the last setData. Every
 * button closes the sheet before it calls back with the text and size entered.
 */
class EditTextInputPopup(context: Context) : BottomPopupView(context) {

    interface TextInputCallback {
        fun onSure(text: String, penSize: Int)
        fun onClear()
        fun onFontClick(text: String, penSize: Int)
        fun onColorClick(text: String, penSize: Int)
        fun onLayoutClick(text: String, penSize: Int)
        fun onDismiss()
    }

    /**
     * These are seed values for the next show. Typing is never written back here; only penSize
     * changes, through the size buttons.
     */
    private var text = ""
    private var penSize = DEFAULT_SIZE
    private var callback: TextInputCallback? = null
    private var etInput: EditText? = null
    private var tvSize: TextView? = null

    /**
     * A null boardText or missing paint attrs give "" and DEFAULT_SIZE; toInt truncates, so a size
     * of 24.7 becomes 24.
     */
    fun setData(boardText: BoardText?) {
        text = boardText?.text ?: ""
        penSize = boardText?.paintAttrs?.size()?.toInt() ?: DEFAULT_SIZE
    }

    fun setCallback(callback: TextInputCallback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_input_text
    }

    override fun onCreate() {
        etInput = findViewById(R.id.edit_text_input_ed)
        tvSize = findViewById(R.id.edit_font_size)
        findViewById<View>(R.id.edit_less_font_size).setOnClickListener {
            // Kept within MIN_SIZE..MAX_SIZE: at 8 a press leaves the size at 8, but the label is
            // redrawn either way.
            if (penSize > MIN_SIZE) penSize--
            tvSize?.text = penSize.toString()
        }
        findViewById<View>(R.id.edit_add_font_size).setOnClickListener {
            if (penSize < MAX_SIZE) penSize++
            tvSize?.text = penSize.toString()
        }
        // Empties the field but not the stored text, so the next show without a new setData brings
        // the old text back.
        findViewById<View>(R.id.iv_text_clear).setOnClickListener {
            etInput?.setText("")
            callback?.onClear()
        }
        findViewById<View>(R.id.edit_text_sure).setOnClickListener {
            val input = input()
            dismiss()
            // An empty text never reaches onSure, although the sheet still closes.
            if (input.isNotEmpty()) callback?.onSure(input, penSize)
        }
        findViewById<View>(R.id.edit_text_font).setOnClickListener {
            val input = input()
            dismiss()
            // Unlike sure, the font, colour and layout buttons pass the text on even when it is
            // empty.
            callback?.onFontClick(input, penSize)
        }
        findViewById<View>(R.id.edit_text_color).setOnClickListener {
            val input = input()
            dismiss()
            callback?.onColorClick(input, penSize)
        }
        findViewById<View>(R.id.edit_text_layout).setOnClickListener {
            val input = input()
            dismiss()
            callback?.onLayoutClick(input, penSize)
        }
    }

    /**
     * The fields are pushed on every show, so a reused sheet starts from the last setData rather
     * than from what was typed before; setSelection puts the cursor after the text.
     */
    override fun show(): BasePopupView {
        val popup = super.show()
        etInput?.setText(text)
        etInput?.setSelection(text.length)
        tvSize?.text = penSize.toString()
        return popup
    }

    private fun input(): String = etInput?.text?.toString() ?: ""

    override fun onDismiss() {
        super.onDismiss()
        callback?.onDismiss()
    }

    companion object {
        /** Text sizes run from 8 to 80 board units, as in the text panel. */
        const val DEFAULT_SIZE = 20
        const val MIN_SIZE = 8
        const val MAX_SIZE = 80
    }
}
