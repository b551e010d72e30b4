/*
 * Screen started for a result with an image URL in CUT_URL. It downloads the image into
 * FileUtil.cutPicturePath and shows it with Glide. The right toolbar button returns the local path
 * in PIC_PATH with result code BODY_CUT_CODE. The download helper is destroyed on finish, on
 * failure and again in onDestroy.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.hutool.core.util.ObjectUtil
import com.bumptech.glide.Glide
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.databinding.ActivityBodycutBinding
import com.quatato.xmini.utils.FileUtil
import com.quatato.xmini.utils.OnMultiClickListener
import java.io.File

class BodyCutActivity :
    BaseActivity<EditViewModel, ActivityBodycutBinding>(R.layout.activity_bodycut) {
    var downloadHelper: DownloadHelper? = null
    var savePath: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        val cutUrl = this.getIntent().getStringExtra("CUT_URL")
        // Without a URL nothing is downloaded, and savePath stays null.
        if (cutUrl != null) {
            val name = FileUtil.getUrlName(cutUrl)
            // When the URL gives no file name, a timestamped name such as cut_pic_<millis>.jpg is
            // used.
            val picName =
                if (ObjectUtil.isEmpty(name)) "cut_pic_" + System.currentTimeMillis() + ".jpg" else name
            // The directory and file name are joined by plain string concatenation.
            val picPath = FileUtil.cutPicturePath + picName
            downloadHelper = DownloadHelper(this)
            downloadHelper?.setDownUrl(cutUrl)
                ?.setLocalFile(File(picPath))
                ?.setCallBack(object : DownloadHelper.DownloadCallBack {
                    override fun onFinish() {
                        downloadHelper?.destroy()
                        // savePath is set only after a finished download, so confirming earlier or
                        // after a failure returns a null PIC_PATH.
                        savePath = picPath
                        Glide.with(this@BodyCutActivity).load(File(picPath)).into(mBinding.ivPicture)
                    }

                    override fun onFile(msg: String?) {
                        downloadHelper?.destroy()
                        ToastUtil.showShort("图片加载失败")
                    }
                })?.fileStart(this)
        }
        mBinding.toolbar.setRight1OnClick(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The launching intent is reused, so the result also carries the original CUT_URL.
                val intent = getIntent()
                intent.putExtra("PIC_PATH", savePath)
                // The result code is BODY_CUT_CODE rather than RESULT_OK, so the caller has to
                // compare resultCode with this constant.
                setResult(BODY_CUT_CODE, intent)
                finish()
            }
        })
        mBinding.toolbar.setLeftOnClick(View.OnClickListener {
            onBackPressed()
        })
    }

    override fun onDestroy() {
        // This also stops a download that is still running when the screen closes.
        if (ObjectUtil.isNotNull(downloadHelper)) {
            downloadHelper!!.destroy()
        }
        super.onDestroy()
    }

    companion object {
        const val BODY_CUT_CODE = 32113;
        fun startBodyCutActivity(activity: Activity, url: String?) {
            val intent = Intent(activity, BodyCutActivity::class.java)
            intent.putExtra("CUT_URL", url)
            // The same constant serves as the request code, so the caller sees BODY_CUT_CODE as
            // both the request code and the result code.
            activity.startActivityForResult(intent, BODY_CUT_CODE)
        }
    }
}
