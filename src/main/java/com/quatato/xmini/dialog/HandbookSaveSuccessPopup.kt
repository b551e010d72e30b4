/*
 * Shows a save result and passes every tap to one RewardCallback without acting on it; no button
 * here dismisses the popup. setReward must come before the first show, because onCreate reads the
 * reward only once. From it onCreate sets the gold label, inflates one row per reward item and
 * decides whether the claim area shows.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.databinding.AdapterRewardItemBinding
import com.quatato.xmini.utils.GlideUtil

/**
 * Shown after a handbook is saved (popup_handbook_save_success): the gold and items the save
 * earned, with claiming them (or watching an ad for them), sharing the cover to WeChat or QQ,
 * saving it to the album and leaving. Without a reward only sharing, saving and leaving show.
 */
class HandbookSaveSuccessPopup(context: Context) : CenterPopupView(context) {

    interface RewardCallback {
        fun onRewardClick()
        fun onAdRewardClick()
        fun onWechatShare()
        fun onQqShare()
        fun onAlbumSave()
        fun onQuiteClick()
    }

    private var reward: TaskRewardDto? = null
    private var callback: RewardCallback? = null

    fun setReward(reward: TaskRewardDto?) {
        this.reward = reward
    }

    fun setCallback(callback: RewardCallback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_handbook_save_success
    }

    override fun onCreate() {
        val items = reward?.rewardItems ?: emptyList()
        // A reward counts when gold is above 0 or there is at least one item; e.g. gold 0 with two
        // items still shows cl_get.
        val hasReward = (reward?.gold ?: 0) > 0 || items.isNotEmpty()
        // A null reward shows +0.
        findViewById<TextView>(R.id.tv_reward).text = "+${reward?.gold ?: 0}"
        val rvList = findViewById<LinearLayout>(R.id.rv_list)
        for (item in items) {
            // With attachToRoot true, each row is added straight into the LinearLayout, with no
            // adapter, in the order of rewardItems.
            val binding = AdapterRewardItemBinding.inflate(LayoutInflater.from(context), rvList, true)
            binding.tvItem.text = item.itemName
            GlideUtil.show(item.itemPreview, binding.ivItem)
        }
        findViewById<View>(R.id.cl_get).visibility = if (hasReward) View.VISIBLE else View.GONE
        // These listeners are set even when cl_get is hidden.
        findViewById<View>(R.id.cl_reward).setOnClickListener { callback?.onRewardClick() }
        findViewById<View>(R.id.cl_reward_ad).setOnClickListener { callback?.onAdRewardClick() }
        findViewById<View>(R.id.ll_wechat).setOnClickListener { callback?.onWechatShare() }
        findViewById<View>(R.id.ll_qq).setOnClickListener { callback?.onQqShare() }
        findViewById<View>(R.id.iv_album).setOnClickListener { callback?.onAlbumSave() }
        findViewById<View>(R.id.tv_quite).setOnClickListener { callback?.onQuiteClick() }
    }
}
