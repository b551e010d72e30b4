/*
 * Floating menu of four layering buttons (top, up, down, bottom) that reports which button was
 * tapped through an EditTopLevelListener. The constructor inflates the layout, binds every view
 * and registers this view as the click handler, so the listener can be attached later. Taps made
 * while no listener is set do nothing. setPoint positions the menu.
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
import com.quatato.xmini.listener.EditTopLevelListener;

/**
 * 切换item里边的元素排序
 */
public class EditTopLevelView extends RelativeLayout implements View.OnClickListener {
    ConstraintLayout rlLevel;
    LinearLayout llLevel;
    TextView btLevelTop;
    TextView btLevelUp;
    TextView btLevelDown;
    TextView btLevelBottom;
    EditTopLevelListener levelListener;
    public void setLevelListener(EditTopLevelListener listener){
        this.levelListener = listener;
    }

    public EditTopLevelView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.widget_edit_top_level, this);

        rlLevel = findViewById(R.id.rl_level);
        llLevel = findViewById(R.id.ll_level);
        btLevelTop = findViewById(R.id.bt_level_top);
        btLevelUp = findViewById(R.id.bt_level_up);
        btLevelDown = findViewById(R.id.bt_level_down);
        btLevelBottom = findViewById(R.id.bt_level_bottom);

        btLevelTop.setOnClickListener(this);
        btLevelUp.setOnClickListener(this);
        btLevelDown.setOnClickListener(this);
        btLevelBottom.setOnClickListener(this);
    }
    /**
     * Centres the menu horizontally on x with its top edge at y. For example, x=300 with a
     * measured width of 200 gives leftMargin 300-100=200. The cast requires llLevel's layout
     * params to be ConstraintLayout params.
     */
    public void setPoint(final int x, final int y){
        // 在布局完成后按控件宽度居中定位
        llLevel.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)llLevel.getLayoutParams();
                layoutParams.leftMargin = x - llLevel.getWidth() / 2;
                layoutParams.topMargin = y;
                llLevel.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Compares the tapped view's id with each button's id; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int tId = v.getId();

        if(tId == btLevelTop.getId()){ // 置顶
            if(ObjectUtil.isNotNull(levelListener))levelListener.onLevelTop();
        }else if(tId == btLevelUp.getId()){ // 上移
            if(ObjectUtil.isNotNull(levelListener))levelListener.onLevelUp();
        }else if(tId == btLevelDown.getId()){ // 下移
            if(ObjectUtil.isNotNull(levelListener))levelListener.onLevelDown();
        }else if(tId == btLevelBottom.getId()){ // 置底
            if(ObjectUtil.isNotNull(levelListener))levelListener.onLevelBottom();
        }
    }
}
