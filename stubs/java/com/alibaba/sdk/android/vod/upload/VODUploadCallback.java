/* Stand-in for the VOD upload client's callback. */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public interface VODUploadCallback {

    /** The file's upload is due: answer with setUploadAuthAndAddress. */
    void onUploadStarted(UploadFileInfo info);

    void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);

    void onUploadSucceed(UploadFileInfo info);

    void onUploadFailed(UploadFileInfo info, String code, String message);

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();

    void onUploadTokenExpired();
}
