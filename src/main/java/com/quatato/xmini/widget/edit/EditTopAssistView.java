/*
 * Inflates a small overlay with two text buttons and forwards each tap to its own
 * EditTopAssistListener callback. setPoint moves the button row so it is centred horizontally on a
 * given x and starts at a given y. The listener can be set at any time, and taps that arrive while
 * it is null are ignored.
 */
package com.quatato.xmini.widget.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.listener.EditTopAssistListener;

public class EditTopAssistView extends RelativeLayout implements View.OnClickListener {
    TextView tvBaseLine;
    TextView tvRotate;
    ConstraintLayout rlAssist;

    EditTopAssistListener assistListener;

    public void setAssistListener(EditTopAssistListener assistListener) {
        this.assistListener = assistListener;
    }

    /**
     * Button row that setPoint repositions. Its layout params must be
     * ConstraintLayout.LayoutParams, because setPoint casts them to that type.
     */
    LinearLayout llAssist;

    public EditTopAssistView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.widget_edit_top_assist, this);

        rlAssist = (ConstraintLayout) findViewById(R.id.rl_assist);
        llAssist = (LinearLayout) findViewById(R.id.ll_assist);
        tvBaseLine = (TextView) findViewById(R.id.tv_base_line);
        tvRotate = (TextView) findViewById(R.id.tv_rotate);
        tvBaseLine.setOnClickListener(this);
        tvRotate.setOnClickListener(this);
    }

    public void setPoint(int x, int y) {
        // Posted so the margin is computed after llAssist has been laid out. Before layout,
        // getWidth() returns 0 and the row would start at x instead of being centred on it.
        llAssist.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) llAssist.getLayoutParams());
                // Centres the row on x: with x = 300 and a row width of 200, the left margin is
                // 300 - 100 = 200.
                layoutParams.leftMargin = x - llAssist.getWidth() / 2;
                layoutParams.topMargin = y;
                llAssist.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by id, so the two buttons must have different ids for each tap to reach the
        // right callback.
        int vId = view.getId();
        if (vId == tvBaseLine.getId()) {
            if (ObjectUtil.isNotNull(assistListener)) {
                assistListener.onBaseLine();
            }
        } else if (vId == tvRotate.getId()) {
            if (ObjectUtil.isNotNull(assistListener)) {
                assistListener.onRotate();
            }
        }
    }
}
