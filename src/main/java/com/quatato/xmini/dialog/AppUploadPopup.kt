/*
 * Shows the new version name and its description, and updates the app when the user confirms.
 * onCreate fills the views and hides the cancel button for forced updates. Confirm calls update,
 * which first tries the channel's app store. Otherwise it streams the package to app storage on an
 * io thread, sending percentages to the main thread for the progress bar and button text. When the
 * download completes, install hands the file to the system installer through FileProvider. The
 * download field is shared between update, the subscription callbacks and onDismiss. It blocks
 * repeat taps while a download runs and lets closing the popup cancel delivery.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.ChannelDo
import com.quatato.xmini.utils.AppChannelUtil
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.utils.UpdateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 版本更新弹窗：新版本号与更新说明。更新时渠道的应用商店已安装就去商店，否则经 Api.downloadApk
 * 下载 channelUpgradeUrl 的安装包并打开安装。isForce 为 ENABLE 时是强制更新，没有"以后再说"。
 * 弹窗关闭后调用 onDismiss。
 */
class AppUploadPopup(context: Context, private val channelInfo: ChannelDo?, private val onDismiss: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Non-null while a download subscription is live. It is cleared on error, on completion and on
     * dismiss.
     */
    private var download: Disposable? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_app_upload
    }

    override fun onCreate() {
        // A null channelInfo falls back to a default ChannelDo so the views can still be filled,
        // while isForce keeps reading the original value.
        val info = channelInfo ?: ChannelDo()
        findViewById<TextView>(R.id.tv_version).text = "v${info.channelVersionName}"
        findViewById<TextView>(R.id.tv_content).text = info.upgradeDesc
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        // For forced updates this hides tv_cancel, the only control in this popup that calls
        // dismiss.
        tvCancel.visibility = if (isForce()) View.GONE else View.VISIBLE
        tvCancel.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
        findViewById<View>(R.id.tv_confirm).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                update(info)
            }
        })
    }

    fun isForce(): Boolean {
        // Compares the received value with the ordinal of ENABLE, so the result depends on the
        // enum order in StaticConfig.FUNC_STATUS. A null channelInfo yields null, which never
        // equals the ordinal, so the update is not forced.
        return channelInfo?.isForce == StaticConfig.FUNC_STATUS.ENABLE.ordinal
    }

    private fun update(info: ChannelDo) {
        // A tap during a running download does nothing.
        if (download != null) return
        val store = UpdateUtils.getStorePackageName(context, AppChannelUtil.getChannel(context))
        // If the channel maps to a store package and launchAppDetail returns true, no download
        // starts. An empty package name or a false result falls through to downloading.
        if (store.isNotEmpty() && UpdateUtils.launchAppDetail(context, context.packageName, store)) {
            return
        }
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val progress = findViewById<ProgressBar>(R.id.progress)
        progress.visibility = View.VISIBLE
        // getExternalFilesDir can return null when external storage is unavailable, and then
        // internal filesDir is used instead.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "apk")
        // The version is part of the file name; for example, version 2.1.0 is written to
        // xmini_2.1.0.apk, and a repeat download of the same version overwrites that file.
        val apk = File(dir, "xmini_${info.channelVersionName}.apk")
        // A null source leaves download null without subscribing, so a later tap runs update
        // again.
        val source = ApiRepository.service.downloadApk(CommonUtil.getHttpUrl(info.channelUpgradeUrl)) ?: return
        download = source
            .subscribeOn(Schedulers.io())
            .flatMap { body ->
                Observable.create<Int> { emitter ->
                    dir.mkdirs()
                    // A non-positive total, such as an unknown length, stops any percentage from
                    // being emitted, so the division below never divides by zero.
                    val total = body.contentLength()
                    var done = 0L
                    // use closes both streams even if a read or write throws. An exception inside
                    // create reaches the error callback.
                    body.byteStream().use { input ->
                        apk.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                // A negative count from read marks the end of the stream.
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // Multiplies in Long before dividing; for example, 5,242,880 of
                                // 10,485,760 bytes gives 50. The same percent repeats across many
                                // buffers.
                                if (total > 0) emitter.onNext((done * 100 / total).toInt())
                            }
                        }
                    }
                    emitter.onComplete()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ percent ->
                progress.progress = percent
                // observeOn delivers this callback on the main thread, so touching views here is
                // allowed.
                tvConfirm.text = "正在下载 $percent%"
            }, {
                // Clearing the guard on failure lets the next confirm tap start a new download.
                download = null
                progress.visibility = View.GONE
                tvConfirm.text = "立即更新"
                ToastUtil.showShort("下载失败，请稍后再试")
            }, {
                // Both streams are closed before onComplete fires, so install receives the
                // finished file.
                download = null
                tvConfirm.text = "立即更新"
                install(apk)
            })
    }

    private fun install(apk: File) {
        // The authority must match a FileProvider declared for this package whose paths cover the
        // apk directory, otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // The read grant lets the installer open the content URI, and NEW_TASK allows the start
        // when context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onDismiss() {
        // Disposing drops any later progress or completion callbacks, so install is never launched
        // after the popup has closed.
        download?.dispose()
        download = null
        onDismiss.invoke()
    }
}
