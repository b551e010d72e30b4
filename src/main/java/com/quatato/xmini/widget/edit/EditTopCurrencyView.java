/*
 * Top-of-editor panel for a sticker or background item. It shows a subset of its controls (text
 * label, delete button, colour row) chosen by a mode constant, and forwards close, delete, alpha,
 * colour-swatch and colour-picker actions to an EditTopSOrBListener. onCreate binds the views and
 * wires every handler, and setShowType later re-chooses which controls are visible for a mode. The
 * alpha value lives in a field, so a value set before the seek bar is bound is still applied when
 * onCreate runs. Each callback is skipped while no listener is set.
 */
package com.quatato.xmini.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.seekbar.IndicatorSeekBar;
import com.quatato.xmini.R;
import com.quatato.xmini.data.StaticConfig;
import com.quatato.xmini.listener.EditTopSOrBListener;
import com.quatato.xmini.ui.edit.adapter.HandbookColorAdapter;

public class EditTopCurrencyView extends EditTopBaseView {
    /**
     * Mode constants read by setShowType. The type field starts as STICKER_CURRENCY, and onCreate
     * checks it to pick the initial label and delete visibility.
     */
    public static final int STICKER_CURRENCY = 1; // 贴纸(通用)
    public static final int BACKGROUND_VIEW = 2; // 背景
    public static final int STICKER_COLOR = 3; // 贴纸-颜色设置
    public static final int BACKGROUND_COLOR = 4; // 背景-颜色设置
    public static final int BACKGROUND_ALPHA = 5; // 背景-透明度设置
    private int type = STICKER_CURRENCY;

    EditTopSOrBListener listener;
    LinearLayout llColor;
    RecyclerView rvColor;
    TextView tvColorPicker;
    TextView tvDelete;
    TextView tvText;
    IndicatorSeekBar sbAlpha;
    TextView editClose;

    /**
     * Last alpha progress, starting at 255. onCreate pushes it into sbAlpha after binding.
     */
    int alpha = 255;
    public void setListener(EditTopSOrBListener listener){
        this.listener = listener;
    }

    /**
     * The value is stored before the seek bar is touched, so a call made before onCreate is not
     * lost; the bar is updated only once it is bound.
     */
    public void setAlphaProgress(int progress){
        alpha = progress;
        if(ObjectUtil.isNotNull(sbAlpha)) sbAlpha.setProgress(progress);
    }

    public int getAlphaProgress(){
        return alpha;
    }

    public EditTopCurrencyView(Context context) {
        super(context);
    }

    public int getType(){
        return type;
    }

    /**
     * All three optional controls are hidden first, then only the ones for this mode are shown.
     * For example, BACKGROUND_VIEW shows only the delete button, while STICKER_COLOR and
     * BACKGROUND_COLOR show the text label plus the colour row. An unknown type leaves all three
     * hidden.
     */
    public void setShowType(int type){
        this.type = type;
        tvDelete.setVisibility(GONE);
        tvText.setVisibility(GONE);
        llColor.setVisibility(GONE);

        if(ObjectUtil.isNotNull(tvDelete)){
            if(type == STICKER_CURRENCY){ // 设置贴纸参数
                tvText.setVisibility(VISIBLE);
            }else if(type == STICKER_COLOR){ // 设置贴纸颜色参数
                tvText.setVisibility(VISIBLE);
                llColor.setVisibility(VISIBLE);
            }else if(type == BACKGROUND_VIEW){ // 设置背景
                tvDelete.setVisibility(VISIBLE);
            }else if(type == BACKGROUND_COLOR){ // 设置背景颜色
                tvText.setVisibility(VISIBLE);
                llColor.setVisibility(VISIBLE);
            }else if(type == BACKGROUND_ALPHA){ // 设置背景透明度
                tvText.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvDelete = findViewById(R.id.tv_delete);
        tvText = findViewById(R.id.tv_text);
        sbAlpha = findViewById(R.id.sb_alpha);
        editClose = findViewById(R.id.tv_close);
        rvColor = findViewById(R.id.rv_color);
        tvColorPicker = findViewById(R.id.tv_color_picker);
        llColor = findViewById(R.id.ll_color);
        // Visibility before any setShowType call: the general sticker mode shows the text label,
        // and every other mode shows the delete button instead.
        if(type == STICKER_CURRENCY){ // 贴纸-通用
            tvDelete.setVisibility(GONE);
            tvText.setVisibility(VISIBLE);
        }else {
            tvDelete.setVisibility(VISIBLE);
            tvText.setVisibility(GONE);
        }

        sbAlpha.setProgress(alpha);

        initColor();

        // Close and delete both dismiss the panel first and then notify the listener.
        editClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
                if(ObjectUtil.isNotNull(listener)) {
                    listener.onClose();
                }
            }
        });
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
                if(ObjectUtil.isNotNull(listener)) listener.onDelete();
            }
        });
        sbAlpha.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            // The listener receives (0, true) when a drag starts and (progress, false) on each
            // change, so the flag tells the drag start apart from value updates.
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int progress) {
                if(ObjectUtil.isNotNull(listener)) listener.onAlphaChange(0, true);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if(ObjectUtil.isNotNull(listener)) listener.onAlphaChange(progress, false);
            }
        });
    }

    private void initColor() {
        // 初始化颜色滚动视图
        HandbookColorAdapter colorAdapter = new HandbookColorAdapter();
        colorAdapter.setCallback(new HandbookColorAdapter.ColorCallback() {
            @Override
            public void onSelectColor(String color) {
                if(ObjectUtil.isNotNull(listener)) listener.onSetColor(color);
            }
        });
        // Two-row horizontal grid, so swatches scroll sideways. A tapped swatch's colour string is
        // forwarded unchanged to the listener.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        rvColor.setLayoutManager(layoutManager);
        rvColor.setAdapter(colorAdapter);
        colorAdapter.setData(StaticConfig.EDIT_COLOR);

        // 颜色选择器
        tvColorPicker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ObjectUtil.isNotNull(listener)) listener.onShowColorPicker();
            }
        });
    }
    /**
     * Layout resource supplied to EditTopBaseView for this panel.
     */
    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_top_sticker;
    }
}
