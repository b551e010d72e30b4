/*
 * A vertical LinearLayout, built in code, holding an optional description over a row of
 * PASSWORD_LENGTH boxes. password is the only state: add and delete change it, and refresh redraws
 * every box from it. add calls the finish listener when the length reaches PASSWORD_LENGTH. After
 * that, further digits are ignored until clear or delete shortens the password.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatato.libcom.utils.ScreenUtil;
import com.quatato.xmini.R;

/**
 * The boxes of a book password: a description line (attr desc) over PASSWORD_LENGTH boxes, each
 * showing a dot once its digit is typed. Digits come from a NumLockPanel through add and delete;
 * when the last box fills, the finish listener gets the password.
 */
public class PasswordInputView extends LinearLayout {

    /**
     * Sets both the number of boxes and the length that triggers the finish listener.
     */
    public static final int PASSWORD_LENGTH = 4;

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }

    /**
     * Holds the typed digits; box i shows a dot exactly when i is below its length.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private final TextView descView;
    private OnInputFinishListener onInputFinishListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView, defStyleAttr, 0);
        String desc = a.getString(R.styleable.PasswordInputView_desc);
        a.recycle();

        descView = new TextView(context);
        descView.setTextColor(ContextCompat.getColor(context, R.color.text_brake));
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The attribute may be missing, in which case setDesc gets null and hides the line.
        setDesc(desc);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = ScreenUtil.INSTANCE.dp2px(context, 12);
        addView(row, rowParams);
        // Each box is 46 dp square with 6 dp on each side, so the row is 4 × 58 = 232 dp wide.
        int size = ScreenUtil.INSTANCE.dp2px(context, 46);
        int margin = ScreenUtil.INSTANCE.dp2px(context, 6);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(context, R.color.text_brake));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Each box gets its own drawable: white fill, a 1 dp theme-coloured stroke and 8 dp
            // corners.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ContextCompat.getColor(context, R.color.white));
            bg.setStroke(ScreenUtil.INSTANCE.dp2px(context, 1), ContextCompat.getColor(context, R.color.theme));
            bg.setCornerRadius(ScreenUtil.INSTANCE.dp2px(context, 8));
            box.setBackground(bg);
            LayoutParams boxParams = new LayoutParams(size, size);
            boxParams.leftMargin = margin;
            boxParams.rightMargin = margin;
            row.addView(box, boxParams);
            boxes[i] = box;
        }
    }

    public void setDesc(String desc) {
        descView.setText(desc);
        // A null or empty description is GONE, so no blank line sits above the boxes.
        descView.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.onInputFinishListener = listener;
    }

    /** Digits past the last box are ignored. */
    public void add(String number) {
        // With four digits in, a fifth is dropped and the listener is not called again.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(number);
        refresh();
        // Fires on the digit that fills the last box. The dots stay shown until clear or delete.
        if (password.length() == PASSWORD_LENGTH && onInputFinishListener != null) {
            onInputFinishListener.onInputFinish(password.toString());
        }
    }

    public void delete() {
        // Deleting with no digits does nothing.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            refresh();
        }
    }

    public void clear() {
        password.setLength(0);
        refresh();
    }

    public String getPassword() {
        return password.toString();
    }

    private void refresh() {
        // Example: with two digits typed, boxes 0 and 1 show dots and boxes 2 and 3 are blank.
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }
}
