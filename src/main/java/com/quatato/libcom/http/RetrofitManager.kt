/*
 * Builds one Retrofit instance on the first getService call and reuses it for every service. Each
 * request gets an Authorization header with the current TOKEN.
 */
package com.quatato.libcom.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 管理：统一的 baseUrl、超时和 Authorization 请求头
 */
object RetrofitManager {

    /** "Bearer <token>"，登录、退出时由 ApiRepository.refreshToken 写入 */
    var TOKEN: String = ""

    /** 服务地址，由应用在首次请求前设置 */
    var BASE_URL: String = ""

    /**
     * BASE_URL is read once, when this first builds, so it must be set before the first
     * getService. TOKEN is read by the interceptor on every request, so a change applies at once.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", TOKEN).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
