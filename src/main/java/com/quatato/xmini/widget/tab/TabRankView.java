/*
 * Shows a ranking tab with a label inside a linear container. The label size can be switched
 * between 18 and 15 sp, and selection is expressed only through the container's selected state.
 */
package com.quatato.xmini.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;

public class TabRankView extends TabBaseView {

    TextView tvTab;
    LinearLayout rlTab;

    public TabRankView(@NonNull Context context) {
        super(context);
    }

    public TabRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabRankView(@NonNull Context context, @Nullable AttributeSet attrs,
                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_custom_rank;
    }

    @Override
    protected void create() {
        super.create();
        tvTab = findViewById(R.id.tv_tab);
        rlTab = findViewById(R.id.rl_tab);
    }

    public void setTvTab(String tvTab) {
        this.tvTab.setText(tvTab);
    }

    public void setTvTabSize(boolean isHome) {
        tvTab.setTextSize(isHome ? 18 : 15);
    }


    @Override
    public void setSelect(boolean isSelect) {
        // No color or size is set here. ViewGroup.setSelected also passes the state to its
        // children, so the label is marked selected too, and any visual change must come from
        // state-based resources.
        rlTab.setSelected(isSelect);
    }
}
