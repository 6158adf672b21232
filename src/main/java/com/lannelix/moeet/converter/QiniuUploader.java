/*
 * Uploads local files to Qiniu cloud storage through one lazily created UploadManager. Its
 * configuration uses ApiClient.SERVER, with the scheme and any trailing slash stripped, as the
 * fixed upload zone, and uses HTTPS only when that address starts with "https". upload reports
 * success to the callback only for HTTP status 200, and passes the key with either outcome.
 */
package com.lannelix.moeet.converter;

import com.lannelix.moeet.api.ApiClient;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

public class QiniuUploader {

    Configuration configuration = new Configuration.Builder()
            .chunkSize(512 * 1024)        //分片上传时，每片的大小
            .putThreshhold(512 * 1024)   // 启用分片上传阀值
            .connectTimeout(60)           // 链接超时
            .responseTimeout(60)          // 服务器响应超时
            .zone(new FixedZone(new String[]{ApiClient.SERVER.replaceFirst("^https?://", "").replaceFirst("/$", "")}))
            .useHttps(ApiClient.SERVER.startsWith("https"))
            .build();
    private UploadManager uploadManager;

    public boolean busy = false;

    private static QiniuUploader instance;

    public boolean closed = false;

    private QiniuUploader() {
        uploadManager = new UploadManager(configuration);
    }

    public static QiniuUploader getInstance() {
        // Created on the first call, and the same instance is returned after that.
        if (instance == null) {
            instance = new QiniuUploader();
        }
        return instance;
    }

    public void upload(String uptoken,String filePath,String fileKey,UploadCallback callback) {
        // A null token returns at once without calling the callback, so the caller gets no result
        // at all.
        if (uptoken == null) {
            return ;
        }

        uploadManager.put(filePath, fileKey, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info != null && info.statusCode == 200) {
                            if (callback != null) {
                                callback.onUploadResult(true,key);
                            }
                        } else if (callback != null) {
                            callback.onUploadResult(false,key);
                        }
                    }
                }, null);
    }

    public interface UploadCallback {
        void onUploadResult(boolean success,String msg);
    }
}
