/*
 * Stand-in for the short-video upload client. The server stand-in needs no STS credentials: the
 * client asks it for a video id, upload auth and address as the app does
 * (POST {HttpConstants.base}vod-php-upload-demo/vod_upload_oss_init.php, form originName = the
 * video's file name, answer {"data":{"videoId","uploadAuth","uploadAddress"}}), then sends the video
 * like VODUploadClientImpl. The cover image is not uploaded (imageUrl is null).
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.google.gson.Gson;
import com.talromex.soldier.interfaces.HttpConstants;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public VODSVideoUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        // Nothing to prepare: each upload builds its own HTTP client.
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
        // STS credentials are not used (see the top comment).
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        VodHttpClientConfig c = info.vodHttpClientConfig;
        if (c != null) {
            // Here maxRetryCount only switches OkHttp's retry on connection failure on or off, and
            // the count itself is not used. The real client retries up to that many times.
            b.connectTimeout(c.connectionTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(c.socketTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(c.socketTimeout, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(c.maxRetryCount > 0);
        }
        final OkHttpClient client = b.build();
        final VODUploadClientImpl uploader = new VODUploadClientImpl(context);
        uploader.client = client;
        VodInfo vodInfo = new VodInfo();
        SvideoInfo s = info.svideoInfo;
        if (s != null) {
            vodInfo.setTitle(s.getTitle());
            vodInfo.setDesc(s.getDesc());
            vodInfo.setCateId(s.getCateId());
        }
        vodInfo.setIsProcess(info.isTranscode);
        final String videoPath = info.videoPath;
        Request request = new Request.Builder()
                .url(HttpConstants.base + "vod-php-upload-demo/vod_upload_oss_init.php")
                .post(new FormBody.Builder().add("originName", new File(videoPath).getName()).build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures use codes made up for this client ("NetworkError", "BadInitAnswer" or
                // the HTTP status). They are posted to the main thread like every other callback
                // here.
                main.post(() -> callback.onUploadFailed("NetworkError", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Init init;
                try {
                    init = new Gson().fromJson(response.body().string(), Init.class);
                } catch (RuntimeException e) {
                    main.post(() -> callback.onUploadFailed("BadInitAnswer", e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful() || init == null || init.data == null) {
                    main.post(() -> callback.onUploadFailed(String.valueOf(response.code()), "no upload address"));
                    return;
                }
                main.post(() -> {
                    uploader.init(new VODUploadCallback() {
                        @Override
                        public void onUploadStarted(UploadFileInfo f) {
                            uploader.setUploadAuthAndAddress(f, init.data.uploadAuth, init.data.uploadAddress);
                        }

                        @Override
                        public void onUploadProgress(UploadFileInfo f, long uploadedSize, long totalSize) {
                            callback.onUploadProgress(uploadedSize, totalSize);
                        }

                        @Override
                        public void onUploadSucceed(UploadFileInfo f) {
                            // The real client reports the uploaded cover's URL here. This one
                            // always passes null with the video id from the init answer.
                            callback.onUploadSucceed(init.data.videoId, null);
                        }

                        @Override
                        public void onUploadFailed(UploadFileInfo f, String code, String message) {
                            callback.onUploadFailed(code, message);
                        }

                        @Override
                        public void onUploadRetry(String code, String message) {
                            callback.onUploadRetry(code, message);
                        }

                        @Override
                        public void onUploadRetryResume() {
                            callback.onUploadRetryResume();
                        }

                        @Override
                        public void onUploadTokenExpired() {
                            callback.onSTSTokenExpried();
                        }
                    });
                    uploader.addFile(videoPath, vodInfo);
                    uploader.start();
                });
            }
        });
    }

    private static class Init {
        Data data;

        static class Data {
            String videoId;
            String uploadAuth;
            String uploadAddress;
        }
    }
}
