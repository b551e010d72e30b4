/*
 * Builds a toolbar from toolbar_layout with a back icon, a title and three right-hand slots
 * (llRight1 to llRight3), each a LinearLayout holding an icon, a text or both. The constructor
 * copies the TitleView XML attributes into fields and then calls init(), which inflates the
 * layout, finds the child views and applies those fields. After that, the setters change the views
 * directly. setEditStatus reads the stored title, leftImage and right-slot fields to switch
 * between normal mode and an edit mode. In edit mode the title shows a selected-item count and
 * slot 1 becomes a select-all text toggle, which onItemClick and setSelectAllStatus keep up to
 * date.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.libcom.utils.ScreenUtil;
import com.quatato.xmini.R;

public class ToolbarView extends RelativeLayout {

    private ImageView ivBg;

    private ImageView ivLeft;
    private TextView tvTitle;
    private ImageView ivRight1;
    private ImageView ivRight2;
    private TextView tvRight1;
    private TextView tvRight2;
    private LinearLayout llRight;
    private LinearLayout llRight1;
    private LinearLayout llRight2;
    private LinearLayout llRight3;
    private TextView tvRight3;

    /**
     * Drawable resource id for the back icon; it defaults to mini_back when the attribute is
     * absent. setEditStatus(false, ...) reapplies it.
     */
    private int leftImage;

    /**
     * Colour resource id, not a colour value; it is resolved through ContextCompat.getColor in
     * init.
     */
    private int titleColor;
    private String title;
    /**
     * Drawable resource ids that stay 0 when the attribute is absent. init, setRightText1/2 and
     * setEditStatus read 0 as "no icon in this slot".
     */
    private int rightImage1;
    private int rightImage2;

    /**
     * Texts from XML only, null when absent; the runtime setters never write them, so leaving edit
     * mode restores these XML texts.
     */
    private String rightText1;
    private String rightText2;

    /**
     * Resource ids that stay 0 when absent, in which case the layout's own colour or background is
     * kept.
     */
    private int rightTextColor1;
    private int rightTextColor2;
    private int rightTextBg;
    private ToolbarEditCallback callback;

    /**
     * Stored by setEditStatus (isAll also by onItemClick) and only kept here for callers to read.
     */
    public boolean isEdit ;

    public boolean isAll ;

    public void setCallback(ToolbarEditCallback callback) {
        this.callback = callback;
    }

    public ToolbarView(Context context) {
        this(context,null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The two shorter constructors chain into this one, so every construction path reads
     * attributes and then calls init().
     */
    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Optional attributes are read only after a hasValue check, so an absent one leaves its
        // field at null or 0. The getResourceId defaults apply only when the attribute is present
        // but does not resolve to a resource.
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TitleView,defStyleAttr,0);
        leftImage = a.getResourceId(R.styleable.TitleView_left_image,R.drawable.mini_back);
        titleColor = a.getResourceId(R.styleable.TitleView_title_color,R.color.text_brake);

        if(a.hasValue(R.styleable.TitleView_title)){
            title = a.getString(R.styleable.TitleView_title);
        }

        if(a.hasValue(R.styleable.TitleView_right_image_1)){
            rightImage1 = a.getResourceId(R.styleable.TitleView_right_image_1,R.drawable.mini_user_setting);
        }

        if(a.hasValue(R.styleable.TitleView_right_image_2)){
            rightImage2 = a.getResourceId(R.styleable.TitleView_right_image_2,R.drawable.mini_user_setting);
        }
        if(a.hasValue(R.styleable.TitleView_right_text_1)){
            rightText1 = a.getString(R.styleable.TitleView_right_text_1);
        }
        if(a.hasValue(R.styleable.TitleView_right_text_2)){
            rightText2 = a.getString(R.styleable.TitleView_right_text_2);
        }
        if(a.hasValue(R.styleable.TitleView_right_text_color_1)){
            rightTextColor1 = a.getResourceId(R.styleable.TitleView_right_text_color_1,R.color.text_brake);
        }
        if(a.hasValue(R.styleable.TitleView_right_text_color_2)){
            rightTextColor2 = a.getResourceId(R.styleable.TitleView_right_text_color_2,R.color.text_brake);
        }
        if(a.hasValue(R.styleable.TitleView_right_text_bg)){
            rightTextBg = a.getResourceId(R.styleable.TitleView_right_text_bg,R.color.text_brake);
        }
        // The TypedArray is recycled before init(), which reads only the fields copied above.
        a.recycle();

        init();
    }

    /**
     * Runs once from the constructor. Inflating into this makes the layout's views children of
     * this RelativeLayout, and every later method relies on the view fields found here.
     */
    public void init(){

        LayoutInflater.from(getContext()).inflate(R.layout.toolbar_layout,this);
        ivBg = findViewById(R.id.iv_bg);
        ivLeft = findViewById(R.id.toolbar_back);
        tvTitle = findViewById(R.id.toolbar_title);
        llRight = findViewById(R.id.ll_right);
        llRight1 = findViewById(R.id.ll_right_1);
        llRight2 = findViewById(R.id.ll_right_2);
        llRight3 = findViewById(R.id.ll_right_3);

        ivRight1 = findViewById(R.id.iv_right_1);
        ivRight2 = findViewById(R.id.iv_right_2);

        tvRight1 = findViewById(R.id.tv_right_1);
        tvRight2 = findViewById(R.id.tv_right_2);
        tvRight3 = findViewById(R.id.tv_right_3);


        ivLeft.setImageResource(leftImage);
        if(title!=null){
            tvTitle.setText(title);
        }
        // Always applied, so the title uses text_brake when no title_color is given.
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),titleColor));
        // A slot becomes visible when it has a text or an icon. Its text colour is applied even
        // when it has no text.
        if(!ObjectUtil.isEmpty(rightText1)){
            tvRight1.setText(rightText1);
            tvRight1.setVisibility(VISIBLE);
            llRight1.setVisibility(VISIBLE);
        }

        if(rightImage1!=0){
            ivRight1.setImageDrawable(ContextCompat.getDrawable(getContext(),rightImage1));
            ivRight1.setVisibility(VISIBLE);
            llRight1.setVisibility(VISIBLE);
        }
        if(rightTextColor1!=0){
            tvRight1.setTextColor(ContextCompat.getColor(getContext(),rightTextColor1));
        }

        if(!ObjectUtil.isEmpty(rightText2)){
            tvRight2.setText(rightText2);
            tvRight2.setVisibility(VISIBLE);
            llRight2.setVisibility(VISIBLE);
        }
        if(rightImage2!=0){
            ivRight2.setImageDrawable(ContextCompat.getDrawable(getContext(),rightImage2));
            ivRight2.setVisibility(VISIBLE);
            llRight2.setVisibility(VISIBLE);
        }
        if(rightTextColor2!=0){
            tvRight2.setTextColor(ContextCompat.getColor(getContext(),rightTextColor2));
        }

        // The text background applies only to slot 1's text.
        if(rightTextBg!=0){
            tvRight1.setBackground(ContextCompat.getDrawable(getContext(),rightTextBg));
        }

    }


    /**
     * Adds 10dp to the background image's current height on each call, so two calls add 20dp.
     */
    public void resetTopHeight(){
        RelativeLayout.LayoutParams params = (LayoutParams) ivBg.getLayoutParams();
        params.height += ScreenUtil.INSTANCE.dp2px(getContext(),10);
        ivBg.setLayoutParams(params);
    }

    public void setTitleColor(int color){
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),color));
    }

    public void setLeftOnClick(OnClickListener onClickListener){
        ivLeft.setOnClickListener(onClickListener);
    }

    public void setLeftImage(int resId){
        ivLeft.setImageDrawable(ContextCompat.getDrawable(getContext(),resId));
    }
    /**
     * A value of 0 hides only the icon; llRight1 stays visible so any text remains. rightImage1 is
     * not updated, so later visibility checks still use the XML icon.
     */
    public void setRightImage1(int resId){
        if(resId==0){
            ivRight1.setVisibility(GONE);
            return;
        }
        ivRight1.setImageDrawable(ContextCompat.getDrawable(getContext(),resId));
        ivRight1.setVisibility(VISIBLE);
        llRight1.setVisibility(VISIBLE);
    }
    /**
     * Shows slot 2 with the given drawable whatever its current visibility.
     */
    public void setRightImage2(int resId){
        ivRight2.setImageDrawable(ContextCompat.getDrawable(getContext(),resId));
        ivRight2.setVisibility(VISIBLE);
        llRight2.setVisibility(VISIBLE);
    }

    /**
     * Listeners go on the slot containers, so the whole slot, icon and text together, is the touch
     * target.
     */
    public void setRight1OnClick(OnClickListener onClickListener){
        llRight1.setOnClickListener(onClickListener);
    }
    public void setRight2OnClick(OnClickListener onClickListener){
        llRight2.setOnClickListener(onClickListener);
    }

    public void setRight3Onclick(OnClickListener onClickListener){
        llRight3.setOnClickListener(onClickListener);
    }

    public TextView getTvRight1() {
        return tvRight1;
    }

    public String getTitle(){
        return title;
    }

    /**
     * The stored title is updated as well, because setEditStatus(false, ...) writes it back when
     * edit mode ends.
     */
    public void setTitle(String title){
        this.title = title;
        if(title!=null){
            tvTitle.setText(title);
        }
    }
    /**
     * Null or empty text hides the text. The slot hides only when no XML icon exists (rightImage1
     * is 0). Non-empty text does not replace rightText1.
     */
    public void setRightText1(String text){
        if(!ObjectUtil.isEmpty(text)){
            if(tvRight1!=null){
                tvRight1.setText(text);
                tvRight1.setVisibility(VISIBLE);
                llRight1.setVisibility(VISIBLE);
            }
        }else{
            tvRight1.setVisibility(GONE);
            if(rightImage1==0){
                llRight1.setVisibility(GONE);
            }

        }
    }
    public void setRightText2(String text){
        if(!ObjectUtil.isEmpty(text)){
            if(tvRight2!=null){
                tvRight2.setText(text);
                tvRight2.setVisibility(VISIBLE);
                llRight2.setVisibility(VISIBLE);
            }
        }else{
            tvRight2.setVisibility(GONE);
            if(rightImage2==0){
                llRight2.setVisibility(GONE);
            }
        }
    }
    /**
     * Slot 3 has no icon, so empty or null text hides the whole slot.
     */
    public void setRightText3(String text){
        if(!ObjectUtil.isEmpty(text)){
            if(tvRight3!=null){
                tvRight3.setText(text);
                tvRight3.setVisibility(VISIBLE);
                llRight3.setVisibility(VISIBLE);
            }
        }else{
            llRight3.setVisibility(GONE);
        }
    }
    public void setRightTextColor1(int color){
        tvRight1.setTextColor(ContextCompat.getColor(getContext(),color));
    }
    public void setLlRightBg(int bg){
        llRight.setBackground(ContextCompat.getDrawable(getContext(),bg));
    }

    public void setLlRightVisible(boolean visible){
        llRight.setVisibility(visible?VISIBLE:GONE);
    }
    public void setRightText1Select(boolean select){
        tvRight1.setSelected(select);
    }
    /**
     * Entering edit mode writes itemCount between the two fixed title strings, shows slot 1 with
     * only its text, and hides slot 2. isAll picks which of the two fixed labels tvRight1 shows.
     * Leaving edit mode restores the title, back icon and slot contents from the stored fields.
     */
    public void setEditStatus(boolean edit,boolean isAll,int itemCount){
        isEdit = edit;
        this.isAll = isAll;
        if(edit){
            tvTitle.setText("已选择"+itemCount+"项");
            llRight.setVisibility(VISIBLE);
            llRight1.setVisibility(VISIBLE);
            ivRight1.setVisibility(GONE);
            llRight2.setVisibility(GONE);
            tvRight1.setText(isAll?"全不选":"全选");
        }else{
            tvTitle.setText(title);
            ivLeft.setImageResource(leftImage);
            // This branch can hide the right area; edit mode shows it again.
            if(ObjectUtil.isEmpty(rightText1) && rightImage1==0 && rightImage2==0){
                llRight.setVisibility(GONE);
            }
            if(!ObjectUtil.isEmpty(rightText1)){
                tvRight1.setText(rightText1);
            }
            if(rightImage1!=0){
                ivRight1.setVisibility(VISIBLE);
            }
            // Slot 2 is shown when it has an XML icon or XML text, and hidden when it has neither.
            if(rightImage2==0 && !ObjectUtil.isNotEmpty(rightText2)){
                llRight2.setVisibility(GONE);
            }else{
                llRight2.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Called after an item's selection changes. It sets the label through setSelectAllStatus and
     * rebuilds the count title in the same form as setEditStatus.
     */
    public void onItemClick(boolean isAll,int itemCount){
        this.isAll = isAll;
        setSelectAllStatus(isAll);
        tvTitle.setText("已选择"+itemCount+"项");
    }

    public void setSelectAllStatus(boolean isAll){
        // The selected state is the inverse of isAll, so tvRight1 is selected while not every item
        // is chosen. The label choice matches setEditStatus.
        tvRight1.setSelected(!isAll);
        tvRight1.setText(isAll?"全不选":"全选");
    }


    /**
     * A ToolbarEditCallback instance is kept through setCallback, as the owner of the select-all
     * and close actions.
     */
    public interface ToolbarEditCallback{
        void onSelectAll(boolean isAll);
        void onClose();
    }
}
