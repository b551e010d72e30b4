/*
 * Bundles a queued popup view with its priority, status, close flag and optional interstitial ad
 * manager; every field is mutable, defaulting to zero, false or null.
 */
package com.quatato.xmini.data

import com.lxj.xpopup.core.BasePopupView
import com.quatato.gmorelib.manager.AdInterstitialFullManager

data class PopupQueueInfo(
    var priority: Int=0,         //弹窗优先级
    var status: Int=0,           //弹窗状态
    var popupView: BasePopupView? = null,  //弹窗视图
    var isCanClose: Boolean=false,    //是否可以关闭
    var interstitialAd: AdInterstitialFullManager? = null    //广告实例
)
