/*
 * Shows a plain text tab: create() binds the background and title after TabBaseView inflates
 * tab_custom. Callers set the title text and choose 18 sp for home or 15 sp otherwise.
 */
package com.quatato.xmini.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatato.xmini.R;

public class TabView extends TabBaseView {

    ConstraintLayout clBg;
    TextView tvTittle;

    public TabView(@NonNull Context context) {
        super(context);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_custom;
    }

    @Override
    protected void create() {
        super.create();
        clBg = findViewById(R.id.cl_bg);
        tvTittle = findViewById(R.id.tv_tittle);
    }

    public void setTvTab(String tvTab) {
        tvTittle.setText(tvTab);
    }

    public void setTvTabSize(boolean isHome) {
        tvTittle.setTextSize(isHome ? 18 : 15);
    }


    @Override
    public void setSelect(boolean isSelect) {
        // Selection sets the selected state on both the title and the background instead of
        // changing colors in code, so their look depends on state-based resources.
        tvTittle.setSelected(isSelect);
        clBg.setSelected(isSelect);
    }
}
