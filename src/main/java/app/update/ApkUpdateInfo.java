/*
 * JSON bean describing an APK offered for update, with fields for download URL, name, checksums,
 * version code, size and signature, and getters for some of them.
 */
package app.update;

import android.text.TextUtils;

import com.huawei.updatesdk.service.appmgr.bean.SDKNetTransmission;

import app.bean.JsonBean;

public class ApkUpdateInfo extends JsonBean {
     @SDKNetTransmission
     private String downloadUrl;
     @SDKNetTransmission
     private String apkName;
     @SDKNetTransmission
     private String md52;
     @SDKNetTransmission
     private String md5;
     @SDKNetTransmission
     private long versionCode;
     @SDKNetTransmission
     private long fileSize;
     @SDKNetTransmission
     private String signature;

     /**
      * Valid only when name and URL are both non-empty (TextUtils treats null as empty) and size
      * is positive. For example, an entry with a name and URL but fileSize 0 fails.
      */
     public boolean isValid() {
          return !TextUtils.isEmpty(apkName) && !TextUtils.isEmpty(downloadUrl) && fileSize > 0L;
     }

     public String getDownloadUrl() {
          return downloadUrl;
     }

     public String getMd5() {
          return md52;
     }

     public long getFileSize() {
          return fileSize;
     }

     public String getApkName() {
          return apkName;
     }

     public String getSignature() {
          return signature;
     }
}
