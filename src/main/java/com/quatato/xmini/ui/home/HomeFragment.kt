/*
 * Drives the home screen: icon taps either navigate or open popups, a scene is loaded into
 * SceneView and saved back through the view model, and a VIP sale offer is shown as a queued popup
 * or a floating badge. The badge countdown shares floatCountdown and timer across
 * showFloatingView, setCountdown, mHandler and closeFloating. The timer thread posts a message to
 * the main-thread handler each second, and the handler decrements and redraws the countdown. Login
 * changes refetch the offer, and a purchase closes the badge.
 */
package com.quatato.xmini.ui.home

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.XPopup
import com.quatato.libcom.ext.navigateAction
import com.quatato.libcom.navigation.NavHostFragment
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.SceneInfo
import com.quatato.xmini.data.bean.VipSaleDto
import com.quatato.xmini.databinding.FragmentHomeBinding
import com.quatato.xmini.dialog.VipSaleTipsPopup
import com.quatato.xmini.helper.HomePopupHelper
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.ui.vip.VipFragment
import com.quatato.xmini.utils.DateUtils
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.SceneView
import java.util.Timer
import java.util.TimerTask

class HomeFragment : BaseFragment<HomeModel,FragmentHomeBinding>(R.layout.fragment_home) {

    /**
     * Non-null while a countdown runs; setCountdown checks this to avoid a second timer, and
     * closeFloating resets it.
     */
    var timer: Timer? = null
    /**
     * Decremented by 1000 per one-second tick, so it is read as milliseconds; for example 3500
     * goes to 2500, 1500 and 500, then -500 on the fourth tick, which closes the badge.
     */
    var floatCountdown:Long = 0

    override fun initView() {
        mBinding.ivSetting.setOnClickListener(HomeSettingClickListener())
        mBinding.ivRank.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                NavHostFragment.findNavController(this@HomeFragment)
                    .navigateAction(R.id.action_mainFragment_to_rankFragment)
            }
        })
        mBinding.ivTask.setOnClickListener(HomeTaskClickListener())
        mBinding.ivNews.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                NavHostFragment.findNavController(this@HomeFragment)
                    .navigateAction(R.id.action_mainFragment_to_messageFragment)
            }
        })
        mBinding.ivSign.setOnClickListener(HomeSignClickListener())
        mBinding.ivQq.setOnClickListener(HomeQqClickListener())
        // In ad pass mode the QQ entry and its label are hidden, though the listener stays
        // attached.
        if (App.appViewModel.isAdPassMode()) {
            mBinding.ivQq.visibility = View.GONE
            mBinding.tvQq.visibility = View.GONE
        }
        // onNotLogin shows the login popup on the top activity, onSaveScreen passes only the
        // SceneInfo on (fileName is not used), and edit toggles are ignored.
        mBinding.scene.setScreenCallback(object : SceneView.ScreenInterface {
            override fun onEdit(isEdit: Boolean) {
            }

            override fun onNotLogin() {
                XPopup.Builder(Utils.getTopActivity()).asCustom(LoginPopup(Utils.getTopActivity())).show()
            }

            override fun onSaveScreen(fileName: String, sceneInfo: SceneInfo) {
                mViewModel.saveScene(sceneInfo)
            }
        })
        // The loaded scene arrives through sceneInfo, which is observed in createObserve.
        mViewModel.loadingScene()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.sceneInfo.observe(viewLifecycleOwner){
            mBinding.scene.initScreen(it)
        }
        App.appViewModel.buySuccess.observe(viewLifecycleOwner){
            closeFloating()
        }
        // Any emitted login value, true or false, triggers a fresh offer request unless ad pass
        // mode is on.
        App.appViewModel.isLogin.observe(viewLifecycleOwner){
            if (!App.appViewModel.isAdPassMode())
                mViewModel.getSaleOffer()
        }
        mViewModel.vipSaleData.observe(viewLifecycleOwner) {
            showSalePopup(it)
        }
    }

    /**
     * A popup background takes precedence over a floating background; with neither, or with null
     * data, the badge is closed. initFullScreen is called in every branch.
     */
    private fun showSalePopup(data:VipSaleDto?){
        if (data != null) {
            if (ObjectUtil.isNotEmpty(data.popupBg))
                showSalePopupView(data)
            else if (ObjectUtil.isNotEmpty(data.floatBg))
                showFloatingView(data)
            else
                closeFloating()
            HomePopupHelper.getInstance().initFullScreen()
        } else {
            closeFloating()
            HomePopupHelper.getInstance().initFullScreen()
        }
    }

    /**
     * Queues the popup with the helper at pay priority; on dismiss, the floating badge follows if
     * floatBg is set, and dismissPopup is reported to the helper.
     */
    private fun showSalePopupView(data:VipSaleDto){
        val mBasePopup = VipSaleTipsPopup(Utils.getTopActivity(), data.goodsVo)
        mBasePopup.setCallback(object : VipSaleTipsPopup.VipSaleCallback {
            override fun onBuyClick() {
                VipFragment().show(parentFragmentManager,"vip")
            }

            override fun onDismiss() {
                if (ObjectUtil.isNotEmpty(data.floatBg))
                    showFloatingView(data)
                HomePopupHelper.getInstance().dismissPopup()
            }

            override fun onAgreeClick() {
            }
        })
        HomePopupHelper.getInstance().createPopup(StaticConfig.POPUP_PRIORITY.POPUP_PAY.value,true,mBasePopup)
    }

    /**
     * Picks the view by substring: a Lottie animation for .json and a Glide image for .png, .jpg
     * or .gif. A URL matching none leaves both views as they were, but the badge is still made
     * visible.
     */
    @SuppressLint("SetTextI18n")
    fun showFloatingView(data:VipSaleDto){
        val binding = mBinding
        val bg = data.floatBg
        val goodInfo = data.goodsVo
        goodInfo?.let {
            // A non-positive time hides the text, and the handler only ticks while that text is
            // visible.
            if (goodInfo.goodsLeftTime > 0) {
                floatCountdown = goodInfo.goodsLeftTime
                binding.tvCountdown.visibility = View.VISIBLE
                binding.tvCountdown.text = DateUtils.getCountDownString(floatCountdown)
                // If a timer already exists, this returns early, so the new floatCountdown
                // continues on the existing ticks.
                setCountdown()
            }else{
                binding.tvCountdown.visibility = View.GONE
            }
        }
        if (bg.contains(".json")) {
            binding.ivPop.visibility = View.GONE
            binding.lotPop.visibility = View.VISIBLE
            binding.lotPop.setAnimationFromUrl(bg)
            binding.lotPop.playAnimation()
        }
        if (bg.contains(".png") || bg.contains(".jpg") || bg.contains(".gif")) {
            binding.ivPop.visibility = View.VISIBLE
            binding.lotPop.visibility = View.GONE
            GlideUtil.show(bg, binding.ivPop)
        }
        binding.llFloating.visibility = View.VISIBLE
        binding.llFloating.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                VipFragment().show(parentFragmentManager,"vip")
            }
        })
    }

    /**
     * Called on purchase, on countdown expiry and for offers without a floating image; with no
     * timer it only hides the badge.
     */
    fun closeFloating(){
        // A cancelled Timer can't run again, so the next offer gets a new one from setCountdown.
        timer?.cancel()
        timer = null
        mBinding.llFloating.visibility = View.GONE
    }

    /**
     * Bound to the main looper so the timer thread's ticks update views on the UI thread; other
     * message codes are ignored.
     */
    private val mHandler:Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 2 && mBinding.tvCountdown.visibility == View.VISIBLE) {
                floatCountdown -= 1000
                // The badge closes before the text is redrawn, so zero or a negative time is never
                // shown.
                if (floatCountdown <= 0) {
                    closeFloating()
                    return
                }
                mBinding.tvCountdown.text = DateUtils.getCountDownString(floatCountdown)
            }
        }
    }

    /**
     * The first tick comes after one second and then every second; the TimerTask runs on the
     * Timer's own thread, so it only posts code 2 to mHandler.
     */
    fun setCountdown() {
        if (ObjectUtil.isNotNull(timer)) {
            return
        }
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 2
                mHandler.sendMessage(message)
            }
        },1000,1000)
    }
}
