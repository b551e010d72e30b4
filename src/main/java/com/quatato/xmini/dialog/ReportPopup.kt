/*
 * Shows a centered popup for reporting a handbook entry. On create it binds the layout to the
 * entry. It then wires a submit button that sends non-empty text through the shared app view model
 * and dismisses the popup, and a close button that only dismisses.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.data.bean.HandbookDetailInfoDo
import com.quatato.xmini.databinding.PopupReportBinding
import com.quatato.xmini.utils.OnMultiClickListener

class ReportPopup(context: Context, val bookInfo: HandbookDetailInfoDo) :
    CenterPopupView(context) {
    var mBinding: PopupReportBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_report
    }

    override fun onCreate() {
        // The non-null assertion throws if the root view carries no binding, so later code can
        // rely on mBinding being set.
        mBinding = DataBindingUtil.bind<PopupReportBinding>(rootView.findViewById(R.id.root))!!
        mBinding?.also { binding ->
            binding.reportInfo = bookInfo;
            // Applies reportInfo to the views now rather than on the next frame.
            binding.executePendingBindings()
            binding.tvSet.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    val reportContent = binding.editText.text.toString();
                    // Empty input shows a toast and returns without sending or dismissing, so the
                    // user can keep typing.
                    if (ObjectUtil.isEmpty(reportContent)) {
                        ToastUtil.showShort("请输入举报内容")
                        return;
                    }
                    App.appViewModel.report(reportContent, bookInfo.id);
                    this@ReportPopup.dismiss();
                }
            })
            binding.ivClose.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    this@ReportPopup.dismiss();
                }
            })
        }
    }
}
