/*
 * Colour-picker panel on EditTopBaseView. Each colour reported by ColorPickerView is passed to the
 * listener with the current optType, so one listener can apply it to text, brush, or background
 * and sticker edits. The close button dismisses the panel and then calls onClose.
 */
package com.quatato.xmini.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.listener.EditTopColorPickerListener;

public class EditTopColorPickerView extends EditTopBaseView {
    public static final int OPT_TYPE_TEXT = 1;
    public static final int OPT_TYPE_BRUSH = 2;
    public static final int OPT_TYPE_BACKGROUND_OR_STICKER = 3;
    ColorPickerView colorPicker;
    TextView ivClose;
    EditTopColorPickerListener listener;

    /**
     * Meant to hold one of the OPT_TYPE_ constants. It is 0, which matches none of them, until
     * setOptType is called.
     */
    int optType;

    public EditTopColorPickerView(Context context) {
        super(context);
    }

    public void setListener(EditTopColorPickerListener listener) {
        this.listener = listener;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        colorPicker = (ColorPickerView) findViewById(R.id.color_picker);
        ivClose = (TextView) findViewById(R.id.tv_close);
        colorPicker.setOnColorChangeListener(new ColorPickerView.OnColorChangeListener() {
            @Override
            public void colorChanged(String color) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSetColor(color, optType);
                }
            }
        });
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onClose();
                }
            }
        });
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_top_color_picker;
    }
}
