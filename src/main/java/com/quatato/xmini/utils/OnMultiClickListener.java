/*
 * Click listener that passes a click to onMultiClick only when at least 600 ms have passed since
 * the last click it passed on. Clicks inside that window are dropped and do not extend it.
 */
package com.quatato.xmini.utils;

import android.view.View;

/**
 * 防快速点击监听器
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    /**
     * 两次点击按钮之间的点击间隔不能少于600毫秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 600;
    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
