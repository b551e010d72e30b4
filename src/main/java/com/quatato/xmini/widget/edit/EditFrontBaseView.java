/*
 * Shared base for the edit bottom panels. It inflates a common frame with a backdrop, a close
 * button and an expand toggle, and places the subclass layout from getEditLayoutId inside that
 * frame. Construction posts a task that runs onCreate through ensureCreated, and subclasses that
 * receive data earlier call ensureCreated themselves, so onCreate runs once. showView makes the
 * panel visible, fades the backdrop and springs the bottom block into place, then calls onShow
 * when the spring ends. dismissView hides the panel at once.
 */
package com.quatato.xmini.widget.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.quatato.libcom.utils.ScreenUtil;
import com.quatato.xmini.R;

public abstract class EditFrontBaseView extends RelativeLayout {
    RelativeLayout rlBg, rlBottom;
    FrameLayout rlEdit;
    ImageView ivScale, ivRaw, ivClose;
    /**
     * Once true, later ensureCreated calls, including the posted one, do nothing.
     */
    boolean isCreate = false;
    /**
     * True while the edit area carries the extra 200dp; showView resets it to false together with
     * the height.
     */
    boolean isSpread = false;
    /**
     * Collapsed height of the edit area, read from its layout params on the first expand; zero
     * means no expand has happened yet.
     */
    private int originalHeight;
    private int bgStartColor, bgColor;
    boolean isShowing = false;
    EditFrontCallback callback;

    public EditFrontBaseView(Context context) {
        this(context, null);
    }


    public EditFrontBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditFrontBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initClick();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_edit_front, this);
        bgStartColor = ContextCompat.getColor(getContext(), R.color.transparent);
        bgColor = ContextCompat.getColor(getContext(), R.color.transparent1);
        rlBg = findViewById(R.id.rl_bg);
        ivScale = findViewById(R.id.iv_scale);
        ivRaw = findViewById(R.id.iv_raw);
        ivClose = findViewById(R.id.iv_close);
        rlEdit = findViewById(R.id.rl_edit);
        rlBottom = findViewById(R.id.rl_bottom);
        // getEditLayoutId is called here from the base constructor, before subclass fields are
        // assigned, so overrides must return a constant and must not read instance state.
        rlEdit.addView(LayoutInflater.from(getContext()).inflate(getEditLayoutId(), null));
        //延后到消息队列中调用一次 onCreate
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Going through ensureCreated means a subclass that already created itself on
                // early data is not created a second time.
                ensureCreated();
            }
        });
    }

    /** Runs onCreate now when data reaches the view before the posted task has run. */
    protected void ensureCreated() {
        if (!isCreate) {
            isCreate = true;
            onCreate();
        }
    }


    private void initClick() {
        ivScale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a density of 3, 200dp is 600px, so an edit area of 500px expands to 1100px
                // and collapses back to 500px.
                int expandHeightPx = ScreenUtil.INSTANCE.dp2px(getContext(), 200f);
                ViewGroup.LayoutParams params = rlEdit.getLayoutParams();
                if (!isSpread) {
                    // The height is captured only on the first expand, so every later collapse
                    // returns to that first height.
                    if (originalHeight == 0) {
                        originalHeight = params.height;
                    }
                }
                params.height = isSpread ? originalHeight : expandHeightPx + originalHeight;
                rlEdit.setLayoutParams(params);
                isSpread = !isSpread;
                ivRaw.setRotation(isSpread ? 180 : 0);
            }
        });
        // Tapping the backdrop or the close button hides the panel immediately, without the fade
        // that bgAnimateDismiss would run.
        rlBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissView();
            }
        });
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissView();
            }
        });
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Without this reset, showView clearing isSpread would leave an expanded area marked as
     * collapsed. The next tap would then compute the same expanded height and change nothing
     * visible.
     */
    private void resetEditViewHeight() {
        ViewGroup.LayoutParams params = rlEdit.getLayoutParams();
        if (originalHeight != 0) {
            if (params.height != originalHeight) {
                params.height = originalHeight;
                rlEdit.setLayoutParams(params);
            }
        }
    }

    /**
     * The 100ms backdrop fade and the spring run side by side, and onShow follows the spring's
     * end, not the fade.
     */
    public void showView() {
        isSpread = false;
        isShowing = true;
        this.setVisibility(VISIBLE);
        resetEditViewHeight();
        bgAnimateShow();
        editSpringAnimatorShow();
    }

    /**
     * Hides at once without animation and leaves the edit height alone; showView restores the
     * height on the next open.
     */
    public void dismissView() {
        isShowing = false;
        this.setVisibility(GONE);
    }

    // 弹簧动画
    public void editSpringAnimatorShow() {
        // rlBottom starts 200px below its rest position and springs to translation 0. The positive
        // start velocity first carries it further down, and the low damping makes it bounce around
        // 0 before settling.
        SpringAnimation springAnim =
                new SpringAnimation(rlBottom, SpringAnimation.TRANSLATION_Y, 0f);
        // 阻尼比较小、中等刚度的弹簧
        springAnim.getSpring().setDampingRatio(0.2f);
        springAnim.getSpring().setStiffness(1500f);
        springAnim.setStartVelocity(800f);
        springAnim.setStartValue(200f);
        // DynamicAnimation also calls end listeners when the spring is cancelled, and onShow runs
        // in either case.
        springAnim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean b, float v, float v1) {
                onShow();
            }
        });
        springAnim.start();
    }

    public void bgAnimateShow() {
        // The backdrop colour is interpolated channel by channel in ARGB between the two colour
        // resources over 100ms.
        ValueAnimator animator = ValueAnimator.ofArgb(bgStartColor, bgColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                rlBg.setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(100).start();
    }

    /**
     * This reverse fade hides the view only after it ends, and unlike dismissView it leaves
     * isShowing unchanged.
     */
    public void bgAnimateDismiss() {
        ValueAnimator animator = ValueAnimator.ofArgb(bgColor, bgStartColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                rlBg.setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                EditFrontBaseView.this.setVisibility(GONE);
            }
        });
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(100).start();
    }

    /**
     * Hook reached once through ensureCreated; subclasses look up their views and build their
     * adapters here.
     */
    protected void onCreate() {

    }

    protected abstract int getEditLayoutId();

    /**
     * Hook called when the opening spring animation ends.
     */
    protected void onShow() {

    }

    /**
     * Subclasses that have a store entry return its view; the base returns null.
     */
    public View getStoreView() {
        return null;
    }

    public interface EditFrontCallback {
        void onShow();
    }
}
