/*
 * Fragment base that inflates a data-binding layout, creates the fragment's ViewModel from the
 * first type argument, offers a lazy load on first resume and turns the ViewModel's failures into
 * toasts. onViewCreated keeps a fixed order: reset the lazy flag, create and start the ViewModel,
 * run initCommon, then initView, give the ViewModel to the layout, then observe errors. Everything
 * bound to the view uses viewLifecycleOwner, because the fragment can outlive its view.
 * requestError hides the shared loading dialog, so overrides should call super.
 */
package com.quatato.libcom.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.quatato.libcom.BR
import com.quatato.libcom.R
import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.utils.LogUtil
import com.quatato.libcom.utils.ToastUtil
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 描述：带ViewModel和DataBinding的Fragment基类
 * - 处理网络请求错误回调，封装统一的错误处理逻辑
 */
abstract class BaseVMBFragment<VM : BaseViewModel, B : ViewDataBinding>(
    private val contentViewResId: Int,
) : Fragment() {
    lateinit var mViewModel: VM
        protected set

    lateinit var mBinding: B
        protected set

    private var mIsFirstLoading = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, contentViewResId, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a re-created view gets its own lazyLoadData call.
        mIsFirstLoading = true
        initViewModel()
        initCommon()
        initView()
        setupDataBinding()
        createObserve()
    }

    // 通过第一个泛型参数获取ViewModel的类型
    private fun initViewModel() {
        // Same rule as the activity: the concrete fragment must name a real class as its first
        // type argument.
        val vmClass = javaClass.genericSuperclass
            .let { it as ParameterizedType }
            .actualTypeArguments[0]
            .let { it as Class<VM> }
        // Scoped to the fragment, not its view, so the instance survives view re-creation while
        // start runs again each time.
        mViewModel = ViewModelProvider(this)[vmClass]
        mViewModel.start()
    }

    private fun setupDataBinding() {
        mBinding.apply {
            // Tied to the view's lifecycle, so binding updates stop once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.viewModel, mViewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // While onResume runs, the fragment's lifecycle still reports STARTED and moves to RESUMED
        // only afterwards. The flag limits lazyLoadData to the first resume after each view
        // creation.
        if (lifecycle.currentState == Lifecycle.State.STARTED && mIsFirstLoading) {
            lazyLoadData()
            mIsFirstLoading = false
        }
    }

    /**
     * Empty hook called after the ViewModel exists and before initView.
     */
    open fun initCommon() {

    }

    abstract fun initView()

    open fun lazyLoadData() {

    }

    open fun createObserve() {
        // These observers go away with the view, so a new view adds fresh ones without doubling
        // them. It also receives the latest value, so a past error is toasted again.
        mViewModel.exception.observe(viewLifecycleOwner) { exception ->
            requestError(exception.message)
            LogUtil.e("网络请求错误：${exception.message}")
            when (exception) {
                is SocketTimeoutException -> {
                    ToastUtil.showShort(getString(R.string.request_time_out))
                }
                is ConnectException, is UnknownHostException -> {
                    ToastUtil.showShort(getString(R.string.network_error))
                }
                else -> {
                    ToastUtil.showShort(exception.message ?: getString(R.string.response_error))
                }
            }
        }

        // A null response or message still calls requestError but shows no toast.
        mViewModel.errorResponse.observe(viewLifecycleOwner) { response ->
            requestError(response?.msg)
            response?.msg?.let {
                ToastUtil.showShort(it)
            }
        }
    }

    open fun requestError(msg: String? = null) {
        hideLoading()
    }
}
