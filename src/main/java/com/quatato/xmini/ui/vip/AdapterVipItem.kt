/*
 * Binds each VIP goods item into a row. The binding variable is set and flushed first, then the
 * price, struck-through original price, label image, optional countdown and highlight background
 * are written straight onto the views. The one piece of state shared across rows is selectIndex,
 * which is read as each row binds.
 */
package com.quatato.xmini.ui.vip

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import cn.hutool.core.util.ObjectUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.VipGoodsDo
import com.quatato.xmini.databinding.AdapterVipItemBinding
import com.quatato.xmini.utils.GlideUtil
import java.text.DecimalFormat

class AdapterVipItem : BaseQuickAdapter<VipGoodsDo, BaseDataBindingHolder<AdapterVipItemBinding>>(R.layout.adapter_vip_item) {

    /**
     * Position of the highlighted row. It is read only in convert, so a change shows only once
     * rows are bound again.
     */
    var selectIndex = 0

    init {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterVipItemBinding>, item: VipGoodsDo) {
        holder.dataBinding?.run {
            vipItem = item
            executePendingBindings()

            val decimalFormat = DecimalFormat("#0.00")
            // prices are stored in cents
            val price = item.discountPrice.toFloat()
            // A discountPrice of 1999 shows as 19.99. The pattern keeps two decimals and one
            // integer digit, so 5 shows as 0.05.
            tvPrice.text = decimalFormat.format(price / 100f)
            // 原价
            val origin = decimalFormat.format(item.orignPrice / 100f)
            val string = "原价\u00a5$origin"
            val spannableB: Spannable = SpannableStringBuilder(string)
            // Index 2 skips the two-character prefix, so with orignPrice 1999 only the currency
            // sign and 19.99 are struck through.
            spannableB.setSpan(
                StrikethroughSpan(),
                2,
                string.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvOldPrice.text = spannableB

            // 会员价格标
            if (!ObjectUtil.isEmpty(item.label)) {
                val logo = item.label
                GlideUtil.show(logo, ivLogo)
                ivLogo.visibility = View.VISIBLE
            } else {
                ivLogo.visibility = View.GONE
            }

            // 倒计时
            val countdownTime = item.goodsLeftTime
            llCountdown.visibility = if (countdownTime > 0) View.VISIBLE else View.GONE
            // 设置倒计时
            if (countdownTime > 0) {
                anvCountdown.typeface = null
                // Integer division drops the remainder, so 90500 becomes 90.
                anvCountdown.setTimer((countdownTime / 1000).toInt(), 56544)
            }

            // Each bind sets one of the two backgrounds, so a recycled view never keeps another
            // row's highlight.
            clItemBg.setBackgroundResource(if (selectIndex == getItemPosition(item)) R.drawable.shape_button_e8e_stroke_bg else R.drawable.shape_button_ebf_bg)
        }
    }
}
