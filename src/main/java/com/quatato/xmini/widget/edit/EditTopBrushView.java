/*
 * Brush settings panel built on EditTopBaseView. It has two top layouts, a line-style picker and a
 * size bar, plus a bottom toolbar with mode tabs, option tabs, a colour grid and an alpha bar.
 * User changes go out as EditTopBrushListener callbacks, while the panel itself only switches
 * which option section is visible. Child views exist only after onCreate, so setPaint applies the
 * attributes to the seek bars at once if they exist, or onCreate applies them later. startBrush
 * sets the minimum size for the chosen brush type and resets the panel to brush mode.
 */
package com.quatato.xmini.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.seekbar.IndicatorSeekBar;
import com.quatato.xmini.R;
import com.quatato.xmini.data.StaticConfig;
import com.quatato.xmini.listener.EditTopBrushListener;
import com.quatato.xmini.ui.edit.adapter.HandbookColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditTopBrushView extends EditTopBaseView implements View.OnClickListener {
    ImageView ivLine;
    ImageView ivWrite;
    RelativeLayout llLine;
    RelativeLayout rlLine;
    RelativeLayout llPaintSize;
    TextView tvKx;
    TextView tvBrush;
    LinearLayout llOpt;
    TextView tvChoose;
    TextView tvColor;
    TextView tvLine;
    TextView tvThickness;
    TextView ivClose;
    RecyclerView rvColor;
    TextView tvAlpha;
    LinearLayout llColor;
    LinearLayout editBrush;
    IndicatorSeekBar sbAlpha;
    IndicatorSeekBar sbSize;
    TextView tvColorPicker;

    /**
     * May stay null; every callback site checks it before calling.
     */
    EditTopBrushListener listener;

    int brushType;//当前选择的画笔类型

    /**
     * Kept so onCreate can apply attributes from a setPaint call made before the seek bars
     * existed.
     */
    BoardPaintAttrs attrs;//画笔属性

    public EditTopBrushView(Context context) {
        super(context);
    }

    public void setListener(EditTopBrushListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<Integer> getTopLayoutId() {
        List<Integer> integers = new ArrayList<>();
        integers.add(R.layout.widget_edit_brush_line);
        integers.add(R.layout.widget_edit_brush_size);
        return integers;
    }

    /**
     * attrs must not be null once the seek bars exist, because size() and alpha() are read from it
     * directly.
     */
    public void setPaint(BoardPaintAttrs attrs) {
        this.attrs = attrs;
        if (ObjectUtil.isNotNull(sbSize)) {
            sbSize.setProgress(attrs.size());
        }
        if (ObjectUtil.isNotNull(sbAlpha)) {
            sbAlpha.setProgress(attrs.alpha());
        }
    }

    /**
     * Falls back to black until initColor has created the adapter, that is, before onCreate has
     * run.
     */
    public String getSelectColor() {
        if (ObjectUtil.isNotNull(colorAdapter)) {
            return colorAdapter.getSelectColor();
        } else {
            return "#000000";
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivLine = (ImageView) findViewById(R.id.iv_line);
        ivWrite = (ImageView) findViewById(R.id.iv_write);
        llLine = (RelativeLayout) findViewById(R.id.ll_line);
        rlLine = (RelativeLayout) findViewById(R.id.rl_line);
        sbSize = (IndicatorSeekBar) findViewById(R.id.sb_size);
        llPaintSize = (RelativeLayout) findViewById(R.id.ll_paint_size);
        tvKx = (TextView) findViewById(R.id.tv_kx);
        tvBrush = (TextView) findViewById(R.id.tv_brush);
        llOpt = (LinearLayout) findViewById(R.id.ll_opt);
        tvChoose = (TextView) findViewById(R.id.tv_choose);
        tvColor = (TextView) findViewById(R.id.tv_color);
        tvLine = (TextView) findViewById(R.id.tv_line);
        tvThickness = (TextView) findViewById(R.id.tv_thickness);
        ivClose = (TextView) findViewById(R.id.tv_close);
        rvColor = (RecyclerView) findViewById(R.id.rv_color);
        tvAlpha = (TextView) findViewById(R.id.tv_alpha);
        sbAlpha = (IndicatorSeekBar) findViewById(R.id.sb_alpha);
        llColor = (LinearLayout) findViewById(R.id.ll_color);
        editBrush = (LinearLayout) findViewById(R.id.edit_brush);
        tvColorPicker = (TextView) findViewById(R.id.tv_color_picker);
        ivLine.setOnClickListener(this);
        ivWrite.setOnClickListener(this);
        tvKx.setOnClickListener(this);
        tvBrush.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        tvColor.setOnClickListener(this);
        tvLine.setOnClickListener(this);
        tvThickness.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        initColor();

        // Applies attributes stored by a setPaint call made before this point.
        if (ObjectUtil.isNotNull(attrs)) {
            sbSize.setProgress(attrs.size());
            sbAlpha.setProgress(attrs.alpha());
        }
        // fromUserTouch is not checked, so every change this bar reports is forwarded as the new
        // paint size.
        sbSize.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetPaintSize(progress);
                }
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        // Brush is the default mode tab. Unlike setEditType, selecting it here does not notify the
        // listener.
        tvBrush.setSelected(true);
    }

    HandbookColorAdapter colorAdapter;

    private void initColor() {
        // Alpha changes are forwarded with false as the second argument, whether or not the user
        // touched the bar.
        sbAlpha.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetAlpha(progress,false);
                }
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        colorAdapter = new HandbookColorAdapter();
        colorAdapter.setCallback(new HandbookColorAdapter.ColorCallback() {
            @Override
            public void onSelectColor(String color) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetColor(color);
                }
            }
        });
        // Spans run as two rows scrolling horizontally, so colours fill each column top to bottom
        // before moving to the next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        rvColor.setLayoutManager(gridLayoutManager);
        rvColor.setAdapter(colorAdapter);

        colorAdapter.setData(StaticConfig.EDIT_COLOR);

        tvColorPicker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onShowColorPicker();
                }
            }
        });
    }

    /**
     * For TYPE_LINE, the colour and line tabs are shown and enabled and the size minimum is 2. For
     * any other type they are made invisible and disabled, keeping their space in the toolbar, and
     * the minimum rises to 20.
     */
    public void startBrush(int type) {
        brushType = type;
        if (type == StaticConfig.BRUSH_TYPE.TYPE_LINE.getValue()) {
            tvColor.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
            tvColor.setEnabled(true);
            tvLine.setEnabled(true);
            sbSize.setMin(2f);
        } else {
            tvColor.setVisibility(View.INVISIBLE);
            tvLine.setVisibility(View.INVISIBLE);
            tvColor.setEnabled(false);
            tvLine.setEnabled(false);
            sbSize.setMin(20f);
        }
        // Switches to brush mode, which calls listener.onBrush, then toggles the colour section;
        // if that section was already open, this closes it.
        setEditType(tvBrush);
        setPaintConfig(tvColor);
    }

    /**
     * Works as a radio pair: both mode tabs are cleared, then the given one is selected and its
     * callback fired. Any other view leaves both unselected and calls nothing.
     */
    public void setEditType(View v) {
        tvKx.setSelected(false);
        tvBrush.setSelected(false);
        if (v == tvKx) {
            tvKx.setSelected(true);
            if (ObjectUtil.isNotNull(listener)) {
                listener.onkuangxuan();
            }
        } else if (v == tvBrush) {
            tvBrush.setSelected(true);
            if (ObjectUtil.isNotNull(listener)) {
                listener.onBrush();
            }
        }
    }

    /**
     * The colour, line and thickness tabs toggle: tapping one clears the other two tabs'
     * selection, and tapping a selected tab closes its own section. The colour branch hides the
     * size and line sections, the line branch hides the size section, and the thickness branch
     * hides the line section.
     */
    public void setPaintConfig(View v) {
        if (v == tvChoose) {
            // Choosing another paint closes this panel before the listener is told.
            dismissView();
            if (ObjectUtil.isNotNull(listener)) {
                listener.onChoosePaint();
            }
        } else if (v == tvColor) {
            tvLine.setSelected(false);
            tvThickness.setSelected(false);
            llPaintSize.setVisibility(View.GONE);
            rlLine.setVisibility(View.GONE);
            tvColor.setSelected(!tvColor.isSelected());
            llColor.setVisibility(tvColor.isSelected() ? View.VISIBLE : View.GONE);
        } else if (v == tvLine) {
            tvColor.setSelected(false);
            tvThickness.setSelected(false);
            llPaintSize.setVisibility(View.GONE);
            tvLine.setSelected(!tvLine.isSelected());
            if (tvLine.isSelected()) {
                rlLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llLine.getLayoutParams();
                // Lines the style popup up under the line tab by adding the tab's left offset
                // inside llOpt to llOpt's own left, e.g. 120 + 40 = 160. Both values are 0 before
                // layout.
                layoutParams.leftMargin = llOpt.getLeft() + tvLine.getLeft();
                llLine.setLayoutParams(layoutParams);
            } else {
                rlLine.setVisibility(View.GONE);
            }
        } else if (v == tvThickness) {
            tvColor.setSelected(false);
            tvLine.setSelected(false);
            rlLine.setVisibility(View.GONE);
            tvThickness.setSelected(!tvThickness.isSelected());
            llPaintSize.setVisibility(tvThickness.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == ivLine.getId()) {
            // Picking a line style closes the style popup but leaves tvLine selected.
            rlLine.setVisibility(View.GONE);
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetLine();
            }
        } else if (vId == ivWrite.getId()) {
            rlLine.setVisibility(View.GONE);
            if (ObjectUtil.isNotNull(listener)) {
                listener.onSetWrite();
            }
        } else if (vId == tvKx.getId()) {
            setEditType(tvKx);
        } else if (vId == tvBrush.getId()) {
            setEditType(tvBrush);
        } else if (vId == tvChoose.getId()) {
            setPaintConfig(tvChoose);
        } else if (vId == tvColor.getId()) {
            setPaintConfig(tvColor);
        } else if (vId == tvLine.getId()) {
            setPaintConfig(tvLine);
        } else if (vId == tvThickness.getId()) {
            setPaintConfig(tvThickness);
        } else if (vId == ivClose.getId()) {
            // Dismisses the panel first, then notifies the listener.
            dismissView();
            if (ObjectUtil.isNotNull(listener)) {
                listener.onClose();
            }
        }
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_top_brush;
    }
}
