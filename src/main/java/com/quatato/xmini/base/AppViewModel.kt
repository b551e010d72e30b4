/*
 * Holds app-wide session state in LiveData: the login flag, user and extended user info, channel
 * and ad config, the task list, the handbook folder list, and one-off events such as tab
 * selection, payment success and like/collect changes. Readers such as isVip, getAdId and the
 * mistake settings derive values from these holders and fall back to fixed defaults when a holder
 * is still empty. Login and logout write the token and a VIP flag to MMKV, call
 * ApiRepository.refreshToken, then update the LiveData. Each network method launches a coroutine
 * that passes an ApiRepository call and a response handler to handleRequest.
 */
package com.quatato.xmini.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.BooleanWrapper
import com.quatato.xmini.data.LikeOrCollectWrapper
import com.quatato.xmini.data.ReportHandbookParam
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.AdConfigDto
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.bean.ChannelDo
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.bean.TaskDto
import com.quatato.xmini.data.bean.TaskParam
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.data.bean.UserExtInfo
import com.quatato.xmini.data.bean.UserInfoDo
import com.quatato.xmini.data.param.BindPhoneParam
import com.quatato.xmini.data.param.ChangePasswordParam
import com.quatato.xmini.data.param.CodeParam
import com.quatato.xmini.data.param.FollowParam
import com.quatato.xmini.data.param.TextIdParam
import com.quatato.xmini.data.param.UpdateInfoParam
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.utils.AppChannelUtil
import com.quatato.xmini.utils.AppUtil
import kotlinx.coroutines.async

class AppViewModel : BaseViewModel() {

    var isInitAdSdk: Boolean = false

    var taskId: Int = 0

    var isLogin: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The JvmName keeps this function's JVM signature from clashing with the getter of the isLogin
     * property, which has the same name; the same applies to the userExtInfo and userInfo
     * accessors below.
     */
    @JvmName("isLoginLiveData") fun isLogin() = isLogin
    var channelInfo: MutableLiveData<ChannelDo> = MutableLiveData()
    var adConfig: MutableLiveData<AdConfigDto> = MutableLiveData()
    var userExtInfo: MutableLiveData<UserExtInfo> = MutableLiveData()
    @JvmName("userExtInfoLiveData") fun getUserExtInfo() = userExtInfo
    var userInfo: MutableLiveData<UserInfoDo> = MutableLiveData()
    @JvmName("userInfoLiveData") fun getUserInfo() = userInfo
    var taskInfo: MutableLiveData<List<TaskDto>> = MutableLiveData()
    val bookList = MutableLiveData<List<HandbookFolderDo>>()
    var shareArticleEvent: MutableLiveData<Boolean> = MutableLiveData()
    var homeTabSelect: MutableLiveData<Int> = MutableLiveData()
    var wxPaySuccess: MutableLiveData<BooleanWrapper> = MutableLiveData()
    var likeOrCollectChange: MutableLiveData<LikeOrCollectWrapper> = MutableLiveData()
    var buySuccess: MutableLiveData<BooleanWrapper> = MutableLiveData()

    /**
     * Falls back to false when the holder has no value.
     */
    fun isLoginValue(): Boolean {
        return isLogin.value ?: false
    }
    /**
     * Property form of isLoginValue(); the JvmName gives its getter a different JVM name from the
     * function, and the same is done for isVip and isAdPassMode.
     */
    val isLoginValue: Boolean @JvmName("isLoginValueProperty") get() = isLoginValue()

    /**
     * False when no user has been loaded yet, so a missing user never counts as VIP.
     */
    fun isVip(): Boolean = userInfo.value?.isVip() ?: false
    val isVip: Boolean @JvmName("isVipProperty") get() = isVip()

    /**
     * Yields 0 when user info is absent.
     */
    val officialType: Int get() {
        return userInfo.value?.officialType ?: 0

    }

    /**
     * The token and the previous VIP flag are written to MMKV before ApiRepository.refreshToken
     * runs, and the LiveData holders are updated last. LiveData.setValue must be called on the
     * main thread, so this method must be too.
     */
    fun onLoginSuccess(info: AppUserLoginDto) {
        MMKVHelper.getInstance().putString("app_token", info.token)

        //记录之前是否是vip 状态
        MMKVHelper.getInstance().putBoolean("last_user_is_vip", info.user?.isVip() ?: false)

        ApiRepository.refreshToken()
        isLogin.value = true
        userInfo.value = info.user
    }

    /**
     * The token is cleared to an empty string, and the user is replaced with a new UserInfoDo
     * rather than null. The book list is reset to empty so no folders from the previous user
     * remain.
     */
    fun onLogoutSuccess() {
        MMKVHelper.getInstance().putString("app_token", "")
        MMKVHelper.getInstance().putBoolean("last_user_is_vip", false)
        ApiRepository.refreshToken()
        isLogin.value = false
        userInfo.value = UserInfoDo()
        bookList.value = arrayListOf()

    }


    /**
     * Returns true while no ad config has loaded, so until adConfig() fills the holder, getAdId
     * returns an empty string for every position.
     */
    fun isAdPassMode(): Boolean {
        return adConfig.value?.isPassMode() ?: true
    }
    val isAdPassMode: Boolean @JvmName("isAdPassModeProperty") get() = isAdPassMode()

    /**
     * Defaults to 6 when the channel info or its sysConfig is missing.
     */
    val originTextItemCount: Int get() {
        return channelInfo.value?.sysConfig?.originTextItemCount ?: 6
    }

    /**
     * Returns an empty string when ads are not to be shown. For example, a VIP user asking for the
     * AD_SPLASH position gets "". A non-VIP user gets the configured ID, or "" if none is
     * configured for that position.
     */
    fun getAdId(pos: Int): String {
        if (isAdPassMode()) {
            Log.e("AD", "is not init sdk")
            return ""
        }
        //如果是VIP 不展示开屏、道具横幅和插屏广告
        if (pos == StaticConfig.AD_CONFIG_POSITION.AD_SPLASH.value
            || pos == StaticConfig.AD_CONFIG_POSITION.AD_PROP_BANNER.value
            || pos == StaticConfig.AD_CONFIG_POSITION.AD_FULL_SCREEN.value) {
            if (userInfo.value?.isVip() == true) {
                return ""
            }
        }

        return adConfig.value?.getAdIdByPos(pos) ?: ""
    }

    /**
     * The 60, 30 and 5 defaults apply only when the channel's sysConfig lacks the matching value.
     */
    val mistakeInterval = 60
    fun getMistakeIntervalValue(): Int = channelInfo.value?.sysConfig?.mistakeInterval ?: mistakeInterval

    val mistakePercent = 30
    fun getMistakePercentValue(): Int = channelInfo.value?.sysConfig?.mistakePercent ?: mistakePercent

    val mistakeTotal = 5
    fun getMistakeTotalValue(): Int = channelInfo.value?.sysConfig?.mistakeTotal ?: mistakeTotal

    /**
     * Returns the first task whose action matches, or null if the list is unset or nothing
     * matches.
     */
    fun getTask(action: Int): TaskDto? {
        return taskInfo.value?.find {
            it.action == action
        }
    }

    /**
     * Returns 0 when no task matches, the same value taskId starts with.
     */
    fun getTaskId(action: Int): Int {
        return taskInfo.value?.find {
            it.action == action
        }?.id ?: 0
    }

    /**
     * Changes the matching TaskDto in place without posting a new list, so observers of taskInfo
     * are not notified by this call.
     */
    fun changeTaskStatus(taskId: Int) {
        taskInfo.value?.find {
            it.id == taskId
        }?.canAccepted = 1
    }

    override fun start() {

    }

    /**
     * Returns nothing; the result goes only to getCodeResponseHandler.
     */
    fun getCode(phone: String) {
        launch {
            handleRequest(ApiRepository.getSmsCode(CodeParam(phone)), getCodeResponseHandler())
        }
    }

    fun bindPhone(params: BindPhoneParam, call: Callback) {
        launch {
            handleRequest(ApiRepository.bindPhone(params), bindPhoneResponseHandler(call, params))
        }
    }

    fun resetBookPwd(param: ChangePasswordParam, call: Callback) {
        launch {
            handleRequest(ApiRepository.resetBookPwd(param), resetBookPwdResponseHandler(call, param))
        }
    }

    fun refreshUserInfo() {
        launch {

            handleRequest(ApiRepository.getUserInfo(), refreshUserInfoResponseHandler(this@AppViewModel))
        }
    }

    /**
     * The task request runs in async and is awaited before user info is fetched, so the user info
     * request is only sent after the task action has completed. isWatch defaults to 1.
     */
    fun refreshTask(taskId: Int, isWatch: Int = 1) {

        launch(block = {
            val d1 = async {
                val param = TaskParam(taskId, isWatch)
                refreshTaskAction(this@AppViewModel, param, taskId)()
            }

            d1.await()

            handleRequest(ApiRepository.getUserInfo(), refreshTaskResponseHandler(this@AppViewModel))

        })
    }

    /**
     * The request is keyed by the install's channel and the app version code converted to Int.
     */
    fun adConfig() {
        launch(block = {
            val channel = AppChannelUtil.getChannel(Utils.getContext())
            val version = AppUtil.getAppVersionCode().toInt()
            handleRequest(ApiRepository.adConfig(channel, version), adConfigResponseHandler(this@AppViewModel))
        })
    }

    fun updateUserInfo(info: UpdateInfoParam, call: Callback) {
        launch(block = {
            handleRequest(ApiRepository.updateInfo(info), updateUserInfoResponseHandler(call))
        })
    }

    fun follow(uId: Int, call: Callback) {
        launch(block = {
            handleRequest(ApiRepository.follow(FollowParam(uId)), followResponseHandler(call))
        })
    }

    /**
     * Takes a list of IDs, while removeLike and removeFav wrap their single ID in a list for the
     * same kind of API.
     */
    fun removeFollow(ids: List<Int>, call: Callback) {
        launch(block = {
            handleRequest(ApiRepository.removeFollow(ids), removeFollowResponseHandler(call))
        })
    }

    fun report(content: String, id: Int) {
        launch(block = {
            handleRequest(ApiRepository.reportHandbook(ReportHandbookParam(content, id)), reportResponseHandler())
        })
    }


    /**
     * Unlike the other like and favourite methods, the caller receives a nullable TaskRewardDto
     * instead of a Callback.
     */
    fun addLike(id: Int, call: (TaskRewardDto?) -> Unit) {
        launch(block = {
            handleRequest(ApiRepository.addLike(TextIdParam(id)), addLikeResponseHandler(call, this@AppViewModel, id))
        })
    }

    fun removeLike(id: Int, call: Callback) {
        launch(block = {
            handleRequest(ApiRepository.removeLike(arrayListOf(id)), removeLikeResponseHandler(call, this@AppViewModel, id))
        })
    }

    fun addFav(id: Int, call: Callback) {
        launch(block = {
            handleRequest(ApiRepository.addFav(TextIdParam(id)), addFavResponseHandler(call, this@AppViewModel, id))
        })
    }

    fun removeFav(id: Int, call: Callback) {
        launch(block = {
            handleRequest(ApiRepository.removeFav(arrayListOf(id)), removeFavResponseHandler(call, this@AppViewModel, id))
        })
    }

}
