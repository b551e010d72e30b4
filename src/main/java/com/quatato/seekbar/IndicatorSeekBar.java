/*
 * Wraps the platform seek bar with its own internal change listener, which moves a popup bubble
 * with the thumb and forwards each event to the IndicatorSeekBar listener. The bubble's popup is
 * built on the first drag and shown only while the bar is attached to a window. The float setters
 * round to the integer progress the bar keeps, so the listener's progressFloat always equals
 * progress.
 */
package com.quatato.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.quatato.xmini.R;

/**
 * A seek bar whose range comes from android:min / android:max, taking progress and minimum as
 * floats, with a bubble (layout seekbar_indicator) above the thumb that shows the value while it
 * is dragged. Changes are reported through OnSeekBarChangeListener.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        /**
         * The bar has no ticks, so no section is ever entered.
         */
        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    /**
     * Receiver of the forwarded events; while null, the events only update the bubble.
     */
    private OnSeekBarChangeListener listener;
    private PopupWindow indicator;
    private TextView indicatorText;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The internal listener drives the bubble; callers register through
        // setOnSeekChangeListener, which only stores the outer listener.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateIndicator();
                if (listener != null) {
                    // The same int is passed as both progress and progressFloat, since the bar
                    // holds no fractional value.
                    listener.onProgressChanged(IndicatorSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                showIndicator();
                if (listener != null) {
                    // thumbPosOnTick receives the current progress.
                    listener.onStartTrackingTouch(IndicatorSeekBar.this, getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hideIndicator();
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        // Rounds half up: 2.5 becomes 3 and 2.4 becomes 2.
        setProgress(Math.round(progress));
    }

    public void setMin(float min) {
        setMin(Math.round(min));
    }

    private void showIndicator() {
        if (indicator == null) {
            // Inflated without a parent, since the popup holds the view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.seekbar_indicator, null);
            indicatorText = view.findViewById(R.id.isb_progress);
            indicator = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A popup needs the window token of an attached view; before attach the bubble is built
        // but not shown.
        if (getWindowToken() != null) {
            // showAsDropDown places the bubble below the bar's bottom edge, so −2 bar heights lift
            // it to one bar height above the bar, at the thumb's x.
            indicator.showAsDropDown(this, thumbX(), -2 * getHeight());
            updateIndicator();
        }
    }

    private void updateIndicator() {
        if (indicator == null || !indicator.isShowing()) {
            return;
        }
        indicatorText.setText(String.valueOf(getProgress()));
        // −1 width and height keep the popup's current size while it moves with the thumb.
        indicator.update(this, thumbX(), -2 * getHeight(), -1, -1);
    }

    private void hideIndicator() {
        if (indicator != null && indicator.isShowing()) {
            indicator.dismiss();
        }
    }

    /**
     * The thumb's x within the bar.
     */
    private int thumbX() {
        // e.g. min 0, max 100, progress 25, 400px of track and 20px left padding give 20 +
        // 400×25/100 = 120; an empty range pins it to the left padding.
        int range = getMax() - getMin();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (range <= 0 ? 0 : width * (getProgress() - getMin()) / range);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses the bubble so the popup does not outlive the bar's window.
        hideIndicator();
        super.onDetachedFromWindow();
    }
}
