/*
 * Stateless helpers for the app's UI: URL and label formatting, rewriting mention links in text
 * into profile openers, sharing through the UMeng share SDK, launching other apps by deep link,
 * clipboard copy and Gson conversion of FromUserDo. Several helpers read shared app state from
 * App.appViewModel (server time, share URL, nickname, task ids) or act on Utils.getTopActivity(),
 * so they expect that state and a foreground activity to exist. The image and web share entry
 * points all funnel into webShare or webShareH5 taking a UMImage. Those open a share board and
 * build the real ShareAction only after the user picks a platform.
 */
package com.quatato.xmini.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.hutool.core.util.ObjectUtil
import com.google.gson.Gson
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.StaticConfig.AD_CONFIG_POSITION
import com.quatato.xmini.data.StaticConfig.AUTH_TYPE
import com.quatato.xmini.data.StaticConfig.ITEM_CLASSIFY
import com.quatato.xmini.data.bean.FromUserDo
import com.quatato.xmini.data.bean.SignDto
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.ui.user.OtherUserDialogFragment
import com.quatato.xmini.widget.AtMovementMethod
import java.io.File
import java.text.DecimalFormat
import java.util.Date
import java.util.Random

object CommonUtil {
    /**
     * JvmStatic lets Java callers use CommonUtil.isEmpty directly. It is true only for null or "",
     * so a whitespace-only string such as " " counts as not empty.
     */
    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }

    fun randomColor(): Int {
        // A new Random is made per call, and each channel is drawn from 0 to 189, so no component
        // ever reaches full brightness (255).
        val random = Random()
        return Color.rgb(random.nextInt(190), random.nextInt(190), random.nextInt(190))
    }

    /**
     * Null gives "". Anything starting with "http" (which covers "https") is returned unchanged.
     * Any other value is trimmed and prefixed with StaticConfig.OSS_DOMAIN, so "img/a.png "
     * becomes OSS_DOMAIN + "img/a.png".
     */
    fun getHttpUrl(headUrl: String?): String {
        var headUrl = headUrl
        return if (headUrl != null) {
            if (!headUrl.startsWith("http")) {
                headUrl = StaticConfig.OSS_DOMAIN + headUrl.trim()
            }
            headUrl
        } else {
            ""
        }
    }

    /**
     * Takes the text between the last '/' and the last '.', so "/fonts/song.ttf" gives "song".
     * When either character is absent, the current time in milliseconds is used as the name
     * instead.
     */
    fun getFontName(fontPath: String): String {
        var lastIndex = fontPath.lastIndexOf("/")
        val suffixIndex = fontPath.lastIndexOf(".")
        val fontName: String
        fontName = if (lastIndex == -1 || suffixIndex == -1) {
            "" + System.currentTimeMillis()
        } else {
            lastIndex = lastIndex + 1
            fontPath.substring(lastIndex, suffixIndex)
        }
        return fontName
    }

    /**
     * 获取背景、字体、笔刷的tab Index
     */
    fun getStoreTabIndex(type: ITEM_CLASSIFY): Int {
        // Store tab mapping: brush is 1, font is 2, background is 3, and every other classify
        // value, sticker included, falls through to tab 0.
        var pos = 0
        when (type) {
            ITEM_CLASSIFY.CLASSIFY_BRUSH -> pos = 1
            ITEM_CLASSIFY.CLASSIFY_FONT -> pos = 2
            ITEM_CLASSIFY.CLASSIFY_BG -> pos = 3
            else -> {}
        }
        return pos
    }

    /**
     * Every URLSpan whose url does not start with "http" is treated as a numeric user id and
     * replaced by a ClickableSpan that opens that user's profile dialog. http links keep their
     * original URLSpan. The rewritten text is then set on textView, and an AtMovementMethod is
     * installed whose text-click listener forwards to callback.
     */
    fun at2Jump(spanned: SpannableString, urlSpans: Array<URLSpan>, textView: TextView, callback: Callback) {
        for (info in urlSpans) {
            val start = spanned.getSpanStart(info)
            val end = spanned.getSpanEnd(info)
            // The original start, end and flags are reused so the replacement span covers exactly
            // the same range and keeps the same edge behaviour.
            val spanFlags = spanned.getSpanFlags(info)
            val uid = info.url
            if (!uid.startsWith("http")) {
                val noLineClickSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (widget is TextView) {
                            // A transparent highlight stops the tap from leaving a selection
                            // colour on the TextView.
                            widget.highlightColor =
                                textView.context.let {
                                    ContextCompat.getColor(
                                        it,
                                        R.color.transparent
                                    )
                                }
                        }
                        // toInt() throws for a non-numeric url, and the cast throws if the top
                        // activity is not an AppCompatActivity. Both are caught and printed, so
                        // the click then simply does nothing.
                        try {
                            val userInfoFragment =
                                OtherUserDialogFragment.newInstance(info.url.toInt())
                            (Utils.getTopActivity() as AppCompatActivity).let {
                                userInfoFragment.show(
                                    it.supportFragmentManager,
                                    "userInfo"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Mention spans are drawn in the theme colour with no underline, unlike
                        // the default link style.
                        ds.color = textView.context.let { ContextCompat.getColor(it, R.color.theme) }
                        ds.isUnderlineText = false
                    }
                }
                // 移除旧的，加上新的
                spanned.removeSpan(info)
                spanned.setSpan(noLineClickSpan, start, end, spanFlags)
            }
        }
        // The text is assigned only after the loop, so the TextView receives the spans already
        // swapped.
        textView.text = spanned
        val movementMethod = AtMovementMethod()
        movementMethod.setOnTextClickListener(object : AtMovementMethod.TextClickedListener {
            override fun onTextClicked() {
                if (ObjectUtil.isNotNull(callback)) callback.onCallback()
            }
        })
        textView.movementMethod = movementMethod

    }

    // 是否是当天，用户领取签到
    fun isToday(data: SignDto): Boolean {
        // When channel config or its server time is missing, the time falls back to 0L (the
        // epoch). Only the day-of-week from DateUtils is compared with data.day, not the full
        // date.
        val curServerTime = App.appViewModel.channelInfo.value?.sysConfig?.curServerTime ?: 0L
        val cal1 = DateUtils.getDayOfWeek(Date(curServerTime))
        return cal1 == data.day
    }

    /**
     * 权限获取状态的信息
     *
     * @param authType
     */
    fun getAuthString(authType: Int): String {
        val authString: String
        // AUTH_HAVE gives "已拥有" and AUTH_ENABLE gives "已获得". Every other value gives "获取".
        authString = if (authType == AUTH_TYPE.AUTH_HAVE.value) {
            "已拥有"
        } else if (authType == AUTH_TYPE.AUTH_ENABLE.value) {
            "已获得"
        } else {
            AUTH_TYPE.AUTH_LOSS.value
            "获取"
        }
        return authString
    }


    /**
     * 获取数值区间描述
     *
     * @param num
     * @return
     */
    fun getNumberRange(num: Int): String {
        // Values from 1000 to 9999 are shown in thousands with a "k" suffix, and values of 10000
        // or more in ten-thousands with a "w" suffix, using one decimal place. For example, 1234
        // gives "1.2k", 12345 gives "1.2w" and 999999 rounds to "100.0w". Anything under 1000,
        // negatives included, is returned as the plain number.
        try {
            var numRange = num.toString()
            val format = DecimalFormat("#0.0")
            if (num < 10000 && num >= 1000) {
                numRange = format.format(num / 1000f) + "k"
            } else if (num >= 10000) {
                numRange = format.format(num / 10000f) + "w"
            }
            return numRange
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 设置沉浸式系统UI
     */
    fun setUiVisibilityS() {
        try {
            // Applies layout-stable, layout-fullscreen and immersive flags to the top activity's
            // decor view. Any exception, such as having no top activity, is logged instead of
            // thrown.
            val decorView = Utils.getTopActivity().window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        } catch (e: Exception) {
            Log.e("setUiVisibilityS", e.toString())
        }
    }

    /**
     * 分享图片
     *
     * @param activity
     * @param pathOrUrl
     * @param share_media
     */
    fun shareImage(
        activity: Activity,
        pathOrUrl: String,
        share_media: SHARE_MEDIA,
    ) {
        // A pathOrUrl starting with "http" is loaded as a remote image. Anything else is read as a
        // local file path.
        val image: UMImage = if (pathOrUrl.startsWith("http")) {
            UMImage(activity, pathOrUrl)
        } else {
            val f = File(pathOrUrl)
            UMImage(activity, f)
        }
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressStyle = UMImage.CompressStyle.QUALITY
        // PNG compression is set only when the target is WEIXIN. Other platforms keep the UMImage
        // default format.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            image.compressFormat = Bitmap.CompressFormat.PNG //微信分享时的压缩格式
        }
        // 分享
        val shareDialog = ShareAction(activity)
            .setPlatform(share_media)
            .withMedia(image)
        // BaseActivity supplies shareListener to receive share results. Any other Activity shares
        // without a result callback.
        if (activity is BaseActivity<*, *>) {
            shareDialog.setCallback(activity.shareListener).share()
        } else {
            shareDialog.share()
        }
        // 触发任务完成状态
        App.appViewModel.refreshTask(App.appViewModel.getTaskId(StaticConfig.TASK_ACTION.action_share), 1)
    }

    /**
     * @param activity
     * @param imageUrl
     */
    fun webShare(activity: Activity, imageUrl: String?) {
        // Wraps the image URL as a thumbnail UMImage and hands it to webShare(Activity, UMImage),
        // which builds the page being shared.
        val image = UMImage(activity, imageUrl)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressStyle = UMImage.CompressStyle.QUALITY
        webShare(activity, image)
    }

    /**
     * @param activity
     * @param imageUrl
     */
    fun webShareH5(activity: Activity, imageUrl: String?, title: String?, descr: String?, shareUrl: String?) {
        // Same wrapping as webShare, but the caller's title, description and page URL are passed
        // through to webShareH5.
        val image = UMImage(activity, imageUrl)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressStyle = UMImage.CompressStyle.QUALITY
        webShareH5(activity, image, title, descr, shareUrl)
    }

    /**
     * @param activity
     * @param icon
     */
    fun webShare(activity: Activity, icon: Bitmap?) {
        // Bitmap variant of webShare. The bitmap becomes the thumbnail of the shared app page.
        val image = UMImage(activity, icon)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressStyle = UMImage.CompressStyle.QUALITY
        webShare(activity, image)
    }

    /**
     * 分享网页
     *
     * @param activity
     * @param umImage
     */
    fun webShareH5(activity: Activity, umImage: UMImage, title: String?, descr: String?, shareUrl: String?) {
        // Opens a share board limited to WEIXIN, WEIXIN_CIRCLE, QQ and QZONE. The UMWeb page is
        // built inside the board's click callback, so the chosen platform decides the thumbnail
        // format. Because umImage itself is modified, choosing WEIXIN leaves PNG set on that same
        // object.
        ShareAction(activity).withText("分享")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback { snsPlatform, share_media ->
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        umImage.compressFormat = Bitmap.CompressFormat.PNG //微信分享时的压缩格式
                    }
                    val web = UMWeb(shareUrl)
                    web.setTitle(title)
                    web.setThumb(umImage)  //缩略图
                    web.setDescription(descr) //描述
                    // 分享
                    val shareAction = ShareAction(activity)
                            .setPlatform(share_media)
                            .withMedia(web)
                    if (activity is BaseActivity<*, *>) {
                        shareAction.setCallback(activity.shareListener).share()
                    } else {
                        shareAction.share()
                    }

                }.open()
    }

    /**
     * 分享网页
     *
     * @param activity
     * @param umImage
     */
    fun webShare(activity: Activity, umImage: UMImage) {
        // Like webShareH5, but the page URL comes from sysConfig.shareAppUrl, falling back to
        // StaticConfig.shareUrl. The title is the app name, and the description is share_desc
        // formatted with the current user's nickname.
        ShareAction(activity).withText("分享")
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
            .setShareboardclickCallback { snsPlatform, share_media ->
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    umImage.compressFormat = Bitmap.CompressFormat.PNG //微信分享时的压缩格式
                }
                val webUrl = App.appViewModel.channelInfo.value?.sysConfig?.shareAppUrl ?: StaticConfig.shareUrl
                val web = UMWeb(webUrl)
                web.setTitle(activity.resources.getString(R.string.app_name))
                web.setThumb(umImage)  //缩略图
                val shareDesc: String? = App.appViewModel.userInfo.value?.nickName
                web.setDescription(String.format(activity.resources.getString(R.string.share_desc), shareDesc)) //描述
                // 分享
                val shareDialog = ShareAction(activity)
                    .setPlatform(share_media)
                    .withMedia(web)
                if (activity is BaseActivity<*, *>) {
                    shareDialog.setCallback(activity.shareListener).share()
                } else {
                    shareDialog.share()
                }
            }.open()
    }

    /**
     * 检查应用(支付宝、微信等)是否已安装
     *
     * @param context
     * @param pkgName
     * @return
     */
    fun checkAppInstalled(context: Context, pkgName: String?): Boolean {
        // A null or empty package name is false. Otherwise the installed package list is scanned
        // linearly for an exact packageName match.
        if (pkgName == null || pkgName.isEmpty()) {
            return false
        }
        val packageManager = context.packageManager
        val packageInfoList = packageManager.getInstalledPackages(0)
        if (packageInfoList.isEmpty()) return false
        val size: Int = packageInfoList.size
        for (i in 0 until size) {
            if (pkgName == packageInfoList[i].packageName) return true

        }
        return false
    }

    /**
     * 打开抖音
     * @param context
     * @param userID
     */
    fun openTikTok(context: Context, userID: String) {
        // After the install check, a profile deep link is built from userID plus fixed query
        // parameters. The Intent carries only data, with no action, so the system resolves it by
        // URI. Failures to start are printed, and a missing app shows a toast instead.
        if (checkAppInstalled(context, "com.ss.android.ugc.aweme")) {
            try {
                val intent = Intent()
                val url = "snssdk1128://user/profile/" + userID + "?refer=web&gd_label=click_wap_profile_bottom&type=need_follow&needlaunchlog=1"
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showShort("未安装此应用")
        }
    }

    /**
     * 打开抖音
     * @param context
     * @param dyUrl
     */
    fun openTikTokUrl(context: Context, dyUrl: String?) {
        // Same install check as openTikTok, but dyUrl is used as given. Any exception from parsing
        // it or starting the activity is printed.
        if (checkAppInstalled(context, "com.ss.android.ugc.aweme")) {
            try {
                val intent = Intent()
                intent.data = Uri.parse(dyUrl)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showShort("未安装此应用")
        }
    }

    /**
     * 打开快手用户主页
     * @param context
     * @param userID
     */
    fun openKSAI(context: Context, userID: String) {
        if (checkAppInstalled(context, "com.smile.gifmaker")) {
            try {
                val intent = Intent()
                val url = "kwai://profile/$userID"
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showShort("未安装此应用")
        }
    }

    /**
     * 打开快手
     * @param context
     * @param ksUrl
     */
    fun openKSAIUrl(context: Context, ksUrl: String?) {
        // URL variant: ksUrl is used as given, with the same install check and error handling as
        // openKSAI.
        if (checkAppInstalled(context, "com.smile.gifmaker")) {
            try {
                val intent = Intent()
                intent.data = Uri.parse(ksUrl)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showShort("未安装此应用")
        }
    }

    /**
     * 打开小红书
     * @param context
     * @param userID
     */
    fun openXHS(context: Context, userID: String) {
        if (checkAppInstalled(context, "com.xingin.xhs")) {
            try {
                val intent = Intent()
                val url = "xhsdiscover://user/$userID"
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showShort("未安装此应用")
        }
    }

    /**
     * 打开小红书
     * @param context
     * @param redUrl
     */
    fun openXHSUrl(context: Context, redUrl: String?) {
        // URL variant: redUrl is used as given, with the same install check and error handling as
        // openXHS.
        if (checkAppInstalled(context, "com.xingin.xhs")) {
            try {
                val intent = Intent()
                intent.data = Uri.parse(redUrl)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showShort("未安装此应用")
        }
    }

    /**
     * 隐私声明
     * @param context
     * @return
     */
    fun getPrivacyUrl(context: Context?): String {
        // 市场渠道
        val umChannel = AppChannelUtil.getMetaData(context, "UMENG_CHANNEL")
        // 华为渠道使用单独的隐私协议
        var url: String
        // Only an exact "huawei" UMENG_CHANNEL value selects PRIVACY_AGREEMENT_HW. Every other
        // value, including a missing one, gets the default agreement.
        url = if ("huawei" == umChannel) {
            StaticConfig.PRIVACY_AGREEMENT_HW
        } else {
            StaticConfig.PRIVACY_AGREEMENT
        }
        return url
    }

    /**
     * 打开QQ群
     * @param context
     */
    fun toQQGroup(context: Context, qq: String) {
        // Unlike the other launchers, there is no install check here. A group-card URI built from
        // qq is started with ACTION_VIEW, and any failure shows a toast asking the user to check
        // that QQ is installed.
        try {
            val url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qq + "&card_type=group&source=qrcode"
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShort("请检查是否安装QQ")
        }
    }

    /**
     * 根据itemType获取广告位置
     * @param itemType
     * @return 广告位置
     */
    fun getAdPointWithItemType(itemType: Int): Int {
        // Background, font, brush and sticker item types map to their ad positions. Any other
        // itemType returns the literal 3.
        if (itemType == ITEM_CLASSIFY.CLASSIFY_BG.value) {
            return AD_CONFIG_POSITION.AD_BACKGROUND.value
        } else if (itemType == ITEM_CLASSIFY.CLASSIFY_FONT.value) {
            return AD_CONFIG_POSITION.AD_FONT.value
        } else if (itemType == ITEM_CLASSIFY.CLASSIFY_BRUSH.value) {
            return AD_CONFIG_POSITION.AD_BRUSH.value
        } else if (itemType == ITEM_CLASSIFY.CLASSIFY_STICKER.value) {
            return AD_CONFIG_POSITION.AD_STICKER.value
        }
        return 3
    }

    /**
     * 复制文本信息
     */
    fun copyClip(context: Context, text: String?, tips: String) {
        // The clip is stored under the label "Label", and text may be null. The toast appears only
        // when tips is non-empty, and any exception from the clipboard service is printed and
        // swallowed.
        try {
            //获取剪贴板管理器：
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", text)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            if (!ObjectUtil.isEmpty(tips)) {
                ToastUtil.showShort(tips)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 转成FromUser字符串
     */
    fun fromUser2String(fromUserDo: FromUserDo): String {
        // A new Gson instance is made per call. This method and string2FromUser form a JSON round
        // trip for FromUserDo.
        return Gson().toJson(fromUserDo)
    }

    /**
     * 转成FromUser对象
     */
    fun string2FromUser(fromJson: String?): FromUserDo {
        // Malformed JSON makes Gson throw here, because nothing in this method catches the
        // exception.
        return Gson().fromJson(fromJson, FromUserDo::class.java)
    }

    /**
     * 根据day获取周几
     */
    fun getDayByInt(day: Int): String {
        // 1 to 7 map to Monday through Sunday. Because the default is "星期一", day 1 and any value
        // outside 1 to 7 both return Monday.
        var dayOfMoth = "星期一"
        when (day) {
            1 -> {}
            2 -> dayOfMoth = "星期二"
            3 -> dayOfMoth = "星期三"
            4 -> dayOfMoth = "星期四"
            5 -> dayOfMoth = "星期五"
            6 -> dayOfMoth = "星期六"
            7 -> dayOfMoth = "星期日"
        }
        return dayOfMoth
    }

}
