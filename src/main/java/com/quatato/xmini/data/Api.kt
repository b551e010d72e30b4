/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface. The
 * endpoints cover login and tokens, user profiles, folders and handbook texts, favourites, likes,
 * comments, messages, follows, tasks, rankings, stickers and items, VIP orders and announcements.
 * Retrofit builds the implementation at runtime from the annotations, so each method maps one call
 * to one request. The verb annotation gives the path, @Query and @Body give the request data, and
 * the return type decides how the reply is delivered. Most methods are suspend functions that
 * return the ApiResponse envelope parsed from the reply body, while applyOssToken and downloadApk
 * return a Retrofit Call and an RxJava Observable instead. Several paths are reached by two
 * methods that differ only in which query keys they send.
 */
package com.quatato.xmini.data

import com.quatato.libcom.data.bean.ApiResponse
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
import com.quatato.xmini.helper.UploadOSSHelper

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * replaces any path the base URL carries. The key sent is the annotation string, not the Kotlin
 * parameter name: getStickerList sends currentSize as pageNum, and getStickerInfo sends tagId as
 * stickerId. A List<Int> query repeats its key, so removeFolder(listOf(3, 7)) requests
 * /handbook/userFolder/remove?ids=3&ids=7. A null userId in fansList or watchList leaves that key
 * out. For suspend methods with a body return type, Retrofit throws HttpException on a non-2xx
 * status and IOException on transport failure, so callers must catch both.
 */
interface Api {

    /**
     * This is not a suspend function: Retrofit returns an unsent Call, and nothing goes over the
     * network until the caller runs execute(), which blocks the current thread, or enqueue(),
     * which reports on a callback. A Call can run only once, so a retry needs clone(). The reply
     * is parsed into an ApiResponse wrapping UploadOSSHelper.AliAuthRes, and the method can be
     * called from code that is not inside a coroutine.
     */
    @GET("/oss/applyOssToken")
    fun applyOssToken(): Call<ApiResponse<UploadOSSHelper.AliAuthRes>>?

    @POST("/handbook/vipMarket/getSaleOffer")
    suspend fun getSaleOffer(): ApiResponse<VipSaleDto>

    /**
     * vip套餐列表
     */
    @GET("/handbook/vipMarket/list")
    suspend fun goodsList(): ApiResponse<MutableList<VipGoodsDo>>

    /**
     * 下单
     */
    @POST("/handbook/userOrder")
    suspend fun userOrder(@Body param: VipPayParam): ApiResponse<VipOrderSuccessDto>

    /**
     * 文章评论
     */
    @GET("/handbook/comment/getToplist")
    suspend fun getToplist(
        @Query("textId") textId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<List<CommentDo>>

    /**
     * Posts SignParam as the request body, converted by the converter the Retrofit instance was
     * built with. The ApiResponse payload is a plain String rather than a structured object. To
     * show the updated state, a caller has to request signList again after this call succeeds,
     * because nothing here returns the new records.
     */
    @POST("/handbook/userSign")
    suspend fun userSign(@Body param: SignParam): ApiResponse<String>

    /**
     * Takes no arguments, so it sends a bare GET with no query string. The payload is declared as
     * a MutableList of SignDto, so callers may add to or reorder the returned list without copying
     * it first.
     */
    @GET("/handbook/userSign/list")
    suspend fun signList(): ApiResponse<MutableList<SignDto>>

    /**
     * 文章评论
     */
    @GET("/handbook/comment/getSecondlist")
    suspend fun getSecondlist(
        @Query("textId") textId: Int,
        @Query("parentCommentId") commentId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<List<CommentSecondDo>>

    /**
     * 下载apk
     */
    @Streaming
    @GET
    fun downloadApk(@Url url: String): Observable<ResponseBody>?

    /**
     * 广告配置检测
     *
     * @param channel 渠道
     * @param versionCode 版本
     */
    @GET("/handbook/ad/list")
    suspend fun adConfig(
        @Query("channel") channel: String,
        @Query("versionCode") versionCode: Int
    ): ApiResponse<AdConfigDto>

    /**
     * 手机号登陆
     */
    @POST("/handbook/user/phoneLogin")
    suspend fun phoneLogin(@Body param: PhoneLoginParam): ApiResponse<AppUserLoginDto>

    /**
     * 校验token
     */
    @POST("/handbook/user/verifyToken")
    suspend fun verifyToken(@Body param: VerifyTokenParam): ApiResponse<AppUserLoginDto>

    /**
     * 账号注销
     */
    @POST("/handbook/user/unRegisterAccount")
    suspend fun unRegisterAccount(): ApiResponse<String>


    /**
     * 退出
     */
    @POST("/handbook/user/logout")
    suspend fun logout(): ApiResponse<String>

    /**
     * 第三方登陆
     */
    @POST("/handbook/user/thirdLogin")
    suspend fun thirdLogin(@Body param: ThirdLoginParam): ApiResponse<AppUserLoginDto>

    /**
     * 获取验证码
     */
    @POST("/handbook/user/getSmsCode")
    suspend fun getSmsCode(@Body param: CodeParam): ApiResponse<String>

    /**
     * 获取app配置
     */
    @POST("/handbook/handbookChannel/getInfo")
    suspend fun queryChannel(@Body param: ChannelParam): ApiResponse<ChannelDo>


    /**
     * 绑定手机
     */
    @POST("/handbook/user/bindPhone")
    suspend fun bindPhone(@Body param: BindPhoneParam): ApiResponse<String>

    /**
     * 更新用户信息
     */
    @POST("/handbook/user/updateInfo")
    suspend fun updateInfo(@Body param: UpdateInfoParam): ApiResponse<String>

    /**
     * 获取用户信息
     */
    @GET("/handbook/user/userInfo")
    suspend fun getUserInfo(): ApiResponse<UserInfoDo>

    /**
     * 切割图片鉴权
     */
    @POST("/handbook/user/getKeyCount")
    suspend fun getKeyCount(): ApiResponse<CutPictureCountDo>

    /**
     * 获取用户拓展信息
     */
    @GET("/handbook/user/userExtInfo")
    suspend fun getExtInfo(): ApiResponse<UserExtInfo>

    /**
     * 获取他人用户信息
     */
    @GET("/handbook/user/otherUserInfo")
    suspend fun otherUserInfo(@Query("userId") userId: Int): ApiResponse<FindResultDo>

    /**
     * 获取他人拓展信息
     */
    @GET("/handbook/user/otherUserExtInfo")
    suspend fun otherUserExtInfo(@Query("userId") userId: Int): ApiResponse<UserExtInfo>


    /**
     * 创建文件夹
     */
    @POST("/handbook/userFolder")
    suspend fun userFolder(@Body param: FolderParam): ApiResponse<HandbookFolderDo>


    /**
     * 获取文件夹列表
     */
    @GET("/handbook/userFolder/getUserFolder")
    suspend fun getUserFolder(): ApiResponse<MutableList<HandbookFolderDo>>

    /**
     * 编辑文件夹
     */
    @POST("/handbook/userFolder/edit")
    suspend fun editFolder(@Body param: FolderParam): ApiResponse<String>

    /**
     * 获取文件夹分类
     */
    @GET("/handbook/userFolder/list")
    suspend fun folderModelList(): ApiResponse<MutableList<FolderModelDo>>

    /**
     * 删除文件夹
     */
    @GET("/handbook/userFolder/remove")
    suspend fun removeFolder(@Query("ids") ids: List<Int>): ApiResponse<String>


    /**
     * 添加小册子
     */
    @POST("/handbook/userText")
    suspend fun addText(@Body param: HandbookParam): ApiResponse<TaskRewardDto>

    /**
     * 编辑小册子
     */
    @POST("/handbook/userText/edit")
    suspend fun editText(@Body param: HandbookParam): ApiResponse<TaskRewardDto>


    /**
     * 获取文件夹内小册子
     */
    @GET("/handbook/userText/getUserText")
    suspend fun getUserText(
        @Query("draft") draft: Int,
        @Query("folderId") folderId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<List<HandbookDo>>

    /**
     * 获取草稿小册子
     */
    @GET("/handbook/userText/getUserText")
    suspend fun getUserDraft(
        @Query("draft") draft: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<List<HandbookDo>>

    /**
     * 获取个人或他人小册子
     * @param queryType 查询类型 1-查询个人 2-查询他人
     */
    @GET("/handbook/userText/getUserPublicText")
    suspend fun getUserPublicText(
        @Query("otherUserId") userId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryType") type: Int,
    ): ApiResponse<List<StarHandbookBean>>

    /**
     * 删除小册子
     */
    @GET("/handbook/userText/deleteUserText")
    suspend fun deleteText(
        @Query("ids") ids: List<Int>,
    ): ApiResponse<String>

    /**
     * Fetches one handbook by id and sends no paging keys, unlike the list calls around it. For
     * example, getTextInfo(42) requests /handbook/userText/getTextInfo?textId=42, and the payload
     * is parsed as a single HandbookDetailInfoDo. getToplist and getSecondlist send the same
     * textId key for that text's comments, so one id drives all three requests.
     */
    @GET("/handbook/userText/getTextInfo")
    suspend fun getTextInfo(
        @Query("textId") textId: Int,
    ): ApiResponse<HandbookDetailInfoDo>

    /**
     * 风格化
     */
    @POST("/handbook/handBookTools/extractBody")
    suspend fun extractBody(@Body param: ExtractBodyParam): ApiResponse<ExtractBodyDo>

    /**
     * 收藏小册子
     */
    @POST("/handbook/userFav")
    suspend fun addFav(@Body param: TextIdParam): ApiResponse<String>

    /**
     * 点赞小册子
     */
    @POST("/handbook/userLike")
    suspend fun addLike(@Body param: TextIdParam): ApiResponse<TaskRewardDto>

    /**
     * 举报小册子
     */
    @POST("/handbook/userReport")
    suspend fun reportHandbook(@Body param: ReportHandbookParam): ApiResponse<String>


    /**
     * 关注
     */
    @POST("/handbook/userFollow")
    suspend fun follow(@Body param: FollowParam): ApiResponse<String>

    /**
     * 查看收藏小册子
     */
    @GET("/handbook/userFav/list")
    suspend fun getFavList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<MutableList<UserHandbookDo>>

    /**
     * 删除收藏小册子
     */
    @GET("/handbook/userFav/remove")
    suspend fun removeFav(
        @Query("ids") ids: List<Int>,
    ): ApiResponse<String>

    /**
     * 查看喜欢小册子
     */
    @GET("/handbook/userLike/list")
    suspend fun getLikeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<MutableList<UserHandbookDo>>

    /**
     * 删除喜欢小册子
     */
    @GET("/handbook/userLike/remove")
    suspend fun removeLike(
        @Query("ids") ids: List<Int>,
    ): ApiResponse<String>

    /**
     * 获取我评论过的小册子
     */
    @GET("/handbook/comment/getUserCommentList")
    suspend fun getUserCommentList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<List<UserHandbookDo>>


    /**
     * 删除文章评论
     */
    @GET("/handbook/comment/deleteTextComment")
    suspend fun deleteComment(@Query("id") ids: Int): ApiResponse<String>

    /**
     * 消息未读数
     */
    @GET("/handbook/userMsg/getUnreadCountByType")
    suspend fun msgUnreadCount(): ApiResponse<MessageCountDo>

    /**
     * 获取聊天用户列表
     */
    @GET("/handbook/userMsg/getChatUsers")
    suspend fun getChatUsers(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<MutableList<ChatMessageDo>>

    /**
     * 接收消息
     */
    @GET("/handbook/userMsg/reciveList")
    suspend fun reciveList(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<MutableList<MessageInfoDo>>


    /**
     * 一键已读标记
     */
    @POST("/handbook/userMsg/oneKeyRead")
    suspend fun oneKeyRead(@Body param: MsgTypeParam): ApiResponse<String>

    /**
     * 获取粉丝列表
     */
    @GET("/handbook/userFollow/list")
    suspend fun fansList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: Int?,
    ): ApiResponse<MutableList<FindResultDo>>

    /**
     * 获取关注列表
     */
    @GET("/handbook/userFollow/watchList")
    suspend fun watchList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: Int?,
    ): ApiResponse<MutableList<FindResultDo>>

    /**
     * 删除关注列表
     */
    @GET("/handbook/userFollow/remove")
    suspend fun removeFollow(@Query("ids") ids: List<Int>): ApiResponse<String>

    /**
     * 获取@列表
     */
    @GET("/handbook/userFollow/atList")
    suspend fun atList(
        @Query("searchValue") searchValue: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<MutableList<FindResultDo>>

    /**
     * 屏蔽用户
     */
    @POST("/handbook/black/add")
    suspend fun addBlack(@Body param: InterdictionParam): ApiResponse<String>

    /**
     * 任务列表
     */
    @GET("/handbook/userTask/listAll")
    suspend fun taskAllList(
        @Query("type") type: Int = 3
    ): ApiResponse<MutableList<TaskDto>>

    /**
     * 上报事件 完成任务
     */
    @POST("/handbook/userTask")
    suspend fun userTaskCall(
        @Body param: TaskParam
    ): ApiResponse<String>

    /**
     * 修改密码
     */
    @POST("/handbook/user/resetBookPwd")
    suspend fun resetBookPwd(
        @Body param: ChangePasswordParam
    ): ApiResponse<String>

    /**
     * 云上风景节列表
     */
    @GET("/handbook/handbookSysConfig/getClassInfos")
    suspend fun getClassInfos(): ApiResponse<MutableList<ClassInfosDto>>

    /**
     * 云上风景节排行接口
     */
    @GET("/handbook/textRank/list")
    suspend fun getRankList(@Query("rankType") rankType: Int,
        @Query("pageNum")pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<List<RankItemDo>>

    /**
     * Sends only rankType, the same key getRankList sends, with no pageNum or pageSize, so the
     * reply is a single RankSelfDo object rather than a page. For example, getSelfRank(1) requests
     * /handbook/textRank/getSelfRank?rankType=1. When both calls are shown together, passing the
     * same rankType keeps the two requests on the same ranking.
     */
    @GET("/handbook/textRank/getSelfRank")
    suspend fun getSelfRank(@Query("rankType") rankType: Int): ApiResponse<RankSelfDo>

    /**
     *  发送评论
     */
    @POST("/handbook/comment")
    suspend fun sendComment(@Body params: SendCommentParam): ApiResponse<SendCommentDto>


    /**
     *  表情库列表
     */
    @GET("/handbook/sticker/list")
    suspend fun getStickerList(
        @Query("tagId") tagId: Int,
        @Query("pageNum") currentSize: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<MutableList<StickerClassifyDo>>


    /**
     *  已购表情列表
     */
    @GET("/handbook/sticker/getUserSticker")
    suspend fun getUserSticker(
        @Query("pageNum") currentSize: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<MutableList<StickerClassifyDo>>


    /**
     *  购买表情
     */
    @GET("/handbook/sticker/buySticker")
    suspend fun buySticker(
        @Query("stickerId") stickerId: Int,
        @Query("saleType") saleType: Int
    ): ApiResponse<String>


    /**
     *  表情库详情
     */
    @GET("/handbook/sticker/getStickerInfo")
    suspend fun getStickerInfo(@Query("stickerId") tagId: Int): ApiResponse<MutableList<ItemInfoDo>>


    /**
     *  头像更换品列表
     */
    @GET("/handbook/item/list")
    suspend fun getStoreItemList(
        @Query("itemType") type: Int,
        @Query("tagId") tagId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<MutableList<ItemInfoDo>>

    /**
     *  购买更换品
     */
    @GET("/handbook/item/buyItem")
    suspend fun buyItem(
        @Query("itemId") itemId: Int,
        @Query("saleType") saleType: Int
    ): ApiResponse<String>

    /**
     *  用户装饰品类别
     */

    @GET("/handbook/item/getUserItemType")
    suspend fun getUserItemType(@Query("itemType") classType: Int): ApiResponse<List<UserItemClassifyDo>>

    /**
     *  获取当前用户装备中的装饰品
     */
    @GET("/handbook/item/getUserItem")
    suspend fun getUserItem(
        @Query("itemType") classType: Int,
        @Query("tagId") tableId: Int
    ): ApiResponse<MutableList<ItemInfoDo>>

    /**
     * Hits the same path as getUserItem but declares no tagId, so Retrofit leaves that key out of
     * the query. getUserItemAll(2) requests ?itemType=2, while getUserItem(2, 5) requests
     * ?itemType=2&tagId=5. Both parse the payload as a MutableList of ItemInfoDo, so the results
     * can go through the same handling. getUserText and getUserDraft split one path the same way,
     * with the draft variant omitting folderId.
     */
    @GET("/handbook/item/getUserItem")
    suspend fun getUserItemAll(@Query("itemType") classType: Int): ApiResponse<MutableList<ItemInfoDo>>

    /**
     * 查询历史广场
     */
    @GET("/handbook/square/getSquare")
    suspend fun getSquare(@Query("tab") tab: Int,
                          @Query("pageNum") pageNum: Int,
                          @Query("pageSize") pageSize: Int): ApiResponse<List<StarHandbookBean>>

    /**
     * Sits under the same /handbook/square path as getSquare but sends only the paging keys and no
     * tab. For example, getMySubStarHandbook(1, 20) requests
     * /handbook/square/getMySubStarHandbook?pageNum=1&pageSize=20. Its elements are
     * StarHandbookBean, the same type getSquare and getUserPublicText return. recommend and
     * rollback2Folder below take a Long id rather than the Int ids used elsewhere in this
     * interface.
     */
    @GET("/handbook/square/getMySubStarHandbook")
    suspend fun getMySubStarHandbook(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int): ApiResponse<List<StarHandbookBean>>

    /**
     * 推荐书籍
     */
    @GET("/handbook/square/recommend")
    suspend fun recommend(@Query("id") id: Long): ApiResponse<String>

    /**
     * 移回文件夹
     */
    @GET("/handbook/square/rollback2Folder")
    suspend fun rollback2Folder(@Query("id") id: Long): ApiResponse<String>


    /**
     * 公告列表
     */
    @GET("/handbook/gonggao/list")
    suspend fun getGGList(): ApiResponse<MutableList<GongGaoDo>>

}
