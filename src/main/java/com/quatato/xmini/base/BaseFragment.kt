/*
 * Extends the view-model fragment so request errors go to the shared handler and a toolbar's left
 * button navigates back.
 */
package com.quatato.xmini.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.quatato.libcom.base.BaseVMBFragment
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.navigation.NavHostFragment
import com.quatato.xmini.R
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.ToolbarView

abstract class BaseFragment<VM : BaseViewModel, B : ViewDataBinding>(layoutId: Int) :
    BaseVMBFragment<VM, B>(layoutId) {

    /**
     * Observes errors with viewLifecycleOwner, so the observer follows the view's lifecycle rather
     * than the fragment's own.
     */
    override fun createObserve() {
        super.createObserve()

        // 创建一个观察请求网络错误的观察者
        mViewModel.errorResponse.observe(viewLifecycleOwner, BaseFragmentErrorHandler::invoke)

    }

    override fun initCommon() {
        super.initCommon()

        // Finds an optional ToolbarView with id toolbar; layouts without one get null, so the
        // click wiring is skipped.
        val toolbarView = mBinding.root.findViewById<ToolbarView>(R.id.toolbar)

        if (toolbarView != null) {
            toolbarView.setLeftOnClick(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // Leaves this screen by navigating up through the controller that hosts this
                    // fragment.
                    NavHostFragment.findNavController(this@BaseFragment).navigateUp()
                }

            })
        }

    }

}
