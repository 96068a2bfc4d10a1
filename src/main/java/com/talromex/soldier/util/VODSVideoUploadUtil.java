/*
 * Starts Alibaba Cloud VOD uploads in two ways and reports each outcome through SDK callbacks.
 * uploadVideo uses the short-video client. It packs retry and timeout settings and title metadata
 * into a session request, then uploads the file at the given path as both video and cover image
 * under STS credentials. upLoadVideo uses the general upload client instead: it registers a
 * callback, queues one file with fixed metadata and starts it. The callback attaches the upload
 * auth and address when the SDK reports the file has started. Results arrive only through the
 * callbacks, which log them and, in the second method, show a toast.
 */
package com.talromex.soldier.util;

import android.util.Log;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.talromex.soldier.common.MyApplication;
import com.vondear.rxtool.view.RxToast;

import java.io.File;

/** 视频上传 */
public class VODSVideoUploadUtil {

  public static final String TAG = "VODSVideoUploadUtil";

  /**
   * Takes an STS credential set: key id, secret, token and expiry. These same four values are
   * handed back to the client when the SDK reports the token has expired.
   */
  public static void uploadVideo(
      String imagePath,
      String accessKeyId,
      String accessKeySecret,
      String securityToken,
      String expriedTime) {
    VODSVideoUploadClient vodsVideoUploadClient =
        new VODSVideoUploadClientImpl(MyApplication.getAppContext());
    vodsVideoUploadClient.init();

    // Each request may be retried up to two times, and both connecting and reading wait up to 15 *
    // 1000 = 15000 ms.
    VodHttpClientConfig vodHttpClientConfig =
        new VodHttpClientConfig.Builder()
            // 最大重试次数
            .setMaxRetryCount(2)
            // 超时时间
            .setConnectionTimeout(15 * 1000)
            .setSocketTimeout(15 * 1000)
            .build();

    //点播视频信息
    SvideoInfo svideoInfo = new SvideoInfo();
    // The title is the file's last path segment, so /sdcard/a/clip.mp4 gives clip.mp4.
    svideoInfo.setTitle(new File(imagePath).getName());
    svideoInfo.setDesc("");
    svideoInfo.setCateId(1);

    Log.d(TAG, "sssss");
    //视频设置
    VodSessionCreateInfo vodSessionCreateInfo =
        new VodSessionCreateInfo.Builder()
            .setImagePath(imagePath)
            .setVideoPath(imagePath)
            .setAccessKeyId(accessKeyId)
            .setAccessKeySecret(accessKeySecret)
            .setSecurityToken(securityToken)
            .setExpriedTime(expriedTime)
            .setIsTranscode(true)
            .setSvideoInfo(svideoInfo)
            .setVodHttpClientConfig(vodHttpClientConfig)
            .build();
    Log.d(TAG, "dddd");
    // Outcomes are reported only through the callback below, which captures the client and
    // credentials for the token refresh.
    vodsVideoUploadClient.uploadWithVideoAndImg(
        vodSessionCreateInfo,
        new VODSVideoUploadCallback() {

          @Override
          public void onUploadSucceed(String videoId, String imageUrl) {
            Log.d(TAG, "s");
            Log.d(TAG, "onUploadSucceed:  videoId:" + videoId + "imageUrl" + imageUrl);
          }

          @Override
          public void onUploadFailed(String code, String message) {
            Log.d(TAG, "onUploadFailedcode" + code + "message" + message);
          }

          @Override
          public void onUploadProgress(long uploadedSize, long totalSize) {
            // Logs an integer percent, for example 3 of 12 bytes gives 3 * 100 / 12 = 25.
            // Multiplying before dividing keeps small fractions from truncating to 0.
            Log.d(TAG, "onUploadProgress" + uploadedSize * 100 / totalSize);
            Log.d(TAG, "s");
          }

          @Override
          public void onSTSTokenExpried() {
            Log.d(TAG, "onSTSTokenExpried");
            Log.d(TAG, "s");
            // Passes the client the credentials captured from this method's parameters.
            vodsVideoUploadClient.refreshSTSToken(
                accessKeyId, accessKeySecret, securityToken, expriedTime);
          }

          @Override
          public void onUploadRetry(String code, String message) {
            Log.d(TAG, "onUploadRetrycode" + code + "message" + message);
            Log.d(TAG, "s");
          }

          @Override
          public void onUploadRetryResume() {
            Log.d(TAG, "onUploadRetryResume");
            Log.d(TAG, "s");
          }
        });
  }

  /**
   * Takes a ready upload auth and address instead of STS credentials, and gives the file a fixed
   * title, a fixed description and category 19.
   */
  public static void upLoadVideo(String filePath, String UploadAuth, String UploadAddress) {

    Log.d(TAG, "sss: " + UploadAddress);
    final VODUploadClient uploader = new VODUploadClientImpl(MyApplication.getAppContext());
    uploader.init(
        new VODUploadCallback() {
          @Override
          public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
            Log.d(TAG, "s" + uploadFileInfo.toString());
            RxToast.success("上传成功");
          }

          @Override
          public void onUploadFailed(UploadFileInfo info, String Code, String message) {
            RxToast.error("上传失败");
            Log.d(TAG, "message" + message);
          }

          @Override
          public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            Log.d(TAG, "onUploadProgress" + uploadedSize * 100 / totalSize);
          }

          @Override
          public void onUploadRetry(String code, String message) {
            Log.d(TAG, "sssssd" + message);
          }

          @Override
          public void onUploadRetryResume() {}

          @Override
          public void onUploadTokenExpired() {}

          @Override
          public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            OSSLog.logError("onUploadStarted ------------- ");
            Log.d(TAG, "onUploadStarted" + uploadFileInfo.getFilePath());
            Log.d(TAG, "onUploadStarted" + "||" + UploadAddress);
            // Attaches the auth and address to the file the uploader has just begun. In this flow,
            // that is how the queued file receives its destination.
            uploader.setUploadAuthAndAddress(uploadFileInfo, UploadAuth, UploadAddress);
          }
        });

    VodInfo vodInfo = new VodInfo();
    vodInfo.setTitle("标题");
    vodInfo.setDesc("描述.");
    vodInfo.setCateId(19);
    // The file is only queued here. It is sent once start() runs, which leads to onUploadStarted
    // above.
    uploader.addFile(filePath, vodInfo);
    uploader.start();
  }
}
