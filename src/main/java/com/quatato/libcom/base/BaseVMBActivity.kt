/*
 * Activity base that inflates a data-binding layout, creates the screen's ViewModel from the first
 * type argument and turns that ViewModel's failures into toasts. onCreate keeps a fixed order:
 * bind the layout, create and start the ViewModel, let the subclass build its views, give the
 * ViewModel to the layout, then observe errors. Both error paths call requestError first;
 * subclasses overriding it should call super so the loading dialog is hidden.
 */
package com.quatato.libcom.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
 * 描述：带ViewModel和DataBinding的Activity基类
 * - 处理网络请求错误回调，封装统一的错误处理逻辑
 */
abstract class BaseVMBActivity<VM : BaseViewModel, B : ViewDataBinding>(
    private val contentViewResId: Int,
) : AppCompatActivity() {
    lateinit var mViewModel: VM
        protected set

    lateinit var mBinding: B
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes first because initView and setupDataBinding read mBinding, a lateinit that throws
        // if read before it is set.
        mBinding = DataBindingUtil.setContentView(this, contentViewResId)
        initViewModel()
        initView(savedInstanceState)
        setupDataBinding()
        createObserve()
    }

    // 通过第一个泛型参数获取ViewModel的类型
    private fun initViewModel() {
        // Needs the concrete screen to extend this class directly with a real class as VM, as in
        // class MainActivity : BaseVMBActivity<MainViewModel,
        // ActivityMainBinding>(R.layout.activity_main); otherwise a cast here fails.
        val vmClass = javaClass.genericSuperclass
            .let { it as ParameterizedType }
            .actualTypeArguments[0]
            .let { it as Class<VM> }
        // The provider returns the same instance after rotation, yet start runs again on every
        // onCreate.
        mViewModel = ViewModelProvider(this)[vmClass]
        mViewModel.start()
    }

    private fun setupDataBinding() {
        mBinding.apply {
            // Without a lifecycle owner, the binding does not follow LiveData changes.
            lifecycleOwner = this@BaseVMBActivity
            setVariable(BR.viewModel, mViewModel)
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserve() {
        // A new observer gets the latest value, so after rotation the last error is toasted again.
        // Timeouts and connection failures get fixed texts; anything else shows its own message or
        // the generic response error.
        mViewModel.exception.observe(this) { exception ->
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
        mViewModel.errorResponse.observe(this) { response ->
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
