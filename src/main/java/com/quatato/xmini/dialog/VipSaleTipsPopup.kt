/*
 * Fills the sale popup from one VipGoodsDo when it is created, falling back to a new VipGoodsDo
 * when goods is null so that every field read works. Prices show with two decimals next to a
 * struck-out original price, and the countdown shows only while time is left. Buttons pass to
 * VipSaleCallback, and every close ends in onDismiss.
 */
package com.quatato.xmini.dialog

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.VipGoodsDo
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.AnimNumberView
import java.text.DecimalFormat

/**
 * 会员特惠弹窗：特惠商品的价格、原价、说明和倒计时。"现在购买"关闭弹窗后交给 onBuyClick，
 * 协议文字交给 onAgreeClick，弹窗关闭时 onDismiss。
 */
class VipSaleTipsPopup(activity: Activity, private val goods: VipGoodsDo?) : CenterPopupView(activity) {

    interface VipSaleCallback {
        fun onBuyClick()
        fun onDismiss()
        fun onAgreeClick()
    }

    private var callback: VipSaleCallback? = null

    fun setCallback(callback: VipSaleCallback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_sale_main
    }

    override fun onCreate() {
        val item = goods ?: VipGoodsDo()
        // 价格以分为单位，1990 显示为 19.90
        val df = DecimalFormat("#0.00")
        findViewById<TextView>(R.id.tv_name).text = item.name + item.getUnitStr()
        findViewById<TextView>(R.id.tv_tips).setText(item.getBuyTipsText())
        findViewById<TextView>(R.id.tv_price).text =
            "¥" + df.format(item.discountPrice / 100f)
        findViewById<TextView>(R.id.tv_old_price).apply {
            text = "原价¥" + df.format(item.orignPrice / 100f)
            // The or keeps the existing paint flags and adds the strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val countdown = findViewById<View>(R.id.ll_countdown)
        // At 0 or below the countdown row is hidden; above that the time is divided by 1000 and
        // truncated, so 90500 gives 90.
        if (item.goodsLeftTime > 0) {
            countdown.visibility = View.VISIBLE
            findViewById<AnimNumberView>(R.id.anim_num).setTimer((item.goodsLeftTime / 1000).toInt(), 56544)
        } else {
            countdown.visibility = View.GONE
        }
        findViewById<View>(R.id.tv_buy).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Buy closes the popup first and then calls onBuyClick; cancel and the X only
                // close it.
                dismiss()
                callback?.onBuyClick()
            }
        })
        findViewById<View>(R.id.tv_cancel).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
        findViewById<View>(R.id.iv_close).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
        findViewById<View>(R.id.tv_agree).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The agreement link leaves the popup open.
                callback?.onAgreeClick()
            }
        })
    }

    override fun onDismiss() {
        callback?.onDismiss()
    }
}
