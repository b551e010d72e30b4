/*
 * Shows a store tab: TabBaseView inflates the layout, create() binds the background, label, icon
 * and selection image, and callers set the label text and icon. Selection changes the label color
 * and shows or hides the selection image.
 */
package com.quatato.xmini.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.quatato.xmini.R;

public class StoreTabView extends TabBaseView {

    ConstraintLayout clBg;
    TextView tvTab;
    ImageView ivSelect, ivTab;

    public StoreTabView(@NonNull Context context) {
        super(context);
    }

    public StoreTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_store;
    }

    @Override
    protected void create() {
        super.create();
        clBg = findViewById(R.id.cl_bg);
        tvTab = findViewById(R.id.tv_tab);
        // The field ivSelect is bound to the view with id iv_bg, which is the image shown only
        // while the tab is selected.
        ivSelect = findViewById(R.id.iv_bg);
        ivTab = findViewById(R.id.iv_tab);
    }

    public void setTvTab(String tvTab) {
        this.tvTab.setText(tvTab);
    }

    public void setIvTab(int icon) {
        // icon must be a drawable resource id, resolved against this view's context.
        ivTab.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
    }

    @Override
    public void setSelect(boolean isSelect) {
        if (isSelect) {
            tvTab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ivSelect.setVisibility(VISIBLE);
        } else {
            tvTab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_323));
            // INVISIBLE rather than GONE keeps the image's space, so the tab does not change size
            // when selection changes.
            ivSelect.setVisibility(INVISIBLE);
        }
    }
}
