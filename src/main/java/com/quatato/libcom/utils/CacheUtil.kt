/*
 * Measures and clears the app's internal and external cache directories. Either may be null or
 * missing and then counts as zero bytes.
 */
package com.quatato.libcom.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal

/**
 * 缓存大小与清理（内部与外部缓存目录）
 */
object CacheUtil {

    fun getTotalCacheSize(context: Context): String {
        val size = folderSize(context.cacheDir) + folderSize(context.externalCacheDir)
        return formatSize(size.toDouble())
    }

    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        deleteDir(context.externalCacheDir)
    }

    private fun folderSize(dir: File?): Long {
        if (dir == null || !dir.exists()) return 0
        // Walks nested folders as well; only files add to the total.
        return dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    private fun deleteDir(dir: File?) {
        // Deletes what the directory holds but keeps the directory itself.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun formatSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = size
        var unit = 0
        // Example: 1536000 bytes becomes 1500 KB and then 1.46484375, shown as "1.46MB"; bytes
        // stay whole, e.g. "512B"; GB is the top unit.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(if (unit == 0) 0 else 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }
}
