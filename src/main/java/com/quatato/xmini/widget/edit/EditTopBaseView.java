/*
 * Abstract bottom panel. It inflates a shared frame, stacks the subclass's top layouts into flTop
 * and its edit layout into rlEdit, then slides rlEdit up on showView and down on dismissView.
 * Subclasses look up their own child views in onCreate. onCreate runs once, from a message posted
 * after inflation, so those views are null when the constructor returns. The isShowing flag
 * decides whether the whole view is hidden when the slide-down animation ends.
 */
package com.quatato.xmini.widget.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.XPopup;
import com.quatato.xmini.R;

import java.util.ArrayList;
import java.util.List;

public abstract class EditTopBaseView extends RelativeLayout {
    FrameLayout flTop;
    FrameLayout rlEdit;
    RelativeLayout rlBg;
    /**
     * Guards the posted initialisation so the height capture and onCreate happen only once.
     */
    boolean isCreate = false;
    boolean isSpread = false;//是否已展开弹窗
    boolean isShowing = false;//初始是隐藏的

    /**
     * Height of rlEdit captured when onCreate runs. setEditViewHeight always adds to this base
     * value rather than to the current height, so repeated calls do not accumulate.
     */
    private int originalHeight;

    public EditTopBaseView(Context context) {
        this(context, null);
    }

    public EditTopBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTopBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_edit_top, this);
        rlBg = (RelativeLayout) findViewById(R.id.rl_bg);
        rlEdit = (FrameLayout) findViewById(R.id.rl_edit);
        flTop = (FrameLayout) findViewById(R.id.fl_top);

        List<Integer> integers = getTopLayoutId();
        for (Integer integer : integers) {
            // Inflated with a null parent, so the root layout_ attributes in these layouts are not
            // applied and flTop's default FrameLayout params are used instead.
            flTop.addView(LayoutInflater.from(getContext()).inflate(integer, null));
        }

        rlEdit.addView(LayoutInflater.from(getContext()).inflate(getEditLayoutId(), null));
        // Deferred to a later message on this thread's looper so inflation completes first. The
        // measured height read here is 0 if no measure pass has run by then.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!isCreate) {
                    isCreate = true;
                    originalHeight = rlEdit.getMeasuredHeight();
                    //资源初始化
                    onCreate();
                }
            }
        });

    }

    protected void onCreate() {

    }

    private void initClick() {
        rlBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
            }
        });
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Sets rlEdit's height to originalHeight plus the argument, with no unit conversion: 600 and
     * 100 give 700. Called before onCreate runs, the base is 0.
     */
    public void setEditViewHeight(int heightDp) {
        ViewGroup.LayoutParams layoutParams = rlEdit.getLayoutParams();
        layoutParams.height = originalHeight + heightDp;
        rlEdit.setLayoutParams(layoutParams);
    }

    protected List<Integer> getTopLayoutId() {
        return new ArrayList<>();
    }

    /**
     * Marks the panel as shown before animating, so a dismiss animation still running will not
     * hide the view when it ends.
     */
    public void showView() {
        isSpread = false;
        isShowing = true;
        this.setVisibility(View.VISIBLE);

        animateShow();
    }

    public void dismissView() {
        isShowing = false;

        animateDismiss();
    }

    public void animateShow() {
        // Starts rlEdit just below the parent's bottom edge. The offset is the parent height minus
        // rlEdit's top, e.g. 1000 - 700 = 300, and it then animates up to its laid-out position.
        rlEdit.setTranslationY(((View) rlEdit.getParent()).getMeasuredHeight() - rlEdit.getTop());

        rlEdit.animate().translationY(0).setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(XPopup.getAnimationDuration())
                .withLayer()
                .start();
    }

    public void animateDismiss() {
        // Slides rlEdit down by its own height. The end listener hides the view only if showView
        // has not been called again in the meantime.
        rlEdit.animate().translationY(rlEdit.getMeasuredHeight()).setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(XPopup.getAnimationDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!isShowing) {
                            setVisibility(GONE);
                        }
                    }
                })
                .withLayer()
                .start();
    }

    /**
     * Layout inflated into rlEdit; each concrete subclass must provide one.
     */
    protected abstract int getEditLayoutId();
}
