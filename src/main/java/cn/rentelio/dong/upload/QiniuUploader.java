/*
 * Lazily created singleton wrapping one Qiniu UploadManager, so every upload shares one
 * configuration. The upload endpoint comes from the dong.upload.url system property when set,
 * otherwise the SDK's zone1 defaults apply.
 */
package cn.rentelio.dong.upload;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class QiniuUploader {

    private UploadManager uploadManager;

    private static QiniuUploader instance = null;

    private static final Object lock = new Object();

    public static QiniuUploader getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new QiniuUploader();
                }
            }
        }
        return instance;
    }

    private QiniuUploader() {
        String uploadUrl = System.getProperty("dong.upload.url");
        // 256 * 1024 = 262,144-byte chunks; files above 524,288 bytes (512 KiB) are uploaded in
        // chunks, smaller ones in a single request.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(10) // 超时时间 单位：秒
                .responseTimeout(60) // 服务器响应超时 单位：秒
                .zone(uploadUrl == null ? Zone.zone1 : new FixedZone(new ServiceAddress(uploadUrl), new ServiceAddress(uploadUrl)))
                .build();

        //初始化上传
        uploadManager = new UploadManager(config);
    }

    public void upload(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        uploadManager.put(filePath, key, token, completionHandler, options);
    }
}
