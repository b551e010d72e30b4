/*
 * Exposes the Api endpoints through one singleton that implements Api and also holds a second,
 * lazily built Api instance in service. Each suspend override forwards to the same-named method on
 * that instance inside the inherited apiCall wrapper and returns the ApiResponse it produces. The
 * service instance comes from the inherited createService on first use, and every later forwarding
 * call reuses it. The static RetrofitManager.TOKEN is filled from MMKV storage by refreshToken,
 * which needs to run when that token has not been set elsewhere. The two non-suspend members,
 * applyOssToken and downloadApk, do not forward and return null.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
import com.quatato.libcom.http.BaseRepository
import com.quatato.libcom.http.RetrofitManager
import com.quatato.xmini.data.bean.AdConfigDto
import com.quatato.xmini.data.bean.AppUserLoginDto
import com.quatato.xmini.data.bean.ChannelDo
import com.quatato.xmini.data.bean.ChatMessageDo
import com.quatato.xmini.data.bean.ClassInfosDto
import com.quatato.xmini.data.bean.CommentDo
import com.quatato.xmini.data.bean.CommentSecondDo
import com.quatato.xmini.data.bean.CutPictureCountDo
import com.quatato.xmini.data.bean.ExtractBodyDo
import com.quatato.xmini.data.bean.ExtractBodyParam
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.data.bean.FolderModelDo
import com.quatato.xmini.data.bean.GongGaoDo
import com.quatato.xmini.data.bean.HandbookDetailInfoDo
import com.quatato.xmini.data.bean.HandbookDo
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.data.bean.MessageCountDo
import com.quatato.xmini.data.bean.MessageInfoDo
import com.quatato.xmini.data.bean.RankItemDo
import com.quatato.xmini.data.bean.RankSelfDo
import com.quatato.xmini.data.bean.SendCommentDto
import com.quatato.xmini.data.bean.SignDto
import com.quatato.xmini.data.bean.StarHandbookBean
import com.quatato.xmini.data.bean.StickerClassifyDo
import com.quatato.xmini.data.bean.TaskDto
import com.quatato.xmini.data.bean.TaskParam
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.data.bean.UserExtInfo
import com.quatato.xmini.data.bean.UserHandbookDo
import com.quatato.xmini.data.bean.UserInfoDo
import com.quatato.xmini.data.bean.UserItemClassifyDo
import com.quatato.xmini.data.bean.VipGoodsDo
import com.quatato.xmini.data.bean.VipOrderSuccessDto
import com.quatato.xmini.data.bean.VipPayParam
import com.quatato.xmini.data.bean.VipSaleDto
import com.quatato.xmini.data.param.BindPhoneParam
import com.quatato.xmini.data.param.ChangePasswordParam
import com.quatato.xmini.data.param.ChannelParam
import com.quatato.xmini.data.param.CodeParam
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.data.param.FollowParam
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.data.param.InterdictionParam
import com.quatato.xmini.data.param.MsgTypeParam
import com.quatato.xmini.data.param.PhoneLoginParam
import com.quatato.xmini.data.param.SendCommentParam
import com.quatato.xmini.data.param.SignParam
import com.quatato.xmini.data.param.TextIdParam
import com.quatato.xmini.data.param.ThirdLoginParam
import com.quatato.xmini.data.param.UpdateInfoParam
import com.quatato.xmini.data.param.VerifyTokenParam
import com.quatato.xmini.helper.MMKVHelper
import com.quatato.xmini.helper.UploadOSSHelper
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * 接口请求仓库类
 * suspend修饰函数:协程标识性的关键字，接口才能知道是异步请求，真正异步操作
 * 否则还是同步操作，请求阻塞代码执行
 */
object ApiRepository : BaseRepository(), Api {

    /**
     * The inherited createService builds this the first time any forwarding method touches it.
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still create a single
     * instance. Its declared type is Api, the same interface this object implements, so each
     * override can call the same-named method on it.
     */
    val service: Api by lazy {
        createService()
    }

    /**
     * 如果没有设置全局可用Token里可能没有值，调用这个函数
     * 以MMKV存储为主
     */
    fun refreshToken() {
        // Copies whatever MMKV currently returns, with no check or comparison. The stored token
        // must therefore already be updated, for example after a login call, before this runs, or
        // the old value is copied again.
        RetrofitManager.TOKEN = MMKVHelper.getInstance().getToken()
    }

    /**
     * Does not forward to service, so callers get null instead of a Call and must check for it
     * before enqueueing or executing.
     */
    override fun applyOssToken(): Call<ApiResponse<UploadOSSHelper.AliAuthRes>>? {
        return null
    }

    /**
     * Likewise returns null instead of an Observable and ignores url, so a subscriber needs a null
     * check first.
     */
    override fun downloadApk(url: String): Observable<ResponseBody>? {
        return null
    }

    /**
     * Like every suspend override below, this builds no request itself. The lambda passed to
     * apiCall invokes service, and the result of apiCall is returned as is. Behaviour that must
     * change for all endpoints therefore belongs in apiCall or service, not in these one-line
     * forwarders.
     */
    override suspend fun verifyToken(param: VerifyTokenParam): ApiResponse<AppUserLoginDto> {
        return apiCall { service.verifyToken(param) }
    }

    override suspend fun queryChannel(param: ChannelParam): ApiResponse<ChannelDo> {
        return apiCall { service.queryChannel(param) }
    }

    override suspend fun unRegisterAccount(): ApiResponse<String> {
        return apiCall { service.unRegisterAccount() }
    }

    /**
     * Neither this method nor unRegisterAccount changes RetrofitManager.TOKEN or MMKV. Any local
     * token cleanup after the call happens outside this object.
     */
    override suspend fun logout(): ApiResponse<String> {
        return apiCall { service.logout() }
    }

    override suspend fun bindPhone(param: BindPhoneParam): ApiResponse<String> {
        return apiCall { service.bindPhone(param) }
    }

    override suspend fun resetBookPwd(param: ChangePasswordParam): ApiResponse<String> {
        return apiCall { service.resetBookPwd(param) }
    }

    /**
     * The returned AppUserLoginDto is handed back without writing anything to MMKV or
     * RetrofitManager.TOKEN. Persisting the login state and then calling refreshToken is left to
     * the caller, and the same holds for thirdLogin and verifyToken.
     */
    override suspend fun phoneLogin(param: PhoneLoginParam): ApiResponse<AppUserLoginDto> {
        return apiCall { service.phoneLogin(param) }
    }

    override suspend fun thirdLogin(param: ThirdLoginParam): ApiResponse<AppUserLoginDto> {
        return apiCall { service.thirdLogin(param) }
    }

    override suspend fun getSmsCode(param: CodeParam): ApiResponse<String> {
        return apiCall { service.getSmsCode(param) }
    }

    override suspend fun getUserItemType(classType: Int): ApiResponse<List<UserItemClassifyDo>> {
        return apiCall { service.getUserItemType(classType) }
    }

    /**
     * Takes the same classType as getUserItemType plus a tableId, while getUserItemAll below takes
     * classType alone. All three pass their arguments through unchanged.
     */
    override suspend fun getUserItem(classType: Int, tableId: Int): ApiResponse<MutableList<ItemInfoDo>> {
        return apiCall { service.getUserItem(classType, tableId) }
    }

    override suspend fun getUserItemAll(classType: Int): ApiResponse<MutableList<ItemInfoDo>> {
        return apiCall { service.getUserItemAll(classType) }
    }

    /**
     * page and pageSize are forwarded with no validation or defaulting, as in every paged method
     * here. For example, page 2 with pageSize 20 reaches service as exactly (2, 20).
     */
    override suspend fun getUserSticker(
        page: Int,
        pageSize: Int
    ): ApiResponse<MutableList<StickerClassifyDo>> {
        return apiCall { service.getUserSticker(page, pageSize) }
    }

    override suspend fun getStickerInfo(stickerId: Int): ApiResponse<MutableList<ItemInfoDo>> {
        return apiCall { service.getStickerInfo(stickerId) }
    }

    override suspend fun getUserFolder(): ApiResponse<MutableList<HandbookFolderDo>> {
        return apiCall { service.getUserFolder() }
    }

    /**
     * addText and editText both send a HandbookParam and return a TaskRewardDto rather than the
     * plain String most mutating calls here return.
     */
    override suspend fun addText(param: HandbookParam): ApiResponse<TaskRewardDto> {
        return apiCall { service.addText(param) }
    }

    override suspend fun editText(param: HandbookParam): ApiResponse<TaskRewardDto> {
        return apiCall { service.editText(param) }
    }

    /**
     * This method, removeFolder, removeLike, removeFav and removeFollow all take a List of Int ids
     * and forward it unchanged, including when the list is empty.
     */
    override suspend fun deleteText(ids: List<Int>): ApiResponse<String> {
        return apiCall { service.deleteText(ids) }
    }

    override suspend fun getClassInfos(): ApiResponse<MutableList<ClassInfosDto>> {
        return apiCall { service.getClassInfos() }
    }

    override suspend fun getMySubStarHandbook(
        page: Int,
        pageSize: Int
    ): ApiResponse<List<StarHandbookBean>> {
        return apiCall { service.getMySubStarHandbook(page, pageSize) }
    }

    override suspend fun getSquare(
        tabId: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<List<StarHandbookBean>> {
        return apiCall { service.getSquare(tabId, page, pageSize) }
    }

    override suspend fun getToplist(
        textId: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<List<CommentDo>> {
        return apiCall { service.getToplist(textId, page, pageSize) }
    }

    /**
     * All four arguments are Int, so a swapped textId and parentCommentId would still compile. The
     * order must match service.getSecondlist exactly.
     */
    override suspend fun getSecondlist(
        textId: Int,
        parentCommentId: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<List<CommentSecondDo>> {
        return apiCall { service.getSecondlist(textId, parentCommentId, page, pageSize) }
    }

    override suspend fun signList(): ApiResponse<MutableList<SignDto>> {
        return apiCall { service.signList() }
    }

    override suspend fun userSign(param: SignParam): ApiResponse<String> {
        return apiCall { service.userSign(param) }
    }

    override suspend fun taskAllList(type: Int): ApiResponse<MutableList<TaskDto>> {
        return apiCall { service.taskAllList(type) }
    }

    override suspend fun userTaskCall(param: TaskParam): ApiResponse<String> {
        return apiCall { service.userTaskCall(param) }
    }

    override suspend fun getStickerList(
        tagId: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<MutableList<StickerClassifyDo>> {
        return apiCall { service.getStickerList(tagId, page, pageSize) }
    }

    override suspend fun getUserInfo(): ApiResponse<UserInfoDo> {
        return apiCall { service.getUserInfo() }
    }

    override suspend fun getExtInfo(): ApiResponse<UserExtInfo> {
        return apiCall { service.getExtInfo() }
    }

    override suspend fun getLikeList(page: Int, pageSize: Int): ApiResponse<MutableList<UserHandbookDo>> {
        return apiCall { service.getLikeList(page, pageSize) }
    }

    override suspend fun getFavList(page: Int, pageSize: Int): ApiResponse<MutableList<UserHandbookDo>> {
        return apiCall { service.getFavList(page, pageSize) }
    }

    override suspend fun getUserCommentList(
        page: Int,
        pageSize: Int
    ): ApiResponse<List<UserHandbookDo>> {
        return apiCall { service.getUserCommentList(page, pageSize) }
    }

    /**
     * getUserDraft and getUserText share the draft argument. getUserText adds a folderId between
     * draft and the paging pair.
     */
    override suspend fun getUserDraft(
        draft: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<List<HandbookDo>> {
        return apiCall { service.getUserDraft(draft, page, pageSize) }
    }

    override suspend fun getUserText(
        draft: Int,
        folderId: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<List<HandbookDo>> {
        // Four Int arguments are passed positionally, so their order here must mirror
        // service.getUserText.
        return apiCall { service.getUserText(draft, folderId, page, pageSize) }
    }

    override suspend fun getStoreItemList(
        type: Int,
        tagId: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<MutableList<ItemInfoDo>> {
        // type, tagId, page and pageSize are all Int and positional. A reordering in Api would
        // still compile, so it must be mirrored here by hand.
        return apiCall { service.getStoreItemList(type, tagId, page, pageSize) }
    }

    override suspend fun folderModelList(): ApiResponse<MutableList<FolderModelDo>> {
        return apiCall { service.folderModelList() }
    }

    /**
     * Creates a folder from FolderParam and returns the resulting HandbookFolderDo, while
     * editFolder below sends the same param type but returns only a String.
     */
    override suspend fun userFolder(param: FolderParam): ApiResponse<HandbookFolderDo> {
        return apiCall { service.userFolder(param) }
    }

    override suspend fun editFolder(param: FolderParam): ApiResponse<String> {
        return apiCall { service.editFolder(param) }
    }

    override suspend fun removeFolder(ids: List<Int>): ApiResponse<String> {
        return apiCall { service.removeFolder(ids) }
    }

    override suspend fun updateInfo(param: UpdateInfoParam): ApiResponse<String> {
        return apiCall { service.updateInfo(param) }
    }

    /**
     * addLike returns a TaskRewardDto, whereas addFav below, which takes the same TextIdParam,
     * returns a String.
     */
    override suspend fun addLike(param: TextIdParam): ApiResponse<TaskRewardDto> {
        return apiCall { service.addLike(param) }
    }

    override suspend fun removeLike(ids: List<Int>): ApiResponse<String> {
        return apiCall { service.removeLike(ids) }
    }

    override suspend fun addFav(param: TextIdParam): ApiResponse<String> {
        return apiCall { service.addFav(param) }
    }

    override suspend fun removeFav(ids: List<Int>): ApiResponse<String> {
        return apiCall { service.removeFav(ids) }
    }

    /**
     * Takes a single Int id, unlike the list-based remove methods.
     */
    override suspend fun deleteComment(id: Int): ApiResponse<String> {
        return apiCall { service.deleteComment(id) }
    }

    override suspend fun sendComment(param: SendCommentParam): ApiResponse<SendCommentDto> {
        return apiCall { service.sendComment(param) }
    }

    override suspend fun atList(
        sValue: String,
        page: Int,
        pageSize: Int
    ): ApiResponse<MutableList<FindResultDo>> {
        // sValue is passed through as given, with no trimming or empty check, together with the
        // paging pair.
        return apiCall { service.atList(sValue, page, pageSize) }
    }

    override suspend fun getRankList(
        rankType: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<List<RankItemDo>> {
        return apiCall { service.getRankList(rankType, page, pageSize) }
    }

    /**
     * Uses only rankType, while getRankList above pairs the same rankType with paging.
     */
    override suspend fun getSelfRank(rankType: Int): ApiResponse<RankSelfDo> {
        return apiCall { service.getSelfRank(rankType) }
    }

    override suspend fun extractBody(param: ExtractBodyParam): ApiResponse<ExtractBodyDo> {
        return apiCall { service.extractBody(param) }
    }

    override suspend fun getKeyCount(): ApiResponse<CutPictureCountDo> {
        return apiCall { service.getKeyCount() }
    }

    override suspend fun oneKeyRead(param: MsgTypeParam): ApiResponse<String> {
        return apiCall { service.oneKeyRead(param) }
    }

    override suspend fun msgUnreadCount(): ApiResponse<MessageCountDo> {
        return apiCall { service.msgUnreadCount() }
    }

    override suspend fun reciveList(
        type: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<MutableList<MessageInfoDo>> {
        return apiCall { service.reciveList(type, page, pageSize) }
    }

    override suspend fun getChatUsers(
        type: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<MutableList<ChatMessageDo>> {
        return apiCall { service.getChatUsers(type, page, pageSize) }
    }

    override suspend fun otherUserInfo(userId: Int): ApiResponse<FindResultDo> {
        return apiCall { service.otherUserInfo(userId) }
    }

    override suspend fun otherUserExtInfo(userId: Int): ApiResponse<UserExtInfo> {
        return apiCall { service.otherUserExtInfo(userId) }
    }

    /**
     * queryType comes last, after the paging pair, unlike most methods here where the paging pair
     * ends the list. Call sites must keep this order.
     */
    override suspend fun getUserPublicText(
        userId: Int,
        page: Int,
        pageSize: Int,
        queryType: Int
    ): ApiResponse<List<StarHandbookBean>> {
        return apiCall { service.getUserPublicText(userId, page, pageSize, queryType) }
    }

    /**
     * channel and versionCode are forwarded exactly as supplied. Nothing here reads them from
     * build config or storage.
     */
    override suspend fun adConfig(channel: String, versionCode: Int): ApiResponse<AdConfigDto> {
        return apiCall { service.adConfig(channel, versionCode) }
    }

    /**
     * userId is nullable, and null is passed to service unchanged. No id of the logged-in user is
     * substituted here, and watchList below behaves the same way.
     */
    override suspend fun fansList(
        page: Int,
        pageSize: Int,
        userId: Int?
    ): ApiResponse<MutableList<FindResultDo>> {
        return apiCall { service.fansList(page, pageSize, userId) }
    }

    override suspend fun watchList(
        page: Int,
        pageSize: Int,
        userId: Int?
    ): ApiResponse<MutableList<FindResultDo>> {
        return apiCall { service.watchList(page, pageSize, userId) }
    }

    /**
     * buySticker and buyItem both pair an Int id with an Int saleType and return only a String.
     */
    override suspend fun buySticker(stickerId: Int, saleType: Int): ApiResponse<String> {
        return apiCall { service.buySticker(stickerId, saleType) }
    }

    override suspend fun buyItem(itemId: Int, saleType: Int): ApiResponse<String> {
        return apiCall { service.buyItem(itemId, saleType) }
    }

    override suspend fun getTextInfo(textId: Int): ApiResponse<HandbookDetailInfoDo> {
        return apiCall { service.getTextInfo(textId) }
    }

    /**
     * follow sends a FollowParam, while removeFollow below undoes follows by a list of ids. The
     * two calls take different argument shapes.
     */
    override suspend fun follow(param: FollowParam): ApiResponse<String> {
        return apiCall { service.follow(param) }
    }

    override suspend fun removeFollow(ids: List<Int>): ApiResponse<String> {
        return apiCall { service.removeFollow(ids) }
    }

    override suspend fun reportHandbook(param: ReportHandbookParam): ApiResponse<String> {
        return apiCall { service.reportHandbook(param) }
    }

    override suspend fun goodsList(): ApiResponse<MutableList<VipGoodsDo>> {
        return apiCall { service.goodsList() }
    }

    override suspend fun userOrder(param: VipPayParam): ApiResponse<VipOrderSuccessDto> {
        return apiCall { service.userOrder(param) }
    }

    /**
     * hbId is a Long here and in rollback2Folder, unlike the Int ids used elsewhere, so callers
     * holding an Int id must widen it.
     */
    override suspend fun recommend(hbId: Long): ApiResponse<String> {
        return apiCall { service.recommend(hbId) }
    }

    override suspend fun rollback2Folder(hbId: Long): ApiResponse<String> {
        return apiCall { service.rollback2Folder(hbId) }
    }

    /**
     * Sends an InterdictionParam and returns only a String, like most single-action calls here.
     */
    override suspend fun addBlack(param: InterdictionParam): ApiResponse<String> {
        return apiCall { service.addBlack(param) }
    }

    override suspend fun getGGList(): ApiResponse<MutableList<GongGaoDo>> {
        return apiCall { service.getGGList() }
    }

    /**
     * Last forwarder. Because this object implements Api directly, any abstract member added to
     * Api needs a matching override here or the object will not compile.
     */
    override suspend fun getSaleOffer(): ApiResponse<VipSaleDto> {
        return apiCall { service.getSaleOffer() }
    }
}
