/*
 * Groups the app's file helpers: existence checks, creating and deleting files and directories,
 * writing a string to a file, building fixed storage paths, finding a MediaStore image URI and
 * reading asset text. createFile relies on createDir for a missing parent, then on deleteFile, so
 * that createNewFile can produce a fresh empty file. The path properties join INSIDE_PATH (the
 * app's filesDir) or EXTERNAL_STORAGE_PATH with DIR_SEPARATOR, and they do not create the
 * directories they name. Most helpers catch exceptions and report failure as false or an empty
 * string instead of throwing.
 */
package com.quatato.xmini.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import cn.hutool.core.util.ObjectUtil
import com.quatato.libcom.utils.Utils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

/**
 * INSIDE_PATH and EXTERNAL_STORAGE_PATH are read once, when the object is first used, so
 * Utils.getContext() must already return a context by then.
 */
object FileUtil {
    private const val TAG = "FileUtil"

    /**
     * APP 的根目录
     */
    const val APP_ROOT = "minibook"

    /**
     * APP 拍照存放的目录
     */
    const val APP_DCIM = "DCIM"

    /**
     * 路径分隔符
     */
    val DIR_SEPARATOR: Pattern = Pattern.compile("/")

    // 内部存储路径，非特殊不准在此目录内随意创建写入文件夹和文件
    val INSIDE_PATH: String = Utils.getContext().filesDir.absolutePath

    // sd 卡路径
    val EXTERNAL_STORAGE_PATH: String = Environment.getExternalStorageDirectory().path

    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    fun isFileExists(strFile: String?): Boolean {
        try {
            // A null argument throws at strFile!!, and the catch turns that into false, so null
            // counts as not existing.
            val f = File(strFile!!)
            if (!f.exists()) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * 创建文件
     *
     * @param file
     * @return
     */
    fun createFile(file: File): Boolean {
        if (file.parentFile == null || !file.parentFile.exists()) {
            Log.d(TAG, "目标文件所在路径不存在，准备创建……")
            if (!createDir(file.parent)) {
                Log.d(TAG, "创建目录文件所在的目录失败！文件路径【" + file.path + "】")
                // 不能 return false,还有机会进行文件创建
            }
        }
        // createNewFile returns false for a file that already exists, so any old file is removed
        // first to get a new empty one.
        deleteFile(file)
        return try {
            if (file.createNewFile()) {
                true
            } else {
                false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 创建目录
     *
     * @param strFile
     * @return
     */
    fun createDir(strFile: String?): Boolean {
        val path: File = File(strFile)
        // An existing path returns true even if it is a plain file rather than a directory.
        if (!path.exists()) {
            if (!path.mkdirs()) {
                Log.d(TAG, "创建失败，请检查路径和是否配置文件权限！")
                return false
            }
        }
        return true
    }

    /**
     * Renames to the same path with the current millis appended, e.g. a.json becomes a.json123,
     * and then deletes that. If the rename fails it deletes in place. A missing file returns
     * false.
     */
    fun deleteFile(file: File): Boolean {
        return if (file.exists()) {
            val newPath = File(file.absolutePath + System.currentTimeMillis())
            if (file.renameTo(newPath)) {
                newPath.delete()
            } else {
                file.delete()
            }
        } else {
            false
        }
    }

    /**
     * 删除目录
     *
     * @param dirFile 文件目录
     */
    fun deleteDir(dirFile: File): Boolean {
        // Works recursively: a plain file is deleted directly, and a directory has each child
        // removed before the directory itself. An exception while listing is caught, and the final
        // delete is still attempted.
        if (!dirFile.exists()) {
            return false
        }
        if (dirFile.isFile) {
            return dirFile.delete()
        }
        try {
            for (file in dirFile.listFiles()!!) {
                deleteDir(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dirFile.delete()
    }

    /**
     * 将json文件保存
     *
     * @param file
     * @param result
     * @return
     */
    fun writeFile(file: File?, result: String): Boolean {
        try {
            // Replaces any existing content with the string's UTF-8 bytes, which is Kotlin's
            // default for toByteArray.
            val outputStream = FileOutputStream(file)
            outputStream.write(result.toByteArray())
            outputStream.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param dir 需要删除文件的目录
     */
    fun deleteFiles(dir: File?) {
        // Unlike deleteDir, this removes only files. It recurses into subdirectories but leaves
        // them in place, so the directory tree stays.
        try {
            if (dir == null) return
            if (!dir.exists()) return
            if (!dir.isDirectory) return
            val listFiles = dir.listFiles()
            if (listFiles == null || listFiles.isEmpty()) return
            for (item in listFiles) {
                if (item.isFile) {
                    item.delete()
                } else if (item.isDirectory) {
                    deleteFiles(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joining a Pattern to a String uses Pattern.toString, which returns the source "/", so this
     * gives filesDir + "/cutpicture/".
     */
    val cutPicturePath: String
        /**
         * 获取随机绘本模板封面图保存路径
         */
        get() = INSIDE_PATH + DIR_SEPARATOR + "cutpicture" + DIR_SEPARATOR

    val tempPath: String
        get() = INSIDE_PATH + DIR_SEPARATOR + "temp" + DIR_SEPARATOR
    /**
     * Names the same directory as tempPath, but without the trailing separator.
     */
    val tempPath2: String
        get() = INSIDE_PATH + DIR_SEPARATOR + "temp"

    val scenePath: String
        /**
         * 获取绘本场景首页信息 json 数据保存路径
         */
        get() = INSIDE_PATH + DIR_SEPARATOR + "scene" + DIR_SEPARATOR

    val templatePath: String
        /**
         * 获取绘本模板保存路径
         */
        get() = INSIDE_PATH + DIR_SEPARATOR + "template" + DIR_SEPARATOR

    val draftPath: String
        /**
         * 获取绘本草稿保存路径
         */
        get() = INSIDE_PATH + DIR_SEPARATOR + "draft" + DIR_SEPARATOR
    val fontPath: String
        /**
         * 获取文字类型的保存路径
         */
        get() = INSIDE_PATH + DIR_SEPARATOR + "font" + DIR_SEPARATOR

    /**
     * Built from the external storage root, not filesDir.
     */
    val downApkPath: String
        /**
         * 获取手机内部 存储路径
         */
        get() = EXTERNAL_STORAGE_PATH + DIR_SEPARATOR + "download" + DIR_SEPARATOR

    /**
     * Gives EXTERNAL_STORAGE_PATH + "/minibook/cache/".
     */
    val cachePath: String
        get() = EXTERNAL_STORAGE_PATH + DIR_SEPARATOR + APP_ROOT + DIR_SEPARATOR + "cache" + DIR_SEPARATOR

    /**
     * Matches only the file name against DISPLAY_NAME in external images and ignores the
     * directory, e.g. "/x/DCIM/a.jpg" queries "a.jpg". The first matching row wins. When nothing
     * matches, uri!! throws NullPointerException.
     */
    fun getMediaUriFromPath(path: String): Uri {
        val mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cr: ContentResolver = Utils.getContext().contentResolver
        val name = path.substring(path.lastIndexOf("/") + 1)
        val cursor = cr.query(mediaUri, null, MediaStore.Images.Media.DISPLAY_NAME + "= ?", arrayOf(name), null)
        var uri: Uri? = null
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
            uri = ContentUris.withAppendedId(mediaUri, id)
        }
        cursor?.close()
        return uri!!
    }

    fun getUrlName(url: String): String {
        val urlData = url.split("/".toRegex()).toTypedArray()
        var urlEndName = ""
        if (ObjectUtil.isNotEmpty(urlData)) urlEndName = urlData[urlData.size - 1]
        return urlEndName
    }

    fun getAssetsSceneJson(context: Context, fileName: String): String {
        return try {
            val `is` = InputStreamReader(context.resources.assets.open(fileName))
            val reader = BufferedReader(`is`)
            var line: String?
            var sceneJson = ""
            // Lines are joined without their line breaks. That leaves JSON meaning unchanged,
            // because a raw newline can only be whitespace between tokens. Any failure, such as a
            // missing asset, returns "".
            while (reader.readLine().also { line = it } != null) {
                sceneJson += line
            }
            sceneJson
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
