/*
 * Handles the buttons of the popup shown after a handbook is saved. Claiming the reward or
 * quitting refreshes the task when a task reward was given, then leaves the edit screen. The ad
 * option leaves only after a reward video. The WeChat, QQ and album options all read the same
 * cover image in the temp folder.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.graphics.BitmapFactory

import com.umeng.socialize.bean.SHARE_MEDIA
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.base.App
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.dialog.HandbookSaveSuccessPopup
import com.quatato.xmini.helper.AdManagerHelper
import com.quatato.xmini.utils.BitmapUtils
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.FileUtil

/**
 * function : 积分回调实现
 */
class RewardCallbackImpl constructor(
    private var dto: TaskRewardDto?,
    private var activity: EditActivity
) :
        HandbookSaveSuccessPopup.RewardCallback {

    override fun onRewardClick() {
        if (dto != null) {
            // With a null dto no task is refreshed, but the screen is still left.
            App.getAppViewModel()
                .refreshTask(dto!!.taskId, 1)
        }
        activity.onBackPressed()
    }

    override fun onAdRewardClick() {
        val helper = AdManagerHelper(activity as Activity)
        // Leaving happens only inside the ad callback, after the helper is cleared.
        helper.rewardVideoAd(StaticConfig.AD_CONFIG_POSITION.AD_TASK.value) {
            helper.clear()
            activity.onBackPressed()
        }
    }

    override fun onWechatShare() {
        // The cover is read from this fixed name in the temp folder; the QQ share and the album
        // save use the same path.
        val tmpImg = FileUtil.tempPath + "temp_cover_icon.png"
        CommonUtil.shareImage(
            activity as Activity,
            tmpImg,
            SHARE_MEDIA.WEIXIN
        )
    }

    override fun onQqShare() {
        val tmpImg = FileUtil.tempPath + "temp_cover_icon.png"
        CommonUtil.shareImage(
            activity as Activity,
            tmpImg,
            SHARE_MEDIA.QQ
        )
    }

    override fun onAlbumSave() {
        try {
            val bitmapTemp = FileUtil.tempPath + "temp_cover_icon.png"
            // The gallery file name appends the current millisecond count to xlm_mini_, so saves
            // made at different moments get different names.
            BitmapUtils.putBitmapToMedia(
                activity,
                "xlm_mini_" + System.currentTimeMillis() + ".png",
                BitmapFactory.decodeFile(bitmapTemp)
            )
        } catch (e: OutOfMemoryError) {
            // Decoding a large cover can run out of memory. Both failure paths print the trace,
            // request garbage collection and show the same failure toast.
            e.printStackTrace()
            System.gc()
            ToastUtil.showShort("保存图片失败")
        } catch (e: Exception) {
            e.printStackTrace()
            System.gc()
            ToastUtil.showShort("保存图片失败")
        }
    }

    override fun onQuiteClick() {
        if (dto != null) {
            App.getAppViewModel()
                .refreshTask(dto!!.taskId, 1)
        }
        activity.onBackPressed()
    }
}
