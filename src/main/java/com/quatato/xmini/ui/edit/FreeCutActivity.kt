/*
 * Lets the user edit the picture passed in the "PICTURE" extra inside a CutView, using three tools
 * chosen with the llCut, llDaub and llErase buttons, a size seek bar, and a press-and-hold
 * preview. initView wires every listener, defers loading the photo, then simulates a tap on the
 * cut button so the screen starts in mode 1. selectOpt keeps the selected button, CutView.mode and
 * the seek bar in step, and the seek bar listener reads that mode to decide which size to change.
 * Saving sends the cut file's path back under "PIC_PATH", while the back arrow or back key asks
 * for confirmation before closing.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import cn.hutool.core.util.ObjectUtil

import com.lxj.xpopup.XPopup
import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.ext.showLoading
import com.quatato.libcom.utils.ToastUtil
import com.quatato.seekbar.IndicatorSeekBar
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.databinding.ActivityFreecutBinding
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.ui.WebViewActivity
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.CutView

class FreeCutActivity : BaseActivity<EditViewModel, ActivityFreecutBinding>(R.layout.activity_freecut),
    View.OnClickListener, View.OnTouchListener {

    override fun initView(savedInstanceState: Bundle?) {
        val picture: String? = intent.getStringExtra("PICTURE")

        mBinding.llCut.setOnClickListener(this)
        mBinding.llDaub.setOnClickListener(this)
        mBinding.llErase.setOnClickListener(this)
        mBinding.llPreview.setOnTouchListener(this)
        mBinding.cutView.setOnCutListener(object : CutView.OnCutListener {
            override fun showLoading() {
                this@FreeCutActivity.showLoading()
            }

            override fun dismissLoading() {
                hideLoading()
            }

            override fun canBack(count: Int) {

            }

        })
        // Queued with post so that setPhoto runs later on the UI thread, not during initView,
        // after the view has had a chance to be laid out.
        mBinding.cutView.post {
            mBinding.cutView.setPhoto(picture)
        }
        mBinding.toolbar.setRight1OnClick(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // saveCutBitmap returns the path of the written file, and an empty result is
                // treated as a failed save that keeps the screen open.
                val path: String = mBinding.cutView.saveCutBitmap()
                if (ObjectUtil.isEmpty(path)) {
                    ToastUtil.showShort("保存失败！")
                    return
                }
                // Reuses the launching intent, so the original "PICTURE" extra travels back
                // together with the new "PIC_PATH".
                val intent = intent
                intent.putExtra("PIC_PATH", path)
                // The result code is FREE_CUT_CODE, the same number used as the request code, not
                // RESULT_OK, so callers must compare resultCode with it.
                setResult(FREE_CUT_CODE, intent)
                finish()
            }
        })
        mBinding.toolbar.setRight2OnClick(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // 跳转URL
                WebViewActivity.startWebViewActivity(
                    this@FreeCutActivity,
                    StaticConfig.CUT_PICTURE
                )

            }
        })
        mBinding.toolbar.setLeftOnClick {
            onBackPressed()
        }
        // Progress is routed by the current tool: mode 3 changes the eraser size, mode 2 changes
        // the daub size, and in mode 1 the bar is hidden and changes are ignored.
        mBinding.sbSize.setOnSeekChangeListener(object : IndicatorSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: IndicatorSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUserTouch: Boolean
            ) {
                if (mBinding.cutView.mode == 3) {
                    mBinding.cutView.setEraseSize(progressFloat)
                } else if (mBinding.cutView.mode == 2) {
                    mBinding.cutView.daubSize = progressFloat
                }

            }

            override fun onSectionChanged(
                seekBar: IndicatorSeekBar,
                thumbPosOnTick: Int,
                textBelowTick: String,
                fromUserTouch: Boolean
            ) {

            }

            override fun onStartTrackingTouch(
                seekBar: IndicatorSeekBar,
                thumbPosOnTick: Int
            ) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })

        // performClick goes through onClick and selectOpt, so the starting state is exactly what a
        // tap on the cut button produces.
        mBinding.llCut.performClick()
    }

    /**
     * All three buttons are cleared first so that only one stays selected, and an unknown id
     * leaves none selected and the mode unchanged.
     */
    private fun selectOpt(v: View) {
        mBinding.llCut.isSelected = false
        mBinding.llDaub.isSelected = false
        mBinding.llErase.isSelected = false
        when (v.id) {
            R.id.ll_cut -> {
                mBinding.llCut.isSelected = true
                mBinding.cutView.mode = 1
                mBinding.sbSize.visibility = View.GONE
            }
            R.id.ll_erase -> {
                mBinding.llErase.isSelected = true
                mBinding.cutView.mode = 3
                mBinding.sbSize.visibility = View.VISIBLE
                // The bar is loaded from the size stored in CutView, so switching between erase
                // and daub restores each tool's own size.
                mBinding.sbSize.setProgress(mBinding.cutView.eraserSize)
            }
            R.id.ll_daub -> {
                mBinding.llDaub.isSelected = true
                mBinding.cutView.mode = 2
                mBinding.sbSize.visibility = View.VISIBLE
                mBinding.sbSize.setProgress(mBinding.cutView.daubSize)
            }
            else -> {}
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_cut -> selectOpt(v)
            R.id.ll_erase -> selectOpt(v)
            R.id.ll_daub -> selectOpt(v)
            else -> {}
        }
    }

    /**
     * The preview lasts only while the finger is down, and returning true consumes the event
     * stream so that ACTION_UP reaches this listener.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view.id == R.id.ll_preview) {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                mBinding.cutView.preview()
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                mBinding.cutView.unpreview()
            }
        }
        return true
    }

    /**
     * super is not called, so back never closes the screen directly; only onConfirm finishes, with
     * no result set, and the toolbar's left button routes here too.
     */
    override fun onBackPressed() {
        val popup = CurrencyPopup(this)
        popup.setContent("退出会放弃当前内容，是否放弃并退出？")
            .setConfirmText("确定").setCancelText("取消")
            .setCallback(object : CurrencyPopup.CurrencyCallback {
                override fun onCancel() {
                    popup.dismiss()
                }

                override fun onConfirm() {
                    finish()
                }
            })
        XPopup.Builder(this).asCustom(
            popup
        ).show()
    }

    companion object {
        /**
         * Serves as both the request code in startFreeCutActivity and the result code set on save.
         */
        const val FREE_CUT_CODE = 201944

        /**
         * A null picture is passed through unchanged to CutView.setPhoto.
         */
        fun startFreeCutActivity(activity: Activity, picture: String?) {
            val intent = Intent(activity, FreeCutActivity::class.java)
            intent.putExtra("PICTURE", picture)
            activity.startActivityForResult(intent, FREE_CUT_CODE)
        }
    }
}
