/*
 * A LinearLayout that builds a four-row number pad in code from KEYS and sends each tap to one
 * listener. The constructor reads is_show_forget, then adds a row per KEYS entry and a TextView
 * per key. Each key's click handler passes its key string to onKey, which calls onNumber, onDelete
 * or onForget.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatato.libcom.utils.ScreenUtil;
import com.quatato.xmini.R;

/**
 * The number pad of the password popups: 1-9, then "forgot" (shown only with attr
 * is_show_forget), 0 and delete. Each key reports to the OnNumLockListener.
 */
public class NumLockPanel extends LinearLayout {

    public interface OnNumLockListener {
        void onNumber(String number);

        void onDelete();

        void onForget();
    }

    private static final String KEY_FORGET = "forget";
    private static final String KEY_DELETE = "delete";
    /**
     * Rows run top to bottom and keys left to right. The forget and delete entries are markers
     * matched by the constructor and onKey, not the labels shown.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {KEY_FORGET, "0", KEY_DELETE}
    };

    private final boolean isShowForget;
    private OnNumLockListener onNumLockListener;

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumLockPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumLockPanel, defStyleAttr, 0);
        isShowForget = a.getBoolean(R.styleable.NumLockPanel_is_show_forget, false);
        a.recycle();

        // Every row is 52 dp tall, and each key has a 3 dp margin on all sides, leaving 6 dp
        // between neighbouring keys.
        int keyHeight = ScreenUtil.INSTANCE.dp2px(context, 52);
        int gap = ScreenUtil.INSTANCE.dp2px(context, 3);
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
            for (String key : keys) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(ContextCompat.getColor(context, R.color.text_brake));
                keyView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                if (KEY_FORGET.equals(key)) {
                    // Labels of the two word keys are fixed in code, with a smaller text size than
                    // the digits.
                    keyView.setText("忘记密码");
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    keyView.setTextColor(ContextCompat.getColor(context, R.color.theme));
                    // INVISIBLE rather than GONE keeps the bottom-left slot, so 0 stays in the
                    // middle column. A view that is not visible also receives no taps.
                    keyView.setVisibility(isShowForget ? VISIBLE : INVISIBLE);
                } else if (KEY_DELETE.equals(key)) {
                    keyView.setText("删除");
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    keyView.setText(key);
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                }
                // The lambda captures this iteration's key, so each view reports its own string,
                // such as "7" or the delete marker.
                keyView.setOnClickListener(v -> onKey(key));
                // Zero width with weight 1 makes the three keys of a row share its width equally.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                keyParams.setMargins(gap, gap, gap, gap);
                row.addView(keyView, keyParams);
            }
        }
    }

    public void setOnNumLockListener(OnNumLockListener listener) {
        this.onNumLockListener = listener;
    }

    private void onKey(String key) {
        // Taps made before a listener is set are dropped, not queued.
        if (onNumLockListener == null) {
            return;
        }
        if (KEY_FORGET.equals(key)) {
            onNumLockListener.onForget();
        } else if (KEY_DELETE.equals(key)) {
            onNumLockListener.onDelete();
        } else {
            // Digits are passed on as the one-character strings from KEYS.
            onNumLockListener.onNumber(key);
        }
    }
}
