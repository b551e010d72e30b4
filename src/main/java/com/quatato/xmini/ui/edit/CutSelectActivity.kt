/*
 * Shows a chosen picture and lets the user pick one of two cut modes: a free cut handled by
 * FreeCutActivity, or a person cut that needs login, a remaining-use count, and either VIP status
 * or a watched reward ad. For the person cut, uploadPicture shrinks large images, uploads the file
 * through UploadOSSHelper and passes the returned URL to extractBody on the view model. The view
 * model's LiveData drives the rest: countDo fills the count field and button label, and extractDo
 * opens BodyCutActivity. Whichever child activity returns a path, it is relayed to this activity's
 * caller, and this activity then finishes.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import cn.hutool.core.util.ObjectUtil
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.quatato.drawingboard.util.ImageUtils
import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.ext.showLoading
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.CutPictureCountDo
import com.quatato.xmini.data.bean.ExtractBodyDo
import com.quatato.xmini.databinding.ActivityCutselectBinding
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.helper.AdManagerHelper
import com.quatato.xmini.helper.UploadOSSHelper
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.utils.BitmapUtils
import com.quatato.xmini.utils.FileUtil
import com.quatato.xmini.utils.OnMultiClickListener
import java.io.File

class CutSelectActivity : BaseActivity<EditViewModel, ActivityCutselectBinding>(R.layout.activity_cutselect) {

    companion object {
        /**
         * Launches for result with CUT_SELECT_CODE, passing the local picture path under the
         * PICTURE extra; the chosen cut's output comes back under PIC_PATH.
         */
        fun startCutSelectActivity(activity: Activity, picture: String?) {
            val intent = Intent(activity, CutSelectActivity::class.java).apply {
                putExtra("PICTURE", picture)
            }
            activity.startActivityForResult(intent, CUT_SELECT_CODE)
        }

        const val CUT_SELECT_CODE = 3511
    }

    var picturePath: String? = null
    var uploadPath: String? = null
    /**
     * Latest remaining-use data from the view model. It stays null until a count arrives, and
     * while it is null the person cut is refused.
     */
    var count: CutPictureCountDo? = null

    override fun initView(savedInstanceState: Bundle?) {
        picturePath = intent.getStringExtra("PICTURE")
        picturePath?.let {
            Glide.with(this)
                .load(File(it))
                .into(mBinding.ivPicture)
        }

        // The count is fetched here only when the user is logged in; createObserve fetches it
        // again whenever the login state emits.
        if (App.appViewModel.isLoginValue) {
            mViewModel.getKeyCount()
        }

        val picture = picturePath
        mBinding.tvFree.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View) {
                FreeCutActivity.startFreeCutActivity(this@CutSelectActivity, picture)
            }
        })

        mBinding.toolbar.setLeftOnClick {
            onBackPressed()
        }

        mBinding.tvPeople.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (!App.appViewModel.isLoginValue) {
                    val loginPopup = LoginPopup(this@CutSelectActivity)
                    XPopup.Builder(this@CutSelectActivity)
                        .asCustom(loginPopup)
                        .show()
                    return
                }

                // A null count is treated the same as having no uses left, so a user with no
                // loaded count only gets a toast.
                if (count == null) {
                    ToastUtil.showShort("人像抠图次数不足")
                } else if (count!!.leftCnt <= 0) {
                    val popup = CurrencyPopup(this@CutSelectActivity)
                    if (App.appViewModel.isVip) {
                        popup.setContent("今日使用次数已达上限，明天再来吧～")
                            .setConfirmText("我知道了")
                            .setOnlyConfirm()
                            .setCallback(object : CurrencyPopup.CurrencyCallback {
                                override fun onConfirm() {
                                    popup.dismiss()
                                }

                                override fun onCancel() {
                                }

                            })
                    } else {
                        popup.setContent("免费使用次数已达上限，成为VIP吧～")
                            .setConfirmText("成为VIP")
                            .setOnlyConfirm()
                            .setCallback(object : CurrencyPopup.CurrencyCallback {
                                override fun onConfirm() {

                                }

                                override fun onCancel() {
                                }

                            })
                    }
                    XPopup.Builder(this@CutSelectActivity)
                        .asCustom(popup)
                        .show()
                } else {

                    // VIP users upload at once. Other users get a popup that stays open
                    // (auto-dismiss off), where the cancel action plays a rewarded ad.
                    if (App.appViewModel.isVip) {
                        uploadPicture()
                    } else {
                        val popup = CurrencyPopup(this@CutSelectActivity)
                        popup.setContent("人像一键抠图，需要观看广告或成为VIP才能使用")
                            .setCancelText("观看广告")
                            .setConfirmText("成为会员")
                            .setAutoDismiss(false)
                            .setCallback(object : CurrencyPopup.CurrencyCallback {
                                override fun onConfirm() {

                                }

                                override fun onCancel() {
                                    var adManagerHelper = AdManagerHelper(this@CutSelectActivity)
                                    // The upload starts only from the ad's reward callback, and
                                    // the helper is cleared afterwards.
                                    adManagerHelper.rewardVideoAd(StaticConfig.AD_CONFIG_POSITION.AD_CUT_PICTURE.value) {
                                        uploadPicture()
                                        adManagerHelper.clear()
                                    }

                                }

                            })
                        XPopup.Builder(this@CutSelectActivity)
                            .asCustom(popup)
                            .show()
                    }

                }
            }

        })

    }

    override fun createObserve() {
        super.createObserve()
        // Each login-state emission refetches the count, so the label and the count field follow
        // logins made through LoginPopup.
        App.appViewModel.isLogin()
            .observe(this) {
                mViewModel.getKeyCount()
            }

        mViewModel.countDo.observe(this) {
            cutPictureCount(it)
        }

        mViewModel.extractDo.observe(this) {
            extractSuccess(it)
        }
    }


    /**
     * Uploads the picture for body extraction. uploadPath starts as the original path and is
     * replaced only when a downscaled copy is written.
     */
    fun uploadPicture() {
        showLoading()

        uploadPath = picturePath
        try {
            val options = BitmapFactory.Options()
            // Decoding bounds only reads outWidth and outHeight without loading pixels, so the
            // size check costs no bitmap memory.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(picturePath, options)
            // Files with both sides at 1200px or less are uploaded unchanged.
            if (options.outWidth > 1200 || options.outHeight > 1200) {

                var bitmap = ImageUtils.createBitmapFromPath(picturePath, 1200, 1200)
                val targetHeight = 1200
                val targetWidth = 1200
                val maxLength = targetHeight.coerceAtLeast(targetWidth)
                // The ratio scales the longer side to 1200. For example, a 2400x1600 bitmap gives
                // 1200/2400 = 0.5 and becomes 1200x800. A ratio of 1 or more leaves the bitmap as
                // it is.
                val ratio =
                    maxLength / bitmap.width.coerceAtLeast(bitmap.height).toFloat()
                // Scale down so the longer side does not exceed 1200px
                if (ratio < 1) {
                    val matrix = Matrix()
                    matrix.setScale(ratio, ratio)
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                }

                // A timestamped name keeps repeated uploads from overwriting each other in the
                // cache directory.
                val fileName = "hc" + System.currentTimeMillis() + ".jpg"

                uploadPath = BitmapUtils.saveBitmap(bitmap, FileUtil.cachePath + fileName)
            }
            UploadOSSHelper.getInstance()
                .setUploadType(UploadOSSHelper.TYPE_USER_CUT_PICTURE)
                .uploadFiles(uploadPath, "") { map, failFiles, _ ->
                    hideLoading()
                    // Any failed file ends the flow with a toast, and no extraction is requested.
                    if (failFiles.size > 0) {
                        ToastUtil.showShort("头像上传失败，请稍后再试")
                        return@uploadFiles
                    }

                    // The result map is keyed by the local path that was uploaded, so it is looked
                    // up with uploadPath rather than picturePath. The current time serves as the
                    // extraction id.
                    if (map.containsKey(uploadPath)) {
                        val url = map[uploadPath] as String
                        val extractId = System.currentTimeMillis()
                        mViewModel.extractBody(extractId, url)
                    }
                }
        } catch (e: Exception) {
            // Exceptions from decoding, scaling or saving are only printed.
            e.printStackTrace()
        }
    }

    fun cutPictureCount(data: CutPictureCountDo) {
        if (ObjectUtil.isNull(data)) {
            return
        }

        count = data
        if (App.appViewModel.isVip) {
            // The label shows uses left over a total. VIP users see the daily total, and other
            // users see the free total.
            mBinding.tvPeople.text = "人像抠图（" + data.leftCnt + "/" + data.todayTotalCnt + "）"
        } else {
            mBinding.tvPeople.text = "人像抠图（" + data.leftCnt + "/" + data.freeTotalCnt + "）"
        }
    }

    fun extractSuccess(data: ExtractBodyDo) {
        // A use has just been consumed, so the count is fetched again to refresh the label and the
        // count field.
        BodyCutActivity.startBodyCutActivity(this, data.returnUrl)
        mViewModel.getKeyCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the child returns no data, an empty path is relayed.
        var cutPath: String? = ""
        when (requestCode) {
            BodyCutActivity.BODY_CUT_CODE -> {
                if (ObjectUtil.isNotNull(data)) {
                    cutPath = data!!.getStringExtra("PIC_PATH")
                }
                // This activity's own launching intent is reused as the result, carrying PIC_PATH.
                // The result code is the child's request code, so the caller can tell which cut
                // mode produced the path.
                val intent = getIntent()
                intent.putExtra("PIC_PATH", cutPath)
                setResult(BodyCutActivity.BODY_CUT_CODE, intent)
                finish()
            }

            FreeCutActivity.FREE_CUT_CODE -> {
                if (ObjectUtil.isNotNull(data)) {
                    cutPath = data!!.getStringExtra("PIC_PATH")
                }
                val intent = getIntent()
                intent.putExtra("PIC_PATH", cutPath)
                setResult(FreeCutActivity.FREE_CUT_CODE, intent)
                finish()
            }
        }
    }

}
