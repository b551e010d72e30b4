/*
 * Holds app-wide constants in one singleton object: server base addresses read once from JVM
 * system properties with fixed fallbacks, page addresses built by adding relative paths to the
 * asset base, integer-backed enums and interface-nested constant groups that encode numeric codes,
 * and preset lists that fill color pickers and tab bars. Every val is fixed when the object is
 * first accessed. The var addresses and the mutable lists are shared, so a change made by any
 * caller is seen by every later reader.
 */
package com.quatato.xmini.data

import com.quatato.xmini.R
import com.quatato.xmini.data.bean.EditColorBean
import com.quatato.xmini.data.bean.TabTittleBean

object StaticConfig {
    val QQ = "123456789"
    /**
     * The fallback is used only when the property is absent, because getProperty then returns
     * null. A value that is set is used verbatim, so it must end in a slash: the page addresses
     * below add their paths without one.
     */
    val OSS_DOMAIN = System.getProperty("xmini.oss.domain") ?: "http://assets.example/" //图片域名
    val APP_DOMAIN = System.getProperty("xmini.app.domain") ?: "https://service.example/" //接口域名
    /**
     * Reads the same property key as APP_DOMAIN, so setting that one property changes both the
     * interface base and the upload endpoint. Only when the property is unset do the two get
     * different defaults.
     */
    val OSS_END_POINT = System.getProperty("xmini.app.domain") ?: "oss-cn-shanghai.aliyuncs.com" //上传（OSS）地址，与接口同一设置
    /**
     * Built once during object initialization from OSS_DOMAIN's value at that moment. Because this
     * is a var, a later reassignment replaces the whole address and no longer follows OSS_DOMAIN;
     * the other page addresses below behave the same way.
     */
    var GONG_YUE = OSS_DOMAIN + "html/gongyue/gongyue.html" //引导公约
    var FRESH_MAN_URL = OSS_DOMAIN +"html/message_detail_view.html" //新人指导
    var CUT_PICTURE = OSS_DOMAIN +"html/xsyd_koutu_view.html" //抠图指导
    var PRIVACY_AGREEMENT = OSS_DOMAIN + "html/ys2.html" //隐私政策
    var PRIVACY_AGREEMENT_HW = OSS_DOMAIN + "html/ys2_hw.html" //华为隐私政策
    var SDK_AGREEMENT = OSS_DOMAIN + "html/sdk.html" //第三方sdk使用说明
    var USR_AGREEMENT = OSS_DOMAIN + "html/user.html" //用户信息收集清单
    var RENEW_AGREEMENT = OSS_DOMAIN + "html/renewal.html" //连续包月扣费规则
    var PRIVACY_VIP_SERVICE = OSS_DOMAIN +"html/vipService.html"
    var CHILDREN_AGREEMENT =  OSS_DOMAIN + "html/children.html" //儿童隐私保护说明

    /**
     * Has no backing Int, unlike most enums here, so any stored form depends on the entry name or
     * ordinal. Reordering the two entries would change their ordinals.
     */
    enum class FUNC_STATUS{
        ENABLE , //可以跳转
        DISABLE  // 不可跳转
    }

    /**
     * The numeric code is set explicitly in value rather than taken from the ordinal, so entries
     * can be reordered without changing the codes they carry.
     */
    enum class FOLDER_TYPE(val value:Int){
        TYPE_PUBLIC(1) , // 公共文件夹
        TYPE_PRIVATE(2) // 私有文件夹
    }

    /**
     * Codes run from 1 to 14 with no gaps. Turning a received Int back into an entry needs a
     * lookup by value: for example, 14 matches AD_CUT_PICTURE, whose ordinal is 13.
     */
    enum class AD_CONFIG_POSITION(val value:Int){
        AD_SPLASH( 1) ,//首页开屏
        AD_TASK(2) , //任务列表的视频广告
        AD_STICKER(3) , //贴纸的视频广告
        AD_PROP_BANNER(4) , //任务列表底部信息流广告
        AD_BACKGROUND(5), //背景流动广告
        AD_BRUSH(6),   //画笔流动广告
        AD_FONT(7),   //字体流动广告
        AD_OUT_APP(8),//应用外插屏
        AD_NATIVE_TEMPLATE(9),// 模板原生视频
        AD_SING(10),//签到
        AD_FREE_VIP(11),//限免体验
        AD_NATIVE_STAR(12),//星球列表信息流
        AD_FULL_SCREEN(13),// 全屏剪切面板
        AD_CUT_PICTURE(14)// 应用内插屏广告
    }

    /**
     * SALE_VIP_OR_AD is its own code, 3, not a combination of SALE_VIP (2) and SALE_AD (4). These
     * values cannot be treated as bit flags, since 2 or 4 gives 6.
     */
    enum class SALE_TYPE(val value:Int){
        SALE_FREE(1),//免费
        SALE_VIP(2),//vip
        SALE_VIP_OR_AD(3),//vip或看广告
        SALE_AD(4),//看广告
        SALE_GOLD(5)//金币
    }

    enum class AUTH_TYPE(val value:Int){
        AUTH_HAVE(1),//已获得
        AUTH_ENABLE(2),//可以获得
        AUTH_LOSS(3)//不可获得
    }

    /**
     * Carries no Int value, so only the entry identity distinguishes the four modes.
     */
    enum class SCALE_TYPE{
        SCALE_NORMAL,   //不设置缩放
        SCALE_DOT9,   //九宫格缩放
        SCALE_TILE ,  //平铺
        SCALE_FREE    //自由缩放
    }


    // 背景 1 ， 字体  2,画笔 3 滤镜 4 ，艺术字 5 ，贴纸 6 ,文字模版 7
    enum class ITEM_CLASSIFY(val value: Int) {
        CLASSIFY_BG(1),
        CLASSIFY_FONT(2),
        CLASSIFY_BRUSH(3),
        CLASSIFY_EFFECT(4),
        CLASSIFY_ART_WORD(5),
        CLASSIFY_STICKER(6),
        CLASSIFY_TEMPLATE(7)

    }

    /**
     * Only two codes exist. A value outside 1 and 2 has no matching entry, so a lookup by value
     * must handle a missing match.
     */
    enum class BRUSH_TYPE(val value:Int){
        TYPE_LINE(1),//线性
        TYPE_BITMAP(2)//笔刷图片
    }


    //pop弹窗优先级
    enum class POPUP_PRIORITY(val value:Int){
        POPUP_UPDATE(1),//app更新
        POPUP_BAN(2),//封禁弹窗
        POPUP_PAY(3),//支付成功
        POPUP_INSET(4),//广告弹窗
        POPUP_RECOMMEND(5),//商品推荐
        POPUP_SIGN_TASK(6),//签到新人任务弹窗
        POPUP_PERMISSION(7)//权限弹窗
    }

    /**
     * Declared var, so it may be reassigned at runtime, and readers get whatever value was last
     * assigned.
     */
    var shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.quatato.handbook"
    /**
     * As a const val it is inlined into callers at compile time. Renaming the file would leave
     * colors saved earlier under the old name.
     */
    const val COLOR_PICKER_CACHE = "color_picker_cache"  //颜色取色缓存sp文件
    @JvmField
    val EDIT_COLOR = mutableListOf(
        // 黑白灰
        EditColorBean("#000000"), EditColorBean("#ffffff"),
        EditColorBean("#C1C9D6"), EditColorBean("#F4B5B5"),
        // 紫色系
        EditColorBean("#D7BFDF"), EditColorBean("#CFC2D3"),
        EditColorBean("#D4B0CA"), EditColorBean("#C7B0C4"),
        EditColorBean("#CFA5BC"), EditColorBean("#B6A9C3"),
        EditColorBean("#B29EA9"), EditColorBean("#B38BAE"),
        EditColorBean("#AB89A2"),
        // 橘黄色系
        EditColorBean("#EAD8CC"), EditColorBean("#F1CDB5"),
        EditColorBean("#CAAEAB"), EditColorBean("#E9AC8F"),
        EditColorBean("#CDB4A0"), EditColorBean("#E2A578"),
        EditColorBean("#BDA08E"), EditColorBean("#B68F72"),
        EditColorBean("#9A7761"), EditColorBean("#B77C6A"),
        //  黄色系
        EditColorBean("#EAE6D3"), EditColorBean("#F2E4BF"),
        EditColorBean("#FBE3BF"), EditColorBean("#F1D5AE"),
        EditColorBean("#FAD489"), EditColorBean("#FAC78E"),
        EditColorBean("#EFC37C"),
        //  红色系
        EditColorBean("#EAC8C6"), EditColorBean("#FCD4D5"),
        EditColorBean("#D897A1"), EditColorBean("#E39485"),
        EditColorBean("#E49390"), EditColorBean("#F1BBBB"),
        EditColorBean("#F8B1AB"), EditColorBean("#E4A7B9"),
        EditColorBean("#EFACB5"), EditColorBean("#FBC9D5"),
        // 蓝色系
        EditColorBean("#A4C0CC"), EditColorBean("#CFDADE"),
        EditColorBean("#C8CFD9"), EditColorBean("#A8C8E1"),
        EditColorBean("#CBE7FD"), EditColorBean("#AAD1E2"),
        EditColorBean("#79A2B6"),
        // 绿色系
        EditColorBean("#C3E0DC"), EditColorBean("#CFE1C7"),
        EditColorBean("#ADC5AF"), EditColorBean("#B6C9B6"),
        EditColorBean("#ADC9CC"), EditColorBean("#A8C7B8"),
        EditColorBean("#9ACABC"), EditColorBean("#96C4BA"),
        EditColorBean("#9CA9A2"), EditColorBean("#80988B"),
        EditColorBean("#668D7A"),
        //其他颜色
        EditColorBean("#CEAE88"), EditColorBean("#E8D3E6")
    )

    // 世界标签
    @JvmField
    val WORLD_TAB = mutableListOf(
        TabTittleBean(5,"推荐",0),TabTittleBean(1,"最新",0),TabTittleBean(2,"最热",0),TabTittleBean(-1,"关注",0))

    // 商店标签
    val STORE_TAB = mutableListOf(
        TabTittleBean("贴纸",R.drawable.mini_store_stack_logo),
        TabTittleBean("画笔",R.drawable.mini_store_brush_logo),
        TabTittleBean("字体",R.drawable.mini_store_font_logo),
        TabTittleBean("背景",R.drawable.mini_store_background_logo)
    )

    //特权VIP
    var VIP_TEQUAN = mutableListOf(
        TabTittleBean("免除广告",R.drawable.mini_vip_tq_ad),
        TabTittleBean("专享贴纸",R.drawable.mini_vip_tq_tz),
        TabTittleBean("精美画笔",R.drawable.mini_vip_tq_hb),
        TabTittleBean("身份标识",R.drawable.mini_vip_tq_sf),
        TabTittleBean("稀有背景",R.drawable.mini_vip_tq_bg),
        TabTittleBean("宝藏字体",R.drawable.mini_vip_tq_fonts),
        TabTittleBean("持续更新",R.drawable.mini_vip_tq_tou),
        TabTittleBean("头像装饰",R.drawable.mini_vip_tq_wait)
    )

    /**
     * The constants live in the companion object of an interface, so they are reached as
     * REGISTER_TYPE.REGISTER_PHONE. They are plain Ints rather than enum entries, so the compiler
     * does not restrict a parameter to these four values.
     */
    interface REGISTER_TYPE {
        companion object {
            const val REGISTER_PHONE = 1    //手机号
            const val REGISTER_WECHAT = 2   //微信
            const val REGISTER_QQ = 3       //QQ
            const val REGISTER_TOURIST = 4  //游客
        }
    }

    interface USER_LIST_PAGE_TYPE {
        companion object {
            const val PAGE_FANS = 1         //粉丝
            const val PAGE_FOLLOW = 2       //关注
        }
    }

    /**
     * Unlike the other groups, this one starts at 0, so OFFICIAL_NO equals the default value of an
     * uninitialized Int field.
     */
    interface OFFICIAL_TYPE {
        companion object {
            const val OFFICIAL_NO = 0
            const val OFFICIAL_HOST = 1
            const val OFFICIAL_MASTER = 2
            const val OFFICIAL_ASSISTANT = 3
        }
    }

    /**
     * Codes 1 to 3 overlap numerically with other groups such as MESSAGE_TYPE. An Int alone does
     * not say which group it belongs to.
     */
    interface USER_OPT {
        companion object {
            const val OPT_LIKE = 1     //点赞
            const val OPT_COLLECTION = 2 //收藏
            const val OPT_COMMENT = 3    //评论
        }
    }

    interface MESSAGE_TYPE {
        companion object{
            const val TYPE_COLLECTION = 1 //收藏
            const val TYPE_FANS = 2  //粉丝
            const val TYPE_LIKE = 3  //点赞消息
            const val TYPE_SYSTEM = 4 //系统消息通知
            const val TYPE_COMMENT = 5 //评论
            const val TYPE_RELATION = 6// 关注点赞消息通知
            const val TYPE_CHAT = 7 // 聊天消息
        }
    }

    /**
     * Declared out of numeric order. Codes 1 to 17 are used except 9, so an array indexed by code
     * would have an empty slot at 9.
     */
    interface TASK_ACTION{
        companion object {
            const val action_create_handbook = 1//创建一本手帐
            const val action_share = 3 //分享
            const val action_sign = 2//签到
            const val action_evaluate_app = 5//评价app
            const val action_share_app = 4//分享app给好友
            const val action_follow_redbook = 6//关注我们的小红书
            const val action_follow_douyin = 7//关注我们的抖音
            const val action_follow_kuaishou = 8//关注我们的快手
            const val action_handbook_lick = 13 //手账点赞
            const val action_public_star = 12//发布消息到星球
            const val action_see_ad = 11//查看广告
            const val action_comment = 10//评论手账
            const val action_like_kuaishou = 14//点赞快手视频
            const val action_like_douyin = 15//点赞抖音视频
            const val action_like_redbook = 16//点赞小红书视频
            const val action_open_outUrl = 17//打开外部链接
        }
    }

    /**
     * Codes 1 to 9 pair a purchase state (normal, first charge, renewal, or cancelled) with
     * whether 24 hours have passed. Codes 10 and 11 are recharge-activity tiers outside that
     * scheme.
     */
    interface VIP_GOODS_TYPE {
        companion object{
            const val USER_GOODS_SHOW_TYPE_NORMAL = 1//非活动期
            const val USER_GOODS_SHOW_TYPE_FIRST24H = 2//首充24小时内
            const val  USER_GOODS_SHOW_TYPE_FIRST_OUT24H = 3 //首充24小时后
            const val  USER_GOODS_SHOW_TYPE_RENEW24H = 4 //续费24小时内
            const val USER_GOODS_SHOW_TYPE_RENEW_OUT24H = 5//续费24小时后
            const val USER_GOODS_SHOW_TYPE_QUIT_RENEW_24H = 6//已退订续费/永久 24小时内
            const val USER_GOODS_SHOW_TYPE_QUIT_RENEW_OUT24H = 7//已退订续费/永久 24小时后
            const val USER_GOODS_SHOW_TYPE_QUIT_FIRST_24H = 8//已退订首充 24小时内
            const val USER_GOODS_SHOW_TYPE_QUIT_FIRST_OUT24H = 9//已退订首充  24小时后
            const val ACTIVITY_GOODS_FIRST = 10                 //充值活动第一档
            const val ACTIVITY_GOODS_SECOND = 11                 //充值活动第二档
        }
    }

    /**
     * Only two payment codes exist. Any other Int matches neither constant and needs its own
     * handling.
     */
    interface PAY_STYLE {
        companion object {
            const val PAY_WECHAT = 1//微信支付
            const val PAY_ALI = 2//支付宝支付
        }
    }


    /**
     * These are String tags, not Ints, and String equality is case-sensitive, so a value must
     * match exactly. The grouping comments narrow the audience step by step: all users split into
     * logged-in and not logged-in, logged-in users into VIP and non-VIP, and non-VIP users by
     * which purchase tier they have not bought.
     */
    interface PUSH_TAG {
        companion object {
            const val FONT = "font"
            const val BACKGROUND = "background"
            const val PAINT = "paint"
            const val STORE = "store"
            const val RANK = "rank"
            const val STICKER = "sticker"
            const val STAR = "star"
            const val MSG = "msg"
            const val TASK = "task"
            const val SIGN = "sign"
            const val TEXT_TEMPLATE = "text_template"
            const val TEXT_INFO = "text_info"
            //所有用户
            const val UNLOGIN_USER = "unlogin_user"     //未登录
            const val LOGIN_USER = "login_user"         //已登录
            //登录用户
            const val VIP_USER = "vip_user"             //vip用户
            const val UNVIP_USER = "unvip_user"         //非vip用户
            //非vip用户
            const val UNBUY_FIRST_ORDER_USER = "unbuy_first_order_user"    //未购买首充档位的用户
            const val  UNBUY_RENREW_ORDER_USER = "unbuy_renew_order_user" //未购买续费档位的用户
        }
    }
}
