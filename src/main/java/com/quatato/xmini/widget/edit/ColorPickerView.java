/*
 * Lets the user build a colour in two steps. Dragging along a hue bar chooses a pure hue. Touching
 * a square panel then moves a marker: its horizontal position blends toward white and its vertical
 * position blends toward black, and the result is shown on an add button. The bar's touch listener
 * calls onProgressChanged, which sets red, green, blue and index and repaints the panel; both it
 * and pickerColor finish in changeColor, which reads the marker margins and writes pickerColorStr.
 * Clicking add puts that hex string at the front of a recent-colour list of at most CACHE_COUNT
 * entries, saved in MMKV as one semicolon-joined string and shown in a horizontal RecyclerView
 * whose taps reach the listener.
 */
package com.quatato.xmini.widget.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.libcom.utils.ScreenUtil;
import com.quatato.xmini.R;
import com.quatato.xmini.data.StaticConfig;
import com.quatato.xmini.data.bean.EditColorBean;
import com.quatato.xmini.helper.MMKVHelper;
import com.quatato.xmini.ui.edit.adapter.HandbookColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends LinearLayout {

    /**
     * Receives only colours tapped in the recent list; picks made on the bar or panel do not call
     * it.
     */
    private OnColorChangeListener onColorChangeListener;

    /**
     * The maximum number of recent colours kept in memory and in MMKV.
     */
    private int CACHE_COUNT = 8;

    public interface OnColorChangeListener {
        //颜色改变监听
        void colorChanged(String color);
    }

    /**
     * 有色部分的布局
     */
    private View vBgColorLayout;
    /**
     * 颜色背景
     */
    private View vBgColor;
    /**
     * 定位圆
     */
    private View vLocation;
    /**
     * This one params object is mutated and reapplied on each move. Its margins also act as the
     * stored marker position that changeColor reads.
     */
    private RelativeLayout.LayoutParams vLocationLayoutParams;

    /**
     * 底部颜色选择器的圆
     */
    private RecyclerView rvColor;
    private TextView tvAddColor;

    /**
     * 渐变的颜色盘
     */
    private final View llColorProgress;
    /**
     * 渐变颜色的条
     */
    private final View vColorBar;
    /**
     * Mutated and reapplied on each bar drag, in the same way as the marker's params.
     */
    private final RelativeLayout.LayoutParams colorBarLayoutParams;

    /**
     * 从红色开始的圆，初始化
     */
    private int red = 255;
    /**
     * Together with red, these hold the pure hue for the bar position. index is the hue segment
     * from onProgressChanged: 0 to 5, or 6 at the very end of the bar.
     */
    private int green = 0;
    private int blue = 0;
    private int index = 0;
    /**
     * 透明度
     */
    private int transValue = 255;

    HandbookColorAdapter colorAdapter;

    /**
     * Tells a tap apart from a drag on the panel. DOWN clears it and MOVE sets it, so UP picks
     * again only after a tap without movement.
     */
    boolean isMove = false;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.view_color_picker, this);

        vBgColorLayout = view.findViewById(R.id.fl_color_layout);
        vBgColor = view.findViewById(R.id.fl_color);
        vLocation = view.findViewById(R.id.view_location);
        vLocationLayoutParams = (RelativeLayout.LayoutParams) vLocation.getLayoutParams();
        rvColor = view.findViewById(R.id.rv_color);
        llColorProgress = findViewById(R.id.ll_color_progress);
        tvAddColor = view.findViewById(R.id.tv_add_color);
        vColorBar = view.findViewById(R.id.view_color_bar);
        colorBarLayoutParams = (RelativeLayout.LayoutParams) vColorBar.getLayoutParams();

        // The cast requires the add button's background to be a GradientDrawable. It starts red,
        // matching the initial red, green and blue.
        GradientDrawable background = (GradientDrawable) tvAddColor.getBackground();
        background.setColor(Color.argb(255,255,0,0));

        llColorProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int barWidth = llColorProgress.getWidth();
                float x = event.getX();
                float progress;
                // Within half a thumb width of either end, the thumb pins to that end and progress
                // becomes 0 or 100. Otherwise progress is x as a percentage of the full width, for
                // example x 150 on width 600 gives 25, and the thumb is centred on x.
                if (x < vColorBar.getWidth()/2f) {
                    colorBarLayoutParams.leftMargin = 0;
                    progress = 0;
                } else if (x > (float) barWidth - vColorBar.getWidth() / 2f) {
                    colorBarLayoutParams.leftMargin = barWidth - vColorBar.getWidth();
                    progress = 100f;
                } else {
                    progress = event.getX() / (float) barWidth * 100;
                    colorBarLayoutParams.leftMargin = (int) (x - vColorBar.getWidth() / 2);
                }
                vColorBar.setLayoutParams(colorBarLayoutParams);
                onProgressChanged((int) progress);
                return true;
            }
        });
        vBgColorLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMove) {
                            pickerColor(event.getX(),event.getY());
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        pickerColor(event.getX(),event.getY());
                        break;
                }
                // Returning true consumes the whole gesture, so MOVE and UP events keep arriving
                // after DOWN.
                return true;
            }
        });
        colorAdapter = new HandbookColorAdapter();
        colorAdapter.setCallback(new HandbookColorAdapter.ColorCallback() {
            @Override
            public void onSelectColor(String selectColor) {
                if(onColorChangeListener!=null){
                    onColorChangeListener.colorChanged(selectColor);
                }
            }
        });
        rvColor.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        rvColor.setAdapter(colorAdapter);
        // The saved string holds hex colours joined by ";", newest first. For example
        // "#ff0000;#00ff00" becomes two entries in that order.
        String colorStr = MMKVHelper.Companion.getInstance().getString(StaticConfig.COLOR_PICKER_CACHE);

        if(ObjectUtil.isNotEmpty(colorStr)){
            String[] colors = colorStr.split(";");
            for(int i=0;i<colors.length;i++){
                EditColorBean colorBean = new EditColorBean(colors[i]);
                cacheColors.add(colorBean);
            }
        }
        if(ObjectUtil.isNotEmpty(cacheColors)){
            colorAdapter.setData(cacheColors);
        }

        tvAddColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing can be added until changeColor has set pickerColorStr.
                if(ObjectUtil.isEmpty(pickerColorStr)){
                    return;
                }
                // A colour already in the list is ignored rather than moved to the front, so the
                // list never holds duplicates.
                for( EditColorBean colorBean :cacheColors){
                    if(colorBean.getColor().equals(pickerColorStr)){
                        return;
                    }
                }
                cacheColors.add(0,new EditColorBean(pickerColorStr));
                // With 8 entries present, adding a ninth removes the last one, which is the
                // oldest.
                if(cacheColors.size()>CACHE_COUNT){
                    cacheColors.remove(cacheColors.size()-1);
                }
               // Rewrites the whole saved string from the list, so memory and MMKV keep the same
               // order.
               StringBuffer tempColorBuffer = new StringBuffer();
                for(int i=0;i<cacheColors.size();i++){
                    tempColorBuffer.append(cacheColors.get(i).getColor());
                    if(i<cacheColors.size()-1){
                        tempColorBuffer.append(";");
                    }
                }
                MMKVHelper.Companion.getInstance().putString(StaticConfig.COLOR_PICKER_CACHE,tempColorBuffer.toString());
                colorAdapter.setData(cacheColors);
                // Scrolls so the newly added colour at position 0 is visible.
                rvColor.scrollToPosition(0);
            }
        });
    }
    /**
     * The recent colours, newest at index 0. They are loaded in the constructor and changed only
     * by the add button.
     */
    List<EditColorBean> cacheColors = new ArrayList<>();

    /**
     * Clamps the marker so it stays inside the panel. For example, with panel width 300 and marker
     * width 20, x 5 gives leftMargin 0, x 295 gives 280, and x 100 gives 90.
     */
    public void pickerColor(float x, float y){
        int width = vBgColorLayout.getWidth();
        int height = vBgColorLayout.getHeight();
        int leftMargin;
        int topMargin;
        if(x > (float) width -vLocation.getWidth()/2f){
            leftMargin = (int) (width - vLocation.getWidth());
        }else if(x < vLocation.getWidth()/2f){
            leftMargin = 0;
        }else{
            leftMargin = (int) (x - vLocation.getWidth()/2f);
        }
        if(y > (float) height - vLocation.getHeight()/2f){
            topMargin = (int) (height - vLocation.getHeight());
        }else if(y <= vLocation.getHeight()/2f){
            topMargin = 0;
        }else{
            topMargin = (int) (y - vLocation.getHeight()/2f);
        }

        vLocationLayoutParams.leftMargin = leftMargin;
        vLocationLayoutParams.topMargin = topMargin;
        vLocation.setLayoutParams(vLocationLayoutParams);
        changeColor();
    }

    /**
     * Splits 0 to 100 into six segments of about 16.67. index picks the segment and percent the
     * position inside it, and one channel ramps between the pure colours at the segment's ends.
     * For example, progress 25 gives index 1 and percent 0.5, so red 127 and green 255. Progress
     * 100 gives index 6, which the default case makes pure red.
     */
    private void onProgressChanged(int progress) {
        red = 0;
        green = 0;
        blue = 0;
        index = (int) ((float) progress /16.666666f);
        float percent = ((float) progress % 16.666666f) / 16.666666f;
        switch (index) {
            case 0:
                red = 255;
                green = (int) (percent * 255);
                break;
            case 1:
                red = (int) ((1 - percent) * 255);
                green = 255;
                break;
            case 2:
                green = 255;
                blue = (int) (percent * 255);
                break;
            case 3:
                green = (int) ((1 - percent) * 255);
                blue = 255;
                break;
            case 4:
                blue = 255;
                red = (int) (percent * 255);
                break;
            case 5:
                blue = (int) ((1 - percent) * 255);
                red = 255;
                break;
            default:
                red = 255;
                break;
        }
        // The panel gets a two-stop gradient of one colour, so it shows that flat colour with 10dp
        // rounded corners. If building the drawable fails, a plain background colour is used
        // instead.
        try {
            int colors[] = {
                    Color.rgb(red, green, blue),
                    Color.rgb(red, green, blue)
            };
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setCornerRadius(ScreenUtil.INSTANCE.dp2px(getContext(),10));
            vBgColor.setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
            vBgColor.setBackgroundColor(Color.rgb(red, green, blue));
        }
        changeColor();
    }

    /**
     * 根据red green blue positionX positionY透明度alpha综合计算出颜色并设置到添加按钮上
     */
    private void changeColor() {
        int tempRed = red;
        int tempGreen = green;
        int tempBlue = blue;
        // Each percent is the marker's margin over its travel range. xPercent is 1 at the left
        // edge and 0 at the right; yPercent is 0 at the top and 1 at the bottom. For example,
        // width 300, marker 20 and leftMargin 70 give xPercent 0.75.
        float xPercent = 1 - (float) vLocationLayoutParams.leftMargin / (vBgColorLayout.getWidth() - vLocation.getWidth());
        float yPercent = (float) vLocationLayoutParams.topMargin / (vBgColorLayout.getHeight() - vLocation.getHeight());
        switch (index) {
            //index为0，5，6时,横轴上绿色和蓝色向白色渐变
            case 0:
            case 5:
            case 6:
                // For pure red (green 0, blue 0) with xPercent 0.75, green and blue each become
                // 191 after the int cast.
                tempGreen = (int) (green + ((255 - green) * xPercent));
                tempBlue = (int) (blue + ((255 - blue) * xPercent));
                break;
            //index为1，2时,横轴上红色和蓝色向白色渐变
            case 1:
            case 2:
                tempRed = (int) (red + ((255 - red) * xPercent));
                tempBlue = (int) (blue + ((255 - blue) * xPercent));
                break;

            //index为3，4时,横轴上红色和绿色向白色渐变
            case 3:
            case 4:
                tempRed = (int) (red + ((255 - red) * xPercent));
                tempGreen = (int) (green + ((255 - green) * xPercent));
                break;
        }
        //纵轴渐变为黑色，比例为yPercent
        tempRed = (int) (tempRed - (tempRed * yPercent));
        // Continuing that example with yPercent 0.5, red 255 becomes 127 and green 191 becomes 95.
        tempGreen = (int) (tempGreen - (tempGreen * yPercent));
        tempBlue = (int) (tempBlue - (tempBlue * yPercent));


        //透明度变化
        int pickedColor = Color.argb(transValue, tempRed, tempGreen, tempBlue);

        // A lowercase hex string with no alpha; for example red 127, green 95 and blue 95 give
        // "#7f5f5f". Only the button's colour carries transValue as alpha.
        pickerColorStr = new StringBuffer("#")
                .append(String.format("%02x", tempRed & 0xFF))
                .append(String.format("%02x", tempGreen & 0xFF))
                .append(String.format("%02x", tempBlue & 0xFF))
                .toString();
        GradientDrawable background = (GradientDrawable) tvAddColor.getBackground();
        background.setColor(pickedColor);
    }
    /**
     * Stays empty until the first pick on the bar or panel. The add button and
     * onWindowFocusChanged both test it.
     */
    String pickerColorStr = "";

    /**
     * 窗口变化时候的位置处理,定位圆和颜色条都移到最右边
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Runs on both gaining and losing focus, until a colour has first been picked. Only the
        // views are reset, to the right edge and red, matching the initial red, green, blue and index.
        super.onWindowFocusChanged(hasWindowFocus);
        if (ObjectUtil.isNotEmpty(pickerColorStr)) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLocation.getLayoutParams();
        // The right edge is xPercent 0 in changeColor, meaning no white blend. The bar's right end
        // is progress 100, which onProgressChanged maps to red.
        layoutParams.leftMargin = vBgColorLayout.getWidth() - vLocation.getWidth();
        vLocation.setLayoutParams(layoutParams);
        colorBarLayoutParams.leftMargin = llColorProgress.getWidth() - vColorBar.getWidth();
        vColorBar.setLayoutParams(colorBarLayoutParams);
        GradientDrawable background = (GradientDrawable) tvAddColor.getBackground();
        background.setColor(Color.argb(255,255,0,0));
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch reaching this view asks the ancestors not to intercept it, so a scrolling
        // parent does not take over drags on the bar or panel.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
