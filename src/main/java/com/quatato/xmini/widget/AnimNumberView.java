/*
 * Shows a whole-second countdown in six digit cells and two colons, driven by a main-looper
 * Handler that sends itself one delayed message per second. leftSeconds is the only time state:
 * setTimer sets it and schedules the first tick, each tick lowers it and redraws through showTime,
 * and the chain stops at 0. Ticks follow the window: detaching drops the pending tick and
 * attaching sends a new one, so no time passes while the view is detached.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatato.xmini.R;

/**
 * A countdown shown as HH:MM:SS digits. The attr layout picks the digit layout (view_anim_number by
 * default, view_anim_number_goods for goods rows); a digit that changes slides in from above.
 */
public class AnimNumberView extends FrameLayout {

    private static final long SECOND = 1000;

    private final TextView[] digits;
    private final TextView[] colons;
    private Typeface typeface;
    private int leftSeconds;
    private int timerWhat;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what != timerWhat) {
                return;
            }
            leftSeconds--;
            showTime(true);
            if (leftSeconds > 0) {
                sendEmptyMessageDelayed(timerWhat, SECOND);
            }
        }
    };

    public AnimNumberView(Context context) {
        this(context, null);
    }

    public AnimNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layout = R.layout.view_anim_number;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AnimNumberView);
            layout = ta.getResourceId(R.styleable.AnimNumberView_layout, layout);
            ta.recycle();
        }
        // The chosen layout must provide the six cell ids and both colon ids used below. Otherwise
        // a lookup returns null and the constructor fails.
        inflate(context, layout, this);
        int[] cells = {R.id.mHour1, R.id.mHour2, R.id.mMinute1, R.id.mMinute2, R.id.mSecond1, R.id.mSecond2};
        digits = new TextView[cells.length];
        for (int i = 0; i < cells.length; i++) {
            // Each cell is a view_clock_number: a clipping frame around its digit.
            digits[i] = findViewById(cells[i]).findViewById(R.id.tv_num);
        }
        colons = new TextView[]{findViewById(R.id.mColon1), findViewById(R.id.mColon2)};
        showTime(false);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** The typeface of the digits and colons; null for the default one. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        for (TextView digit : digits) {
            digit.setTypeface(typeface);
        }
        for (TextView colon : colons) {
            colon.setTypeface(typeface);
        }
    }

    /**
     * Counts down from time seconds, one step a second, until 00:00:00. A new call replaces the
     * running countdown; what is the message code of the ticks.
     */
    public void setTimer(int time, int what) {
        // The pending tick is removed under the old code before timerWhat changes, because
        // removeMessages matches by code.
        handler.removeMessages(timerWhat);
        timerWhat = what;
        leftSeconds = Math.max(time, 0);
        showTime(false);
        // When the view is not attached, onAttachedToWindow starts the ticks instead. A negative
        // time shows 00:00:00 and never ticks.
        if (leftSeconds > 0 && isAttachedToWindow()) {
            handler.sendEmptyMessageDelayed(timerWhat, SECOND);
        }
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // hasMessages prevents a second tick chain, which would count down two steps per second.
        if (leftSeconds > 0 && !handler.hasMessages(timerWhat)) {
            handler.sendEmptyMessageDelayed(timerWhat, SECOND);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(timerWhat);
    }

    private void showTime(boolean animate) {
        // Hours above 99 show as 99: there are two hour digits.
        int hours = Math.min(leftSeconds / 3600, 99);
        // Example: 3725 seconds gives hours 1, minutes 2 and seconds 5, shown as 01:02:05.
        int minutes = leftSeconds / 60 % 60;
        int seconds = leftSeconds % 60;
        int[] values = {hours / 10, hours % 10, minutes / 10, minutes % 10, seconds / 10, seconds % 10};
        for (int i = 0; i < digits.length; i++) {
            String text = String.valueOf(values[i]);
            TextView digit = digits[i];
            // Unchanged digits are skipped, so only the cells that changed slide. Going from
            // 00:01:00 to 00:00:59 changes three cells.
            if (text.contentEquals(digit.getText())) {
                continue;
            }
            digit.setText(text);
            // The cell clips the digit, so the new one slides in from its top edge.
            if (animate && digit.getHeight() > 0) {
                // The digit starts one full height up and slides back to 0 over 300 ms. A cell not
                // yet laid out (height 0) gets the text without the slide.
                digit.setTranslationY(-digit.getHeight());
                digit.animate().translationY(0).setDuration(300).start();
            }
        }
    }
}
