/*
 * Hosts the navigation fragment container and routes app-wide events into popups, tab changes and
 * background-music commands. initView starts the view model loading, handles any deep link the
 * screen was launched with, and queues audio setup. createObserve wires the shared
 * App.appViewModel LiveData: login changes fetch notices (unless isAdPassMode), and ggShow turns
 * each notice into a queued popup through HomePopupHelper. handlePush reads the "push" query
 * parameter from a Uri or from the activity intent. Every music command goes through playMusic as
 * an Intent to PlayMusicServices, and the back key on MainFragment runs a two-press exit.
 */
package com.quatato.xmini.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import androidx.navigation.findNavController

import cn.hutool.core.util.ObjectUtil

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.umeng.umcrash.UMCrash
import com.quatato.audio.ForegroundCallbacks
import com.quatato.audio.PlayMusicServices
import com.quatato.libcom.navigation.FragmentNavigator
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.GongGaoDo
import com.quatato.xmini.databinding.ActivityMainBinding
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.dialog.ImageNoticePopup
import com.quatato.xmini.helper.HomePopupHelper
import com.quatato.xmini.ui.WebViewActivity
import com.quatato.xmini.ui.sign.SignPopup
import com.quatato.xmini.ui.task.TaskPopup
import com.quatato.xmini.utils.AudioUtils
import kotlin.system.exitProcess

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.apply {
            loading()
        }
        // A deep link that started this screen (push=task/sign/store/star).
        handlePush(null)

        // Posting to the main looper runs initAudio as a later message, after initView and the
        // rest of the current setup have returned.
        Handler(Looper.getMainLooper()).post {
            initAudio()
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Only a non-null error with code 401 triggers the login reminder; every other error is
        // ignored here.
        App.appViewModel.errorResponse.observe(this) { error ->
            if (error != null && error.code == 401) {
                HomePopupHelper.getInstance().loginRemind()
            }
        }
        // Tab values 7 and 8 map to music types 1 and 2; any other tab value leaves playback
        // alone.
        App.appViewModel.homeTabSelect.observe(this) { aInteger ->
            if (aInteger == 7) {
                playMusic(1)
            } else if (aInteger == 8) {
                playMusic(2)
            }
        }
        // Any emission, true or false, refetches the notice list, so logging out also reloads
        // notices unless isAdPassMode is set.
        App.appViewModel.isLogin.observe(this) { aBoolean ->
            if (!App.appViewModel.isAdPassMode) {
                mViewModel.getGGList()
            }
        }
        mViewModel.ggList.observe(this) { notices -> ggShow(notices) }
    }

    /**
     * An empty list only logs, and notices with an empty imageUrl are skipped. Each remaining
     * notice becomes its own popup registered with HomePopupHelper, so three notices with images
     * queue three popups.
     */
    fun ggShow(notices: List<GongGaoDo>) {
        if (ObjectUtil.isEmpty(notices)) {
            Log.e("xxx", "gong gao is empty")
            return
        }
        for (ggDo in notices) {
            Log.e("xxx", "gong gao == $ggDo")
            if (ObjectUtil.isEmpty(ggDo.imageUrl)) {
                continue
            }
            val popup = ImageNoticePopup(this)
            popup.setGgDo(ggDo)
            // An empty jumpUrl just closes the popup, and an "http" prefix opens it in
            // WebViewActivity. Anything else is parsed as a Uri and acted on only when its path is
            // "/main", for example a link with path /main and ?push=sign reaches handlePush and
            // opens the sign popup. Other links close the popup with no action.
            popup.setCallback(object : ImageNoticePopup.NoticeCallback {
                override fun onNoticeCallback() {
                    if (ObjectUtil.isEmpty(ggDo.jumpUrl)) {
                        popup.dismiss()
                        return
                    }
                    if (ggDo.jumpUrl.startsWith("http")) {
                        WebViewActivity.startWebViewActivity(this@MainActivity, ggDo.jumpUrl)
                    } else {
                        val uri = Uri.parse(ggDo.jumpUrl)
                        if (uri.path == "/main") {
                            handlePush(uri)
                        }
                    }
                    popup.dismiss()
                }

                // Every dismissal, including the ones made in onNoticeCallback, is reported to
                // HomePopupHelper.
                override fun onDismiss() {
                    HomePopupHelper.getInstance().dismissPopup()
                }
            })
            // All notices share the POPUP_RECOMMEND priority, so they are ordered only by
            // HomePopupHelper's own rules.
            HomePopupHelper.getInstance().createPopup(
                    StaticConfig.POPUP_PRIORITY.POPUP_RECOMMEND.value, true, popup as BasePopupView?)
        }
    }

    // singleTask: a later deep link arrives here instead of starting a new screen.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later handlePush(null) calls read this link rather
        // than the one the activity was launched with.
        setIntent(intent)
        handlePush(intent.data)
    }

    override fun onResume() {
        super.onResume()
        // Resetting taskId to 0 after refreshing limits each set id to one refresh, even across
        // repeated resumes.
        if (App.appViewModel.taskId > 0) {
            App.appViewModel.refreshTask(App.appViewModel.taskId, 1)
            App.appViewModel.taskId = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Type 3 is sent when the activity is destroyed, alongside releasing the share API.
        playMusic(3)

        //解绑umeng
        UMShareAPI.get(this).release()
    }

    /**
     * Back on MainFragment is consumed by quiteApp, back on any other destination or a null
     * destination falls through to super, and the menu key is always swallowed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val layoutContent = mBinding.fcvNav
            val navController = layoutContent.findNavController()
            val nd = navController.currentDestination as FragmentNavigator.Destination?
            if (nd != null) {
                if (nd.className == MainFragment::class.java.name) {
                    quiteApp()
                    return true
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A first press records the time and shows a toast. A second press within 2000 ms opens the
     * confirm dialog, while a slower press restarts the window. Example: presses at 10,000 ms and
     * 11,500 ms differ by 1,500, so the dialog shows, but a press at 13,000 ms after 10,000 only
     * resets quiteTime.
     */
    private fun quiteApp() {
        try {
            if (quiteTime == 0L) {
                quiteTime = System.currentTimeMillis()
                ToastUtil.showShort("再次点击退出")
                return
            }
            if (System.currentTimeMillis() - quiteTime < 2 * 1000) {
                val popup = CurrencyPopup(this)
                popup.setContent("是否退出？").setCallback(object : CurrencyPopup.CurrencyCallback {
                    override fun onCancel() {
                        popup.dismiss()
                    }

                    override fun onConfirm() {
                        popup.dismiss()
                        // The kill is reported to analytics first, then every tracked activity is
                        // finished, then the process exits with status 0.
                        MobclickAgent.onKillProcess(this@MainActivity)
                        val activities = Utils.getActivityList()
                        if (ObjectUtil.isNotEmpty(activities)) {
                            for (activity in activities) {
                                activity.finish()
                            }
                        }
                        exitProcess(0)
                    }
                })
                XPopup.Builder(this).asCustom(popup).show()
            } else {
                quiteTime = System.currentTimeMillis()
                ToastUtil.showShort("再次点击退出")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Zero means no back press has been recorded yet, so the first press takes the toast branch.
     */
    var quiteTime: Long = 0


    /**
     * A null argument falls back to the activity intent's data, and the method returns silently
     * when there is no Uri or no "push" value. The values "task" and "sign" open popups on
     * Utils.getTopActivity() rather than on this activity, "store" and "star" select tabs 9 and 2,
     * and any other value is ignored.
     */
    fun handlePush(data: Uri?) {
        var mData = data
        if (ObjectUtil.isNull(mData)) {
            mData = intent.data
        }
        if (ObjectUtil.isNull(mData)) {
            return
        }
        val push = mData!!.getQueryParameter("push")
        if (ObjectUtil.isEmpty(push)) {
            return
        }
        when (push) {
            "task" ->                 //任务
                XPopup.Builder(Utils.getTopActivity()).asCustom(
                        TaskPopup(Utils.getTopActivity()))
                        .show()
            "sign" ->                 //签到
                XPopup.Builder(Utils.getTopActivity()).asCustom(
                        SignPopup(Utils.getTopActivity()))
                        .show()
            "store" -> App.appViewModel.homeTabSelect.setValue(9) //商城
            "star" -> App.appViewModel.homeTabSelect.setValue(2)
            else -> {}
        }
    }

    //===============================================================================
    // 音频播放与后台播放
    //===============================================================================
    /**
     * 音频播放处理
     */
    private fun initAudio() {
        // The state listener is registered whether or not the initial playback starts.
        if (AudioUtils.canPlayBgm()) {
            playMusic(1)
        }
        initAppStatusListener()
    }

    private fun playMusic(type: Int) {
        val intent = Intent(this, PlayMusicServices::class.java)
        intent.putExtra("type", type)
        // sceneId is always 0 from this screen; only the type extra varies, between values 1, 2
        // and 3.
        intent.putExtra("sceneId", 0)
        try {
            // A failing startService is logged and sent to UMCrash instead of crashing the
            // activity.
            startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            UMCrash.generateCustomLog(e, "异常")
        }
    }

    private fun initAppStatusListener() {
        try {
            val callbacks: ForegroundCallbacks = ForegroundCallbacks.init(application)
            // The first callback sends type 1 only while canPlayBgm allows it, and the second
            // sends type 2 unconditionally.
            callbacks.addListener({
                if (AudioUtils.canPlayBgm()) {
                    try {
                        playMusic(1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        UMCrash.generateCustomLog(e, "异常")
                    }
                }
            }, {
                try {
                    playMusic(2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    UMCrash.generateCustomLog(e, "异常")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            UMCrash.generateCustomLog(e, "异常")
        }
    }
}
