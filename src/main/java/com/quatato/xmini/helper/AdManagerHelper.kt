/*
 * Each call builds a new AdRewardManager, loads the ad for the position's current id, and keeps
 * the manager in rewardManager until clear() drops it. The callbacks turn a finished video into
 * onReward and a failed load into a toast. A shown ad adds one to the position's daily count.
 */
package com.quatato.xmini.helper

import android.app.Activity
import com.quatato.gmorelib.GMAdCallback
import com.quatato.gmorelib.manager.AdRewardManager
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.base.App

/**
 * Rewarded video ads. rewardVideoAd plays the ad of an ad position (StaticConfig.AD_CONFIG_POSITION)
 * and calls onReward once the video has been watched to the end. Each ad shown counts towards the
 * position's daily limit (MMKV key ad_pos_day_count_<position>, read by AdConfigDto.getAdIdByPos).
 */
class AdManagerHelper(private val activity: Activity) {

    /**
     * Holds the manager, and with it the callback, while the video plays. A second rewardVideoAd
     * call replaces the first manager.
     */
    private var rewardManager: AdRewardManager? = null

    fun rewardVideoAd(position: Int, onReward: () -> Unit) {
        val manager = AdRewardManager(activity, object : GMAdCallback {
            override fun onStart() {
            }

            override fun onError() {
                ToastUtil.showShort("广告加载失败，请稍后再试")
            }

            override fun onSkip() {
            }

            override fun onComplete() {
                onReward()
            }

            override fun onCloseView() {
            }

            override fun onLoadSuccess() {
            }

            override fun onShow() {
                // This counts when the ad appears, not when it finishes, so a skipped or closed
                // video still uses up one of the day's views.
                MMKVHelper.getInstance().increaseOneDayCount("ad_pos_day_count_$position")
            }
        })
        rewardManager = manager
        // An empty id (pass mode, VIP, daily limit reached, no ad for the position) finds no ad.
        manager.loadAd(App.appViewModel.getAdId(position))
    }

    /** Lets go of the ad once its reward has been handed out. */
    fun clear() {
        rewardManager = null
    }
}
