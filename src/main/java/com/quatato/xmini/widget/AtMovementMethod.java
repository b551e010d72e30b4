/*
 * Turns taps on a TextView into either a ClickableSpan action or a plain-text callback.
 * onTouchEvent maps the touch through the view's Layout to a character offset and checks for a
 * span there. Down and up are always consumed, while other actions are left to LinkMovementMethod.
 */
package com.quatato.xmini.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for text with @-user links: a tap on a link runs the link; a tap on the other
 * text goes to the TextClickedListener, so the text still acts as part of its row.
 */
public class AtMovementMethod extends LinkMovementMethod {

    public interface TextClickedListener {
        void onTextClicked();
    }

    private TextClickedListener textClickedListener;

    public void setOnTextClickListener(TextClickedListener listener) {
        this.textClickedListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // The touch is moved into layout space by subtracting padding and adding scroll, as the
        // Layout offsets expect.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        ClickableSpan[] links = new ClickableSpan[0];
        if (layout != null) {
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A tap beside the end of a line is not on the last character of that line.
            if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                links = buffer.getSpans(off, off, ClickableSpan.class);
            }
        }
        if (links.length > 0) {
            if (action == MotionEvent.ACTION_UP) {
                // Down only selects the span's range to highlight it, and the span runs on up.
                // When spans overlap, only the first is used.
                links[0].onClick(widget);
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
            }
            return true;
        }
        // A tap away from any link clears a highlight left by an earlier down.
        Selection.removeSelection(buffer);
        if (action == MotionEvent.ACTION_UP && textClickedListener != null) {
            textClickedListener.onTextClicked();
        }
        return true;
    }
}
