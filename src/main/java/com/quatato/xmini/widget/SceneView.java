/*
 * Shows a horizontally scrolling scene made of a background bitmap scaled to the screen's larger
 * dimension, with ornament views placed on it at scaled coordinates, and lets a logged-in user
 * long-press an ornament, drag a copy of it and save its new position. initScreen(SceneInfo)
 * clears earlier ornaments and starts loading the background. Ornaments are added only after the
 * bitmap arrives, because addItem maps their stored coordinates through the scaleValues that
 * resize fills in. A long press runs editItem, which hides the ornament and shows a copy in
 * rlItem; touches on rlEdit drag that copy. Confirm writes the position back through
 * requestSetItem and reports it to ScreenInterface, while cancel restores the ornament; editView
 * and isEdit hold this edit state.
 */
package com.quatato.xmini.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.hutool.core.util.ObjectUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatato.libcom.utils.ScreenUtil;
import com.quatato.xmini.R;
import com.quatato.xmini.base.App;
import com.quatato.xmini.data.StaticConfig;
import com.quatato.xmini.data.bean.OrnamentBean;
import com.quatato.xmini.data.bean.SceneInfo;
import com.quatato.xmini.data.bean.SceneLevelBean;
import com.quatato.xmini.ui.WebViewActivity;
import com.quatato.xmini.utils.CommonUtil;
import com.quatato.xmini.utils.FileUtil;
import com.quatato.xmini.utils.OnMultiClickListener;

import java.io.File;
import java.util.List;

public class SceneView extends RelativeLayout {

    ImageView ivScreen;
    FrameLayout flScreen;
    MHorizontalScrollView mhsScreen;
    RelativeLayout rlEdit;
    ImageView ivItem;
    LottieAnimationView lotItem;
    ImageView ivCancel;
    ImageView ivConfirm;
    RelativeLayout rlItem;
    LinearLayout llEdit;
    private SceneInfo sceneInfo;
    /**
     * Offset in dp subtracted when the edit copy is placed and added back on confirm, so an item
     * confirmed without moving returns to about where it was.
     */
    int DEVIATION_VALUE = 10;
    /**
     * Values of the background scale matrix: index 0 and 4 are the x and y scale, and index 2 and
     * 5 are the x and y translation. Both stay 0 here because only postScale is applied to a new
     * matrix.
     */
    float[] scaleValues = new float[9];
    Matrix matrix;
    /**
     * True between a long press that opens editing and the confirm or cancel that closes it.
     */
    boolean isEdit = false;
    TextView tvTips;
    ConstraintLayout rlTips;
    ScreenInterface screenCallback;
    static int IMAGE_X_VALUE = 3;
    /**
     * The ornament view being edited; it stays hidden while set. A non-null value also blocks a
     * second long press from starting another edit.
     */
    View editView;
    /**
     * Raw screen coordinates of the previous touch event, used to compute each drag step.
     */
    float lastX;
    float lastY;
    int containerWidth;
    int containerHeight;

    public SceneView(Context context) {
        this(context, null);
    }

    public SceneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SceneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_screen, this);
        ivScreen = findViewById(R.id.iv_screen);
        flScreen = findViewById(R.id.fl_screen);
        mhsScreen = findViewById(R.id.mhs_screen);
        rlEdit = findViewById(R.id.rl_edit);
        ivItem = findViewById(R.id.iv_item);
        lotItem = findViewById(R.id.lot_item);
        ivCancel = findViewById(R.id.iv_cancel);
        ivConfirm = findViewById(R.id.iv_confirm);
        rlItem = findViewById(R.id.rl_item);
        llEdit = findViewById(R.id.ll_edit);
        tvTips = findViewById(R.id.tv_tips);
        rlTips = findViewById(R.id.rl_tips);
        // The full display size is used, not this view's measured size; it drives background
        // scaling, edge clamping and centring.
        containerWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        containerHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        initClick();
        setTouch();
    }

    private void initClick() {
        ivCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Cancel shows the original view again at its old place and drops the edit copy
                // without changing the bean.
                if (editView != null) {
                    editView.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                    setEditState(false);
                }
            }
        });

        ivConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (editView != null) {
                    requestSetItem(editView);
                }
            }
        });

        tvTips.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
    }


    /**
     * Must be called before any ornament can appear; the whole scene is drawn asynchronously once
     * the background bitmap is ready.
     */
    public void initScreen(SceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;

        rlTips.setVisibility(GONE);
        // keep child 0 (the background image), drop every placed item
        for (int i = flScreen.getChildCount() - 1; i > 0; i--) {
            View view = flScreen.getChildAt(i);
            flScreen.removeView(view);
        }

        initBackground();
    }

    public void setScreenCallback(ScreenInterface callback) {
        this.screenCallback = callback;
    }

    public SceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public FrameLayout getSceneView() {
        return flScreen;
    }

    /**
     * Used throughout as the current horizontal scroll offset of the scene, converting between
     * scene and visible positions.
     */
    public int getLeftValue() {
        return mhsScreen.left;
    }

    public TextView getTipsView() {
        return tvTips;
    }


    private void initBackground() {
        // The first ornament of the first layer is the background. Its other ornaments are added
        // later by initBackgroundLevel.
        OrnamentBean ob = sceneInfo.getLayers().get(0).getList().get(0);
        try {
            if (ObjectUtil.isNull(ob)) {
                return;
            }

            String path = ob.getFilePath();
            if (ObjectUtil.isNotEmpty(path)) {
                // A file path containing a dot is read from the scene directory. A path without
                // one is looked up as a drawable resource name. An empty path falls back to
                // loading resUrl over HTTP with the memory cache skipped.
                if (path.contains(".")) {
                    Glide.with(this).asBitmap().load(new File(FileUtil.INSTANCE.getScenePath() + ob.getFilePath())).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            loadBackground(resource);
                        }
                    });
                } else {
                    int id = getResources().getIdentifier(path, "drawable",
                            getContext().getPackageName());

                    Drawable drawable = ContextCompat.getDrawable(getContext(), id);
                    // The cast assumes the named drawable is a bitmap drawable; any failure here
                    // is caught below and the background is simply not shown.
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    loadBackground(bmp);
                }
            } else {
                Glide.with(this).asBitmap().load(CommonUtil.INSTANCE.getHttpUrl(ob.getResUrl())).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        loadBackground(resource);
                    }
                });
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs when the bitmap is ready. The ImageView width is set to the scaled bitmap width so the
     * scene can scroll horizontally over it. Ornaments are then added: the rest of the first layer
     * first, then the other layers, so later ones sit above earlier ones.
     */
    private void loadBackground(Bitmap bitmap) {
        Bitmap resizeBitmap = resize(bitmap);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivScreen.getLayoutParams();
        lp.width = resizeBitmap.getWidth();
        ivScreen.setLayoutParams(lp);
        ivScreen.setImageBitmap(resizeBitmap);

        initBackgroundLevel();
        initScreen();
    }


    // scales the background so its height fills the larger screen dimension, keeping aspect ratio
    private Bitmap resize(Bitmap bitmap) {
        int max = Math.max(containerWidth, containerHeight);
        int xx = bitmap.getWidth();
        int yy = bitmap.getHeight();
        matrix = new Matrix();
        // Both factors reduce to max / height. Example: screen 1080x2340 and bitmap 3000x1500 give
        // sx = sy = 2340 / 1500 = 1.56, producing a 4680x2340 bitmap.
        float sx = (float) (max * (xx / (double) yy) / xx);
        float sy = (float) (max / (yy * 1d));
        matrix.postScale(sx, sy);
        matrix.getValues(scaleValues);
        Bitmap bit = Bitmap.createBitmap(bitmap,
                0,
                0,
                xx,
                yy,
                matrix, true);
        return bit;
    }


    /**
     * Starts at index 1 because index 0 is the background already drawn in ivScreen.
     */
    private void initBackgroundLevel() {
        List<OrnamentBean> obList = sceneInfo.getLayers().get(0).getList();
        if (obList.size() > 1) {
            for (int i = 1; i < obList.size(); i++) {
                addItem(obList.get(i), -1);
            }
        }
    }


    private void initScreen() {
        for (SceneLevelBean levelBean : sceneInfo.getLayers()) {
            // Layers whose level is 1 and empty layers are skipped here.
            if (levelBean.getSceneLevel() != 1 && ObjectUtil.isNotEmpty(levelBean.getList())) {
                for (OrnamentBean ob : levelBean.getList()) {
                    addItem(ob, -1);

                }
            }
        }
    }


    /**
     * Builds one ornament view and adds it to flScreen. addPosition inserts at that child index
     * only when it is above 0; -1, as passed by every caller shown, appends on top. Position comes
     * from left and top margins: scene x 100 with scale 1.56 gives a margin of 156.
     */
    private void addItem(OrnamentBean item, int addPosition) {
        try {
            float x = (item.getX() * scaleValues[0]) + scaleValues[2];
            float y = (item.getY() * scaleValues[4]) + scaleValues[5];
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_scene_item, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) x, (int) y, 0, 0);
            // The bean id becomes the view id; requestSetItem matches the edited view back to its
            // bean by this id.
            view.setId(item.getId());
            ImageView ivItem = view.findViewById(R.id.iv_item);
            LottieAnimationView ltItem = view.findViewById(R.id.lt_item);
            // Resources ending in .json play as a Lottie animation. They are sized explicitly from
            // the bean's scaled width and height, while images wrap their content.
            if (item.getResUrl().contains(".json")) {
                // The tag records which kind of view this is, so editItem knows whether to copy an
                // animation or a drawable.
                view.setTag("lot");
                lp.width = (int) (item.getWidth() * scaleValues[0]);
                lp.height = (int) (item.getHeight() * scaleValues[4]);
                ltItem.setAnimationFromUrl(CommonUtil.INSTANCE.getHttpUrl(item.getResUrl()));
                ltItem.playAnimation();
            } else {
                view.setTag("image");
                String path = item.getFilePath();
                if (ObjectUtil.isNotEmpty(path)) {
                    if (path.contains(".")) {
                        Glide.with(this).load(new File(FileUtil.INSTANCE.getScenePath() + item.getFilePath())).skipMemoryCache(true).into(ivItem);
                    } else {
                        int id = getResources().getIdentifier(path, "drawable",
                                getContext().getPackageName());

                        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
                        Glide.with(this).load(drawable).skipMemoryCache(true).into(ivItem);
                    }
                } else {
                    Glide.with(this).load(CommonUtil.INSTANCE.getHttpUrl(item.getResUrl())).skipMemoryCache(true).into(ivItem);
                }

            }


            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Items whose isMove equals the DISABLE ordinal cannot be moved unless
                    // officialType is 1. Returning true consumes the press, so the click listener
                    // does not also fire.
                    if (item.isMove() == StaticConfig.FUNC_STATUS.DISABLE.ordinal() && App.appViewModel.getOfficialType() != 1) {
                        return true;
                    }

                    if (editView == null) {
                        if (!App.appViewModel.isLoginValue()) {
                            if (ObjectUtil.isNotNull(screenCallback)) {
                                screenCallback.onNotLogin();
                            }
                        } else {
                            editItem(v, item);
                            setEditState(true);
                        }
                    }

                    return true;
                }
            });

            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Function type 2 opens the configured web page when the ornament is tapped.
                    if (item.getFunctionType() == 2) {
                        WebViewActivity.Companion.startWebViewActivity(getContext(), StaticConfig.INSTANCE.getFRESH_MAN_URL());
                    }

                    if (item.getFunctionType() == 3) {
                    }
                }
            });


            if (addPosition > 0) {
                flScreen.addView(view, addPosition, lp);
            } else {
                flScreen.addView(view, lp);
            }

            // Function type 1 shows the tips bubble over this item. The 800 ms delay lets the view
            // be laid out, so its width is known when centring the bubble.
            if (item.getFunctionType() == 1) {
                rlTips.setVisibility(VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTipsPoint(x, y, (float) (view.getWidth() / 2.0));
                    }
                }, 800);
            }

            // Function type 3 scrolls the scene so the item's centre lands in the middle of the
            // screen. Example: x 1500, screen width 1080 and view width 100 give 1500 - 540 + 50 =
            // 1010, so with offset 0 it scrolls by 1010.
            if (item.getFunctionType() == 3) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int value = (int) x - containerWidth / 2 + view.getWidth() / 2;
                        if (value - mhsScreen.left != 0) {
                            mhsScreen.smoothScrollBy((int) value - mhsScreen.left, 0);
                        }
                    }
                }, 800);
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Places the bubble so its bottom meets the item's top and the point two thirds across it
     * lines up with the item's centre. Example: x 156, centre 50 and bubble width 90 give a left
     * margin of 206 - 60 = 146.
     */
    private void setTipsPoint(float x, float y, float centerValue) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) ((x + centerValue) - rlTips.getWidth() * 2 / 3),
                (int) (y - rlTips.getHeight()), 0, 0);
        rlTips.setLayoutParams(params);
    }


    /**
     * Copies the ornament's content into the overlay copy. The copy is placed at the view position
     * minus the scroll offset, because the overlay does not scroll, and minus the deviation
     * offset; the original is then hidden.
     */
    private void editItem(View view, OrnamentBean item) {
        float x = view.getX() - mhsScreen.left - ScreenUtil.INSTANCE.dp2px(getContext(), DEVIATION_VALUE);
        float y = view.getY() - ScreenUtil.INSTANCE.dp2px(getContext(), DEVIATION_VALUE);

        if ("lot".equals(view.getTag())) {
            ivItem.setVisibility(GONE);
            lotItem.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.width = view.getWidth();
            lp.height = view.getHeight();
            lotItem.setLayoutParams(lp);
            lotItem.clearAnimation();
            lotItem.setAnimationFromUrl(CommonUtil.INSTANCE.getHttpUrl(item.getResUrl()));
            lotItem.playAnimation();
        } else {
            ivItem.setVisibility(VISIBLE);
            lotItem.setVisibility(GONE);
            // This is the inner image of the ornament view, not the overlay field of the same
            // name.
            ImageView iv = view.findViewById(R.id.iv_item);
            ivItem.setImageDrawable(iv.getDrawable());
        }

        rlItem.setX(x);
        rlItem.setY(y);
        llEdit.setVisibility(VISIBLE);

        // A view with id -1 gets no visible cancel button, so its edit can only be ended by
        // confirming.
        if (view.getId() == -1) {
            ivCancel.setVisibility(INVISIBLE);
        } else {
            ivCancel.setVisibility(VISIBLE);
        }

        view.setVisibility(GONE);

        editView = view;
    }


    /**
     * Every edit start and end passes through here so the callback always learns the new state.
     * Clearing editView on false re-enables long presses.
     */
    private void setEditState(boolean state) {
        if (!state) {
            editView = null;
        }

        isEdit = state;
        if (ObjectUtil.isNotNull(screenCallback)) {
            screenCallback.onEdit(isEdit);
        }
    }


    private void requestSetItem(View view) {
        OrnamentBean item = null;
        // The break leaves only the inner loop, so when an id repeats in a later layer, the last
        // matching bean is the one updated.
        for (SceneLevelBean levelBean : sceneInfo.getLayers()) {
            for (OrnamentBean ob : levelBean.getList()) {
                if (view.getId() == ob.getId()) {
                    item = ob;
                    break;
                }
            }
        }

        // Reverses the mapping used in editItem, adding back the scroll offset and deviation, to
        // get the position inside flScreen.
        float x = mhsScreen.left + (int) rlItem.getX() + ScreenUtil.INSTANCE.dp2px(getContext(), DEVIATION_VALUE);
        float y = rlItem.getY() + ScreenUtil.INSTANCE.dp2px(getContext(), DEVIATION_VALUE);
        float centerValue = (float) (editView.getWidth() / 2.0);
        editView.setX(x);
        editView.setY(y);
        editView.setVisibility(VISIBLE);

        // convert screen coordinates back to unscaled scene coordinates
        float newX = (x - scaleValues[2]) / scaleValues[0];
        // Example: with scale 1.56 and no translation, a screen x of 312 is stored as scene x 200.
        // The results are truncated to int.
        float newY = (y - scaleValues[5]) / scaleValues[4];
        item.setX((int) newX);
        item.setY((int) newY);
        llEdit.setVisibility(GONE);

        setEditState(false);


        // The bubble is moved after the item so it follows it; posting runs it after the current
        // layout changes are handled.
        if (item.getFunctionType() == 1) {
            Handler handler = new Handler();
            final float finalX = x;
            final float finalY = y;
            final float finalCenterValue = centerValue;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setTipsPoint(finalX, finalY, finalCenterValue);
                }
            });
        }

        // The updated scene is handed to the callback with an empty file name to be saved.
        if (ObjectUtil.isNotEmpty(screenCallback)) {
            screenCallback.onSaveScreen("", sceneInfo);
        }
    }


    /**
     * Drags the overlay copy with the finger. The handler returns true for every event, so the
     * overlay consumes all touches while shown.
     */
    private void setTouch() {
        rlEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // The scroll view's flag is set to 0 while a drag is in progress and back
                        // to 1 on release.
                        mhsScreen.flag = 0;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // A delta is positive when the finger moves left or up, so subtracting it
                        // from the copy's position moves the copy with the finger.
                        float moveX = lastX - event.getRawX();
                        float moveY = lastY - event.getRawY();
                        float moveYValue = rlItem.getY() - moveY;
                        float moveXVlue = rlItem.getX() - moveX;

                        // Vertical position is clamped to between 0 and the screen height minus
                        // the overlay height.
                        if (moveYValue < 0) {
                            moveYValue = 0;
                        } else if (moveYValue > containerHeight - rlEdit.getHeight()) {
                            moveYValue = containerHeight - rlEdit.getHeight();
                        }

                        // dragging past an edge scrolls the scene
                        if (moveXVlue < 0) {
                            // At the left edge the scene scrolls back 50 px only while it is
                            // scrolled. At the right edge it scrolls forward 50 px on every move
                            // event.
                            if (mhsScreen.left > 0)
                                mhsScreen.smoothScrollBy(-50, 0);
                            moveXVlue = 0;
                        } else if (moveXVlue > containerWidth - rlEdit.getWidth()) {
                            moveXVlue = containerWidth - rlEdit.getWidth();
                            mhsScreen.smoothScrollBy(50, 0);
                        }

                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlItem, "y", rlItem.getY(),
                                moveYValue);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlItem, "x", rlItem.getX(),
                                (float) moveXVlue);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animatorX, animatorY);
                        // Zero duration applies both coordinates at once, in effect a direct move.
                        animatorSet.setDuration(0);
                        animatorSet.start();

                        // Stored after the move so the next delta is measured only from this
                        // event.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        mhsScreen.flag = 1;
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Implemented by the host so it can react to edit mode changes, ask for login and persist a
     * changed scene.
     */
    public interface ScreenInterface {
        void onEdit(boolean isEdit);

        void onNotLogin();

        void onSaveScreen(String fileName, SceneInfo sceneInfo);
    }
}
