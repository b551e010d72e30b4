/*
 * Downloads either a single file or a drawing template with all its resource files, shows a
 * loading popup with progress, and reports the result through a DownloadCallBack. For a template,
 * the JSON config is downloaded to localFile and parsed on a worker thread, unless setTemplate
 * already supplied one. createDownList then queues one Aria download per missing image or font,
 * keyed by URL in downTasks. Aria events arrive through the listener proxy in taskComplete and
 * onTaskFail, and worker threads post their results to a main-looper handler. When downTasks
 * empties, ThreadWrite stores local paths in the template, writes it as temp.json and ends with
 * onFinish; the start methods read localFile, downUrl and the callback, so set them first and call
 * destroy when done.
 */
package com.quatato.xmini.ui.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.hutool.core.util.ObjectUtil;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.processor.IHttpFileLenAdapter;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatato.drawingboard.entity.SerializeData;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.picturelib.utils.PermissionsConstant;
import com.quatato.picturelib.utils.PermissionsUtils;
import com.quatato.xmini.dialog.GifLoadingPopup;
import com.quatato.xmini.utils.BitmapPool;
import com.quatato.xmini.utils.BitmapUtils;
import com.quatato.xmini.utils.CommonUtil;
import com.quatato.xmini.utils.FileUtil;
import com.quatato.xmini.utils.Md5Utils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadHelper {
    private static String TAG = "DOWN_HELPER";

    private Context mContext;

    /**
     * Parsed or supplied template; resource downloads fill in the local paths of its elements and
     * ThreadWrite serialises it.
     */
    private TemplateData  template;

    private GifLoadingPopup gifPopup;

    /**
     * True during a template run, so taskComplete and onTaskFail treat tasks as config or
     * resources instead of going straight to the callback.
     */
    private boolean isDownTemplate;
    /**
     * Set only by setTemplate; when true ThreadWrite skips the copy into the shared temp folder.
     */
    private boolean isDraftTemplate;

    /**
     * URL of the single file or of the template config; taskComplete tells the config task apart
     * by comparing task keys with it.
     */
    private String downUrl = "";
    /**
     * Folder for template images and temp.json; deleted on cancel once resources began loading.
     */
    private String saveDir = "";
    private File localFile;

    /**
     * Pending resource downloads: key is the resolved URL, which Aria reports as the task key;
     * value is the element's id + "/" + type, used to find that element again when its download
     * ends.
     */
    private Map<String, String > downTasks = new HashMap<>();
    /**
     * Paths of finished type-2 resources.
     */
    private List<String> downFiles = new ArrayList<>();
    private DownloadCallBack callBack ;

    /**
     * Number of resource downloads queued by createDownList; used as the denominator of the 10 to
     * 70 progress range.
     */
    private int count = 0;
    /**
     * Set by templateStart and cleared when ThreadWrite finishes or the popup is cancelled; the
     * cancel handler acts only while it is true.
     */
    private boolean isStartLoad = false;
    /**
     * Set once resource downloads are queued or one finishes; a cancel then deletes saveDir.
     */
    private boolean isLoadTemp = false;
    /**
     * Set when ThreadWrite starts, so a cancel also closes it and clears BitmapPool.
     */
    private boolean isWriteTemp = false;

    /**
     * Aria 3.8 reads the download's length from a header named exactly "Content-Length"; servers
     * may spell the name in another case (HTTP header names are case-insensitive), and Aria then
     * takes the finished file for a broken one. This reads it whatever the case.
     */
    static class FileLengthAdapter implements IHttpFileLenAdapter {
        @Override
        public long handleFileLen(Map<String, List<String>> headers) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if ("Content-Length".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                    // Only the first value is used, trimmed; a value that is not a number makes
                    // parseLong throw NumberFormatException.
                    return Long.parseLong(header.getValue().get(0).trim());
                }
            }
            // Returned when no such header, or only an empty one, is present.
            return -1;
        }
    }

    /**
     * Every download gets a fresh option carrying the case-insensitive length adapter.
     */
    private static HttpOption lengthOption() {
        return new HttpOption().setFileLenAdapter(new FileLengthAdapter());
    }

    public interface DownloadCallBack {
        void onFile(String msg);
        void onFinish();
    }

    /**
     * Kept so the popup's cancel can close a running write.
     */
    private ThreadWrite threadWrite;

    /**
     * Runs on the main looper so worker threads can hand back results: what 0 ends with onFinish,
     * 1 handles a failed resource download, 2 follows a parsed config, 3 reports a read failure, 4
     * sets progress from arg1.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (callBack != null) {
                    callBack.onFinish();
                }
            } else if (msg.what == 1) {
                DownloadTask task = (DownloadTask) msg.obj;

                // A failed resource is dropped from Aria's records and from downTasks and loading
                // goes on without it; its element keeps no local path, so ThreadWrite may still
                // find a font by file name.
                Aria.download(this).load(task.getEntity().getId()).removeRecord();
                downTasks.remove(task.getKey());
                if (count > 0) {
                    // Progress moves from 10 to 70 with integer division: with count 4 and 3 still
                    // pending, (4-3)*60/4+10 = 25; with none pending it is 70.
                    setProgress(((count - downTasks.size()) * 60 / count) + 10);
                }
                if (downTasks.size() <= 0) {
                    writeAndCopyFile();
                }
            } else if (msg.what == 2) {
                System.gc();
                // The config was parsed into template; queue its resources.
                createDownList();
            } else if (msg.what == 3) {
                onError("模板文件读取失败");
            } else if (msg.what == 4) {
                setProgress(msg.arg1);
            }
        }
    };

    public DownloadHelper(Context mContext) {
        this.mContext = mContext;
        // Registers with Aria so the proxy delivers this helper's task events; destroy unregisters
        // it.
        Aria.download(this).register();
    }

    public DownloadHelper setDownUrl(String downUrl) {
        this.downUrl = downUrl;
        return this;
    }

    public DownloadHelper setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloadHelper setLocalFile(File localFile) {
        this.localFile = localFile;
        return this;
    }

    public DownloadHelper setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public DownloadHelper setTemplate(TemplateData template) {
        this.template = template;
        isDraftTemplate = true;
        return this;
    }

    public void destroy() {
        dismissPopup();
        if (Aria.download(this).getTotalTaskList().size() > 0) {
            Aria.download(this).removeAllTask(false);
        }
        Aria.download(this).destroy();
        Aria.download(this).unRegister();

        // Dropping queued messages keeps a late finish, progress or parse result from reaching the
        // callback after teardown.
        handler.removeCallbacksAndMessages(null);
        template = null;
        if (downTasks != null) {
            downTasks.clear();
        }
        if (downFiles != null) {
            downFiles.clear();
        }
        if (threadWrite != null) {
            threadWrite = null;
        }
    }

    public interface OnPermissionListener {
        void accept(Boolean granted);
    }

    /**
     * 下载文件
     *
     */
    public void fileStart(final Activity activity) {
        // The listener runs only after a grant; an existing localFile ends at once with onFinish
        // and is not checked or downloaded again.
        getPermission(activity, new OnPermissionListener() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    showPopup();
                    // With the flag cleared, this download's completion goes straight to onFinish
                    // in taskComplete.
                    isDownTemplate = false;
                    if (!FileUtil.INSTANCE.isFileExists(localFile.getPath())) {
                        if (FileUtil.INSTANCE.createFile(localFile)) {
                            Aria.download(this)
                                    .load(downUrl).option(lengthOption())     //下载地址
                                    .setFilePath(localFile.getPath()) //设置文件保存路径
                                    .create();            //启动下载
                        } else {
                            if (callBack != null) {
                                callBack.onFile("文件创建失败");
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                    }
                } else {
                    callBack.onFile("请开启文件储存权限");
                }
            }
        });
    }

    /**
     * 下载文件，文件已存在时也重新下载
     *
     */
    public void fileStartCover(final Activity activity) {
        // Unlike fileStart, an existing localFile is downloaded over instead of reused.
        getPermission(activity, new OnPermissionListener() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    showPopup();
                    isDownTemplate = false;
                    if (!FileUtil.INSTANCE.isFileExists(localFile.getPath())) {
                        if (FileUtil.INSTANCE.createFile(localFile)) {
                            Aria.download(this)
                                    .load(downUrl).option(lengthOption())     //下载地址
                                    .setFilePath(localFile.getPath()) //设置文件保存路径
                                    .create();            //启动下载
                        } else {
                            if (callBack != null) {
                                callBack.onFile("文件创建失败");
                            }
                        }
                    } else {
                        Aria.download(this)
                                .load(downUrl).option(lengthOption())     //下载地址
                                .setFilePath(localFile.getPath()) //设置文件保存路径
                                .create();            //启动下载
                    }
                } else {
                    callBack.onFile("请开启文件储存权限");
                }
            }
        });
    }

    /**
     * 下载模板文件
     *
     */
    public void templateStart(final Activity activity) {
        // Resets the run flags and sets progress to 5; with a template from setTemplate it goes
        // straight to createDownList, otherwise it downloads downUrl to localFile, and
        // taskComplete spots that task because its key equals downUrl.
        getPermission(activity, new OnPermissionListener() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    showPopup();
                    setProgress(5);
                    isDownTemplate = true;
                    isWriteTemp = false;
                    isStartLoad = true;
                    isLoadTemp = false;
                    if (template != null) {
                        createDownList();
                    } else {
                        // An old config is deleted and the File rebuilt so the parse reads only
                        // the new download.
                        if (FileUtil.INSTANCE.isFileExists(localFile.getPath())) {
                            String path = localFile.getPath();
                            FileUtil.INSTANCE.deleteFile(localFile);
                            localFile = new File(path);
                        }
                        if (FileUtil.INSTANCE.createFile(localFile)) {
                            Aria.download(this)
                                    .load(downUrl).option(lengthOption())     //下载地址
                                    .setFilePath(localFile.getPath()) //设置文件保存路径
                                    .create();            //启动下载
                        } else {
                            if (callBack != null) {
                                callBack.onFile("文件创建失败");
                            }
                        }
                    }
                } else {
                    callBack.onFile("请开启文件储存权限");
                }
            }
        });
    }

    /**
     * 获取读写权限
     */
    public static void getPermission(Activity activity, OnPermissionListener onPermissionListener) {
        // Casts the activity to FragmentActivity, so it must be one. The listener is called only
        // with true, after a grant; after a denial it is not called, and the user is offered the
        // app settings if the external storage permissions are still missing.
        RxPermissions rxPer = new RxPermissions((FragmentActivity) activity);
        rxPer.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (onPermissionListener != null) {
                                onPermissionListener.accept(true);
                            }
                        } else {
                            if (!PermissionsUtils.judgePermission(activity, PermissionsConstant.PERMISSIONS_EXTERNAL)) {//对于权限的判断
                                PermissionsUtils.toAppSetting(activity, "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                            }
                        }
                    }
                });
    }


    /**
     * Parses localFile as TemplateData on a worker thread and posts what 2 (go on to
     * createDownList) or 3 (report a read failure), so follow-up work runs on the main thread.
     */
    private void readJson() {
        setProgress(10);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Reader reader = new FileReader(localFile.getPath());
                    Gson gson = new Gson();
                    template = gson.fromJson(reader, new TypeToken<TemplateData>() {}.getType());
                    reader.close();
                    msg.what = 2;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 3;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    void running(DownloadTask task) {

    }

    /**
     * Called by the proxy for each finished Aria task. In template mode the config task leads to
     * readJson. Any other task is a resource: its downTasks value picks the element that gets the
     * downloaded path, progress moves, and once no task is left the template is written.
     */
    void taskComplete(final DownloadTask task) {
        if (task == null) {
            return;
        }
        if (isDownTemplate) {
            if (task.getKey().equals(downUrl)) { //下载模板配置文件
                readJson();
            } else {//下载资源文件
                isLoadTemp = true;
                if (downTasks.size() > 0) {
                    if(downTasks.containsKey(task.getKey())) {
                        String key = downTasks.get(task.getKey());
                        List<SerializeData> elements = getAllTasks(template);
                        for (SerializeData data : elements) {
                            // Only the first element with this id and type gets the path; others
                            // sharing the URL got it when queued.
                            if (key.equals(data.getId() + "/" + data.getType())) {
                                data.setResLocalPath(task.getFilePath());
                                if (data.getType() == 2) {
                                    downFiles.add(task.getFilePath());
                                }
                                break;
                            }
                        }
                        downTasks.remove(task.getKey());
                    }
                }
                if (count > 0) {
                    setProgress(((count - downTasks.size()) * 60 / count) +10);
                }
                if (downTasks.size() <= 0) {
                    writeAndCopyFile();
                }
            }
        } else {
            if (callBack != null) {
                callBack.onFinish();
            }
        }
    }

    /**
     * In template mode the failure is posted as what 1 from a new thread, so the bookkeeping runs
     * on the main thread; otherwise every Aria task is removed and the callback hears of the
     * failure.
     */
    void onTaskFail(final DownloadTask task) {
        if (task == null) {
            return;
        }
        if (isDownTemplate) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = task;
                    handler.sendMessage(msg);
                }
            }).start();
        } else {
            //删除所有任务
            Aria.download(this).removeAllTask(true);
            if (callBack != null) {
                callBack.onFile("下载失败");
            }
        }
    }

    //首先下载模板资源，获取到模板json之后先下载所有素材，下载后替换素材的网络地址为本地地址
    private void createDownList() {
        // downTasks is rebuilt from scratch; tasks is replaced only when template is set.
        downTasks.clear();
        if (template != null) {
            tasks = getAllTasks(template);
        }
        String uri;
        String fileName;
        for (SerializeData data : tasks) {
            // Types 2, 4 and 5 are images handled by checkImageDown, type 1 is a font, and other
            // types need no file.
            if (data.getType() == 2 || data.getType() == 4 || data.getType() == 5) {
                if (!ObjectUtil.isEmpty(data.getImageUrl())) {
                    checkImageDown(data, data.getImageUrl());
                }
            } else if (data.getType() == 1) {
                if (!ObjectUtil.isEmpty(data.getFontUrl())) {
                    uri = CommonUtil.INSTANCE.getHttpUrl(data.getFontUrl());
                    Log.e(TAG, "ttf url ==== " + uri);
                    // The font is saved under its URL's last segment, e.g. a/b/x.ttf becomes font
                    // path + x.ttf; a URL made only of slashes splits to nothing and is skipped.
                    String[] imgSplit = data.getFontUrl().split("/");
                    if (imgSplit.length <= 0) {
                        continue;
                    }
                    fileName = imgSplit[imgSplit.length - 1];
                    String path = FileUtil.INSTANCE.getFontPath() + fileName;
                    Log.e(TAG, "file ==== " + path);
                    if (!FileUtil.INSTANCE.isFileExists(path)) {
                        // A URL already queued by an earlier element is not downloaded twice; this
                        // element just gets the target path.
                        if (downTasks.containsKey(uri)) {
                            data.setResLocalPath(path);
                            continue;
                        }
                        File file = new File(path);
                        // If the file cannot be created, nothing is queued and the element keeps
                        // no local path.
                        if (!FileUtil.INSTANCE.createFile(file)) {
                            continue;
                        }
                        downTasks.put(uri, data.getId() + "/" + data.getType());

                        Aria.download(this)
                                .load(uri).option(lengthOption())     //下载地址
                                .setFilePath(file.getPath()) //设置文件保存路径
                                .create();            //启动下载
                    } else {
                        //判断文件是否下载完整。
                        File file = new File(path);
                        // An existing font under 1000 bytes is taken as incomplete and downloaded
                        // again to the same path; a larger one is used as is.
                        if (file.length() < 1000) {
                            if (downTasks.containsKey(uri)) {
                                data.setResLocalPath(path);
                                continue;
                            }
                            downTasks.put(uri, data.getId() + "/" + data.getType());
                            Aria.download(this)
                                    .load(uri).option(lengthOption())     //下载地址
                                    .setFilePath(file.getPath(),true) //设置文件保存路径
                                    .create();            //启动下载
                        } else {
                            data.setResLocalPath(path);
                        }
                    }
                }
            }
        }
        // count fixes the progress denominator for this batch; with nothing queued the template is
        // written at once.
        count = downTasks.size();
        if (count > 0) {
            isLoadTemp = true;
        }
        if (downTasks.size() <= 0) {
            writeAndCopyFile();
        }
    }

    /**
     * Element list of the current template, filled by createDownList and walked again by
     * ThreadWrite.
     */
    List<SerializeData> tasks = new ArrayList<>();

    /**
     * Images go under saveDir as digest-of-imageUrl.png, so the same URL maps to the same file and
     * an existing file is reused without a download. The digest uses the raw imageUrl, while the
     * download and the downTasks key use the URL resolved by getHttpUrl.
     */
    public void checkImageDown(SerializeData data, String imageUrl) {
        String finalUrl = CommonUtil.INSTANCE.getHttpUrl(imageUrl);
        Log.e(TAG, "url ==== " + finalUrl);
        String md5Path = Md5Utils.digest(imageUrl);//以md5为文件名
        // An empty digest leaves the element without a local path and queues nothing.
        if (ObjectUtil.isEmpty(md5Path)) {
            return;
        }
        StringBuilder sb = new StringBuilder(saveDir);
        sb.append("/").append(md5Path).append(".png");
        Log.e(TAG, "image path === " + sb.toString());
        if (FileUtil.INSTANCE.isFileExists(sb.toString())) {
            data.setResLocalPath(sb.toString());
        } else {
            File file = new File(sb.toString());
            if (!FileUtil.INSTANCE.createFile(file)) {
                return;
            }
            if (downTasks.containsKey(finalUrl)) {
                data.setResLocalPath(sb.toString());
                return;
            }
            Log.e(TAG, "save path === " + file.getPath());
            downTasks.put(finalUrl, data.getId() + "/" + data.getType());
            Aria.download(this)
                    .load(finalUrl).option(lengthOption())     //下载地址
                    .setFilePath(file.getPath()) //设置文件保存路径
                    .create();            //启动下载
        }
    }

    //写总的json文件
    private void writeAndCopyFile() {
        // With no template, e.g. when the parse produced none, the run ends through onError;
        // otherwise the writing moves to a worker thread.
        if (template == null) {
            onError("模板文件读取失败");
            return;
        }

        threadWrite = new ThreadWrite();
        threadWrite.start();
    }

    /**
     * Final stage on a worker thread: progress 90, BitmapPool cleared, images preloaded, missing
     * font paths filled in, template JSON written, progress 100, then the finish message unless
     * close was called.
     */
    private class ThreadWrite extends Thread {

        /**
         * Cleared by close from the popup's cancel; that holds back only the closing what 0
         * message, and so onFinish, while the files are still written.
         */
        private boolean mRunning = false;

        @Override
        public void run() {
            mRunning = true;
            isWriteTemp = true;
            Message msg = new Message();
            msg.arg1 = 90;
            msg.what = 4;
            handler.sendMessage(msg);

            // The pool is emptied before the images below are added.
            BitmapPool.clearAll();

            System.gc();

            if (ObjectUtil.isEmpty(template)) {
                return;
            }

            // Every image element with a local path, whether downloaded, reused or a draft's own
            // file, is decoded into BitmapPool.
            for (SerializeData data : tasks) {
                if (data.getType() == 2 || data.getType() == 4 || data.getType() == 5) {
                    // Device photos and cut-outs of a draft have only a local file, no URL.
                    if (!ObjectUtil.isEmpty(data.getResLocalPath())) {
                        Log.e(TAG, "temp res path === " + data.getResLocalPath());
                        preloadingBitmap(data);
                    }
                } else if (data.getType() == 1) {
                    // A font with no local path, because its download failed or its file could not
                    // be created, is looked up in the font folder by the URL's last segment and
                    // used if that file exists.
                    if (ObjectUtil.isEmpty(data.getResLocalPath()) && !ObjectUtil.isEmpty(data.getFontUrl())) {
                        //如果没有本地路径 查找本地文件夹
                        Log.e(TAG, "temp res font url === " + data.getFontUrl());
                        if (ObjectUtil.isEmpty(data.getFontUrl())) {
                            continue;
                        }
                        String[] imgSplit = data.getFontUrl().split("/");
                        if (imgSplit.length <= 1) {
                            continue;
                        }
                        String fileName = imgSplit[imgSplit.length - 1];
                        String path = FileUtil.INSTANCE.getFontPath() + fileName;
                        Log.e(TAG, "temp res font path === " + path);
                        if (FileUtil.INSTANCE.isFileExists(path)) {
                            data.setResLocalPath(path);
                        }
                        Log.e(TAG, "temp res ttf path === " + data.getResLocalPath());
                    }
                }
            }

            Gson gson = new Gson();
            String json = gson.toJson(template);
            // temp.json in saveDir always gets the result; a template not given through
            // setTemplate is also copied under getTempPath, after getTempPath2 is emptied.
            File temp = new File(saveDir + "/temp.json");
            FileUtil.INSTANCE.createFile(temp);
            FileUtil.INSTANCE.writeFile(temp,json);

            if (!isDraftTemplate) {
                FileUtil.INSTANCE.deleteFiles(new File(FileUtil.INSTANCE.getTempPath2()));
                File templeFile = new File(FileUtil.INSTANCE.getTempPath() + "temp.json");
                FileUtil.INSTANCE.createFile(templeFile);
                FileUtil.INSTANCE.writeFile(templeFile, json);
            }

            msg = new Message();
            msg.arg1 = 100;
            msg.what = 4;
            handler.sendMessage(msg);
            if (mRunning) {
                isStartLoad = false;
                msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }

        public void close() {
            mRunning = false;
        }
    }

    /**
     * 预加载图片
     **/
    public void preloadingBitmap(SerializeData data) {
        try {
            Bitmap tempB = BitmapUtils.getBitmapWithStream(data.getResLocalPath());
            if (tempB != null) {
                BitmapPool.addBitmap(data.getResLocalPath(), tempB);
            }
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the pending resource downloads before reporting msg to the callback.
     */
    public void onError(String msg) {
        if (downTasks.size() > 0) {
            Aria.download(this).removeAllTask(true);
        }
        if (callBack != null) {
            callBack.onFile(msg);
        }

    }

    /**
     * Flattens the template's elements in the order base background, custom backgrounds, views;
     * getViews() must not be null, since its list is added without a check.
     */
    public List<SerializeData> getAllTasks(TemplateData data) {
        List<SerializeData> tasks = new ArrayList<>();
        if (ObjectUtil.isNotNull(data.getBaseBackground())) {
            tasks.add(data.getBaseBackground());
        }
        if (ObjectUtil.isNotEmpty(data.getCustomBackground())) {
            tasks.addAll(data.getCustomBackground());
        }
        tasks.addAll(data.getViews());
        return tasks;
    }

    private void showPopup() {
        // A cancel by outside touch or back press stops a template run only while isStartLoad is
        // set. Then a running ThreadWrite is closed and the pool cleared, the helper is destroyed,
        // and saveDir is deleted if resources began loading. Otherwise the popup just closes and
        // downloads continue.
        gifPopup = new GifLoadingPopup(mContext, new OnCancelListener() {
            @Override
            public void onCancel() {
                if (isDownTemplate && isStartLoad) {
                    isStartLoad = false;
                    if (isWriteTemp) {
                        if (threadWrite != null) {
                            threadWrite.close();
                        }
                        try {
                            BitmapPool.clearAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    destroy();
                    if (isLoadTemp) {
                        FileUtil.INSTANCE.deleteFiles(new File(saveDir));
                        FileUtil.INSTANCE.deleteDir(new File(saveDir));
                    }
                }
            }
        });
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(gifPopup)
                .show();
    }

    private void dismissPopup() {
        if (gifPopup != null && gifPopup.isShow()) {
            gifPopup.dismiss();
        }
        gifPopup = null;
    }

    private void setProgress(int pro) {
        // Progress is ignored when no popup exists, e.g. after destroy.
        if (gifPopup != null) {
            gifPopup.setPro(pro);
        }
    }

}
