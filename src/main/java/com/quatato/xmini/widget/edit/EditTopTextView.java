/*
 * Text-editing panel with three switchable sub-panels (font grid, colour with alpha, and layout
 * with shadow, bold, alignment, line and letter spacing), plus font-size stepping, a text-input
 * button and close. It keeps its own copies of font size, line space and letter space, seeded from
 * a BoardText. On each tap it steps them within fixed bounds, shows the new value and sends it to
 * the EditTopTextListener. Views are bound only in onCreate and its init helpers. For that reason
 * setBoardText null-checks the views, and onCreate repeats the size and spacing seeding once the
 * views exist. Every listener call is skipped while no listener is set.
 */
package com.quatato.xmini.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.drawingboard.item.BoardText;
import com.quatato.libcom.utils.CalculationUtils;
import com.quatato.seekbar.IndicatorSeekBar;
import com.quatato.xmini.R;
import com.quatato.xmini.data.StaticConfig;
import com.quatato.xmini.dialog.EditTextInputPopup;
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.listener.EditTopTextListener;
import com.quatato.xmini.ui.edit.adapter.HandbookColorAdapter;
import com.quatato.xmini.ui.edit.adapter.HandbookFontAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditTopTextView extends EditTopBaseView implements View.OnClickListener {
    /**
     * The sub-panel setShowView(int) shows.
     */
    public static final int VIEW_FONT = 1;
    /**
     * VIEW_COLOR shows the colour list with the alpha seek bar; VIEW_LAYOUT shows the alignment
     * and spacing controls.
     */
    public static final int VIEW_COLOR = 2;
    public static final int VIEW_LAYOUT = 3;
    ImageView editTextInputBt;
    ImageView editTextFontBt;
    ImageView editTextColorBt;
    ImageView editTextLayout;
    RecyclerView rvFrontType;
    LinearLayout llColor;
    TextView tvAlpha;
    IndicatorSeekBar seekbar;
    RecyclerView rvColor;
    LinearLayout llAlign;
    ImageView editLessFontSizeBt;
    TextView editFontSize;
    ImageView editAddFontSizeBt;

    LinearLayout llShadow;
    LinearLayout llBold;
    LinearLayout llAlignLeft;
    LinearLayout llCenter;
    LinearLayout llAlignRight;
    LinearLayout llRowSpace;
    ImageView editLessRowSpace;
    TextView editRowSpace;
    ImageView editAddRowSpace;
    LinearLayout llFontSpace;
    ImageView editLessFontSpace;
    TextView editFontSpace;
    ImageView editAddFontSpace;
    TextView tvClose;
    TextView tvColorPicker;
    /**
     * Created in initFontView during onCreate; setFontList dereferences it, so that method must
     * run after onCreate.
     */
    HandbookFontAdapter fontAdapter;

    private EditTopTextListener listener;
    public void setListener(EditTopTextListener listener){
        this.listener = listener;
    }
    /**
     * Working values changed by the plus and minus buttons. They stay at Java's default of zero
     * until a BoardText supplies real values.
     */
    private int fontSize;
    private float lineSpace;
    private float wordSpace;
    private BoardText boardText;
    public EditTopTextView(Context context) {
        super(context);
    }

    public void setBoardText(BoardText boardText){
        // A null argument is ignored, and the previous text and values are kept.
        if(ObjectUtil.isNull(boardText)){
            return;
        }
        this.boardText = boardText;
        // The paint's float size is truncated to an int, e.g. 24.7 becomes 24.
        this.fontSize = (int) boardText.getPaintAttrs().size();
        this.lineSpace = this.boardText.getLineSpace();
        this.wordSpace = this.boardText.getWordSpace();

        if(ObjectUtil.isNotNull(editFontSize)) editFontSize.setText("" + this.fontSize);
        if(ObjectUtil.isNotNull(editRowSpace)) editRowSpace.setText(lineSpace + "x");
        if(ObjectUtil.isNotNull(editFontSpace)) editFontSpace.setText(wordSpace + "x");

        if(ObjectUtil.isNotNull(seekbar)){
            int progress = boardText.getAlpha();
            seekbar.setProgress(progress);

            // Integer arithmetic turns progress into a percentage, e.g. 128 gives 128*100/255 =
            // 50%.
            int currentPercent = progress * 100 / 255;
            tvAlpha.setText("透明度 " + currentPercent + "%");
        }
    }
    public BoardText getBoardText(){
        return boardText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editTextInputBt = findViewById(R.id.edit_text_input_bt);
        editTextFontBt = findViewById(R.id.edit_text_font_bt);
        editTextColorBt = findViewById(R.id.edit_text_color_bt);
        editTextLayout = findViewById(R.id.edit_text_layout);

        editLessFontSizeBt = findViewById(R.id.edit_less_font_size_bt);
        editFontSize = findViewById(R.id.edit_font_size);
        editAddFontSizeBt = findViewById(R.id.edit_add_font_size_bt);

        rvFrontType = findViewById(R.id.rv_front_type);
        llColor = findViewById(R.id.ll_color);
        llAlign = findViewById(R.id.ll_align);
        tvClose = findViewById(R.id.tv_close);
        tvColorPicker = findViewById(R.id.tv_color_picker);

        // 事件处理
        editTextInputBt.setOnClickListener(this);
        editTextFontBt.setOnClickListener(this);
        editTextColorBt.setOnClickListener(this);
        editTextLayout.setOnClickListener(this);

        editLessFontSizeBt.setOnClickListener(this);
        editAddFontSizeBt.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        tvColorPicker.setOnClickListener(this);

        // initColorView and initAlignView bind the seek bar, alpha label and spacing text views,
        // so the refill below must come after them.
        initFontView();
        initColorView();
        initAlignView();

        // 处理前端回显
        if(ObjectUtil.isNotNull(boardText)){
            // Covers a BoardText supplied before the views existed, when setBoardText could not
            // fill the text fields. The alpha seek bar is not refreshed here.
            this.fontSize = (int) boardText.getPaintAttrs().size();
            this.lineSpace = boardText.getLineSpace();
            this.wordSpace = boardText.getWordSpace();

            editFontSize.setText("" + this.fontSize);
            editRowSpace.setText(lineSpace + "x");
            editFontSpace.setText(wordSpace + "x");
        }
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_top_text;
    }

    private void initFontView(){
        fontAdapter = new HandbookFontAdapter();
        fontAdapter.setCallback(new HandbookFontAdapter.FontCallback() {
            @Override
            public void onFontClick(ItemInfoDo info, int position) {
                if(ObjectUtil.isNotNull(listener))listener.onSetFontType(info, position);
            }

            @Override
            public void onAddFontClick() {
                if(ObjectUtil.isNotNull(listener))listener.onAddFontType();
            }
        });

        // Three-column grid; its items arrive later through setFontList.
        rvFrontType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvFrontType.setAdapter(fontAdapter);
    }

    private void initColorView(){
        tvAlpha = findViewById(R.id.tv_alpha);
        seekbar = (IndicatorSeekBar)findViewById(R.id.seekbar);
        rvColor = findViewById(R.id.rv_color);

        seekbar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int progress) {
                if(ObjectUtil.isNotNull(listener)){
                    listener.onSetAlpha(0, true);
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if(ObjectUtil.isNotNull(listener)){
                    listener.onSetAlpha(progress, false);
                }

                // The label uses progressFloat, so 200.0 gives 20000/255 = 78.4, which is cast
                // down to 78%.
                int currentPercent = (int)((progressFloat*100)/255);
                tvAlpha.setText("透明度 " + currentPercent + "%");
            }
        });

        // 初始化颜色滚动视图
        HandbookColorAdapter colorAdapter = new HandbookColorAdapter();
        colorAdapter.setCallback(new HandbookColorAdapter.ColorCallback() {
            @Override
            public void onSelectColor(String color) {
                if(ObjectUtil.isNotNull(listener)) listener.onSetColor(color);
            }
        });
        // Two-row horizontal grid of swatches; a tapped swatch's colour string goes straight to
        // the listener.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        rvColor.setLayoutManager(layoutManager);
        rvColor.setAdapter(colorAdapter);
        colorAdapter.setData(StaticConfig.EDIT_COLOR);
    }

    private void initAlignView(){
        llShadow = findViewById(R.id.ll_shadow);
        llBold = findViewById(R.id.ll_bold);
        llAlignLeft = findViewById(R.id.ll_align_left);
        llCenter = findViewById(R.id.ll_center);
        llAlignRight = findViewById(R.id.ll_align_right);
        llRowSpace = findViewById(R.id.ll_row_space);
        editLessRowSpace = findViewById(R.id.edit_less_row_space);
        editRowSpace = findViewById(R.id.edit_row_space);
        editAddRowSpace = findViewById(R.id.edit_add_row_space);
        llFontSpace = findViewById(R.id.ll_font_space);
        editLessFontSpace = findViewById(R.id.edit_less_font_space);
        editFontSpace = findViewById(R.id.edit_font_space);
        editAddFontSpace = findViewById(R.id.edit_add_font_space);

        llShadow.setOnClickListener(this);
        llBold.setOnClickListener(this);
        llAlignLeft.setOnClickListener(this);
        llCenter.setOnClickListener(this);
        llAlignRight.setOnClickListener(this);
        editLessRowSpace.setOnClickListener(this);
        editAddRowSpace.setOnClickListener(this);
        editLessFontSpace.setOnClickListener(this);
        editAddFontSpace.setOnClickListener(this);
    }

    /**
     * Public entry by mode constant. All three sub-panels are hidden first, so an unknown value
     * leaves none visible.
     */
    public void setShowView(int type){
        rvFrontType.setVisibility(GONE);
        llColor.setVisibility(GONE);
        llAlign.setVisibility(GONE);

        if(type == VIEW_FONT){
            rvFrontType.setVisibility(VISIBLE);
        }else if(type == VIEW_COLOR){
            llColor.setVisibility(VISIBLE);
        }else if(type == VIEW_LAYOUT){
            llAlign.setVisibility(VISIBLE);
        }
    }

    /**
     * Click-path counterpart of setShowView(int) that matches the tapped tab view by reference
     * instead of by constant.
     */
    private void setShowView(View view){
        rvFrontType.setVisibility(GONE);
        llColor.setVisibility(GONE);
        llAlign.setVisibility(GONE);

        if(view == editTextFontBt){
            rvFrontType.setVisibility(VISIBLE);
        }else if(view == editTextColorBt){
            llColor.setVisibility(VISIBLE);
        }else if(view == editTextLayout){
            llAlign.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id across every clickable view bound in onCreate and initAlignView;
        // an unmatched id does nothing.
        int tId = v.getId();

        if(tId == editTextInputBt.getId()){ // 弹框添加文本
            dismissView();
            if(ObjectUtil.isNotNull(listener))listener.onAddText();
        }else if(tId == editTextFontBt.getId()){ // 设置字体
            setShowView(editTextFontBt);
        }else if(tId == editTextColorBt.getId()){ // 设置颜色 , 透明度 .
            setShowView(editTextColorBt);
        }else if(tId == editTextLayout.getId()){ // 对齐
            setShowView(editTextLayout);
        }else if(tId == editLessFontSizeBt.getId()){ // 缩小字体
            // At the bound the size stays unchanged, but the label is still rewritten and the
            // listener still receives the same size again.
            if(fontSize > EditTextInputPopup.MIN_SIZE) fontSize --;
            editFontSize.setText("" + fontSize);
            if(ObjectUtil.isNotNull(listener))listener.onSetFontSize(fontSize);
        }else if(tId == editAddFontSizeBt.getId()){ // 放大字体
            if(fontSize < EditTextInputPopup.MAX_SIZE) fontSize ++;
            editFontSize.setText("" + fontSize);
            if(ObjectUtil.isNotNull(listener))listener.onSetFontSize(fontSize);
        }else if(tId == tvClose.getId()){ // 关闭
            dismissView();
            if(ObjectUtil.isNotNull(listener)) listener.onClose();
        }

        // 处理阴影文字
        else if(tId == llShadow.getId()){
            if(ObjectUtil.isNotNull(listener)) listener.onShadow();
        }

        // 加粗
        else if(tId == llBold.getId()){
            if(ObjectUtil.isNotNull(listener)) listener.onBold();
        }

        // 居左
        else if(tId == llAlignLeft.getId()){
            if(ObjectUtil.isNotNull(listener)) listener.onAlignLeft();
        }

        // 居中
        else if(tId == llCenter.getId()){
            if(ObjectUtil.isNotNull(listener)) listener.onCenter();
        }

        // 居右
        else if(tId == llAlignRight.getId()){
            if(ObjectUtil.isNotNull(listener)) listener.onAlignRight();
        }

        // 行距 lineSpace
        else if(tId == editLessRowSpace.getId()){
            // Lowers by 0.1 only while the value is above 0.8, and the add branch raises by 0.1
            // only while it is below 1.8. For example, from 1.0 a tap gives 0.9 and the label
            // shows 0.9x. The listener is notified even when no step was taken.
            if(lineSpace > 0.8f) lineSpace = CalculationUtils.floatSubtract(lineSpace, 0.1f);
            editRowSpace.setText(lineSpace + "x");
            if(ObjectUtil.isNotNull(listener)) listener.onSetRowSpace(lineSpace);
        }
        else if(tId == editAddRowSpace.getId()){
            if(lineSpace < 1.8f) lineSpace = CalculationUtils.floatAdd(lineSpace, 0.1f);
            editRowSpace.setText(lineSpace + "x");
            if(ObjectUtil.isNotNull(listener)) listener.onSetRowSpace(lineSpace);
        }

        // 字间距 wordSpace
        else if(tId == editLessFontSpace.getId()){
            // Letter spacing uses the same 0.8 to 1.8 band, 0.1 step and notify-always behaviour
            // as line spacing.
            if(wordSpace > 0.8f) wordSpace = CalculationUtils.floatSubtract(wordSpace, 0.1f);
            editFontSpace.setText(wordSpace + "x");
            if(ObjectUtil.isNotNull(listener)) listener.onSetFontSpace(wordSpace);
        }
        else if(tId == editAddFontSpace.getId()){
            if(wordSpace < 1.8f) wordSpace = CalculationUtils.floatAdd(wordSpace, 0.1f);
            editFontSpace.setText(wordSpace + "x");
            if(ObjectUtil.isNotNull(listener)) listener.onSetFontSpace(wordSpace);
        }

        else if(tId == tvColorPicker.getId()){
            if(ObjectUtil.isNotNull(listener)) listener.onShowColorPicker();
        }
    }

    /**
     * A null list is replaced by a new empty one. Otherwise the caller's own list receives the
     * extra entry at index 0, which shifts every later position by one, and passing the same list
     * twice inserts the entry twice.
     */
    public void setFontList(List<ItemInfoDo> fontList){
        if(ObjectUtil.isNull(fontList)){
            fontList = new ArrayList<ItemInfoDo>();
        }
        // 添加固定的字体操作按钮
        fontList.add(0, new ItemInfoDo(-99));
        fontAdapter.setData(fontList);
    }
}
