/*
 * An EditText that turns @-mentions into spans and writes them out as HTML. A typed "@" fires the
 * jump listener, and the caller later calls addAtSpan. addAtSpan inserts the name and wraps it in
 * an AtSpan carrying the user id and the exact text it covers. It then moves the cursor past a
 * trailing space. getSaveString and getUserIdString read only the spans that intactSpans finds
 * unedited, in text order.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.quatato.xmini.R;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Comment input with @-mentions. Typing "@" asks the jump listener for a user; addAtSpan puts the
 * picked "@name" in as a coloured span holding the user id. getSaveString gives the content with
 * each intact mention as <a href="userId">@name</a> (the form comments are shown from), and
 * getUserIdString the mentioned ids joined by commas.
 */
public class MsgEditText extends AppCompatEditText {

    public interface OnJumpListener {
        void onJump();
    }

    /**
     * A colour span that also remembers the mentioned id and the text it covered when made, so
     * later edits inside it can be detected.
     */
    private static class AtSpan extends ForegroundColorSpan {
        final int userId;
        final String text;

        AtSpan(int color, int userId, String text) {
            super(color);
            this.userId = userId;
            this.text = text;
        }
    }

    private OnJumpListener onJumpListener;
    /**
     * True only during addAtSpan's own insert, so the watcher does not treat that change as
     * typing.
     */
    private boolean inserting = false;

    public MsgEditText(@NonNull Context context) {
        this(context, null);
    }

    public MsgEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MsgEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means one character was added at start, so a typed "@" fires but a
                // pasted "@x" does not.
                if (!inserting && count == 1 && s.charAt(start) == '@' && onJumpListener != null) {
                    onJumpListener.onJump();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnJumpListener(OnJumpListener listener) {
        this.onJumpListener = listener;
    }

    /**
     * Inserts prefix + nickName at the cursor; with an empty prefix the "@" just before the cursor
     * becomes part of the mention.
     */
    public void addAtSpan(String prefix, String nickName, int userId) {
        Editable editable = getText();
        if (editable == null) return;
        // getSelectionStart gives -1 when there is no selection, so it is clamped to 0.
        int cursor = Math.max(0, getSelectionStart());
        int start = cursor;
        // Example: text "hi @", cursor at 4, prefix "" and name "Ann". start becomes 3 and "Ann "
        // goes in at 4. end is 7, so the span covers "@Ann" at 3..7, and the cursor lands on 8,
        // after the space.
        if (prefix.isEmpty() && cursor > 0 && editable.charAt(cursor - 1) == '@') {
            start = cursor - 1;
        }
        String inserted = prefix + nickName;
        inserting = true;
        editable.insert(cursor, inserted + " ");
        inserting = false;
        int end = cursor + inserted.length();
        int color = ContextCompat.getColor(getContext(), R.color.theme);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span, and the added space
        // lies past end, so it is never part of the mention.
        editable.setSpan(new AtSpan(color, userId, editable.subSequence(start, end).toString()), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(end + 1);
    }

    /** Mentions still showing the text they were made with, in text order. */
    private AtSpan[] intactSpans(Editable editable) {
        AtSpan[] spans = editable.getSpans(0, editable.length(), AtSpan.class);
        // Sorted by start so getSaveString can walk the text left to right.
        Arrays.sort(spans, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
        // A span whose text was edited no longer matches and is dropped. For example, "@Ann" cut
        // to "@An" is then saved as plain text and its id is not reported.
        return Arrays.stream(spans)
                .filter(s -> editable.subSequence(editable.getSpanStart(s), editable.getSpanEnd(s)).toString().equals(s.text))
                .toArray(AtSpan[]::new);
    }

    public String getSaveString() {
        Editable editable = getText();
        if (editable == null) return "";
        StringBuilder out = new StringBuilder();
        int index = 0;
        // Example: "hi @Ann ok" with the span on "@Ann" and id 5 gives hi <a href="5">@Ann</a> ok.
        for (AtSpan span : intactSpans(editable)) {
            int start = editable.getSpanStart(span);
            // index is the end of the last mention written. The plain text between it and this
            // span is HTML-encoded, so a typed < or & stays text.
            out.append(TextUtils.htmlEncode(editable.subSequence(index, start).toString()));
            out.append("<a href=\"").append(span.userId).append("\">").append(TextUtils.htmlEncode(span.text)).append("</a>");
            index = editable.getSpanEnd(span);
        }
        out.append(TextUtils.htmlEncode(editable.subSequence(index, editable.length()).toString()));
        return out.toString();
    }

    public String getUserIdString() {
        Editable editable = getText();
        if (editable == null) return "";
        // LinkedHashSet drops repeated ids but keeps first-mention order: mentions of 5, 7 and 5
        // give "5,7", and no mentions give "".
        Set<String> ids = new LinkedHashSet<>();
        for (AtSpan span : intactSpans(editable)) {
            ids.add(String.valueOf(span.userId));
        }
        return TextUtils.join(",", ids);
    }
}
