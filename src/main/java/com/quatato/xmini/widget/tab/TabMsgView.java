/*
 * Shows a message tab with a label, a count badge and an underline. create() binds them after
 * TabBaseView inflates the layout, setCount drives the badge, and setSelect switches the label
 * color and size and shows or hides the underline.
 */
package com.quatato.xmini.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.quatato.xmini.R;

public class TabMsgView extends TabBaseView {

    ConstraintLayout clBg;
    TextView tvTab, tvHot;
    View line;

    public TabMsgView(@NonNull Context context) {
        super(context);
    }

    public TabMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabMsgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_msg;
    }

    @Override
    protected void create() {
        super.create();
        clBg = findViewById(R.id.cl_bg);
        tvTab = findViewById(R.id.tv_tab);
        tvHot = findViewById(R.id.tv_hot);
        line = findViewById(R.id.view_line);
    }

    public void setTvTab(String tvTab) {
        this.tvTab.setText(tvTab);
    }

    /**
     * A positive count shows the badge, with text capped at 99+: 7 shows 7, and 150 shows 99+.
     * Zero or a negative count hides the badge but keeps its space.
     */
    public void setCount(int count) {
        if (count > 0) {
            String c = Integer.toString(count);
            if (count > 99) {
                c = "99+";
            }
            this.tvHot.setText(c);
            this.tvHot.setVisibility(VISIBLE);
        } else {
            this.tvHot.setVisibility(INVISIBLE);
        }
    }

    /**
     * Reports whether the badge is currently shown, so after setCount it is true only if the last
     * count was above zero.
     */
    public boolean isTvCountVisible() {
        return this.tvHot.getVisibility() == VISIBLE;
    }

    @Override
    public void setSelect(boolean isSelect) {
        if (isSelect) {
            tvTab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_theme));
            // setTextSize(float) is in scale-independent pixels, so the selected label grows from
            // 14sp to 16sp.
            tvTab.setTextSize(16);
            line.setVisibility(VISIBLE);
        } else {
            tvTab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_323));
            tvTab.setTextSize(14);
            line.setVisibility(INVISIBLE);
        }
    }
}
