/*
 * Wraps Glide image loading into an ImageView, always using the application context from Utils.
 * show passes the URL through CommonUtil.getHttpUrl and applies getDefaultRequestOption, which
 * skips the memory cache, uses automatic disk caching and encodes WEBP at quality 80. matrixShow
 * adds a server-side resize query for the given width and limits decoding to that size.
 */
package com.quatato.xmini.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import cn.hutool.core.util.ObjectUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatato.libcom.utils.Utils

object GlideUtil {

    /**
     * 通用图片加载展示
     *
     * @param url
     * @param imageView
     */
    fun show(url: String?, imageView: ImageView) {
        if (ObjectUtil.isEmpty(url)) return
        val realUrl = CommonUtil.getHttpUrl(url)
        val options = getDefaultRequestOption()
        Glide.with(Utils.getContext()).load(realUrl).apply(options).into(imageView)
    }

    fun matrixShow(url: String, view: ImageView?, width: Int) {
        if (ObjectUtil.isEmpty(url) || ObjectUtil.isNull(
                view
            )
        ) return
        // For url "a.jpg" and width 300 this gives
        // "a.jpg?x-oss-process=image/resize,w_300,m_lfit", since a "?" is always appended.
        val finalUrl = "$url?x-oss-process=image/resize,w_${width},m_lfit"
        val realUrl = CommonUtil.getHttpUrl(finalUrl)
        Log.e("xxx", "limit show url == $finalUrl")
        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(Utils.getContext()).load(realUrl).apply(RequestOptions().override(width))
        requestBuilder.into(view!!)
    }

    /**
     * Glide 默认参数
     * @return
     */
    fun getDefaultRequestOption(): RequestOptions {
        return RequestOptions()
            .skipMemoryCache(true)  // 不使用内存缓存
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)  // 使用本地默认缓存
            .encodeQuality(80)
            .encodeFormat(Bitmap.CompressFormat.WEBP)  // 默认保存图片格式为 WEBP
    }
}
