/*
 * Runs the start-up requests and loads the announcement list. A token check and a channel query
 * run side by side as two async blocks in one coroutine, and their results go to App.appViewModel.
 * The channel result can queue an update popup in HomePopupHelper. The task list is requested only
 * after both of those requests finish, and it then sets up the sign-in popup.
 */
package com.quatato.xmini.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.base.App
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.bean.ChannelDo
import com.quatato.xmini.data.bean.GongGaoDo
import com.quatato.xmini.data.bean.TaskDto
import com.quatato.xmini.data.param.ChannelParam
import com.quatato.xmini.data.param.VerifyTokenParam
import com.quatato.xmini.dialog.AppUploadPopup
import com.quatato.xmini.helper.HomePopupHelper
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.utils.AppChannelUtil
import com.quatato.xmini.utils.AppUtil
import kotlinx.coroutines.async

class MainViewModel : BaseViewModel() {

    /**
     * Only getGGList's response handler writes this, and it replaces the whole list each time.
     */
    var ggList = MutableLiveData<MutableList<GongGaoDo>>()

    fun loading() {
        val token = MMKVHelper.getInstance().getString("app_token")
        val versionCode: String = AppUtil.getAppVersionCode().toString()
        val versionName = AppUtil.getAppVersionName()
        val paramVry = VerifyTokenParam(token, versionCode, versionName)
        // 渠道信息
        val channel = AppChannelUtil.getChannel(Utils.getContext())

        val param = ChannelParam(channel)

        launch {
            // On success the login DTO goes to onLoginSuccess. On error the user is logged out and
            // the error lambda returns true.
            val verifyDeferred = async {
                handleRequest(ApiRepository.verifyToken(paramVry),
                    {
                        App.appViewModel.onLoginSuccess(it.data as AppUserLoginDto)
                    },
                    {
                        App.appViewModel.onLogoutSuccess()
                        true
                    }
                )
            }

            val channelDeferred = async {
                handleRequest(ApiRepository.queryChannel(param),
                    onResponse = {
                        val data = it.data as ChannelDo
                        App.appViewModel.channelInfo.value = data
                        if (data.channelVersionCode > AppUtil.getAppVersionCode()){
                            if ((data.isForce == StaticConfig.FUNC_STATUS.DISABLE.ordinal) && data.run { channelVersionMin > AppUtil.getAppVersionCode() }) {
                                data.isForce = StaticConfig.FUNC_STATUS.ENABLE.ordinal
                            }
                            // 升级通知弹窗设置
                            HomePopupHelper.getInstance().createPopup(StaticConfig.POPUP_PRIORITY.POPUP_UPDATE.value,true,
                                AppUploadPopup(Utils.getTopActivity() as Context,App.appViewModel.channelInfo.value) {
                                    HomePopupHelper.getInstance().updateDismissPopup()
                                }
                            )
                        }
                    }
                )
            }
            // Awaiting both results first means the task list and the sign-in popup start only
            // after the login and channel handlers have run.
            verifyDeferred.await()
            channelDeferred.await()
            handleRequest(ApiRepository.taskAllList(),
                onResponse = {
                    App.appViewModel.taskInfo.value = it.data as MutableList<TaskDto>
                    HomePopupHelper.getInstance().initSignPopup()
                }
            )
        }
    }

    fun getGGList(){
        launch {
            handleRequest(ApiRepository.getGGList(),
                onResponse = {
                    ggList.value = it.data as MutableList<GongGaoDo>
                }
            )
        }
    }

    override fun start() {

    }
}
