/*
 * Uploads local files to an object storage bucket through the OSS SDK, builds per-user object
 * names, turns stored object keys into signed, time-limited URLs, and deletes objects. A single
 * shared instance holds the SDK client, whose credential provider fetches temporary credentials
 * from the app server over a separate Retrofit call whenever the SDK asks for them. Callers
 * usually set an upload type, then call uploadFiles, which fires async puts and collects their
 * outcomes in shared maps and lists until every request has reported back, then calls the listener
 * once. Because that state is held on the instance, a new batch clears the results and cancellable
 * task list of the previous one.
 */
package com.quatato.xmini.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.quatato.libcom.data.bean.ApiResponse;
import com.quatato.libcom.http.RetrofitManager;
import com.quatato.libcom.utils.ToastUtil;
import com.quatato.libcom.utils.Utils;
import com.quatato.xmini.base.App;
import com.quatato.xmini.data.Api;
import com.quatato.xmini.data.StaticConfig;
import com.quatato.xmini.utils.Md5Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Its constructor needs a Context and builds the OSS client, so getInstance is the usual way in,
 * reusing one client and one set of batch state for the whole app.
 */
public class UploadOSSHelper {
    public static UploadOSSHelper uploadOSSHelper;
    /**
     * Starts at 1, the folder-cover type, and stays at whatever setUploadType last set, since the
     * instance is shared; it only selects the file name prefix and extension in getObjectKey.
     */
    private int uploadType = 1;
    public static final int TYPE_HANDBOOK_FOLDER_COVER = 1;
    public static final int TYPE_HANDBOOK_STICKER = 2;
    public static final int TYPE_HANDBOOK_COVER = 3;
    public static final int TYPE_HANDBOOK_JSON = 4;
    public static final int TYPE_USER_HEAD = 5;
    public static final int TYPE_USER_CUT_PICTURE = 6;
    public static final int TYPE_SCREEN_CONFIG = 7;

    private static String TAG = "UploadOSSHelper";
    public static String BUCKET_NAME = "example-bucket";
    public static String END_POINT = StaticConfig.INSTANCE.getOSS_END_POINT();
    /**
     * Host part that getTokenUrl swaps for CDN_URL in signed URLs, so it has to match the host the
     * SDK puts in them for the swap to happen.
     */
    public static String OSS_URL = BUCKET_NAME + "." + END_POINT ;
    public static String CDN_URL = "cdn.files.example";

    /**
     * Object keys made by getObjectKey start with this prefix, and getTokenUrl only signs paths
     * that start with it.
     */
    public static String OSS_ROOT_URL = "handbook/";
    public static String OSS_USER_TEMP_URL = "oss_user_temp/";
    public static String HANDBOOK_COVER = "handbook_folder/";

    Context mContext;

    OSS oss;//定义全局oss

    public UploadOSSHelper(Context context) {
        mContext = context;
        //STS临时授权
        OSSCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {

            // Called by the SDK when it needs credentials; returning null when the server call
            // fails or gives no data leaves the SDK without a token for that request.
            @Override  //从应用服务器获取阿里云的临时token
            public OSSFederationToken getFederationToken() {

                try {
                    //这里发起一个请求到自己app的服务器，返回参数的内容跟这里的返回类型一致就行
                    AliAuthRes aliResInfo = getSecurityToken();
                    if(!ObjectUtil.isNull(aliResInfo)){
                        // Argument order follows the OSSFederationToken constructor: key id, key
                        // secret, security token, then expiration as the server's string.
                        return new OSSFederationToken(aliResInfo.getAccessKeyId(), aliResInfo.getAccessKeySecret(), aliResInfo.getSecurityToken(), aliResInfo.getExpiration());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20 * 1000); // 连接超时
        conf.setSocketTimeout(20 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // No credentials are fetched here; the provider above is only asked once the client makes
        // its first request.
        oss = new OSSClient(mContext, END_POINT, credetialProvider, conf);

    }

    /**
     * Uses a second null check inside the class lock so two threads that both see null at first
     * still create only one instance.
     */
    public static UploadOSSHelper getInstance() {
        //双面检测锁
        if (ObjectUtil.isNull(uploadOSSHelper)) {
            synchronized (UploadOSSHelper.class) {
                if (ObjectUtil.isNull(uploadOSSHelper)) {
                    uploadOSSHelper = new UploadOSSHelper(Utils.getContext());
                }
            }
        }
        return uploadOSSHelper;
    }

    /**
     * Returns this so the type can be chained, as in
     * getInstance().setUploadType(TYPE_USER_HEAD).uploadFiles(...).
     */
    public UploadOSSHelper setUploadType(int type) {
        this.uploadType = type;
        return this;
    }

    /**
     * Returns an empty string when no user is logged in, which uploadFiles treats as a reason to
     * stop. An example name for user nick id "abc" with the sticker type is
     * handbook/user/abc/sticker_<md5>.jpg; an unknown type leaves only the handbook/user/abc/
     * folder prefix with no file name.
     */
    public String getObjectKey(){
        if(ObjectUtil.isNull(App.appViewModel.getUserInfo().getValue())) {
            return "";
        }
        String userNickId = App.appViewModel.getUserInfo().getValue().getNickId();
        String objectKey =  OSS_ROOT_URL + "user/" + userNickId +"/";
        // Hashing the nick id, the current milliseconds and 8 random characters makes two uploads
        // by the same user in the same millisecond still unlikely to share a name.
        String random = Md5Utils.digest(userNickId + System.currentTimeMillis() + getRandomString(8));
        if(uploadType == TYPE_HANDBOOK_STICKER) {
            objectKey += "sticker_" + random + ".jpg";
        } else if(uploadType == TYPE_HANDBOOK_FOLDER_COVER) {
            objectKey += "folder_cover_" + random + ".jpg";
        } else if(uploadType == TYPE_HANDBOOK_COVER) {
            objectKey += "cover_" + random + ".jpg";
        } else if(uploadType == TYPE_HANDBOOK_JSON) {
            objectKey += "text_"  + random + ".json";
        } else if(uploadType == TYPE_USER_HEAD) {
            objectKey += "head_"  + random + ".jpg";
        } else if(uploadType == TYPE_USER_CUT_PICTURE) {
            objectKey += "cut_picture_"  + random + ".jpg";
        } else if(uploadType == TYPE_SCREEN_CONFIG) {
            objectKey += "screen_"  + random + ".json";
        }

        return objectKey;
    }

    /**
     *
     * @param path objectKey格式
     */
    public String getTokenUrl(String path) {
        // Empty input gives an empty string; links that are already http or https, paths outside
        // OSS_ROOT_URL, and a missing client all come back unchanged, so only stored object keys
        // get signed.
        if(ObjectUtil.isEmpty(path)){
            Log.i(TAG, "getTokenUrl: 获取url错误， path为空");

            return "";
        }
        //如果已经是HTTP开头的  说明不是阿里云的连接
        if(isHttpUrl(path)){
            return path;
        }

        if (!path.startsWith(OSS_ROOT_URL)) {
            return path;
        }

        if (ObjectUtil.isNull(oss)) {
            return path;
        }
        String imgUrl = "";
        try {
            // The third argument is the lifetime in seconds, so the link stops working after 1800
            // s, which is 30 minutes.
            imgUrl = oss.presignConstrainedObjectURL(BUCKET_NAME, path,  1800);
            // On any exception imgUrl stays empty, so the caller gets an empty string rather than
            // the raw path, along with a toast.
            imgUrl = imgUrl.replace(OSS_URL, CDN_URL);
        } catch (Exception e) {
            Log.e(TAG, "getTokenUrl: ", e);
            ToastUtil.INSTANCE.showShort(path+"获取地址异常");
        }
        return imgUrl;
    }

    /**
     * Maps object name to local file path so callbacks, which only see the request, can report
     * results by the caller's path; a repeated object name keeps only the last path.
     */
    Map<String, String> record = new HashMap<>();
    Map<String, Object> success = new HashMap<>();
    List<String> successObjectKey = new ArrayList<>();
    List<String> failure = new ArrayList<>();
    /**
     * Count of puts that have finished either way in the current batch; the listener fires when it
     * reaches the number of paths.
     */
    int number;
    UploadListener uploadListener;

    public interface UploadListener {
        void onUploadComplete(Map<String, Object> success,List<String> failure, List<String> successObjectKey);
    }

    /**
     * Passes an empty object key so each file gets a generated name from getObjectKey.
     */
    public void uploadFiles(List<String> paths, UploadListener uploadListener) {
        uploadFiles(paths, "", uploadListener);
    }

    public void uploadFiles(String path, String objectKey, UploadListener uploadListener) {
        uploadFiles(Arrays.asList(path), objectKey, uploadListener);
    }

    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();

    /**
     *
     * @param objectKey 非空时作为上传的对象名，为空时自动生成
     */
    public void uploadFiles(List<String> paths, String objectKey, UploadListener uploadListener) {
        // All result state is reset here, so starting a new batch before the old one's callbacks
        // arrive mixes both into the new counts.
        this.uploadListener = uploadListener;
        ossAsyncTasks.clear();
        number = 0;
        success.clear();
        failure.clear();
        successObjectKey.clear();
        record.clear();
        // An empty list starts no tasks, so the listener is never called.
        for (String path : paths) {
            File filePath = new File(path);
            String objectName = getObjectKey();
            //如果传入地址， 直接传入地址
            if(!ObjectUtil.isEmpty(objectKey)){
                objectName = objectKey;
            }

            Log.e("UPLOAD", "objectName === " + objectName);
            // Returns at the first file that has no name; files already started keep running, but
            // the counter can then never reach paths.size(), so the listener is not called.
            if(ObjectUtil.isEmpty(objectName)){
                ToastUtil.INSTANCE.showShort("地址获取失败，请尝试重新启动");

                return;
            }

            synchronized (this) {
                record.put(objectName, filePath.getPath());
            }
            PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectName, filePath.getPath());

            // The progress callback does nothing; progress is not reported to callers.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }

            });
            OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Callbacks may run on SDK worker threads, so counting and collecting results
                    // share the instance lock with the record writes above.
                    synchronized (UploadOSSHelper.this) {
                        number++;
                        String aliPath = formAliPath(request);
                        if (record.containsKey(request.getObjectKey())) {
                            // success is keyed by local path and holds the object key, so two
                            // finished paths give, for example, {"/a.jpg":
                            // "handbook/user/abc/cover_x.jpg", ...}.
                            success.put(record.get(request.getObjectKey()), aliPath);
                            successObjectKey.add(request.getObjectKey());
                        }
                        Log.e("OSS", "success number = " + number + " paths = " + paths.size());
                        // Whichever callback, success or failure, makes the count equal to the
                        // list size sends the same three collections to the listener.
                        if (number == paths.size()) {
                            UploadOSSHelper.this.uploadListener.onUploadComplete(success, failure, successObjectKey);
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                    synchronized (UploadOSSHelper.this) {
                        number++;
                        if (record.containsKey(request.getObjectKey())) {
                            failure.add(record.get(request.getObjectKey()));
                        }
                        Log.e("OSS", "failure number = " + number + " paths = " + paths.size());
                        if (number == paths.size()) {
                            UploadOSSHelper.this.uploadListener.onUploadComplete(success, failure, successObjectKey);
                        }
                    }
                }
            });

            ossAsyncTasks.add(task);
        }
    }

    /**
     * Only covers tasks from the most recent uploadFiles call, since that method clears the list;
     * finished tasks are skipped.
     */
    public void cancelTasks() {
        for (OSSAsyncTask task : ossAsyncTasks) {
            if (task.isCompleted()) {
                continue;
            }
            task.cancel();
        }
    }


    //true 说明是中文字符
    public static boolean isChinese(String strName) {
        // Null or empty input gives false; true as soon as any character falls in the inclusive
        // range checked below.
        if(strName == null){
            return false;
        }

        char[] ch = strName.toCharArray();

        for (char c : ch) {
            if (c >= 0x4E00 && c <= 0x9FA5) {
                return true;
            }
        }

        return false;
    }
    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }


    //生成指定位数的随机字符串
    public String getRandomString(int Num){
        Random random = new Random();
        String Lib = "abcdefghijklmnopqrstuvwxyz0123456789";// 可以自己加字母
        StringBuffer stringBuffer = new StringBuffer();
        for (int j=0;j<Num ;j++){
            char ch = Lib.charAt(random.nextInt(Lib.length()));// 随机生成以内的索引
            stringBuffer.append(ch);

        }
        return stringBuffer.toString();
    }

    /**
     * Results report the object key, not a full URL; getTokenUrl turns such a key into a link
     * later.
     */
    private String formAliPath(PutObjectRequest request) {
        return request.getObjectKey();
    }

    /**
     * A blocking check against the bucket; any client or service error is logged and counted as
     * not existing.
     */
    private boolean isExist(String key){
        try {
            boolean exist = oss.doesObjectExist(BUCKET_NAME, key);
            if (exist) {
                Log.d("doesObjectExist", "object exist.");

                return true;
            } else {
                Log.d("doesObjectExist", "object does not exist.");

                return false;
            }
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("RequestId", e.getRequestId());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        }

        //请求出现异常都算未存在
        return false;
    }




    /**
     * Runs as one async batch request; the outcome is only logged, and callers are not told
     * whether the delete worked.
     */
    public void deleteFiles(List<String> objectKeys) {

        DeleteMultipleObjectRequest deleteMultipleObjectRequest = new DeleteMultipleObjectRequest(BUCKET_NAME,objectKeys, true);
        oss.asyncDeleteMultipleObject(deleteMultipleObjectRequest, new OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult>() {
            @Override
            public void onSuccess(DeleteMultipleObjectRequest request, DeleteMultipleObjectResult result) {
                Log.i("DeleteMultipleObject", "success");
            }
            @Override
            public void onFailure(DeleteMultipleObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Request exception
                if (clientException != null) {
                    // Client exception
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // Service exception
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Builds a fresh OkHttp client and Retrofit instance on each call, and Call.execute blocks the
     * calling thread for up to the 10 s connect and read limits.
     */
    private AliAuthRes getSecurityToken() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        // Attaches the app's current login token from RetrofitManager so the
                        // server can tell which user asks for storage credentials.
                        Request.Builder builder = originalRequest.newBuilder()
                                .addHeader("Authorization", RetrofitManager.INSTANCE.getTOKEN());

                        Request newRequest = builder.build();

                        return chain.proceed(newRequest);
                    }
                })
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticConfig.INSTANCE.getAPP_DOMAIN())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<ApiResponse<AliAuthRes>> call = api.applyOssToken();

        try {
            // A missing body or an IOException gives null, which the provider above passes on as
            // no token.
            ApiResponse<AliAuthRes> response = call.execute().body();
            if(response != null) {
                AliAuthRes res = response.getData();
                return res;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Filled by Gson from the data field of the server response; the field names have to match the
     * JSON keys for the values to arrive.
     */
    public class AliAuthRes{
            private String securityToken;
            private String accessKeyId;
            private String accessKeySecret;
            private String expiration;

            public String getSecurityToken() {
                return securityToken;
            }

            public void setSecurityToken(String securityToken) {
                this.securityToken = securityToken;
            }

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public void setAccessKeyId(String accessKeyId) {
                this.accessKeyId = accessKeyId;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }

            public void setAccessKeySecret(String accessKeySecret) {
                this.accessKeySecret = accessKeySecret;
            }

            public String getExpiration() {
                return expiration;
            }

            public void setExpiration(String expiration) {
                this.expiration = expiration;
            }
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // 将URL转换为小写
        String lowerCaseUrl = url.toLowerCase();

        // 检查URL是否以http或https开头
        if (lowerCaseUrl.startsWith("http://") || lowerCaseUrl.startsWith("https://")) {
            return true;
        } else {
            return false;
        }
    }

}
