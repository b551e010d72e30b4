package com.quatato.xmini.helper

import android.util.Log
import cn.hutool.core.util.ObjectUtil
import com.tencent.mmkv.MMKV
import com.quatato.xmini.utils.DateUtils
import java.util.Date

class MMKVHelper {
    /**
     * defaultMMKV() runs on first access, not when the helper is constructed.
     */
    private val mmkv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    /**
     * 保存字符串
     *
     * @param key   键
     * @param value 值
     */
    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * 读取字符串
     *
     * @param key 键
     * @return 值
     */
    fun getString(key: String): String {
        // A missing key yields "", so callers never receive null.
        return mmkv.decodeString(key) ?: ""
    }

    /**
     * 保存Long
     *
     * @param key   键
     * @param value 值
     */
    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }


    /**
     * 读取Long
     *
     * @param key 键
     * @return 值
     */
    fun getLong(key: String): Long {
        // A missing key reads as 0, the same as a stored 0.
        return mmkv.decodeLong(key, 0L)
    }

    /**
     * 保存Int
     *
     * @param key   键
     * @param value 值
     */
    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }


    /**
     * 读取Int
     *
     * @param key 键
     * @return 值
     */
    fun getInt(key: String): Int {
        return mmkv.decodeInt(key, 0);
    }
    /**
     * 读取Boolean
     *
     * @param key 键
     * @return 值
     */
    fun getBoolean(key: String): Boolean {
        // A missing key reads as false, the same as a stored false.
        return mmkv.decodeBool(key, false);
    }

    /**
     * 保存Boolean
     *
     * @param key   键
     * @param value 值
     */
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }


    /**
     * With no stored app_token this is just "Bearer " with an empty token.
     */
    fun getToken(): String
        /**
         * 获取认证token
         *
         * @return token字符串
         */
        = "Bearer " + (mmkv.decodeString("app_token") ?: "")

    /**
     * 设置每日统计次数
     * @param spKey key
     * @param count 设置值
     */
    fun setOneDayCount(spKey: String, count: Int) {
        // Stored as "<yyyyMMdd>:<count>", e.g. today's date followed by ":3" for a count of 3.
        val today = DateUtils.getDateStr(Date(), "yyyyMMdd");
        putString(spKey, "$today:$count");
    }

    /**
     * 每日统计次数加一
     * @param spKey key
     */
    fun increaseOneDayCount(spKey: String) {
        // Read and write are separate steps, so concurrent calls can lose an increment.
        val count = getOneDayCount(spKey) + 1;
        setOneDayCount(spKey, count);
        Log.i(TAG, "increaseOneDayCount:  key:$spKey count:$count");
    }

    /**
     * 获取每日统计次数
     * @param spKey key
     * @return count 次数。
     */
    fun getOneDayCount(spKey: String): Int {
        var count = 0;
        val today = DateUtils.getDateStr(Date(), "yyyyMMdd");
        val history = getString(spKey);

        if (!ObjectUtil.isEmpty(history)) {
            val split = history.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
            // A value saved on an earlier day is ignored, so the count restarts at 0 each day.
            if (today == split[0]) {
                count = Integer.parseInt(split[1]);
            }
        }
        return count;
    }

    /**
     * Kotlin creates the object once, on first use, so every caller shares one helper.
     */
    object InstanceHelper {
        val helper = MMKVHelper()
    }

    companion object {
        val TAG = "MMKVHelper"
        fun getInstance(): MMKVHelper
            = InstanceHelper.helper
    }
}
