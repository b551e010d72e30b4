/*
 * Extends the view-model dialog fragment so request errors go to the shared handler and a
 * toolbar's left button closes the dialog.
 */
package com.quatato.xmini.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.quatato.libcom.base.BaseVMBDialogFragment
import com.quatato.libcom.base.BaseViewModel
import com.quatato.xmini.R
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.ToolbarView

abstract class BaseDialogFragment<VM : BaseViewModel, B : ViewDataBinding>(layoutId: Int) :
    BaseVMBDialogFragment<VM, B>(layoutId) {

    /**
     * Registers the error observer against viewLifecycleOwner, so it follows the view's lifecycle
     * rather than the fragment's.
     */
    override fun createObserve() {
        super.createObserve()

        // 创建一个观察请求网络错误的观察者
        mViewModel.errorResponse.observe(viewLifecycleOwner, BaseDialogFragmentErrorHandler::invoke)

    }

    override fun initCommon() {
        super.initCommon()

        // Looks for a ToolbarView with id toolbar in the bound layout; if the layout has none, the
        // lookup gives null and no click handler is set.
        val toolbarView = mBinding.root.findViewById<ToolbarView>(R.id.toolbar)

        if (toolbarView != null) {
            toolbarView.setLeftOnClick(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    dismiss()
                }

            })
        }

    }

}
